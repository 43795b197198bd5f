package su.j2e.af.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public abstract class AbsSingleDialog extends DialogFragment {
    /**
     *
     * @param tag if null, fully qualified class name will be used as a tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (tag==null) tag = getClass().getName();

        // If a fragment with this tag already exists, nothing is shown, so repeated calls never
        // stack duplicates of one dialog. It is added at once, so a quick second call finds it.
        if (manager.findFragmentByTag(tag)==null) {
            super.showNow(manager, tag);
        }
    }
}
