/*
 * Robolectric tests for the text input and floating action button wrappers, on a CoordinatorLayout
 * set as the content of a fresh TestActivity. They check that the input sets, appends and clears
 * text and reports what was cleared. They check that the fab wrapper routes clicks and long clicks
 * to its listeners. They also check that hide, show, setVisible and the switch utility change
 * visibility. settle lets the fab animations run out before each visibility check.
 */
package su.j2e.af.widgets;

import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import su.j2e.af.TestActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private CoordinatorLayout mRoot;
    private FloatingActionButton mFab;
    private FloatingActionButton mOtherFab;

    @Before
    public void setUp() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        mRoot = new CoordinatorLayout(activity);
        mFab = new FloatingActionButton(activity);
        // Only the first fab gets an id, because FabImp finds its view by id; the second is used
        // directly.
        mFab.setId(View.generateViewId());
        mOtherFab = new FloatingActionButton(activity);
        mRoot.addView(mFab);
        mRoot.addView(mOtherFab);
        activity.setContentView(mRoot);
        // Lets layout and any start-up work finish before a test acts.
        settle();
    }

    private static void settle() {
        // Advances the main looper clock by one second, so posted work and animations due in that
        // time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void textInputSetsAddsAndClears() {
        EditText editText = new EditText(mRoot.getContext());
        editText.setId(View.generateViewId());
        mRoot.addView(editText);
        final List<String> cleared = new ArrayList<>();
        // The input finds its EditText by id under mRoot, so the view is added first.
        BaseTextInputImp input = new BaseTextInputImp(mRoot, editText.getId(), new BaseTextInput.ClearListener() {
            @Override
            public void onTextClear(String previous) {
                cleared.add(previous);
            }
        });
        input.setText("ab");
        // addText appends: "ab" plus "c" gives "abc".
        input.addText("c");
        assertEquals("abc", input.getText());

        input.clear();
        assertEquals("", editText.getText().toString());
        // The listener gets the text as it was before clearing.
        assertEquals("[abc]", cleared.toString());
    }

    @Test
    public void fabClicksReachListeners() {
        final int[] clicks = {0};
        FabImp fab = new FabImp(mRoot, mFab.getId());
        // No long-click listener yet, so the long click is not handled.
        assertFalse(mFab.performLongClick());
        fab.setOnClickListener(new Fab.OnClickListener() {
            @Override
            public void onFabClick() {
                clicks[0]++;
            }
        });
        fab.setOnLongClickListener(new Fab.OnLongClickListener() {
            @Override
            public boolean onLongClick() {
                clicks[0] += 10;
                return true;
            }
        });
        mFab.performClick();
        assertTrue(mFab.performLongClick());
        // One click adds 1 and one long click adds 10, so 11 means each listener ran once.
        assertEquals(11, clicks[0]);
    }

    @Test
    public void fabHidesAndShows() {
        FabImp fab = new FabImp(mRoot, mFab.getId());
        fab.hide();
        settle();
        // A hidden fab may be GONE or INVISIBLE, so only "not visible" is checked.
        assertNotEquals(View.VISIBLE, mFab.getVisibility());
        fab.show();
        settle();
        assertEquals(View.VISIBLE, mFab.getVisibility());

        fab.setVisible(false);
        // setVisible(false) takes effect at once, with no settle.
        assertEquals(View.GONE, mFab.getVisibility());
        // show must work from GONE as well as from the hidden state.
        fab.show();
        settle();
        assertEquals(View.VISIBLE, mFab.getVisibility());
    }

    @Test
    public void switchVisibleHidesFromAndShowsTo() {
        // The target starts GONE, so the switch has to show it.
        mOtherFab.setVisibility(View.GONE);
        // The first argument is hidden and the second is shown.
        Fab.Util.switchVisible(mFab, mOtherFab);
        settle();
        assertNotEquals(View.VISIBLE, mFab.getVisibility());
        assertEquals(View.VISIBLE, mOtherFab.getVisibility());
    }
}
