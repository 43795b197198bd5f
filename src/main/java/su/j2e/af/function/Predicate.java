/*
 * Tests one value; StreamList.filter keeps the elements for which it holds.
 */
package su.j2e.af.function;

public interface Predicate<T> {
    boolean test(T t);
}
