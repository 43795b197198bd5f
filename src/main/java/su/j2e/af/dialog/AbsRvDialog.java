/*
 * Base dialog fragment that shows a titled list layout with a progress view. addArgs puts the
 * title and source tag into a Bundle handed to FragmentUtils.addArgs, and onCreateView reads the
 * title back from the arguments. showProgress and hideProgress act on the view captured in
 * onCreateView, so they work only once the view exists. onCreateDialog builds a plain themed
 * Dialog without a window title.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import su.j2e.af.R;
import su.j2e.af.base.FragmentUtils;

/**
 * Base class for any overlay dialog containing recycler view.
 * */
public class AbsRvDialog extends AbsSingleDialog {
    protected static final String KEY_ARGS_TITLE = "KEY_ARGS_TITLE";
    protected static final String KEY_ARGS_SOURCE_TAG = "KEY_ARGS_SOURCE_TAG";

    /**
     * Null until onCreateView runs, so showProgress and hideProgress must not be called before
     * then.
     */
    protected View mProgress;

    /**
     * Returns the same dialog typed as T, so a subclass can be created and given arguments in one
     * expression.
     */
    public static <T extends AbsRvDialog> T addArgs(T dialog, String title, String sourceTag) {
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_SOURCE_TAG, sourceTag);
        args.putString(KEY_ARGS_TITLE, title);
        return FragmentUtils.addArgs(dialog, args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.d_rv, container, false);
        //noinspection ConstantConditions
        ((TextView) root.findViewById(R.id.d_rv_title)).setText(getArguments().getString(KEY_ARGS_TITLE));
        mProgress = root.findViewById(R.id.d_rv_progress);
        return root;
    }

    protected void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        mProgress.setVisibility(View.GONE);
    }

    /**
     * If custom dialog theme needed, override {@link #getDialogTheme()} method
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), getDialogTheme());
        // Window features must be requested before any content is added, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Override if custom dialog theme needed
     *
     * @see #onCreateDialog(Bundle)
     */
    protected int getDialogTheme() {
        return R.style.Af_DialogLight_NoTitle;
    }
}
