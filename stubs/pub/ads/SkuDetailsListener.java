// Stand-in for the store's billing listener of a sku details query's answer (see BillingClient).
package pub.ads;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetails);
}
