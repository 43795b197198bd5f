/*
 * Takes a single int, such as the request code CantResolveFuncAdapter passes on.
 */
package su.j2e.af.function;

public interface IntConsumer {
    void accept(int data);
}
