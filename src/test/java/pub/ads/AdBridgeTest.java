/*
 * Runs AdBridge end to end under Robolectric. setUp serves adConfig from a ConfigServer,
 * initialises the bridge against it, waits until the banner placement has a loaded ad, builds the
 * host activity and clears what Unity has received. Tests read UnityPlayer.received through
 * methods and message and advance main-looper time with idle, so delays and timeouts pass without
 * real waiting; calls Unity would make from its own thread go through fromUnityThread.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ConfigServer server;
    private HostExample.UnityActivity activity;

    /**
     * One enabled profile at level 1 whose single row holds one enabled unit of page size 1 for
     * the given network, ad type and unit id.
     */
    static JSONObject placement(String network, String label, String unitId) throws Exception {
        JSONObject unit = new JSONObject().put(AdSettings.enabledField.getDecrypted(), true)
                .put(AdSettings.networkField.getDecrypted(), network)
                .put(AdSettings.adTypeField.getDecrypted(), label)
                .put(AdSettings.adUnitIdField.getDecrypted(), unitId)
                .put(AdSettings.pageSizeField.getDecrypted(), 1);
        return new JSONObject().put(Profile.enabledField.getDecrypted(), true)
                .put(Profile.levelField.getDecrypted(), 1)
                .put(Profile.rowsField.getDecrypted(), new JSONArray().put(new JSONArray().put(unit)));
    }

    /** The ad config the stand-in server hands AdManager. */
    static String adConfig() throws Exception {
        // The filePath setting carries the SDK key, as AdaptersTest.extras also builds it. late
        // differs from banner by minPagesField 2 and levelTimeoutField 300, and broken has an
        // empty unit id, which the rewarded test expects to fail with 100002.
        return new JSONObject()
                .put("settings", new JSONObject().put("filePath", "applovin-sdk-key"))
                .put("placements", new JSONObject()
                        .put("rewarded", placement("applovin", EncodedStrings.REWARDED_TYPE, "zone-1"))
                        .put("mp-rewarded", placement("mopub", EncodedStrings.REWARDED_TYPE, "mpr-1"))
                        .put("banner", placement("mopub", EncodedStrings.BANNER_TYPE, "banner-1"))
                        .put("late", placement("mopub", EncodedStrings.BANNER_TYPE, "banner-2")
                                .put(Profile.minPagesField.getDecrypted(), 2).put(Profile.levelTimeoutField.getDecrypted(), 300))
                        .put("recommend", placement("facebook", EncodedStrings.BANNER_TYPE, "recommend-1"))
                        .put("broken", placement("applovin", EncodedStrings.REWARDED_TYPE, "")))
                .toString();
    }

    @Before
    public void setUp() throws Exception {
        server = new ConfigServer("api-key", "app-key");
        server.setAdConfig(adConfig());
        UnityMessenger.markReady(null);
        AdBridge.init(app, new JSONObject()
                .put(AdConfig.baseUrlField.getDecrypted(), server.url() + "/ads")
                .put(AdConfig.apiKeyField.getDecrypted(), "api-key"));
        // Polls until the banner placement has an ad: each round advances the main looper 50 ms
        // and sleeps 5 ms of real time for background threads, so 400 rounds cap the wait at 20000
        // ms of looper time and about 2 s of real time.
        for (int i = 0; i < 400 && AdManager.getInstance(app).getLoadedCount("banner") == 0; i++) {
            idle(50);
            Thread.sleep(5);
        }
        activity = Robolectric.buildActivity(HostExample.UnityActivity.class).setup().get();
        idle(50);
        // Start-up messages are cleared so each test sees only those it causes.
        UnityPlayer.received.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The Unity methods called so far, each with its message's JSON. */
    static List<String> methods() {
        List<String> methods = new ArrayList<>();
        for (String line : new ArrayList<>(UnityPlayer.received)) {
            // Each line is the object name, one separator character, the method, then JSON in
            // parentheses; for a 10-character object name the method starts at index 11 and ends
            // before the first parenthesis.
            methods.add(line.substring(StringKeys.unityObject.length() + 1, line.indexOf('(')));
        }
        return methods;
    }

    static JSONObject message(int index) throws Exception {
        String line = UnityPlayer.received.get(index);
        // The JSON runs from just after the first parenthesis to the last character, taken to be
        // the closing one.
        return new JSONObject(line.substring(line.indexOf('(') + 1, line.length() - 1));
    }

    @Test
    public void rewardedAdReportsEachStepToUnity() throws Exception {
        String session = AdBridge.showRewardedAd("rewarded", null, null, "extra-1");
        idle(100);
        // The first impression comes before loaded; the closed message at index 4 must carry the
        // session showRewardedAd returned, the placement and the event id.
        assertEquals(List.of(StringKeys.impressionMethod, StringKeys.loadedMethod, StringKeys.impressionMethod,
                StringKeys.rewardedMethod, StringKeys.closedMethod), methods());
        JSONObject closed = message(4);
        assertEquals(session, closed.getString(StringKeys.sessionKey));
        assertEquals("rewarded", closed.getString(StringKeys.placementKey));
        assertEquals("extra-1", closed.getString(StringKeys.eventIdKey));

        // A MoPub rewarded ad is one shared adapter per unit: the second show plays its next load.
        for (String eventId : List.of("mp-1", "mp-2")) {
            UnityPlayer.received.clear();
            AdBridge.showRewardedAd("mp-rewarded", 2000L, null, eventId);
            idle(500);
            assertEquals(List.of(StringKeys.impressionMethod, StringKeys.loadedMethod, StringKeys.impressionMethod,
                    StringKeys.rewardedMethod, StringKeys.closedMethod), methods());
        }

        UnityPlayer.received.clear();
        AdBridge.showRewardedAd("broken", 1000L, null, "extra-2");
        idle(1500);
        // Only the last message is pinned, the failure with 100002, so earlier messages are left
        // unchecked.
        assertEquals(StringKeys.failedToLoadMethod, methods().get(methods().size() - 1));
        assertEquals(100002, message(methods().size() - 1).getInt(StringKeys.errorCodeKey));

        UnityPlayer.received.clear();
        AdBridge.showRewardedAd("unknown", null, null, "");
        idle(100);
        // An unknown placement fails with 100001 as the only message.
        assertEquals(List.of(StringKeys.failedToLoadMethod), methods());
        assertEquals(100001, message(0).getInt(StringKeys.errorCodeKey));
    }

    @Test
    public void bannerAndRecommendFillAndEmptyTheirContainers() throws Exception {
        AdBridge.showBanner("banner");
        idle(100);
        AdBridge.showBanner("banner");
        idle(500);
        ViewGroup banners = activity.mUnityPlayer.findViewById(R.id.unity_ad_banner_container);
        // Two shows leave one wrapper holding one ad view, so a repeated show replaces rather than
        // stacks.
        assertEquals(1, banners.getChildCount());
        assertEquals(1, ((ViewGroup) banners.getChildAt(0)).getChildCount());
        AdBridge.showBanner("late");
        idle(10);
        AdBridge.showBanner("banner");
        idle(1000);
        // Showing late and then banner 10 ms later still leaves one wrapper with one view.
        assertEquals(1, banners.getChildCount());
        assertEquals(1, ((ViewGroup) banners.getChildAt(0)).getChildCount());
        AdBridge.hideBanner();
        idle(10);
        assertEquals(0, banners.getChildCount());

        AdBridge.showRecommend("recommend", 5000, 10);
        idle(1000);
        ViewGroup recommends = activity.mUnityPlayer.findViewById(R.id.unity_ad_recommend_container);
        ViewGroup parent = (ViewGroup) recommends.getChildAt(0);
        assertEquals(1, parent.getChildCount());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        DisplayMetrics dm = parent.getResources().getDisplayMetrics();
        // The recommend view sits flush right: its left margin is the screen width less its own
        // width, with no bottom margin.
        assertEquals(dm.widthPixels - parent.getWidth(), params.leftMargin);
        assertEquals(0, params.bottomMargin);
        AdBridge.hideRecommend();
        idle(10);
        assertEquals(0, recommends.getChildCount());
    }

    @Test
    public void broadcastsReachUnityConnectivityOnlyAfterTheFirstSecond() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(StringKeys.watchedAction));
        idle(10);
        // The connectivity broadcast sent within the first second isn't passed to Unity, while
        // watchedAction is.
        assertEquals(List.of(StringKeys.watchedActionMethod), methods());
        idle(1500);
        app.sendBroadcast(new Intent(StringKeys.otherWatchedAction));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(10);
        // After 1500 ms both broadcasts arrive, in the order they were sent.
        assertEquals(List.of(StringKeys.watchedActionMethod, StringKeys.otherWatchedActionMethod, StringKeys.networkConnectedMethod), methods());
    }

    /** Calls as Unity does, from a thread of its own, while the main looper runs. */
    static <T> T fromUnityThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // Pumps the main looper 1 ms per round while the worker runs, so bridge calls that wait on
        // main-thread work can finish; task.get rethrows the worker's failure as
        // ExecutionException.
        while (!task.isDone()) {
            idle(1);
            Thread.sleep(1);
        }
        return task.get();
    }

    @Test
    public void countsAndValuesAnswerFromTheRunningManager() throws Exception {
        assertEquals(Integer.valueOf(1), fromUnityThread(() -> AdBridge.getConfigValue("banner")));
        assertEquals(Integer.valueOf(0), fromUnityThread(() -> AdBridge.getConfigValue("unknown")));
        assertEquals(Integer.valueOf(1), fromUnityThread(() -> AdBridge.getConfigInt("rewarded")));
        // getConfigIntOrDefault answers 0 here rather than the default 11.
        assertEquals(Integer.valueOf(0), fromUnityThread(() -> AdBridge.getConfigIntOrDefault("rewarded", 11)));
        assertTrue(fromUnityThread(() -> AdBridge.getConfigString("banner")).contains("banner-1"));
        assertNull(fromUnityThread(() -> AdBridge.getConfigString("unknown")));
        // getVersion answers the manager's session id.
        assertEquals(AdManager.getInstance(app).getSessionId(), fromUnityThread(AdBridge::getVersion));

        idle(6000);
        // With a 5000 ms argument, the first call after 6000 ms of idle answers 0 and a repeat 10
        // ms later answers 1.
        assertEquals(Integer.valueOf(0), fromUnityThread(() -> AdBridge.getThrottledInt("recommend", 5000)));
        idle(10);
        assertEquals(Integer.valueOf(1), fromUnityThread(() -> AdBridge.getThrottledInt("recommend", 5000)));

        fromUnityThread(() -> {
            AdBridge.setMetaData(MediationExtras.BANNER_SIZE, "320x50");
            return null;
        });
        AdBridge.showBanner("banner");
        idle(500);
        AdBridge.showBanner("banner");
        idle(500);
        ViewGroup banners = activity.mUnityPlayer.findViewById(R.id.unity_ad_banner_container);
        float density = activity.getResources().getDisplayMetrics().density;
        // Setting the banner size to 320x50 makes the ad view 50 dp tall: at density 2 that is 100
        // px, truncated to int.
        assertEquals((int) (50 * density), ((ViewGroup) banners.getChildAt(0)).getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void managerGetsNoConfigFromADownServerOrWithAWrongKey() throws Exception {
        assertNotNull(AdManager.fetch(server.url() + "/ads", "api-key"));
        // fetch answers null for a wrong key and once the server has stopped.
        assertNull(AdManager.fetch(server.url() + "/ads", "wrong-key"));
        String url = server.url();
        server.stop();
        assertNull(AdManager.fetch(url + "/ads", "api-key"));
        // No loaded message reaches Unity from these fetches.
        assertFalse(methods().contains(StringKeys.loadedMethod));
    }
}
