/*
 * Receives each event that an Observable passes to its added observers.
 */
package su.j2e.af.base;

public interface Observer<T> {
    void onEvent(T data);
}
