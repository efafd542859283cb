/*
 * Drives BillingManager's static calls under Robolectric and checks two things: the replies it
 * sends to Unity, read back from the lines UnityPlayer.received collects, and the request events
 * it writes to the analytics log. Each request method returns a request id that appears in both
 * its reply and its log entry, so awaitEvent and logged match on it. setUp runs init with empty
 * settings before every test, so a test needing other settings calls init again itself.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Marks Unity ready and empties the received lines, so only replies produced during this
        // test can satisfy awaitEvent.
        UnityMessenger.markReady(null);
        UnityPlayer.received.clear();
        BillingManager.init(app, new JSONObject());
    }

    /** The JSON of the first message Unity received for the event, waiting for it on the main looper. */
    static JSONObject awaitEvent(String event, String requestId) throws Exception {
        // A reply line is this prefix, then JSON, then one closing parenthesis; the substring
        // below strips both ends to leave the JSON.
        String prefix = ProtocolKeys.sendTag + "." + event + "(";
        // Up to 1000 rounds with a 5 ms sleep each, about five seconds of real time, before giving
        // up; each round first runs the main looper so posted callbacks can produce the reply.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Locks the list while scanning because replies may be added from another thread; a
            // null requestId accepts the event's first line, as for the setup reply.
            synchronized (UnityPlayer.received) {
                for (String line : UnityPlayer.received) {
                    if (line.startsWith(prefix) && (requestId == null || line.contains(requestId))) {
                        return new JSONObject(line.substring(prefix.length(), line.length() - 1));
                    }
                }
            }
            Thread.sleep(5);
        }
        throw new AssertionError("Unity never received " + event + "; it received " + UnityPlayer.received);
    }

    static boolean logged(String eventName, String requestId) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsLogger.TAG)) {
            // The trailing space keeps an event name from matching a longer name that starts with
            // it.
            if (item.msg.startsWith(eventName + " ") && item.msg.contains(requestId)) return true;
        }
        return false;
    }

    static int code(JSONObject event) {
        // A missing code reads as Integer.MIN_VALUE, so an absent code fails a check against 0
        // instead of passing by accident.
        return event.optInt(ProtocolKeys.responseCodeKey, Integer.MIN_VALUE);
    }

    @Test
    public void disabledBillingIsNeverReady() throws Exception {
        BillingManager.init(app, new JSONObject().put(ClientSettings.enabledField.getDecrypted(), false));
        assertFalse(BillingManager.isReady());
    }

    @Test
    public void connectsAndAnswersQueriesUnpaid() throws Exception {
        // Awaiting the setup reply with code 0 also lets the connection complete, so isReady holds
        // afterwards.
        assertEquals(0, code(awaitEvent(ProtocolKeys.setupFinishedEvent, null)));
        assertTrue(BillingManager.isReady());
        assertFalse(BillingManager.hasSubscriptions());

        String restore = BillingManager.restorePurchases("inapp");
        JSONObject restored = awaitEvent(ProtocolKeys.restoreEvent, restore);
        assertEquals(0, code(restored));
        assertEquals(0, restored.getJSONArray(ProtocolKeys.purchasesKey).length());
        assertTrue(logged(ProtocolKeys.restoreRequestEvent, restore));

        String query = BillingManager.queryPurchasesAsync("subs");
        JSONObject queried = awaitEvent(ProtocolKeys.queryEvent, query);
        assertEquals("subs", queried.getString(ProtocolKeys.typeKey));
        assertEquals(0, queried.getJSONArray(ProtocolKeys.purchasesKey).length());
        assertTrue(logged(ProtocolKeys.queryRequestEvent, query));
    }

    @Test
    public void skuDetailsForAKnownSkuAndAnErrorOtherwise() throws Exception {
        BillingClient.addSkuDetails("inapp", new SkuDetails("gems", "{\"productId\":\"gems\",\"price\":\"1\"}"));
        String known = BillingManager.querySkuDetails("inapp", "gems");
        JSONObject details = awaitEvent(ProtocolKeys.skuDetailsEvent, known);
        assertEquals("gems", details.getJSONArray(ProtocolKeys.skuDetailsKey).getJSONObject(0).getString("productId"));
        assertTrue(logged(ProtocolKeys.skuDetailsRequestEvent, known));

        // The sku "gems" was just registered for "inapp", so the unrecognised type alone is what
        // yields DEVELOPER_ERROR.
        String bad = BillingManager.querySkuDetails("nonsense", "gems");
        assertEquals(BillingClient.DEVELOPER_ERROR, code(awaitEvent(ProtocolKeys.skuDetailsErrorEvent, bad)));
    }

    @Test
    public void purchaseFailsWithoutDetailsWithoutActivityAndWhenTheStoreRefuses() throws Exception {
        // No details exist for "unknown", so the purchase fails with 101; the request is still
        // logged.
        String unknown = BillingManager.purchase("inapp", "unknown");
        assertEquals(101, code(awaitEvent(ProtocolKeys.purchaseErrorEvent, unknown)));
        assertTrue(logged(ProtocolKeys.purchaseRequestEvent, unknown));

        BillingClient.addSkuDetails("inapp", new SkuDetails("coins", "{}"));
        // The only activity is finished before the call, so the purchase fails with 102 although
        // details for "coins" now exist.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        String finishing = BillingManager.purchase("inapp", "coins");
        assertEquals(102, code(awaitEvent(ProtocolKeys.purchaseErrorEvent, finishing)));

        // With a fresh, unfinished activity the failure code changes from 102 to the store's
        // BILLING_UNAVAILABLE.
        Robolectric.buildActivity(Activity.class).setup();
        String refused = BillingManager.purchase("inapp", "coins");
        assertEquals(BillingClient.BILLING_UNAVAILABLE, code(awaitEvent(ProtocolKeys.purchaseErrorEvent, refused)));
    }

    @Test
    public void consumingATokenNeverIssuedFails() throws Exception {
        // No purchase ever issued "token-1", so consuming it reports ITEM_NOT_OWNED, and the error
        // still names the sku it was for.
        String consume = BillingManager.consumeToken("inapp", "gems", "token-1");
        JSONObject event = awaitEvent(ProtocolKeys.consumeErrorEvent, consume);
        assertEquals(BillingClient.ITEM_NOT_OWNED, code(event));
        assertEquals("gems", event.getString(ProtocolKeys.skuKey));
        assertTrue(logged(ProtocolKeys.consumeRequestEvent, consume));
    }
}
