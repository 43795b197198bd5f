/*
 * Shows a list of strings in an AlertDialog and reports the tapped item to the host. newInstance
 * stores the items and event tag in the arguments. onAttach copies the items into mItems, which
 * onCreateDialog and onClick then use. onClick builds an Event from the tag, item, index and the
 * whole arguments bundle and sends it through the Observable of the context, which must implement
 * Host or the cast fails.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import java.util.List;

import su.j2e.af.base.FragmentUtils;
import su.j2e.af.base.Observable;

public class DChoose extends AbsSingleDialog
implements DialogInterface.OnClickListener {
    private static final String KEY_ARGS_ITEMS = "KEY_ARGS_ITEMS";
    private static final String KEY_ARGS_EVENT_TAG = "KEY_ARGS_EVENT_TAG";
    private static final String KEY_ARGS_TITLE = "KEY_ARGS_TITLE";

    private String[] mItems;

    public static DChoose newInstance(String[] items, String eventTag) {
        Bundle args = new Bundle();
        args.putStringArray(KEY_ARGS_ITEMS, items);
        args.putString(KEY_ARGS_EVENT_TAG, eventTag);
        return FragmentUtils.addArgs(new DChoose(), args);
    }

    public static DChoose newInstance(List<String> items, String eventTag) {
        // Sizing the array to the list lets toArray fill it directly instead of allocating
        // another.
        return newInstance(items.toArray(new String[items.size()]), eventTag);
    }

    /**
     * Writes into the arguments bundle made by newInstance, so call it on such an instance before
     * the dialog is created; returns this for chaining.
     */
    public DChoose setTitle(String title) {
        getArguments().putString(KEY_ARGS_TITLE, title);
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading from the arguments means the items come back when the fragment is recreated as
        // well.
        mItems = getArguments().getStringArray(KEY_ARGS_ITEMS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(mItems, this)
                .setTitle(getArguments().getString(KEY_ARGS_TITLE))
                .create();
    }

    /**
     * which is the index of the tapped row in mItems; tapping the third row gives which 2 and item
     * mItems[2].
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((Host) getContext()).getDChooseObservable().notifyEvent(
                new Event(
                        getArguments().getString(KEY_ARGS_EVENT_TAG),
                        mItems[which],
                        which, getArguments()
                )
        );
    }

    public static class Event extends su.j2e.af.base.Event {
        public final String item;
        public final int pos;
        public final Bundle args;

        public Event(String tag, String item, int pos, Bundle args) {
            super(tag);
            this.item = item;
            this.pos = pos;
            this.args = args;
        }
    }

    public interface Host {
        Observable<Event> getDChooseObservable();
    }
}
