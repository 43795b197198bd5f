/*
 * Test activity that hosts the choice and theme dialogs. It hands each dialog a public observable,
 * so a test can add observers and see what the dialog sends. It lists two themes and applies the
 * first on create. Tests call shown so pending fragment transactions finish before a dialog is
 * looked up by tag.
 */
package su.j2e.af;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import su.j2e.af.base.AbsBaseActivity;
import su.j2e.af.base.Observable;
import su.j2e.af.dialog.DChoose;
import su.j2e.af.dialog.DChooseTheme;
import su.j2e.af.ui.ThemeHelper;

import static org.robolectric.Shadows.shadowOf;

/** An app's activity, as the library's dialogs and helpers expect it. */
public class TestActivity extends AbsBaseActivity implements DChoose.Host, DChooseTheme.Host {
    public final Observable<DChoose.Event> chooseObs = new Observable<>();
    public final Observable<ThemeHelper.Theme> themeObs = new Observable<>();
    public final ThemeHelper.Theme[] themes = {
            new ThemeHelper.Theme(R.style.Theme_AppCompat_Light), new ThemeHelper.Theme(R.style.Theme_AppCompat)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate for the views to use it. This makes themes[0]
        // the current theme, which the theme test expects to be marked.
        setTheme(themes[0].resId);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Observable<DChoose.Event> getDChooseObservable() {
        return chooseObs;
    }

    @Override
    public ThemeHelper.Theme[] getThemes() {
        return themes;
    }

    @Override
    public Observable<ThemeHelper.Theme> getDChooseThemeObs() {
        return themeObs;
    }

    /** Runs what is queued on the main thread, then finds the fragment shown under the tag. */
    public Fragment shown(String tag) {
        // Fragment commits run asynchronously, so without idling the main looper the lookup would
        // still return null.
        shadowOf(Looper.getMainLooper()).idle();
        return getSupportFragmentManager().findFragmentByTag(tag);
    }
}
