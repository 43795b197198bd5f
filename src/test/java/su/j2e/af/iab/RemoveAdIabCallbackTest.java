/*
 * Robolectric tests of RemoveAdIabCallback in both store states. With nothing owned, the ad view
 * and the remove-ad menu item show. Running the ad's page action then gives the
 * billing-not-supported info. With the item owned, the ad is gone and the toolbar menu is empty.
 * In that state only a successful purchase response finishes the activity. Each test builds a
 * toolbar and an ad view as content, and the store object connects the callback in its
 * constructor.
 */
package su.j2e.af.iab;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import su.j2e.af.R;
import su.j2e.af.TestActivity;
import su.j2e.af.dialog.DInfo;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdIabCallbackTest {
    private static final String SKU = "remove_ad";

    private TestActivity mActivity;
    private Toolbar mToolbar;
    private View mAdView;
    private Callback mCallback;

    /**
     * Keeps the Runnable given to initAdView so a test can run it as if the ad were tapped.
     */
    private static class Callback extends RemoveAdIabCallback {
        Runnable openAdPage;

        Callback(TestActivity activity, int adLayoutId, Toolbar toolbar) {
            super(activity, SKU, adLayoutId, toolbar);
        }

        @Override
        protected void initAdView(ViewGroup root, Runnable openAdPage) {
            this.openAdPage = openAdPage;
        }
    }

    /** A store where the remove-ad item is already bought. */
    private static class PaidIab implements Iab {
        private final Iab.Callback mCallback;

        PaidIab(Iab.Callback callback) {
            mCallback = callback;
            // Connecting in the constructor lets one new expression drive the whole flow.
            callback.onServiceConnected(this);
        }

        @Override public void requestPurchase(String skuId) {}
        @Override public void requestConsume(String skuId) {}

        @Override
        public void requestOwnedItems() {
            // Reports the remove-ad SKU as owned, which is the paid state.
            mCallback.onReceiveOwnedItems(this, Collections.singletonList(SKU));
        }
    }

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(TestActivity.class).setup().get();
        LinearLayout layout = new LinearLayout(mActivity);
        mToolbar = new Toolbar(mActivity);
        mAdView = new View(mActivity);
        // The callback gets the ad view by this id, so it must be set before the callback is
        // built.
        mAdView.setId(View.generateViewId());
        layout.addView(mToolbar);
        layout.addView(mAdView);
        // The views must be in the activity before the callback is constructed.
        mActivity.setContentView(layout);
        mCallback = new Callback(mActivity, mAdView.getId(), mToolbar);
    }

    @Test
    public void unpaidShowsAdAndMenuAndCantPurchase() {
        // This store connects at once and reports nothing owned.
        new StubIab(mCallback);
        assertEquals(View.VISIBLE, mAdView.getVisibility());
        assertNotNull(mToolbar.getMenu().findItem(R.id.c_remove_ad));

        // Runs the action the ad was given; with billing unsupported it leads to the info dialog
        // checked below.
        mCallback.openAdPage.run();
        DialogFragment info = (DialogFragment) mActivity.shown(DInfo.class.getName());
        assertEquals(mActivity.getString(R.string.c_billing_is_not_supported_on_your_device),
                ((TextView) info.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void paidHidesAdAndFinishesOnlyOnPurchase() {
        new PaidIab(mCallback);
        assertEquals(View.GONE, mAdView.getVisibility());
        assertEquals(0, mToolbar.getMenu().size());

        // A failed purchase must leave the activity open.
        mCallback.onPurchaseResponse(false, SKU);
        assertFalse(mActivity.isFinishing());
        mCallback.onPurchaseResponse(true, SKU);
        assertTrue(mActivity.isFinishing());
    }
}
