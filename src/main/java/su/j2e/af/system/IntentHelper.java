/*
 * Declares a helper that starts an Intent under a request code, with an option to show a dialog
 * when no activity resolves it, and reports outcomes to IntentListener objects. IntentListener's
 * nested Adapter gives all three callbacks empty bodies, so callers override only the ones they
 * need. IntentHost is the side that accepts IntentResultListener objects for raw request code,
 * result code and data.
 */
package su.j2e.af.system;

import android.content.Intent;

import su.j2e.af.function.IntConsumer;

public interface IntentHelper {
    void startIntentIfCan(Intent intentIfCan, int requestCode, boolean showDialogIfCantResolveActivity);
    void addIntentListener(IntentListener listener);

    interface IntentHost {
        void addIntentResultListener(IntentResultListener listener);
    }

    interface IntentListener {
        void onIntentResultOk(int requestCode, Intent intent);
        void onCantResolveActivity(int requestCode);
        void onIntentResult(int requestCode, int resultCode, Intent intent);

        //Adapters

        class Adapter implements IntentListener {
            @Override public void onIntentResultOk(int requestCode, Intent intent) {}
            @Override public void onCantResolveActivity(int requestCode) {}
            @Override public void onIntentResult(int requestCode, int resultCode, Intent intent) {}
        }

        class CantResolveFuncAdapter implements IntentListener {
            private final IntConsumer mOnCantResolve;

            /** @param onCantResolve Function(requestCode). */
            public CantResolveFuncAdapter(IntConsumer onCantResolve) {
                // The IntConsumer is the only behaviour this adapter carries.
                mOnCantResolve = onCantResolve;
            }

            @Override
            public void onCantResolveActivity(int requestCode) {
                // Passes the request code through unchanged; the other two callbacks do nothing.
                mOnCantResolve.accept(requestCode);
            }

            @Override public void onIntentResultOk(int requestCode, Intent intent) {}
            @Override public void onIntentResult(int requestCode, int resultCode, Intent intent) {}
        }
    }

    interface IntentResultListener {
        void onIntentResult(int requestCode, int resultCode, Intent data);
    }
}
