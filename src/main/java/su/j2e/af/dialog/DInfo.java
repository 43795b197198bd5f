/*
 * Shows an AlertDialog whose title and message come from the arguments set by newInstance, with a
 * single OK button.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import su.j2e.af.base.FragmentUtils;

/**
 * Basic information dialog. No buttons except OK.
 */
public class DInfo extends AbsSingleDialog {
    private static final String KEY_ARGS_TITLE = "KEY_ARGS_TITLE";
    private static final String KEY_ARGS_MESSAGE = "KEY_ARGS_MESSAGE";

    public static DInfo newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_TITLE, title);
        args.putString(KEY_ARGS_MESSAGE, message);
        return FragmentUtils.addArgs(new DInfo(), args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(getArguments().getString(KEY_ARGS_TITLE))
                .setMessage(getArguments().getString(KEY_ARGS_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
