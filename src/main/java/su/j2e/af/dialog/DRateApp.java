/*
 * Asks the user to rate the app. The later button only closes the dialog. The rate button passes
 * DRateApp.class with no params to the activity's DialogEvent.Host.handleDialogEvent, so the
 * activity must implement that interface.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import su.j2e.af.R;

/** display dialog asking for app rating */
public class DRateApp extends AbsSingleDialog implements DialogInterface.OnClickListener {
    public static DRateApp newInstance() {
        return new DRateApp();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage(R.string.c_rate_dialog_prompt)
                .setNegativeButton(R.string.c_later, null)
                .setPositiveButton(R.string.c_rate, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the rate button uses this listener; the check stops any other button id from
        // reaching the host.
        if (which==Dialog.BUTTON_POSITIVE) {
            // handle exact event
            ((DialogEvent.Host) getActivity()).handleDialogEvent(DRateApp.class);
        }
    }
}
