package su.j2e.af.base;

/**
 * Something that keeps state; its Host holds that state for it.
 */
public interface Statable {
    interface Host {
    }
}
