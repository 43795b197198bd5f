package su.j2e.af.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentUtils {
    /**
     * Puts args into the fragment's arguments, creating them when it has none and keeping the
     * values already there.
     */
    public static <T extends Fragment> T addArgs(T fragment, Bundle args) {
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        fragment.getArguments().putAll(args);
        return fragment;
    }
}
