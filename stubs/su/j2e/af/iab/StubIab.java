package su.j2e.af.iab;

import java.util.ArrayList;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. It connects at once and
 * always answers unpaid: nothing is owned, no purchase can start, nothing is consumed.
 */
public class StubIab implements Iab {
    private final Callback mCallback;

    public StubIab(Callback callback) {
        mCallback = callback;
        mCallback.onServiceConnected(this);
    }

    @Override
    public void requestPurchase(String skuId) {
        mCallback.onCantStartPurchase();
    }

    @Override
    public void requestConsume(String skuId) {
        mCallback.onConsumeResponse(false, skuId);
    }

    @Override
    public void requestOwnedItems() {
        mCallback.onReceiveOwnedItems(this, new ArrayList<String>());
    }
}
