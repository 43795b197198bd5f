/*
 * Billing callback that keeps an ad layout hidden until owned items are known. Once the service
 * connects it asks for owned items. If the remove-ad SKU is not among them, it shows the ad,
 * inflates the remove-ad menu into the toolbar and passes subclasses a Runnable that starts that
 * purchase. A successful purchase result calls the activity's finishWithPurchaseCongratulations,
 * and consume results are ignored.
 */
package su.j2e.af.iab;

import android.support.annotation.IdRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import su.j2e.af.R;
import su.j2e.af.base.AbsBaseActivity;

public abstract class RemoveAdIabCallback implements Iab.Callback {
    private final AbsBaseActivity mActivity;
    private final String mRemoveAdId;
    private final View mAdView;
    private final Toolbar mToolbar;

    public RemoveAdIabCallback(AbsBaseActivity activity, String removeAdId, @IdRes int adLayoutId, Toolbar toolbar) {
        mActivity = activity;
        mRemoveAdId = removeAdId;
        mAdView = activity.getRoot().findViewById(adLayoutId);
        mToolbar = toolbar;

        // Hidden at construction; in this class only onReceiveOwnedItems makes it visible again.
        mAdView.setVisibility(View.GONE);
    }

    @Override
    public void onServiceConnected(final Iab iab) {
        iab.requestOwnedItems();
    }

    @Override
    public void onReceiveOwnedItems(final Iab iab, List<String> ownedSkus) {
        if (!ownedSkus.contains(mRemoveAdId)) {
            mAdView.setVisibility(View.VISIBLE);
            mToolbar.inflateMenu(R.menu.c_remove_ad);

            initAdView((ViewGroup)mActivity.getRoot(), new Runnable() {
                @Override
                public void run() {
                    iab.requestPurchase(mRemoveAdId);
                }
            });
        }
    }

    protected abstract void initAdView(ViewGroup root, Runnable openAdPage);

    @Override
    public void onCantStartPurchase() {
        mActivity.showInfoDialog(R.string.c_billing_is_not_supported_on_your_device);
    }

    @Override
    public void onPurchaseResponse(boolean bResult, String sku) {
        if (bResult) {
            mActivity.finishWithPurchaseCongratulations();
        }
    }

    @Override
    public void onConsumeResponse(boolean bResult, String sku) {
        //Do nothing
    }
}
