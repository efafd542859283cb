// Stand-in for the store's billing listener of a purchase query's answer (see BillingClient).
package pub.ads;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesResponse(int responseCode, List<Purchase> purchases);
}
