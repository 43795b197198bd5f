/*
 * In-app purchase requests by SKU id, paired with a Callback that reports connection, owned items,
 * failure to start a purchase, and purchase and consume results.
 */
package su.j2e.af.iab;

import java.util.List;

public interface Iab {
    void requestPurchase(String skuId);
    void requestConsume(String skuId);
    void requestOwnedItems();

    interface Callback {
        void onServiceConnected(Iab iab);
        void onReceiveOwnedItems(Iab iab, List<String> ownedSkus);
        void onCantStartPurchase();
        void onPurchaseResponse(boolean bResult, String sku);
        void onConsumeResponse(boolean bResult, String sku);
    }
}
