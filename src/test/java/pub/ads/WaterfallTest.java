/*
 * Exercises AdWaterfall, which loads ads level by level from a Profile and hands cached ones to
 * loadAd, under Robolectric with the main looper's clock moved by idle. unit and profileJson build
 * the settings JSON, placing each unit on a level of its own. waterfall wires a profile to an
 * AdapterRegistry holding the mopub and facebook factories plus a "slow" one whose loads never
 * answer by themselves. Tests cover fill order, late results, which cached ad loadAd hands over
 * and when it fails, frequency gaps, and the static rules for limits, weighted picks, chance and
 * cache keys.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    static final String DEFAULT_TYPE = EncodedStrings.DEFAULT_REQUEST_TYPE;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdapterRegistry registry = new AdapterRegistry();
    /**
     * Listeners of the slow loads, kept so a test can finish a load when it chooses.
     */
    private final List<AdListener<AdAdapter>> slowLoads = new ArrayList<>();

    {
        registry.register("mopub", new MoPubAdapterFactory());
        registry.register("facebook", new FacebookAdapterFactory());
        registry.register("slow", new MoPubAdapterFactory() {
            @Override
            public InterstitialAdapter createInterstitial(String clientId, String unitId) {
                // This adapter never calls its listener, so its level can only move on through a
                // timeout or a later manual onAdLoaded.
                return new MoPubInterstitialAdapter() {
                    @Override
                    public void load(Context context, AdRequest request, Map<String, Object> extras, AdListener<AdAdapter> listener) {
                        slowLoads.add(listener);
                    }
                };
            }
        });
    }

    static JSONObject unit(String network, String unitId, int pageSize) throws Exception {
        // A weight and chance of -1 keep a unit out of both the weighted pick and the chance
        // filter, as rulesOfLimitsChanceAndWeight shows. The 1000 ms load timeout is the per-unit
        // limit that lets the slow level give way after about a second.
        return new JSONObject()
                .put(AdSettings.enabledField.getDecrypted(), true)
                .put(AdSettings.networkField.getDecrypted(), network)
                .put(AdSettings.adTypeField.getDecrypted(), EncodedStrings.INTERSTITIAL_TYPE)
                .put(AdSettings.adUnitIdField.getDecrypted(), unitId)
                .put(AdSettings.weightField.getDecrypted(), -1)
                .put(AdSettings.chanceField.getDecrypted(), -1)
                .put(AdSettings.loadTimeoutField.getDecrypted(), 1000)
                .put(AdSettings.pageSizeField.getDecrypted(), pageSize);
    }

    static Profile profile(JSONObject... levels) throws Exception {
        return JsonParser.parse(profileJson(levels), Profile.class);
    }

    static JSONObject profileJson(JSONObject... levels) throws Exception {
        JSONArray rows = new JSONArray();
        // Each unit gets a row of its own, so the n-th unit sits on level n counting from 0, the
        // number seen in the cache keys.
        for (JSONObject level : levels) rows.put(new JSONArray().put(level));
        // The 3000 ms load timeout is the wait loadAd allows before failing with 100002 in the
        // failure test.
        return new JSONObject()
                .put(Profile.enabledField.getDecrypted(), true)
                .put(Profile.levelField.getDecrypted(), 5)
                .put(Profile.retriesField.getDecrypted(), 2)
                .put(Profile.loadTimeoutField.getDecrypted(), 3000)
                .put(Profile.rowsField.getDecrypted(), rows);
    }

    AdWaterfall waterfall(Profile profile) throws Exception {
        CacheSettings settings = new CacheSettings();
        settings.fromJson(new JSONObject().put("cacheLifetimes", new JSONObject().put("mopub", 60000)));
        // A null profile is passed through as it is; the failure test relies on it giving error
        // 100001.
        return new AdWaterfall(app, registry, new AdCache<String>(), "placement", settings, profile, new HashMap<String, Object>());
    }

    static void idle(long ms) {
        // idleFor moves the main looper's clock forward and runs every task that falls due, so
        // delays and timeouts pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Records what loadAd hands over. */
    static class Outcome extends AdListener<AdAdapter> {
        AdAdapter ad;
        Integer error;
        boolean requested;

        @Override public void onAdImpression(AdAdapter a) { requested = true; }
        @Override public void onAdLoaded(AdAdapter a) { ad = a; }
        @Override public void onAdFailedToLoad(AdAdapter a, int code) { error = code; }
    }

    @Test
    public void fillsLevelByLevelAndReportsTheCache() throws Exception {
        // Level 0 is a mopub unit with an empty id, which brings nothing; levels 1 and 2 are
        // filled by m1 and f2, giving a total of 2 and one describe line each.
        AdWaterfall waterfall = waterfall(profile(unit("mopub", "", 1), unit("mopub", "m1", 1), unit("facebook", "f2", 2)));
        final boolean[] done = {false};
        waterfall.loadWithCallback(app, DEFAULT_TYPE, new Runnable() {
            @Override
            public void run() {
                done[0] = true;
            }
        });
        idle(100);
        assertTrue(done[0]);
        assertEquals(2, waterfall.getTotalCount());
        assertEquals(1, waterfall.getCount());
        assertEquals(2, waterfall.getCountAtLevel(1));
        assertEquals("[\nplacement#1_0#mopub@" + EncodedStrings.INTERSTITIAL_TYPE + "@null@m1@null@null@1$1 -> 1\n"
                + "placement#2_0#facebook@" + EncodedStrings.INTERSTITIAL_TYPE + "@null@f2@null@null@1$2 -> 1\n]", waterfall.describe());

        // A request type the waterfall has nothing for adds nothing, so the total stays at 2.
        waterfall.loadWithCallback(app, "unlisted", null);
        idle(100);
        assertEquals(2, waterfall.getTotalCount());
    }

    @Test
    public void aLateResultIsCachedWithoutMovingTheLevelAgain() throws Exception {
        // Level 0 is the slow unit and level 1 is mopub m1.
        AdWaterfall waterfall = waterfall(profile(unit("slow", "s0", 1), unit("mopub", "m1", 1)));
        final int[] done = {0};
        waterfall.loadWithCallback(app, DEFAULT_TYPE, new Runnable() {
            @Override
            public void run() {
                done[0]++;
            }
        });
        idle(100);
        assertEquals(0, done[0]);
        // By 1100 ms the slow unit's 1000 ms timeout has passed, level 1 has filled and the
        // callback has run once, with only m1 cached.
        idle(1000);
        assertEquals(1, done[0]);
        assertEquals(1, waterfall.getTotalCount());

        // The slow answer arrives after its level was given up: it is still cached, raising the
        // total to 2, but the callback does not run again.
        slowLoads.get(0).onAdLoaded(new MoPubInterstitialAdapter());
        idle(100);
        assertEquals(1, done[0]);
        assertEquals(2, waterfall.getTotalCount());
    }

    @Test
    public void loadAdHandsOverTheLargestPageFirst() throws Exception {
        // mopub m1 with page size 1 on level 0, facebook f2 with page size 2 on level 1.
        AdWaterfall waterfall = waterfall(profile(unit("mopub", "m1", 1), unit("facebook", "f2", 2)));
        waterfall.load(app, DEFAULT_TYPE);
        idle(100);
        Outcome first = new Outcome();
        waterfall.loadAd(app, new AdRequest.AdRequestBuilder(app, "placement").build(), first);
        idle(100);
        assertTrue(first.requested);
        // The facebook ad with page size 2 wins over mopub's page size 1, even though mopub's
        // level comes first.
        assertTrue(first.ad instanceof FacebookInterstitialAdapter);
    }

    @Test
    public void aCachedRewardedAdIsCountedAndHandedOverOnce() throws Exception {
        // The same mopub unit as unit() builds, but with the rewarded type.
        JSONObject rewarded = unit("mopub", "m-rewarded", 1).put(AdSettings.adTypeField.getDecrypted(), EncodedStrings.REWARDED_TYPE);
        AdWaterfall waterfall = waterfall(profile(rewarded));
        waterfall.load(app, DEFAULT_TYPE);
        idle(100);
        assertEquals(1, waterfall.getTotalCount());
        final int[] leftWhenHandedOver = {-1};
        Outcome outcome = new Outcome() {
            // Reads the cache count at the moment of hand-over; 0 shows the ad left the cache
            // before the listener heard of it, so it cannot be handed out again.
            @Override public void onAdLoaded(AdAdapter a) { ad = a; leftWhenHandedOver[0] = waterfall.getTotalCount(); }
        };
        waterfall.loadAd(app, new AdRequest.AdRequestBuilder(app, "placement").build(), outcome);
        idle(100);
        assertTrue(outcome.ad instanceof CachedAd);
        assertEquals(0, leftWhenHandedOver[0]);
    }

    @Test
    public void loadAdDropsThePageMinimumAfterTheLevelTimeout() throws Exception {
        // The profile asks for a minimum of 5 pages while its only unit has a page size of 1.
        AdWaterfall waterfall = waterfall(JsonParser.parse(
                profileJson(unit("mopub", "m1", 1)).put(Profile.minPagesField.getDecrypted(), 5), Profile.class));
        waterfall.load(app, DEFAULT_TYPE);
        idle(100);
        Outcome outcome = new Outcome();
        waterfall.loadAd(app, new AdRequest.AdRequestBuilder(app, "placement").setCacheTime(500).build(), outcome);
        // At 400 ms loadAd still holds back; by 800 ms, past the 500 ms given to setCacheTime, it
        // hands over the mopub ad anyway.
        idle(400);
        assertNull(outcome.ad);
        idle(400);
        assertTrue(outcome.ad instanceof MoPubInterstitialAdapter);
    }

    @Test
    public void loadAdFailsWithNoConfigOrEnabledUnitOrAfterTheLoadTimeout() throws Exception {
        Outcome empty = new Outcome();
        // A profile with no levels fails at once with 100001, without any idle, and so does a null
        // profile.
        waterfall(profile()).loadAd(app, new AdRequest.AdRequestBuilder(app, "placement").build(), empty);
        assertEquals(Integer.valueOf(100001), empty.error);
        Outcome noConfig = new Outcome();
        waterfall(null).loadAd(app, new AdRequest.AdRequestBuilder(app, "placement").build(), noConfig);
        assertEquals(Integer.valueOf(100001), noConfig.error);

        Outcome failing = new Outcome();
        // The empty-id unit never fills, so loadAd waits: no error at 2900 ms, error 100002 by
        // 3400 ms, bracketing the profile's 3000 ms timeout.
        waterfall(profile(unit("mopub", "", 1))).loadAd(app, new AdRequest.AdRequestBuilder(app, "placement").build(), failing);
        idle(2900);
        assertNull(failing.error);
        idle(500);
        assertEquals(Integer.valueOf(100002), failing.error);
    }

    @Test
    public void loadAdSkipsUnitsWithinTheirFrequencyGap() throws Exception {
        // The region field carries a gap of 60000 for lastShown; with lastShown set to the current
        // time just below, the unit is still inside that gap.
        JSONObject gapped = unit("mopub", "m1", 1).put(AdSettings.regionField.getDecrypted(), "{\"lastShown\":60000}");
        AdWaterfall waterfall = waterfall(profile(gapped));
        waterfall.load(app, DEFAULT_TYPE);
        idle(100);
        app.getSharedPreferences(EncodedStrings.FREQUENCY_PREFS, 0).edit().putLong("lastShown", ShadowSystem.currentTimeMillis()).commit();
        Outcome outcome = new Outcome();
        // With a 1000 ms timeout, loadAd fails with 100002 after 1500 ms even though ads are
        // cached, since its only unit is skipped for the gap.
        waterfall.loadAd(app, new AdRequest.AdRequestBuilder(app, "placement").setTimeout(1000).build(), outcome);
        idle(1500);
        assertEquals(Integer.valueOf(100002), outcome.error);
        assertTrue(waterfall.getTotalCount() > 0);
    }

    @Test
    public void rulesOfLimitsChanceAndWeight() throws Exception {
        Map<String, Integer> limits = new HashMap<>();
        limits.put("set", 2);
        limits.put("negative", -1);
        limits.put("null", null);
        // For "set" with limit 2, a last argument of 1 passes and 2 fails; a missing key and a
        // null limit both fail.
        assertFalse(AdWaterfall.isUnderLimit(limits, "missing", 9, 0));
        assertTrue(AdWaterfall.isUnderLimit(limits, "set", 9, 1));
        assertFalse(AdWaterfall.isUnderLimit(limits, "set", 9, 2));
        // A limit of -1 passes with 0, which no plain comparison against -1 allows, so a negative
        // limit is handled apart from the comparison.
        assertTrue(AdWaterfall.isUnderLimit(limits, "negative", 1, 0));
        assertFalse(AdWaterfall.isUnderLimit(limits, "null", 1, 1));

        AdSettings a = JsonParser.parse(new JSONObject().put(AdSettings.weightField.getDecrypted(), 20)
                .put(AdSettings.chanceField.getDecrypted(), -1), AdSettings.class);
        AdSettings b = JsonParser.parse(new JSONObject().put(AdSettings.weightField.getDecrypted(), 30)
                .put(AdSettings.chanceField.getDecrypted(), -1), AdSettings.class);
        AdSettings chance = JsonParser.parse(new JSONObject().put(AdSettings.weightField.getDecrypted(), -1)
                .put(AdSettings.chanceField.getDecrypted(), 30), AdSettings.class);
        // Weights 20 and 30: roll 19 still picks a, 20 and 49 pick b, and 50, past the total of
        // 50, picks nothing; the weight -1 unit is never picked.
        for (int[] roll : new int[][] {{19, 0}, {20, 1}, {49, 1}, {50, -1}}) {
            List<AdSettings> selected = new ArrayList<>();
            AdWaterfall.pickWeighted(Arrays.asList(chance, a, b), selected, fixed(roll[0]));
            assertEquals("roll " + roll[0], roll[1] < 0 ? Collections.emptyList() : Arrays.asList(roll[1] == 0 ? a : b), selected);
        }
        // Roll 29 keeps one unit and roll 30 none, so the chance-30 unit is kept only below 30 and
        // the chance -1 unit is never kept.
        for (int[] roll : new int[][] {{29, 1}, {30, 0}}) {
            List<AdSettings> selected = new ArrayList<>();
            AdWaterfall.filterByChance(Arrays.asList(a, chance), selected, fixed(roll[0]));
            assertEquals(roll[1], selected.size());
        }
        // For a default AdSettings the key is the name, "#", the two numbers joined by "_", "#",
        // then six null parts and a final 1 joined by "@".
        assertEquals("u#1_2#null@null@null@null@null@null@1", AdWaterfall.buildKey("u", 1, 2, new AdSettings()));
    }

    /**
     * nextInt returns the given value whatever the bound, so a test sets each roll exactly, even
     * one the bound would never allow.
     */
    static Random fixed(final int value) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }
}
