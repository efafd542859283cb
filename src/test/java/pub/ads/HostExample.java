/*
 * Runs one long scenario through the library's entry points in turn: Unity messaging, config
 * parsing, billing, a local notification, each registered network's adapter, a two-level
 * waterfall, AdBridge with a served ad config, remote config and a fragment host. Every stage
 * shares the one UnityActivity, whose player serves both as Unity's receiver and as the ad
 * container. Each asynchronous stage is followed by settle or a main-looper idle, so its callbacks
 * and messages print before the next stage starts. The ConfigServer started for AdBridge also
 * serves remote config, and it is stopped once that stage ends.
 */
package pub.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.reward.RewardItem;
import com.sugame.unity.notification.NotificationReceiverActivity;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.ConfigServer;

/**
 * The host example: plays Unity's part under Robolectric. It starts an activity that holds a
 * UnityPlayer, calls the library's public static methods as Unity would, and prints every message
 * Unity receives (the UnityPlayer stand-in prints them). It asserts nothing; it is not a test.
 * Run: mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** Unity's activity: it keeps its player in a field of its own. */
    public static class UnityActivity extends Activity {
        /**
         * Package-private so play can hand it to AdBridge.setUnityPlayer and use it as the
         * container for shown ads.
         */
        UnityPlayer mUnityPlayer;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The player is the activity's whole content view, so it is in the window whenever it
            // is used as an ad container.
            mUnityPlayer = new UnityPlayer(this);
            setContentView(mUnityPlayer);
        }
    }

    @Test
    public void play() throws Exception {
        // setup drives the activity through create, start and resume, so mUnityPlayer exists
        // before anything reads it.
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        System.out.println("player found on the activity: " + UnityMessenger.hasUnityPlayerField(activity));

        // One message goes out before markReady and one after; their printed lines show what
        // readiness changes.
        UnityMessenger.sendMessage("AdManager", "OnQueued", "sent before Unity is ready");
        UnityMessenger.markReady(activity);
        UnityMessenger.sendMessage("AdManager", "OnReady", "sent once Unity is ready");
        // Runs work posted to the main looper so both messages print before the next stage.
        ShadowLooper.idleMainLooper();

        // The config Unity hands to AdBridge.init, parsed as init parses it. Its keys are the
        // fields' hidden names, which stay encoded.
        JSONObject config = new JSONObject()
                .put(AdConfig.baseUrlField.getDecrypted(), "http://127.0.0.1/ads")
                .put(AdConfig.apiKeyField.getDecrypted(), "api-key")
                .put(AdConfig.testModeField.getDecrypted(), true);
        // The getters print which value each key was mapped to.
        AdConfig adConfig = JsonParser.parse(config, AdConfig.class);
        System.out.println("AdConfig: base url " + adConfig.getBaseUrl() + ", api key " + adConfig.getApiKey()
                + ", test mode " + adConfig.isTestMode());

        // Billing, against the store's stand-in, which answers unpaid.
        BillingManager.init(activity.getApplication(), new JSONObject());
        // Gives the billing connection time to finish before isReady and hasSubscriptions are
        // read.
        settle();
        System.out.println("billing ready: " + BillingManager.isReady() + ", subscriptions: " + BillingManager.hasSubscriptions());
        // Each call returns at once; its reply reaches Unity later, and the settle after the last
        // call lets all five replies print.
        BillingManager.restorePurchases("inapp");
        BillingManager.queryPurchasesAsync("subs");
        BillingManager.querySkuDetails("inapp", "gems");
        BillingManager.purchase("inapp", "gems");
        BillingManager.consumeToken("inapp", "gems", "token-1");
        settle();

        // A local notification: scheduled, fired by the alarm, shown, then tapped. Its events go to
        // the analytics log.
        NotificationScheduler.init(activity, new JSONObject());
        // Notification id 1 is the one getNotification(1) reads back below.
        NotificationScheduler.scheduleNotification(1, "Daily reward", "Come back for your gems", 1000, "day-1");
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Fires the next scheduled alarm directly instead of advancing the clock by the delay;
        // idling then lets the alarm's work run so notification 1 exists.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(1);
        System.out.println("notification shown: " + shadowOf(shown).getContentTitle() + " / " + shadowOf(shown).getContentText());
        // Sends the tap's PendingIntent; building NotificationReceiverActivity from the intent
        // that started next runs it as the tap would.
        shown.contentIntent.send();
        Robolectric.buildActivity(NotificationReceiverActivity.class,
                shadowOf(activity.getApplication()).getNextStartedActivity()).setup();
        printAnalytics();

        // One ad of each network through the adapter registry, against the networks' stand-ins.
        AdapterRegistry registry = new AdapterRegistry();
        // Each name maps to the factory createAd uses for that network; the names in ads must
        // match these.
        registry.register("applovin", new AppLovinAdapterFactory());
        registry.register("facebook", new FacebookAdapterFactory());
        registry.register("mopub", new MoPubAdapterFactory());
        CacheSettings networks = new CacheSettings();
        // CacheSettings read from a JSON object with one "filePath" entry; the same settings go
        // into every ad's extras and into the waterfall.
        networks.fromJson(new JSONObject().put("filePath", "applovin-sdk-key"));
        // Network and ad type pairs; each ad is created, loaded and then shown once below.
        String[][] ads = {{"applovin", EncodedStrings.REWARDED_TYPE}, {"facebook", EncodedStrings.INTERSTITIAL_TYPE},
                {"mopub", EncodedStrings.BANNER_TYPE}};
        for (final String[] ad : ads) {
            // Fresh extras per ad, holding the shared CacheSettings and an AdSettings parsed for
            // "unit-1".
            Map<String, Object> extras = new HashMap<>();
            MediationExtras.put(extras, networks);
            MediationExtras.put(extras, JsonParser.parse(new JSONObject().put(AdSettings.adUnitIdField.getDecrypted(), "unit-1"), AdSettings.class));
            // One listener serves both load and show, tagging each printed event with the loop's
            // network and type; ad is final so the callbacks can capture it.
            AdListener<AdAdapter> printer = new AdListener<AdAdapter>() {
                @Override public void onAdLoaded(AdAdapter a) { System.out.println(ad[0] + " " + ad[1] + ": loaded"); }
                @Override public void onAdImpression(AdAdapter a) { System.out.println(ad[0] + " " + ad[1] + ": displayed"); }
                @Override public void onRewarded(AdAdapter a, RewardItem item) { System.out.println(ad[0] + " " + ad[1] + ": rewarded " + item.getAmount()); }
                @Override public void onAdClosed(AdAdapter a) { System.out.println(ad[0] + " " + ad[1] + ": closed"); }
            };
            AdAdapter adapter = registry.createAd(ad[0], ad[1], ad[0], "unit-1");
            adapter.load(activity, new AdRequest.AdRequestBuilder(activity, "example").build(), extras, printer);
            ShadowLooper.idleMainLooper();
            // Shown inside the Unity player's view with auto-show on; the idle after load lets the
            // load callbacks finish first.
            adapter.show(new AdRequest.AdRequestBuilder(activity, "example").setContainer(activity.mUnityPlayer).setAutoShow(true).build(), printer);
            ShadowLooper.idleMainLooper();
        }

        // One placement's waterfall: two levels, filled, then asked for an ad.
        JSONArray rows = new JSONArray()
                .put(new JSONArray().put(unit("mopub", "mopub-unit", 1)))
                .put(new JSONArray().put(unit("facebook", "facebook-unit", 2)));
        Profile profile = JsonParser.parse(new JSONObject().put(Profile.enabledField.getDecrypted(), true)
                .put(Profile.levelField.getDecrypted(), 2).put(Profile.rowsField.getDecrypted(), rows), Profile.class);
        // A new AdCache and an empty extras map, with the same registry and network settings that
        // created the ads above.
        AdWaterfall waterfall = new AdWaterfall(activity, registry, new AdCache<String>(), "example", networks, profile,
                new HashMap<String, Object>());
        // Fills the waterfall's levels; after the looper runs, describe prints what it holds.
        waterfall.load(activity, EncodedStrings.DEFAULT_REQUEST_TYPE);
        ShadowLooper.idleMainLooper();
        System.out.println("waterfall filled: " + waterfall.describe());
        // Asks the filled waterfall for one ad; the listener prints the class of the adapter it
        // hands over.
        waterfall.loadAd(activity, new AdRequest.AdRequestBuilder(activity, "example").build(), new AdListener<AdAdapter>() {
            @Override public void onAdLoaded(AdAdapter ad) { System.out.println("waterfall hands over: " + ad.getClass().getSimpleName()); }
        });
        ShadowLooper.idleMainLooper();

        // The ads as Unity runs them: AdBridge against the ad config server's stand-in.
        ConfigServer server = new ConfigServer("api-key", "app-key");
        // Serves the shared settings and two placements, each wrapping one unit; putting
        // adTypeField again replaces the interstitial type unit() set, making one rewarded and one
        // banner.
        server.setAdConfig(new JSONObject().put("settings", new JSONObject().put("filePath", "applovin-sdk-key"))
                .put("placements", new JSONObject()
                        .put("rewarded", placement(unit("applovin", "zone-1", 1).put(AdSettings.adTypeField.getDecrypted(), EncodedStrings.REWARDED_TYPE)))
                        .put("banner", placement(unit("mopub", "banner-1", 1).put(AdSettings.adTypeField.getDecrypted(), EncodedStrings.BANNER_TYPE))))
                .toString());
        AdBridge.init(activity.getApplication(), new JSONObject()
                .put(AdConfig.baseUrlField.getDecrypted(), server.url() + "/ads")
                .put(AdConfig.apiKeyField.getDecrypted(), "api-key"));
        // The player is set after init, as Unity would set it; settle lets init's config fetch
        // finish before any ad is requested.
        AdBridge.setUnityPlayer(activity.mUnityPlayer);
        settle();
        AdBridge.showRewardedAd("rewarded", null, null, "level-3");
        settle();
        AdBridge.showBanner("banner");
        settle();
        // Called on a thread of its own while this thread keeps running the main looper through
        // settle, so any main-looper work the call waits for can proceed; count.get() then returns
        // without blocking.
        final FutureTask<Integer> count = new FutureTask<>(() -> AdBridge.getConfigValue("banner"));
        new Thread(count).start();
        while (!count.isDone()) {
            settle();
        }
        System.out.println("banner ads cached: " + count.get() + ", session " + AdBridge.getVersion());

        // Remote config: a value arrives in Unity, then a changed one arrives again at the next
        // fetch, an hour later (the default interval).
        server.setValue(KeyStrings.initialConfigKey, "welcome");
        // Omits the interval field, so the next fetch follows the loader's default interval.
        ConfigLoader.init(activity.getApplication(), new JSONObject()
                .put(SyncConfig.addressField.getDecrypted(), server.url() + "/config")
                .put(SyncConfig.appKeyField.getDecrypted(), "app-key"));
        settle();
        server.setValue(KeyStrings.initialConfigKey, "welcome back");
        // Advances the main looper's clock by one hour to reach the next fetch; settle then waits
        // for the fetch thread to deliver "welcome back".
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        settle();
        System.out.println("config value now: " + ConfigLoader.peekValue(KeyStrings.initialConfigKey));
        // Stopped only after both AdBridge and ConfigLoader have finished with it.
        server.stop();

        // One fragment, declared by a layout, hosted through FragmentDelegate.
        final FragmentActivity fragmentActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // This host does not override allowsStateSaving, so it keeps FragmentHostCallback's
        // default.
        FragmentDelegate delegate = FragmentDelegate.create(new FragmentHostCallback<Object>(fragmentActivity) {
            @Override
            public Object getHostObject() {
                return fragmentActivity;
            }

            @Override
            public LayoutInflater getLayoutInflater() {
                return fragmentActivity.getLayoutInflater().cloneInContext(fragmentActivity);
            }
        });
        delegate.attachFragment(null);
        delegate.dispatchCreate();
        FrameLayout parent = new FrameLayout(fragmentActivity);
        // The declared fragment needs a parent with an id or a tag; this one has both.
        parent.setId(1);
        delegate.onCreateView(parent, "fragment", fragmentActivity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.name, PrintingFragment.class.getName())
                .addAttribute(android.R.attr.tag, "example").build());
        // Each dispatch prints the matching PrintingFragment line, in lifecycle order.
        delegate.dispatchActivityCreated();
        delegate.dispatchResume();
        delegate.dispatchPause();
        delegate.dispatchStop();
        delegate.dispatchDestroy();
    }

    /** A fragment that prints its lifecycle. */
    public static class PrintingFragment extends android.support.v4.app.Fragment {
        /**
         * Public and static with the implicit no-argument constructor, since the framework
         * instantiates it from the class name in the attribute set.
         */
        @Override public void onCreate(Bundle state) { super.onCreate(state); System.out.println("fragment: create"); }
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { System.out.println("fragment: view"); return new View(getContext()); }
        @Override public void onActivityCreated(Bundle state) { super.onActivityCreated(state); System.out.println("fragment: activity created"); }
        @Override public void onResume() { super.onResume(); System.out.println("fragment: resume"); }
        @Override public void onPause() { super.onPause(); System.out.println("fragment: pause"); }
        @Override public void onStop() { super.onStop(); System.out.println("fragment: stop"); }
        @Override public void onDestroy() { super.onDestroy(); System.out.println("fragment: destroy"); }
    }

    private static JSONObject placement(JSONObject unit) throws Exception {
        // An enabled placement at level 1 whose single row holds the one unit.
        return new JSONObject().put(Profile.enabledField.getDecrypted(), true).put(Profile.levelField.getDecrypted(), 1)
                .put(Profile.rowsField.getDecrypted(), new JSONArray().put(new JSONArray().put(unit)));
    }

    /** A waterfall unit: an interstitial of the network. */
    private static JSONObject unit(String network, String unitId, int pageSize) throws Exception {
        // Enabled and interstitial, with the given network, unit id and page size; callers put
        // adTypeField again to change the type.
        return new JSONObject().put(AdSettings.enabledField.getDecrypted(), true)
                .put(AdSettings.networkField.getDecrypted(), network)
                .put(AdSettings.adTypeField.getDecrypted(), EncodedStrings.INTERSTITIAL_TYPE)
                .put(AdSettings.adUnitIdField.getDecrypted(), unitId)
                .put(AdSettings.pageSizeField.getDecrypted(), pageSize);
    }

    /** Prints the analytics events logged so far. */
    private static void printAnalytics() {
        // Reads everything logged under AnalyticsLogger.TAG so far, so a second call would print
        // earlier events again.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsLogger.TAG)) {
            System.out.println("analytics: " + item.msg);
        }
    }

    /** Lets background work and the main looper run for a while. */
    private static void settle() throws InterruptedException {
        // 40 rounds of 5 ms, about 200 ms of real time, each running the main looper so work
        // posted from background threads is processed.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
