/*
 * Robolectric tests for the library's dialogs, each against a fresh TestActivity. They cover an
 * info dialog's text and dismissal, and the rule that only one dialog is shown. They check how a
 * choice dialog, a context menu and the theme chooser deliver clicks through the host's
 * observables. They also check a list dialog's title and progress view. Dialogs are found by their
 * class name as tag, although show is given a null tag.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import su.j2e.af.R;
import su.j2e.af.TestActivity;
import su.j2e.af.base.Observer;
import su.j2e.af.ui.ThemeHelper;
import su.j2e.af.widgets.ContextMenu;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private TestActivity mActivity;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so fragments can be committed at once.
        mActivity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    /**
     * Only for dialogs built as support AlertDialogs; RvDialog's dialog is fetched without this
     * cast.
     */
    private AlertDialog alert(String tag) {
        return (AlertDialog) ((DialogFragment) mActivity.shown(tag)).getDialog();
    }

    @Test
    public void infoShowsTitleAndMessageAndOkDismisses() {
        DInfo.newInstance("Title", "Message").show(mActivity.getSupportFragmentManager(), null);
        // The tag given to show was null, yet the dialog is found under its class name.
        AlertDialog dialog = alert(DInfo.class.getName());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // OK dismisses the dialog; after the looper runs, the fragment is no longer found.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(mActivity.shown(DInfo.class.getName()));
    }

    @Test
    public void singleDialogIsNotShownTwice() {
        DInfo.newInstance("1", "first").show(mActivity.getSupportFragmentManager(), null);
        // A second show before the looper runs stands for a double tap, with both commits pending
        // together.
        DInfo.newInstance("2", "double tap").show(mActivity.getSupportFragmentManager(), null);
        mActivity.shown(null);
        // A show made after the first dialog is attached must also be refused.
        DInfo.newInstance("3", "later").show(mActivity.getSupportFragmentManager(), null);
        mActivity.shown(null);
        // A count of one shows that neither later show added a fragment.
        assertEquals(1, mActivity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void chooseSendsEventWithTagItemPositionAndArgs() {
        final List<DChoose.Event> events = new ArrayList<>();
        mActivity.chooseObs.add(new Observer<DChoose.Event>() {
            @Override
            public void onEvent(DChoose.Event data) {
                events.add(data);
            }
        });
        DChoose.newInstance(new String[] {"a", "b"}, "tag").setTitle("Choose")
                .show(mActivity.getSupportFragmentManager(), null);
        AlertDialog dialog = alert(DChoose.class.getName());
        assertEquals("Choose", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        // Clicks position 1, the second item "b".
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals(1, events.size());
        DChoose.Event event = events.get(0);
        assertTrue(event.isTag("tag"));
        assertEquals("b", event.item);
        assertEquals(1, event.pos);
        // The title given to setTitle is kept in the arguments under KEY_ARGS_TITLE, and those
        // arguments come back in the event.
        assertEquals("Choose", event.args.getString("KEY_ARGS_TITLE"));
    }

    /**
     * Minimal ContextMenu that builds its title and bundle from the first extra passed to show and
     * records the clicks it gets.
     */
    public static class Menu extends ContextMenu {
        final List<DChoose.Event> clicks = new ArrayList<>();

        Menu(DChoose.Host activity) {
            super(activity);
        }

        @Override protected String getTitle(Object[] extra) { return "Menu " + extra[0]; }
        @Override protected String getEventTag() { return "menu"; }
        @Override protected String[] getMenuItems(Object[] extra) { return new String[] {"Edit", "Delete"}; }
        @Override protected void onMenuClick(DChoose.Event event) { clicks.add(event); }

        @Override
        protected Bundle getBundle(Object[] extra) {
            Bundle bundle = new Bundle();
            // extra[0] must be a String; show("7") makes it "7".
            bundle.putString("id", (String) extra[0]);
            return bundle;
        }
    }

    @Test
    public void contextMenuShowsItsItemsAndGetsOnlyItsClicks() {
        Menu menu = new Menu(mActivity);
        // The extra "7" gives the title "Menu 7" and the bundle id "7".
        menu.show("7");
        AlertDialog dialog = alert(DChoose.class.getName());
        assertEquals("Menu 7", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Delete", dialog.getListView().getAdapter().getItem(1));

        dialog.getListView().performItemClick(null, 1, 1);
        // An event tagged "other" reaches the same observable; the menu must ignore it, so only
        // the Delete click is counted.
        mActivity.chooseObs.notifyEvent(new DChoose.Event("other", "Edit", 0, new Bundle()));
        assertEquals(1, menu.clicks.size());
        assertEquals("Delete", menu.clicks.get(0).item);
        assertEquals("7", menu.clicks.get(0).args.getString("id"));
    }

    @Test
    public void chooseThemeMarksCurrentAndSendsClickedTheme() {
        final List<ThemeHelper.Theme> chosen = new ArrayList<>();
        mActivity.themeObs.add(new Observer<ThemeHelper.Theme>() {
            @Override
            public void onEvent(ThemeHelper.Theme data) {
                chosen.add(data);
            }
        });
        new DChooseTheme().show(mActivity.getSupportFragmentManager(), null);
        AlertDialog dialog = alert(DChooseTheme.class.getName());
        RecyclerView rv = dialog.findViewById(R.id.d_choose_theme_rv);
        // Item 0 is the theme TestActivity applied, so only its check mark is visible.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.d_choose_theme_checked).getVisibility());
        assertEquals(View.INVISIBLE, rv.getChildAt(1).findViewById(R.id.d_choose_theme_checked).getVisibility());

        // Clicking item 1's color view must both dismiss the dialog and send themes[1] itself, the
        // same object.
        rv.getChildAt(1).findViewById(R.id.d_choose_theme_color).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, chosen.size());
        assertSame(mActivity.themes[1], chosen.get(0));
    }

    /**
     * Empty subclass, enough for AbsRvDialog to be shown.
     */
    public static class RvDialog extends AbsRvDialog {
    }

    @Test
    public void rvDialogShowsTitleAndTogglesProgress() {
        // addArgs returns the same dialog, now carrying the title "Items" and the second value.
        RvDialog rvDialog = AbsRvDialog.addArgs(new RvDialog(), "Items", "source");
        rvDialog.show(mActivity.getSupportFragmentManager(), null);
        // Not read as an AlertDialog, so getDialog is used directly.
        Dialog dialog = ((DialogFragment) mActivity.shown(RvDialog.class.getName())).getDialog();
        assertEquals("Items", ((TextView) dialog.findViewById(R.id.d_rv_title)).getText().toString());

        rvDialog.showProgress();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.d_rv_progress).getVisibility());
        rvDialog.hideProgress();
        // hideProgress gives GONE, not INVISIBLE.
        assertEquals(View.GONE, dialog.findViewById(R.id.d_rv_progress).getVisibility());
    }

    @Test
    public void sourceTagComesBackAndIsNullWithoutArguments() {
        // A tag put on a fresh fragment comes back unchanged; a fragment with no arguments gives
        // null instead of throwing.
        assertEquals("src", DialogUtils.getSourceTag(DialogUtils.addSourceTag(new DInfo(), "src")));
        assertNull(DialogUtils.getSourceTag(new DInfo()));
    }
}
