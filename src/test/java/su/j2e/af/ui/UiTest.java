/*
 * Robolectric tests for the rate prompt, the RecyclerView list adapter and the text change
 * listener. The rate test takes one activity through repeated stop and start cycles, with a prompt
 * every second start. Declining lets the prompt come back, while accepting calls the rate function
 * once and ends the prompts. The other tests check that rate throws with no function set and that
 * the adapter attaches itself on set, not on clear. They also check that the adapter reports
 * appended ranges and that one text replace gives one change record.
 */
package su.j2e.af.ui;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import su.j2e.af.TestActivity;
import su.j2e.af.dialog.DRateApp;
import su.j2e.af.function.Consumer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    /**
     * Stops and restarts the activity so onStart fires again. It then returns the rate prompt if
     * one is shown, or null.
     */
    private static AlertDialog startAgain(ActivityController<TestActivity> controller) {
        controller.pause().stop().restart().start().resume();
        DialogFragment rate = (DialogFragment) controller.get().shown(DRateApp.class.getName());
        return (rate == null) ? null : (AlertDialog) rate.getDialog();
    }

    @Test
    public void rateHelperAsksEverySecondStartUntilRated() {
        // Only create, so the helper exists before the first start.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).create();
        RateHelperImp rateHelper = new RateHelperImp(controller.get());
        // With 2, start 1 shows nothing and start 2 asks. Start 3 does not ask, and start 4 asks
        // again after a decline.
        rateHelper.setStartCountBeforeAsk(2);
        final int[] rated = {0};
        rateHelper.setRateFunc(new Runnable() {
            @Override
            public void run() {
                rated[0]++;
            }
        });
        // Start 1, so no prompt.
        controller.start().resume();
        assertNull(controller.get().shown(DRateApp.class.getName()));

        // Start 2 prompts, and the negative button declines.
        startAgain(controller).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Start 3 has no prompt, since asking is every second start.
        assertNull(startAgain(controller));
        // Start 4 prompts again, and the positive button accepts.
        startAgain(controller).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click queued before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rated[0]);
        assertTrue(rateHelper.isAlreadyRate());
        // Starts 5 and 6 give no prompt once rated, even on the even start.
        assertNull(startAgain(controller));
        assertNull(startAgain(controller));
    }

    @Test(expected = RuntimeException.class)
    public void rateWithoutRateFunctionThrows() {
        // setRateFunc was never called, so rate has nothing to run and throws.
        new RateHelperImp(Robolectric.buildActivity(TestActivity.class).setup().get()).rate();
    }

    /**
     * Every row inflates the theme item layout and binds nothing, which is enough for count
     * checks.
     */
    private static class Adapter extends RvHelper.ListAdapter<String, RvHelper.Vh> {
        Adapter(RecyclerView rv) {
            super(rv);
        }

        @Override
        public RvHelper.Vh onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RvHelper.Vh(parent, su.j2e.af.R.layout.d_choose_theme_item);
        }

        @Override
        public void onBindViewHolder(RvHelper.Vh holder, int position) {
        }
    }

    @Test
    public void listAdapterSetsAddsAndClears() {
        RecyclerView rv = new RecyclerView(Robolectric.buildActivity(TestActivity.class).setup().get());
        Adapter adapter = new Adapter(rv);
        // Clearing before any set leaves the RecyclerView with no adapter.
        adapter.clear();
        assertNull(rv.getAdapter());

        // set attaches the adapter to the RecyclerView.
        adapter.set(new ArrayList<>(Arrays.asList("a", "b")));
        assertSame(adapter, rv.getAdapter());
        assertEquals(2, adapter.getItemCount());

        final int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // Appending one item to two notifies an insert of 1 item at position 2, not a full change.
        adapter.add(Arrays.asList("c"));
        assertEquals(3, adapter.getItemCount());
        assertArrayEquals(new int[] {2, 1}, inserted);

        adapter.clear();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void textChangeListenerGivesOneInfoForAReplace() {
        EditText editText = new EditText(Robolectric.buildActivity(TestActivity.class).setup().get());
        editText.setText("abc");
        final List<TextChangeListener.Info> infos = new ArrayList<>();
        editText.addTextChangedListener(new TextChangeListener(new Consumer<TextChangeListener.Info>() {
            @Override
            public void accept(TextChangeListener.Info info) {
                infos.add(info);
            }
        }));
        // Replaces "b" at index 1 to 2 with "xy". One change record must hold old text "abc", new
        // text "axyc", removed "b" and inserted "xy".
        editText.getText().replace(1, 2, "xy");

        assertEquals(1, infos.size());
        assertEquals("abc", infos.get(0).oldText);
        assertEquals("axyc", infos.get(0).newText);
        assertEquals("b", infos.get(0).partBefore);
        assertEquals("xy", infos.get(0).partAfter);
    }
}
