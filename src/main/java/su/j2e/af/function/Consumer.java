/*
 * Takes a value and returns nothing, as TextChangeListener does with each change.
 */
package su.j2e.af.function;

public interface Consumer<T> {
    void accept(T t);
}
