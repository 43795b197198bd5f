/*
 * Callback that receives an int plus any number of extra arguments.
 */
package su.j2e.af.function;

public interface ExtIntConsumer {
    void accept(int data, Object... extData);
}
