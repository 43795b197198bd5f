package su.j2e.af.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Interfaces used for dialog/activity/fragments communication in the declarative style.
 */
public interface DialogEvent {
    /** Consumes dialog event by handling it's callback parameters */
    interface Consumer {
        /**
         * The number, order and types of params are set by each dialog, so the consumer must match
         * what that dialog passes.
         */
        void onDialogEvent(Object... params);
    }

    /** Source could attach it's own callbacks for dialog events */
    interface Source {
        /**
         * Attach event consumer.
         */
        void addDialogEventConsumer(Class<? extends DialogFragment> dialogClass, Consumer consumer);
    }

    /** Host could handle dialog event independently from it's source */
    interface Host {
        /**
         * Handle specific dialog event.
         *
         * @param params used as alternative for notify consumer parameters
         */
        void handleDialogEvent(Class<? extends DialogFragment> dialogClass, Object... params);
    }
}
