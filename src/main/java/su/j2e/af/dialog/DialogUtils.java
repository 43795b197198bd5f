/*
 * Stores and reads a source tag in a dialog fragment's arguments, under a key prefixed with this
 * class's name so it stays apart from other argument keys.
 */
package su.j2e.af.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import su.j2e.af.base.FragmentUtils;

public class DialogUtils {
    private static final String KEY_ARGS_SOURCE_TAG =
            DialogUtils.class.getName() + ".source_tag";

    /**
     * Returns the dialog as DialogFragment, not T, so callers lose the subclass type.
     */
    public static <T extends DialogFragment> DialogFragment addSourceTag(T dialog, String tag) {
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_SOURCE_TAG, tag);
        return FragmentUtils.addArgs(dialog, args);
    }

    @Nullable
    public static String getSourceTag(@NonNull DialogFragment dialog) {
        // Gives null when there are no arguments or when no tag was stored.
        if (dialog.getArguments()!=null) {
            return dialog.getArguments().getString(KEY_ARGS_SOURCE_TAG);
        }
        return null;
    }
}
