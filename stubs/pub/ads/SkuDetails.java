// Stand-in for the store's sku details (see BillingClient): the sku and its JSON text.
package pub.ads;

public class SkuDetails {
    private final String sku;
    private final String data;

    public SkuDetails(String sku, String data) {
        this.sku = sku;
        this.data = data;
    }

    public String getSku() {
        return sku;
    }

    public String getData() {
        return data;
    }
}
