/*
 * Base activity that gives each consumer added through addActivityEventConsumer the code
 * ActivityEvent.START every time onStart runs, after the superclass start. Dialog events go
 * through a map keyed by dialog class. handleDialogEvent passes its params to the consumers of
 * exactly that class, in the order they were added. It does nothing for a class that has no
 * consumers. The class also shows an info dialog from a string resource and can finish itself
 * after a toast.
 */
package su.j2e.af.base;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import su.j2e.af.R;
import su.j2e.af.dialog.DInfo;
import su.j2e.af.dialog.DialogEvent;
import su.j2e.af.function.ExtIntConsumer;
import su.j2e.af.function.ExtIntSource;

/**
 * Sends its start to activity event consumers and hands dialog events to the consumers added for
 * that dialog class.
 */
public abstract class AbsBaseActivity extends AppCompatActivity
        implements ActivityEvent.Source, DialogEvent.Source, DialogEvent.Host {
    private final ExtIntSource mActivityEventSource = new ExtIntSource();
    /**
     * Lookup is by class equality, so a consumer added for a parent class is not reached by events
     * of a subclass. Each list keeps duplicates, so a consumer added twice is called twice.
     */
    private final Map<Class<? extends DialogFragment>, List<DialogEvent.Consumer>> mDialogEventConsumers =
            new HashMap<>();

    @Override
    protected void onStart() {
        super.onStart();
        // The event follows super.onStart, so consumers see an already started activity. It fires
        // again on each restart.
        mActivityEventSource.acceptAll(ActivityEvent.START);
    }

    @Override
    public void addActivityEventConsumer(ExtIntConsumer consumer) {
        mActivityEventSource.add(consumer);
    }

    @Override
    public void addDialogEventConsumer(Class<? extends DialogFragment> dialogClass, DialogEvent.Consumer consumer) {
        // The first consumer for a class creates that class's list.
        if (!mDialogEventConsumers.containsKey(dialogClass)) {
            mDialogEventConsumers.put(dialogClass, new ArrayList<DialogEvent.Consumer>());
        }
        mDialogEventConsumers.get(dialogClass).add(consumer);
    }

    @Override
    public void handleDialogEvent(Class<? extends DialogFragment> dialogClass, Object... params) {
        // An event for a class with no consumers is dropped without error.
        if (mDialogEventConsumers.containsKey(dialogClass)) {
            for (DialogEvent.Consumer consumer : mDialogEventConsumers.get(dialogClass)) {
                consumer.onDialogEvent(params);
            }
        }
    }

    /** The view that holds the activity's content. */
    public View getRoot() {
        return findViewById(android.R.id.content);
    }

    public void showInfoDialog(int stringRes) {
        DInfo.newInstance(null, getString(stringRes)).show(getSupportFragmentManager(), null);
    }

    public void finishWithPurchaseCongratulations() {
        // The toast is made before finish because it stays on screen after the activity is gone.
        Toast.makeText(this, R.string.c_purchase_congratulations, Toast.LENGTH_LONG).show();
        finish();
    }
}
