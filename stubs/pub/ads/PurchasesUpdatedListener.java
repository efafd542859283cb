// Stand-in for the store's billing listener of purchases that changed (see BillingClient).
package pub.ads;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
