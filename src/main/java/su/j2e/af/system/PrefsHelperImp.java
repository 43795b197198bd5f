/*
 * Wraps the context's default SharedPreferences, fetched once in the constructor. getPrefs returns
 * that same object for reads. Each put opens its own editor and applies it, so every call is a
 * separate write.
 */
package su.j2e.af.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Works over the default shared preferences; each put is applied at once.
 */
public class PrefsHelperImp implements PrefsHelper {
    private final SharedPreferences mPrefs;

    public PrefsHelperImp(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public SharedPreferences getPrefs() {
        return mPrefs;
    }

    @Override
    public void putInt(String key, int value) {
        // apply returns before the value is on disk, but reads through getPrefs already see it.
        mPrefs.edit().putInt(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
