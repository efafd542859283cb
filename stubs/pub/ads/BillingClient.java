// Stand-in for the store's billing client. The billing service is not rebuilt: this client
// connects at once, holds no purchases, knows no sku details unless a test's own call adds one,
// refuses to launch a purchase flow and fails to consume a token it never issued. Answers use the
// store's usual response codes and come on the main looper.
package pub.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {
    public static final int OK = 0;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ITEM_NOT_OWNED = 8;

    /** Sku details by type and sku; only a test's own call adds any. */
    private static final Map<String, SkuDetails> knownDetails = new ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    public static void addSkuDetails(String type, SkuDetails details) {
        knownDetails.put(type + "/" + details.getSku(), details);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final ClientListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onSetupFinished(OK);
            }
        });
    }

    public Purchase.Result queryPurchases(String type) {
        return new Purchase.Result(OK, Collections.<Purchase>emptyList());
    }

    public void queryPurchasesAsync(String type, final PurchasesListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesResponse(OK, Collections.<Purchase>emptyList());
            }
        });
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!"inapp".equals(params.getType()) && !"subs".equals(params.getType())) {
                    listener.onSkuDetailsResponse(DEVELOPER_ERROR, null);
                    return;
                }
                List<SkuDetails> found = new ArrayList<>();
                for (String sku : params.getSkusList()) {
                    SkuDetails details = knownDetails.get(params.getType() + "/" + sku);
                    if (details != null) found.add(details);
                }
                listener.onSkuDetailsResponse(OK, found);
            }
        });
    }

    /** No purchase is ever paid here: the flow is refused. */
    public int launchBillingFlow(Activity activity, PurchaseParams params) {
        return BILLING_UNAVAILABLE;
    }

    /** No token was ever issued, so none can be consumed. */
    public void consumeAsync(final String token, final ConsumeListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(ITEM_NOT_OWNED, token);
            }
        });
    }

    public int isFeatureSupported(String feature) {
        return FEATURE_NOT_SUPPORTED;
    }
}
