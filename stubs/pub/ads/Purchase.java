// Stand-in for the store's purchase record (see BillingClient): its JSON text.
package pub.ads;

import java.util.List;

public class Purchase {
    private final String data;

    public Purchase(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /** A purchase query's answer: the response code and the purchases found. */
    public static class Result {
        private final int responseCode;
        private final List<Purchase> purchases;

        public Result(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchases() {
            return purchases;
        }
    }
}
