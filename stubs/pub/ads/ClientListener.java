// Stand-in for the store's billing listener of the connection's setup and loss (see BillingClient).
package pub.ads;

public interface ClientListener {
    void onSetupFinished(int responseCode);

    void onServiceDisconnected();
}
