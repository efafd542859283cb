/*
 * Tests each network's adapters directly, without AdBridge, through an AdapterRegistry holding the
 * applovin, facebook and mopub factories. load creates an adapter, loads it with SDK key and unit
 * id in its extras and drains the main looper so async callbacks land before asserting. A Recorder
 * turns each callback into a string, and each test compares that list with the sequence expected
 * for a network and format.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    static final String BANNER = EncodedStrings.BANNER_TYPE;
    static final String INTERSTITIAL = EncodedStrings.INTERSTITIAL_TYPE;
    static final String NATIVE = EncodedStrings.NATIVE_TYPE;
    static final String REWARDED = EncodedStrings.REWARDED_TYPE;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdapterRegistry registry = new AdapterRegistry();

    {
        // Runs for every test instance, since JUnit builds a fresh one per test, so each test
        // starts with all three factories.
        registry.register("applovin", new AppLovinAdapterFactory());
        registry.register("facebook", new FacebookAdapterFactory());
        registry.register("mopub", new MoPubAdapterFactory());
    }

    /** Records the events an adapter reports, in order. */
    static class Recorder extends AdListener<AdAdapter> {
        /**
         * Only the overridden callbacks are recorded; clicks and leaving the app add nothing.
         */
        final List<String> events = new ArrayList<>();

        @Override public void onAdLoaded(AdAdapter ad) { events.add("loaded"); }
        @Override public void onAdFailedToLoad(AdAdapter ad, int code) { events.add("failedToLoad " + code); }
        @Override public void onAdImpression(AdAdapter ad) { events.add("displayed"); }
        @Override public void onRewarded(AdAdapter ad, RewardItem item) { events.add("rewarded " + item.getAmount()); }
        @Override public void onAdClosed(AdAdapter ad) { events.add("closed"); }
        @Override public void onAdFailedToShow(AdAdapter ad, int code) { events.add("failedToShow " + code); }
    }

    static Map<String, Object> extras(String sdkKey, String unitId) throws Exception {
        // Builds the extras a load reads: a CacheSettings whose filePath holds the SDK key and an
        // AdSettings carrying only the unit id, each put through MediationExtras.
        CacheSettings settings = new CacheSettings();
        settings.fromJson(new JSONObject().put("filePath", sdkKey));
        Map<String, Object> extras = new HashMap<>();
        MediationExtras.put(extras, settings);
        MediationExtras.put(extras, JsonParser.parse(new JSONObject().put(AdSettings.adUnitIdField.getDecrypted(), unitId), AdSettings.class));
        return extras;
    }

    AdAdapter load(String network, String format, String unitId, Recorder recorder) throws Exception {
        // The network name is passed twice, as the registry key and as the third argument.
        AdAdapter adapter = registry.createAd(network, format, network, unitId);
        adapter.load(activity, new AdRequest.AdRequestBuilder(activity, "p").build(), extras("sdk-key", unitId), recorder);
        // idle runs every task already queued on the main looper, so callbacks posted by load have
        // fired on return.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void fullScreenAdsOfEachNetworkLoadAndShow() throws Exception {
        // Expected show events per network and format: facebook reports no displayed event, and
        // only rewarded formats add rewarded 1 before closed.
        Object[][] cases = {
                {"applovin", INTERSTITIAL, Arrays.asList("displayed", "closed")},
                {"applovin", REWARDED, Arrays.asList("displayed", "rewarded 1", "closed")},
                {"facebook", INTERSTITIAL, Arrays.asList("closed")},
                {"facebook", REWARDED, Arrays.asList("rewarded 1", "closed")},
                {"mopub", INTERSTITIAL, Arrays.asList("displayed", "closed")},
                {"mopub", REWARDED, Arrays.asList("displayed", "rewarded 1", "closed")},
        };
        for (Object[] c : cases) {
            Recorder loading = new Recorder();
            AdAdapter adapter = load((String) c[0], (String) c[1], "unit-" + c[0], loading);
            assertEquals(c[0] + " " + c[1], Arrays.asList("loaded"), loading.events);
            assertTrue(adapter.isReady());

            Recorder showing = new Recorder();
            adapter.show(new AdRequest.AdRequestBuilder(activity, "p").build(), showing);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0] + " " + c[1], c[2], showing.events);
            // A shown full-screen ad is used up, so isReady turns false.
            assertFalse(c[0] + " " + c[1], adapter.isReady());
        }

        AdAdapter skipped = load("applovin", REWARDED, "unit", new Recorder());
        Recorder showing = new Recorder();
        // watchedPercent is static, so finally restores 100 for later tests; at 40 the rewarded ad
        // closes with no reward.
        AppLovinIncentivizedInterstitial.watchedPercent = 40;
        try {
            skipped.show(new AdRequest.AdRequestBuilder(activity, "p").build(), showing);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AppLovinIncentivizedInterstitial.watchedPercent = 100;
        }
        assertEquals(Arrays.asList("displayed", "closed"), showing.events);
    }

    @Test
    public void bannersAndNativesLandOnceInTheirContainer() throws Exception {
        String[][] cases = {{"applovin", BANNER}, {"facebook", BANNER}, {"mopub", BANNER}, {"facebook", NATIVE}, {"mopub", NATIVE}};
        for (String[] c : cases) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            // An extra child goes in first, so the single child left after two shows proves show
            // clears other children and doesn't add the ad twice.
            container.addView(new FrameLayout(activity));
            AdAdapter adapter = load(c[0], c[1], "unit", new Recorder());
            assertTrue(adapter.isReady());

            Recorder showing = new Recorder();
            AdRequest request = new AdRequest.AdRequestBuilder(activity, "p").setContainer(container).setAutoShow(true).build();
            adapter.show(request, showing);
            adapter.show(request, showing);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0] + " " + c[1], 1, container.getChildCount());
            // Two shows on one request still report one impression.
            assertEquals(c[0] + " " + c[1], Arrays.asList("displayed"), showing.events);
        }
        // applovin has no native format, so createAd answers null.
        assertNull(registry.createAd("applovin", NATIVE, "applovin", "unit"));
    }

    @Test
    public void loadsFailWithoutKeyOrUnitAndShowsFailBeforeLoadAndAfterDestroy() throws Exception {
        Recorder noKey = new Recorder();
        AdAdapter appLovin = registry.createAd("applovin", REWARDED, "applovin", "unit");
        // No looper idle here: a missing SDK key fails with 100001 at once, inside load.
        appLovin.load(activity, new AdRequest.AdRequestBuilder(activity, "p").build(), extras("", "unit"), noKey);
        assertEquals(Arrays.asList("failedToLoad 100001"), noKey.events);

        Recorder noUnit = new Recorder();
        // An empty unit id fails with code 1 on facebook and applovin alike.
        load("facebook", INTERSTITIAL, "", noUnit);
        assertEquals(Arrays.asList("failedToLoad 1"), noUnit.events);
        Recorder noZone = new Recorder();
        load("applovin", REWARDED, "", noZone);
        assertEquals(Arrays.asList("failedToLoad 1"), noZone.events);

        for (String network : new String[] {"applovin", "facebook", "mopub"}) {
            Recorder early = new Recorder();
            registry.createAd(network, INTERSTITIAL, network, "unit").show(new AdRequest.AdRequestBuilder(activity, "p").build(), early);
            // Showing before any load fails at once with 100008, for every network.
            assertEquals(network, Arrays.asList("failedToShow 100008"), early.events);

            AdAdapter adapter = load(network, INTERSTITIAL, "unit", new Recorder());
            adapter.destroy();
            assertFalse(adapter.isReady());
            Recorder late = new Recorder();
            adapter.show(new AdRequest.AdRequestBuilder(activity, "p").build(), late);
            // After destroy the adapter is not ready and show fails with the same 100008.
            assertEquals(network, Arrays.asList("failedToShow 100008"), late.events);
        }
    }
}
