package su.j2e.af.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each event to every added observer, in the order added.
 */
public class Observable<T> {
    private final List<Observer<T>> mObservers = new ArrayList<>();

    public void add(Observer<T> observer) {
        mObservers.add(observer);
    }

    public void notifyEvent(T data) {
        for (Observer<T> observer : mObservers) {
            observer.onEvent(data);
        }
    }
}
