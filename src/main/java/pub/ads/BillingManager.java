/*
 * Bridges a billing client to a message channel. Each public request method creates a UUID request
 * id, reports the request through EventReporter, runs the client call on a background thread
 * through ThreadUtils, and returns the id at once so the caller can match it to later results.
 * Results are built as JSONObjects by buildResponse and fillResult and delivered by sendEvent,
 * which reports them and also forwards their string form to UnityMessenger. init must run first:
 * it stores the application context, parses ClientSettings, tracks the latest started or resumed
 * activity, and builds the client and connects only when the settings are enabled. All state is
 * static and shared by every call.
 */
package pub.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingManager {

    /**
     * Parsed by init and null until init runs, which is the first thing isReady checks.
     */
    private static ClientSettings settings;
    /**
     * Holds the last started or resumed activity weakly, so it can be cleared once that activity
     * is released; purchase treats a cleared or finishing activity as code 102.
     */
    private static WeakReference<Activity> activityRef;
    /**
     * Built in init only when the settings are enabled.
     */
    private static BillingClient client;
    private static Context appContext;
    private static final Logger logger = LoggerFactory.getLogger(ProtocolKeys.sendTag);

    /**
     * Connects only when the client is not already ready, so repeated calls do not restart a live
     * connection; outcomes arrive at retryListener.
     */
    private static void ensureListening() {
        if (client.isReady()) return;
        client.startConnection(retryListener);
    }

    /**
     * One shared connection listener. Its request id is set once, when the class initialises, so
     * every setup and disconnect event carries that same id rather than one per request.
     */
    private static final ClientListener retryListener = new ClientListener() {
        final String requestId;

        {
            requestId = UUID.randomUUID().toString();
        }

        @Override
        public void onServiceDisconnected() {
            // Report the lost connection and connect again
            JSONObject results = buildResponse(requestId, 2);
            sendEvent(ProtocolKeys.disconnectedEvent, results);
            // Reconnects with this same listener, so each later disconnect again reports and
            // retries, with no limit or delay.
            client.startConnection(this);
        }

        @Override
        public void onSetupFinished(int responseCode) {
            JSONObject results = buildResponse(requestId, responseCode);
            sendEvent(ProtocolKeys.setupFinishedEvent, results);
        }
    };

    /**
     * Wraps each entry's getData into a JSONArray. A null list gives null, which callers store as
     * it is, and null entries are skipped, so a list [a, null, b] yields a two-element array.
     */
    private static JSONArray skuDetailsToJson(List<SkuDetails> details) {
        if (details == null) return null;
        JSONArray array = new JSONArray();
        for (SkuDetails detail : details) {
            if (detail == null) continue;
            Object obj = JsonHelper.wrap(detail.getData());
            JsonHelper.add(array, obj);

        }
        return array;
    }

    /**
     * Runs the purchase query synchronously on a background thread. A null result is reported with
     * response code 4 and no purchase list. Otherwise fillQueryResult writes the result's code
     * again and adds its purchases.
     */
    public static String restorePurchases(final String type) {

        final String requestId = UUID.randomUUID().toString();
        EventReporter.sendRestoreRequest(requestId, type);

        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                // This query is synchronous, which is why it runs here and not on the caller's
                // thread.
                Purchase.Result results = client.queryPurchases(type);
                JSONObject json = buildResponse(requestId, results != null ? results.getResponseCode() : 4);
                JsonHelper.put(json ,ProtocolKeys.typeKey, type);
                fillQueryResult(json, results);
                sendEvent(ProtocolKeys.restoreEvent, json);
            }
        });
        // Returns before the background work finishes; the result arrives later as restoreEvent
        // under the same id.
        return requestId;
    }

    /**
     * Looks up details for a single sku. A nonzero code sends skuDetailsErrorEvent with only type
     * and sku; code 0 sends skuDetailsEvent with the details array added.
     */
    public static String querySkuDetails(final String type, final String sku) {

        final String requestId = UUID.randomUUID().toString();
        EventReporter.sendSkuDetailsRequest(requestId, type, sku);

        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder()
                        .setType(type)
                        .setSkusList(Arrays.asList(sku));

                client.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetails) {
                        JSONObject results;
                        String event;

                        if (responseCode != 0) {
                            results = buildResponse(requestId, responseCode);
                            JsonHelper.put(results, ProtocolKeys.typeKey, type);
                            JsonHelper.put(results, ProtocolKeys.skuKey, sku);
                            event = ProtocolKeys.skuDetailsErrorEvent;
                        }
                        else {
                            results = buildResponse(requestId, responseCode);
                            JsonHelper.put(results, ProtocolKeys.typeKey, type);
                            JsonHelper.put(results, ProtocolKeys.skuKey, sku);
                            // May store null when the client passes a null list.
                            JsonHelper.put(results, ProtocolKeys.skuDetailsKey, skuDetailsToJson(skuDetails));
                            event = ProtocolKeys.skuDetailsEvent;
                        }
                        sendEvent(event, results);
                    }
                });
            }
        });
        return requestId;
    }

    /**
     * Consumes the token asynchronously; type and sku are not given to the client and are only
     * echoed back in the event so the caller can match it.
     */
    public static String consumeToken(final String type, final String sku, final String token) {

        final String requestId = UUID.randomUUID().toString();
        EventReporter.sendConsumeRequest(requestId, type, sku, token);

        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                client.consumeAsync(token, new ConsumeListener() {

                    @Override
                    public void onConsumeResponse(int responseCode, String token) {
                        String event = null;
                        JSONObject json = buildResponse(requestId, responseCode);
                        JsonHelper.put(json, ProtocolKeys.typeKey, type);
                        JsonHelper.put(json, ProtocolKeys.skuKey, sku);
                        // The token is attached whatever the response code.
                        JsonHelper.put(json, ProtocolKeys.dataKey, token);

                        if (responseCode != 0) {
                            event = ProtocolKeys.consumeErrorEvent;
                        } else {
                            event = ProtocolKeys.consumeOkEvent;
                        }
                        sendEvent(event, json);
                    }

                });
            }
        });
        return requestId;
    }

    public static void init(Context context, JSONObject src) {
        // The application context is kept instead of the given one so the static field does not
        // hold a shorter-lived context.
        appContext = context.getApplicationContext();

        // Deserialize settings
        settings = JsonParser.parse(src, ClientSettings.class);
        // Throws ClassCastException if the application context is not an Application.
        Application application = (Application) appContext;

        // Registered before the enabled check, so activity tracking runs even when billing is
        // disabled.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Start and resume both overwrite the reference, so it points at the most recent
                // activity to come forward; nothing clears it on stop or destroy, and purchase
                // relies on the weak reference and isFinishing instead.
                activityRef = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activityRef = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        if (!settings.isEnabled()) return;

        client = BillingClient.newBuilder(appContext).setListener(new PurchasesUpdatedListener() {

            // Purchase updates are not tied to a request, so buildResult gives only the response
            // code and purchases, with no request id.
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchaseSet) {
                JSONObject results = buildResult(responseCode, purchaseSet);
                sendEvent(ProtocolKeys.purchasesUpdatedEvent, results);
            }
        }).build();
        ensureListening();
    }

    /**
     * False before init or when disabled; otherwise asks the client through callOrDefault with
     * false as the default.
     */
    public static boolean isReady() {
        // Check if enabled
        if (settings == null) return false;
        if (!settings.isEnabled()) return false;

        return ThreadUtils.callOrDefault(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return client.isReady();
            }
        }, false);
    }

    /**
     * Asynchronous counterpart of restorePurchases; its result always carries the client's code,
     * and purchases when the list is not null.
     */
    public static String queryPurchasesAsync(final String type) {

        final String requestId = UUID.randomUUID().toString();
        EventReporter.sendQueryRequest(requestId, type);

        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                client.queryPurchasesAsync(type, new PurchasesListener() {
                    @Override
                    public void onPurchasesResponse(int responseCode, List<Purchase> purchaseSet) {
                        JSONObject results = buildResponse(requestId, responseCode);
                        JsonHelper.put(results, ProtocolKeys.typeKey, type);
                        fillResult(results, responseCode, purchaseSet);

                        sendEvent(ProtocolKeys.queryEvent, results);
                    }
                });
            }
        });
        return requestId;
    }

    /**
     * Runs in two steps: fetch details for the sku, then launch the billing flow from the tracked
     * activity. A failed details query sends its own code, empty details send 101, no usable
     * activity sends 102, and a nonzero launch code is sent as it is. purchaseOkEvent means only
     * that launchBillingFlow returned 0.
     */
    public static String purchase(final String type, final String sku) {
        final String requestId = UUID.randomUUID().toString();
        EventReporter.sendPurchaseRequest(requestId, type, sku);

        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder()
                        .setType(type)
                        .setSkusList(Arrays.asList(sku));

                client.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetails) {

                        JSONObject results;
                        String event;

                        if (responseCode != 0) {
                            results = buildResponse(requestId, responseCode);
                            JsonHelper.put(results, ProtocolKeys.typeKey, type);
                            JsonHelper.put(results, ProtocolKeys.skuKey, sku);
                            event = ProtocolKeys.purchaseErrorEvent;
                        }
                        else {
                            // A code of 0 with an empty list still fails, reported as code 101.
                            SkuDetails sd = skuDetails.size() > 0 ?  skuDetails.get(0) : null;
                            if (sd == null) {
                                // No details were returned for the sku
                                results = buildResponse(requestId, 101);
                                JsonHelper.put(results, ProtocolKeys.typeKey, type);
                                JsonHelper.put(results, ProtocolKeys.skuKey, sku);
                                event = ProtocolKeys.purchaseErrorEvent;
                            } else {
                                Activity activity = null;
                                if (activityRef != null) {
                                    activity = activityRef.get();
                                }
                                if (activity == null || activity.isFinishing()) {
                                    // No usable activity to start the purchase from
                                    results = buildResponse(requestId, 102);
                                    JsonHelper.put(results, ProtocolKeys.typeKey, type);
                                    JsonHelper.put(results, ProtocolKeys.skuKey, sku);
                                    event = ProtocolKeys.purchaseErrorEvent;
                                } else {
                                    PurchaseParams.Builder purchaseParams = PurchaseParams.newBuilder().setSkuDetails(sd);
                                    // responseCode is reused here to hold the launch result.
                                    responseCode = client.launchBillingFlow(activity, purchaseParams.build());
                                    if (responseCode != 0) {
                                        results = buildResponse(requestId, responseCode);
                                        JsonHelper.put(results, ProtocolKeys.typeKey, type);
                                        JsonHelper.put(results, ProtocolKeys.skuKey, sku);
                                        event = ProtocolKeys.purchaseErrorEvent;
                                    } else {
                                        results = buildResponse(requestId, 0);
                                        JsonHelper.put(results, ProtocolKeys.typeKey, type);
                                        JsonHelper.put(results, ProtocolKeys.skuKey, sku);
                                        event = ProtocolKeys.purchaseOkEvent;
                                    }
                                }
                            }
                        }
                        sendEvent(event, results);
                    }
                });
            }
        });
        return requestId;
    }

    /**
     * Same conversion as skuDetailsToJson, applied to purchases: null list gives null, null
     * entries are skipped.
     */
    private static JSONArray purchasesToJson(List<Purchase> purchases) {
        if (purchases == null) return null;
        JSONArray array = new JSONArray();
        for (Purchase purchase : purchases) {
            if (purchase == null) continue;
            Object obj = JsonHelper.wrap(purchase.getData());
            JsonHelper.add(array, obj);

        }
        return array;
    }

    /**
     * Builds a result with no request id, for purchase updates.
     */
    private static JSONObject buildResult(int responseCode, List<Purchase> purchaseSet) {
        return fillResult(new JSONObject(), responseCode, purchaseSet);
    }

    /**
     * Base object for every request-tied event: request id plus response code.
     */
    private static JSONObject buildResponse(String requestId, int responseCode) {
        JSONObject results = new JSONObject();
        JsonHelper.put(results, ProtocolKeys.requestIdKey, requestId);
        JsonHelper.put(results, ProtocolKeys.responseCodeKey, responseCode);
        return results;
    }

    /**
     * Sets or overwrites the response code. The purchases key is added only for a non-null list,
     * so a null list leaves the key absent while an empty list gives an empty array.
     */
    private static JSONObject fillResult(JSONObject results, int responseCode, List<Purchase> purchaseSet) {
        JsonHelper.put(results, ProtocolKeys.responseCodeKey, responseCode);
        if (purchaseSet == null) return results;
        JsonHelper.put(results, ProtocolKeys.purchasesKey, purchasesToJson(purchaseSet));
        return results;
    }

    private static JSONObject fillQueryResult(JSONObject results, Purchase.Result result) {
        // A null result leaves the object unchanged, keeping the code 4 set by restorePurchases.
        if (result == null) return results;
        return fillResult(results, result.getResponseCode(), result.getPurchases());
    }

    /**
     * Reports the event synchronously, then posts its string form on a background thread; the
     * object is serialized later on that thread, so callers must not change it after sending.
     */
    private static void sendEvent(final String eventName, final JSONObject object){

        EventReporter.sendJsonEvent(eventName, object);

        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                // A null object is sent as a null message.
                UnityMessenger.sendMessage(ProtocolKeys.sendTag, eventName, object != null ? object.toString(): null);
            }
        });
    }

    public static boolean hasSubscriptions() {
        return ThreadUtils.callOrDefault(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True only when isFeatureSupported returns 0; callOrDefault falls back to false.
                return client.isFeatureSupported("subscriptions") == 0;
            }
        }, false);
    }
}
