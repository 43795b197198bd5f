/*
 * Gives the shared preferences and writes int and boolean values under a key.
 */
package su.j2e.af.system;

import android.content.SharedPreferences;

public interface PrefsHelper {
    SharedPreferences getPrefs();

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}
