// Stand-in for the store's billing listener of a consume's answer (see BillingClient).
package pub.ads;

public interface ConsumeListener {
    void onConsumeResponse(int responseCode, String token);
}
