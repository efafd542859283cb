// Stand-in for the store's purchase flow parameters (see BillingClient): the sku details to buy.
package pub.ads;

public class PurchaseParams {
    private SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final PurchaseParams params = new PurchaseParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public PurchaseParams build() {
            return params;
        }
    }
}
