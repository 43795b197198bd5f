package su.j2e.af.base;

import su.j2e.af.function.ExtIntConsumer;

/**
 * Activity lifecycle events, sent to consumers as int codes.
 */
public interface ActivityEvent {
    /** Code of the event sent from onStart. */
    int START = 1;

    interface Source {
        void addActivityEventConsumer(ExtIntConsumer consumer);
    }
}
