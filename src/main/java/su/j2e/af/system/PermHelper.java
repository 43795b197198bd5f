/*
 * Declares permission requests keyed by request code, each carrying a Serializable value.
 * PermListener gets that value back, possibly null, with a single granted flag. PermHost extends
 * Statable.Host and accepts listeners for raw per-permission results as parallel arrays.
 */
package su.j2e.af.system;

import android.support.annotation.Nullable;

import java.io.Serializable;

import su.j2e.af.base.Statable;

public interface PermHelper {
    void requestPerm(String perm, int requestCode, Serializable saveInSavedInstance);
    void requestPerms(String[] perms, int requestCode, Serializable saveInSavedInstance);

    boolean hasPerm(String perm);
    boolean hasPerms(String[] perms);

    void addPermListener(PermListener listener);
    void removePermListener(PermListener listener);

    interface PermHost extends Statable.Host {
        void addPermResultListener(RawPermResultListener listener);
    }

    interface PermListener {
        void onPermResult(int requestCode, boolean hasPerm, @Nullable Serializable saveInSavedInstance);
    }

    interface RawPermResultListener {
        void onRawPermResult(int requestCode, String[] perms, int[] perm_results);
    }
}
