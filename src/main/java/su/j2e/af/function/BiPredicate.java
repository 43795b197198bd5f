/*
 * Tests two values together; StreamList.count uses one to match elements.
 */
package su.j2e.af.function;

public interface BiPredicate<T, U> {
    boolean test(T t, U u);
}
