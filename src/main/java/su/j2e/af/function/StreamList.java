/*
 * Chainable operations that work directly on a wrapped list rather than a copy. filter removes
 * elements from that same list, and add, remove and foreach return the same wrapper. map fills a
 * separate destination list and returns a new wrapper over it.
 */
package su.j2e.af.function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is just a wrapper around a ready made List with api, similar to
 * Java 8 Streams, but without lazy initialization.
 * <p><b>IMPORTANT</b>: To get the corresponding summary list you must call {@link #list()}. Do not forget it.
 */
public class StreamList<T> implements Iterable<T> {
    /**
     * The list handed to from() itself, so every change also shows in the caller's list.
     */
    private final List<T> mList;

    public static <T> StreamList<T> from(List<T> list) {
        return new StreamList<>(list);
    }

    public static <T> StreamList<T> fromArrayList() {
        return new StreamList<>(new ArrayList<>());
    }

    private StreamList(List<T> list) {
        mList = list;
    }

    public StreamList<T> foreach(Consumer<T> consumer) {
        for (T t : mList) {
            consumer.accept(t);
        }
        return this;
    }

    /**
     * Folds the list: r starts as the seed and each element's result becomes the next r, so
     * summing [1,2,3] from 0 gives 6. An empty list returns the seed.
     */
    public <R> R foreach(BiFunction<T, R, R> function, R r) {
        for (T t : mList) {
            r = function.apply(t, r);
        }
        return r;
    }

    /**
     * Needs a list whose iterator supports remove. Elements failing the predicate are deleted from
     * the wrapped list.
     */
    public StreamList<T> filter(Predicate<T> predicate) {
        Iterator<T> iterator = mList.iterator();
        while (iterator.hasNext()) {
            if (!predicate.test(iterator.next())) {
                iterator.remove();
            }
        }
        return this;
    }

    public <R> StreamList<R> map(Function<T, R> mapper) {
        return map(mapper, new ArrayList<>(mList.size()));
    }

    /**
     * Appends to dest, so any entries already in dest stay ahead of the mapped ones.
     */
    public <R> StreamList<R> map(Function<T, R> mapper, List<R> dest) {
        for (T t : mList) {
            dest.add(mapper.apply(t));
        }
        return new StreamList<>(dest);
    }

    /**
     * The comparator receives each element first and t second.
     */
    public int count(T t, BiPredicate<T, T> comparator) {
        int count = 0;
        for (T t1 : mList) {
            if (comparator.test(t1, t)) count++;
        }
        return count;
    }

    public List<T> list() {
        return mList;
    }

    public StreamList<T> add(T t) {
        mList.add(t);
        return this;
    }

    public StreamList<T> remove(T t) {
        mList.remove(t);
        return this;
    }

    public int size() {
        return mList.size();
    }

    @Override
    public Iterator<T> iterator() {
        return mList.iterator();
    }

    @Override
    public String toString() {
        return mList.toString();
    }
}
