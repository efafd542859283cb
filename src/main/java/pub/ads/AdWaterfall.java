/*
 * Runs a tiered ad waterfall in which a Profile's rows of AdSettings are levels and each enabled
 * unit becomes a WaterfallItem keyed by its level and position. loadWithCallback checks whether
 * the shared AdCache already holds the target count for a request type; if not, it posts an
 * Attempt that loads level by level into that cache. loadAd starts such a fill, then polls the
 * cache on the main thread for a unit that passes its frequency gaps and a page-size floor, and
 * fails once its load timeout runs out. The count helpers copy cache counts into items for the
 * Attempt's limit checks.
 */
package pub.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import org.json.JSONObject;

public class AdWaterfall {
    /**
     * Attempt steps and load timeouts are posted here, and ResultListener removes pending timeouts
     * from this same handler.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Supplies the chance and weight rolls for every Attempt in the process.
     */
    static final Random random = new Random();
    /**
     * Static, so the first waterfall built sets it and all later ones share it; passesFrequency
     * measures the install gap from it.
     */
    private static Long installTime;
    private static final String[] defaultIds = new String[]{EncodedStrings.DEFAULT_REQUEST_TYPE};
    private static final String[] fallbackIds = new String[]{EncodedStrings.TOTAL_LIMIT};
    private final Map<String, Object> extraParams;
    private final Context context;
    private final CacheSettings cacheSettings;
    /**
     * Holds per-network cache lifetimes, read by getTimeout under the network name plus a suffix.
     */
    private final JSONObject lifetimes = new JSONObject();
    /**
     * Attempt and ResultListener put adapters here under buildKey keys, and counts and entries are
     * read back by the same keys.
     */
    final AdCache<String> adCache;
    final AdapterRegistry adapters;
    final String adUnitId;
    private final Profile config;

    /**
     * lifetimes is filled from cacheSettings once, here, so later changes to cacheSettings do not
     * reach getTimeout.
     */
    public AdWaterfall(Context context, AdapterRegistry adapterRegistry, AdCache adCache, String adUnitId, CacheSettings cacheSettings, Profile waterfallConfig, Map<String, Object> extraParams) {
        this.context = context;
        this.adapters = adapterRegistry;
        this.adCache = adCache;
        this.adUnitId = adUnitId;
        this.cacheSettings = cacheSettings;
        this.config = waterfallConfig;
        this.extraParams = extraParams;
        // Only the first construction in the process sets it, and later contexts reuse that value.
        if (installTime == null) {
            installTime = DeviceIdUtil.deviceIdFor(this.context);
        }
        try {
            // If this fails, lifetimes stays empty or partial, and getTimeout falls back to its
            // default.
            this.cacheSettings.toJson(this.lifetimes);
        } catch (Exception e) {
        }
    }

    /**
     * Only positive weights count. Zero, negative and null entries add nothing.
     */
    private static int sumWeights(List<AdSettings> list) {
        int sum = 0;
        if (list == null) {
            return 0;
        }
        for (AdSettings adSettings : list) {
            if (adSettings != null && adSettings.getWeight() > 0) {
                sum += adSettings.getWeight();
            }
        }
        return sum;
    }

    /**
     * An absent key returns false, so a limit that is not listed never grants a slot. A null or
     * negative limit uses defaultValue: limit -1, default 3 and count 2 gives 2 < 3, true.
     */
    static boolean isUnderLimit(Map<String, Integer> map, String key, int defaultValue, int currentCount) {
        if (map == null || !map.containsKey(key)) {
            return false;
        }
        Integer limit = map.get(key);
        if (limit == null || limit.intValue() < 0) {
            limit = Integer.valueOf(defaultValue);
        }
        return currentCount < limit.intValue();
    }

    /**
     * Sums the count fields, which are current only after refreshCounts has run on the same items.
     */
    final int sumCounts(List<WaterfallItem> items) {
        int sum = 0;
        if (items == null) {
            return 0;
        }
        for (WaterfallItem item : items) {
            sum += item.count;
        }
        return sum;
    }

    /**
     * Strictly greater: for creatives 4, a page size of 5 counts but a page size of 4 does not.
     */
    final int countLevelAbove(List<WaterfallItem> items, int creatives) {
        int count = 0;
        if (items == null) {
            return 0;
        }
        for (WaterfallItem item : items) {
            if (item.unit.getPageSize() > creatives) {
                count += item.count;
            }
        }
        return count;
    }

    /**
     * Counts the cached ads of a single level.
     */
    int countByLevel(List<WaterfallItem> items, int level) {
        int count = 0;
        if (items == null) {
            return 0;
        }
        for (WaterfallItem item : items) {
            if (item.level == level) {
                count += item.count;
            }
        }
        return count;
    }

    /**
     * Matches by reference, so only items built from this same AdSettings object are counted.
     */
    int countByUnit(List<WaterfallItem> items, AdSettings unit) {
        int count = 0;
        if (items == null) {
            return 0;
        }
        for (WaterfallItem item : items) {
            if (item.unit == unit) {
                count += item.count;
            }
        }
        return count;
    }

    /**
     * Inclusive, unlike countLevelAbove: for count 4, a page size of 4 is counted.
     */
    final int countAtLeast(List<WaterfallItem> items, int count) {
        int total = 0;
        if (items == null) {
            return 0;
        }
        for (WaterfallItem item : items) {
            if (item.unit.getPageSize() >= count) {
                total += item.count;
            }
        }
        return total;
    }

    /**
     * Always returns a new list, empty for null input, keeping order and dropping null and
     * disabled units.
     */
    static List<AdSettings> filterAvailable(List<AdSettings> units) {
        List<AdSettings> filtered = new ArrayList<AdSettings>();
        if (units == null) {
            return filtered;
        }
        for (AdSettings unit : units) {
            if (unit != null && unit.isEnabled()) {
                filtered.add(unit);
            }
        }
        return filtered;
    }

    /**
     * Only units with a negative weight take part. chance is a percent: 30 selects on rolls 0 to
     * 29. A negative chance always selects.
     */
    static void filterByChance(List<AdSettings> units, List<AdSettings> selected, Random random) {
        for (AdSettings unit : units) {
            if (unit.getWeight() < 0) {
                int chance = unit.getChance();
                int roll = random.nextInt(100);
                // Because roll runs from 0 to 99, a chance of 0 never selects and a chance of 100
                // or more always does.
                if (chance < 0 || chance > roll) {
                    selected.add(unit);
                }
            }
        }
    }

    /**
     * Picks at most one unit with a positive weight. The range is at least 100, so weights 20 and
     * 30 give rolls 0 to 19 the first unit, 20 to 49 the second, and 50 to 99 nothing. A unit that
     * fails its chance roll passes its share to later units.
     */
    static void pickWeighted(List<AdSettings> units, List<AdSettings> selected, Random random) {
        // The floor of 100 leaves a share where nothing is picked when weights sum below 100;
        // weights 60 and 60 give range 120 with no empty share.
        int total = Math.max(100, sumWeights(units));
        int roll = random.nextInt(total);
        for (AdSettings unit : units) {
            int weight = unit.getWeight();
            if (weight > 0) {
                int chance = unit.getChance();
                int chanceRoll = random.nextInt(100);
                // A unit misses if the roll lies outside its band, or if its chance fails (chance
                // 40 fails on rolls 40 to 99; a negative chance never fails). Subtracting weight
                // keeps later bands aligned.
                if (weight <= roll || (chance >= 0 && chance <= chanceRoll)) {
                    roll -= weight;
                } else {
                    selected.add(unit);
                    return;
                }
            }
        }
    }

    /**
     * One network is read under another's key. With no stored value, the default is 3600000 ms,
     * one hour.
     */
    long getTimeout(String network) {
        if (EncodedStrings.encodedString3.equals(network)) {
            network = EncodedStrings.encodedString2;
        }
        return this.lifetimes.optLong(network + EncodedStrings.TIMEOUT_SUFFIX, 3600000);
    }

    /**
     * Position is the index in the row, counting disabled units too, so a unit's key stays the
     * same when a neighbour is switched off. Null or empty layouts give an empty list.
     */
    private static List<WaterfallItem> buildItems(Vector<Vector<AdSettings>> layout) {
        List<WaterfallItem> items = new ArrayList<WaterfallItem>();
        if (!(layout == null || layout.size() <= 0)) {
            for (int level = 0; level < layout.size(); level++) {
                Vector<AdSettings> units = layout.get(level);
                if (!(units == null || units.size() <= 0)) {
                    for (int position = 0; position < units.size(); position++) {
                        AdSettings unit = units.get(position);
                        if (unit != null && unit.isEnabled()) {
                            items.add(new WaterfallItem(unit, level, position));
                        }
                    }
                }
            }
        }
        return items;
    }

    final Map<String, Object> buildParams(String requestType, AdSettings unit, int level, int position) {
        // Each load gets a copy of extraParams, so values added below never reach the shared map.
        Map<String, Object> extrasMap = new HashMap<String, Object>(this.extraParams);
        MediationExtras.put(extrasMap, this.cacheSettings);
        MediationExtras.put(extrasMap, this.adUnitId);
        MediationExtras.put(extrasMap, this.config);
        MediationExtras.putValue(extrasMap, requestType);
        MediationExtras.put(extrasMap, unit);
        MediationExtras.put(extrasMap, level);
        MediationExtras.putValue(extrasMap, position);
        return extrasMap;
    }

    /**
     * The exact cache key, for example "u#1_2#net@type@client@unit@label@kw@5". Changing its
     * fields or order leaves existing cache entries unreachable.
     */
    static String buildKey(String unitId, int level, int position, AdSettings settings) {
        StringBuilder key = new StringBuilder();
        key.append(unitId);
        key.append("#");
        key.append(level);
        key.append("_");
        key.append(position);
        key.append("#");
        key.append(settings.getNetwork());
        key.append("@");
        key.append(settings.getAdType());
        key.append("@");
        key.append(settings.getClientId());
        key.append("@");
        key.append(settings.getAdUnitId());
        key.append("@");
        key.append(settings.getLabel());
        key.append("@");
        key.append(settings.getKeyword());
        key.append("@");
        key.append(settings.getPriority());
        return key.toString();
    }

    /**
     * An empty region always passes. Each entry is a minimum gap in ms. One key measures from
     * installTime, and the others from the time stored in prefs under that key, 0 if absent. For
     * example, gap 60000, stored 1000 and now 30000 gives 29000, so it fails.
     */
    private static boolean passesFrequency(SharedPreferences cache, AdSettings settings, long installTime, long now) {
        if (TextUtils.isEmpty(settings.getRegion())) {
            return true;
        }
        // A region that parses to null or to an empty map adds no gaps, so the unit passes.
        Map<String, Integer> config = JsonUtil.parseCountsOrNull(settings.getRegion());
        if (config != null && config.size() > 0) {
            for (String key : config.keySet()) {
                if (EncodedStrings.INSTALL_GAP_KEY.equals(key)) {
                    if (now - installTime < config.get(key).intValue()) {
                        return false;
                    }
                } else if (now - cache.getLong(key, 0) < config.get(key).intValue()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Overwrites each item's count with the cache count under its key; every count helper depends
     * on calling this first.
     */
    final void refreshCounts(List<WaterfallItem> items) {
        if (items != null) {
            for (WaterfallItem item : items) {
                item.count = this.adCache.getCount(buildKey(this.adUnitId, item.level, item.position, item.unit));
            }
        }
    }

    /**
     * Counts cached ads in levels with a smaller index than floor, that is, earlier levels.
     */
    final int countBelowLevel(List<WaterfallItem> items, int floor) {
        int count = 0;
        if (items == null) {
            return 0;
        }
        for (WaterfallItem item : items) {
            if (item.level < floor) {
                count += item.count;
            }
        }
        return count;
    }

    /**
     * Counts cached ads from units whose page size is at least the profile's retries value.
     */
    int getCount() {
        if (this.config == null) {
            return 0;
        }
        return getCountAtLevel(this.config.getRetries());
    }

    /**
     * Builds fresh items on each call, so the total reflects the cache as it is now.
     */
    int getTotalCount() {
        if (this.config == null) {
            return 0;
        }
        List<WaterfallItem> candidates = buildItems(this.config.getRows());
        refreshCounts(candidates);
        return sumCounts(candidates);
    }

    int getCountAtLevel(int count) {
        if (this.config == null) {
            return 0;
        }
        List<WaterfallItem> candidates = buildItems(this.config.getRows());
        refreshCounts(candidates);
        return countAtLeast(candidates, count);
    }

    /**
     * Starts a fill with no completion callback.
     */
    void load(Context context, String adType) {
        loadWithCallback(context, adType, null);
    }

    void loadWithCallback(final Context context, String type, final Runnable listener) {
        Profile info = this.config;
        // A disabled profile, or one with no rows, starts no load.
        if (info != null && info.getEnabled() && info.getRowCount() > 0) {
            // Maps each request type to its target number of cached ads. An empty map allows only
            // the default type, with -1 meaning no target.
            Map<String, Integer> dimensions = JsonUtil.parseCounts(info.getHost());
            if (dimensions.size() <= 0) {
                dimensions.put(EncodedStrings.DEFAULT_REQUEST_TYPE, -1);
            }
            // A request type missing from the map starts nothing.
            if (dimensions.containsKey(type)) {
                final Vector<Vector<AdSettings>> layout = info.getRows();
                final List<WaterfallItem> candidates = buildItems(layout);
                Integer total = dimensions.get(type);
                // A negative target skips the check, so a load always starts. Target 3 with 3
                // cached ads returns early.
                if (total != null && total.intValue() >= 0) {
                    refreshCounts(candidates);
                    if (sumCounts(candidates) >= total.intValue()) {
                        return;
                    }
                }
                // Each fill gets its own LoadState, so concurrent fills track their levels and
                // pending keys separately.
                final LoadState loadState = new LoadState();
                mainHandler.post(new Attempt(this, loadState, layout, listener, candidates, type, info, context));
            }
        }
    }

    void loadAd(final Context context, AdRequest request, final AdListener<AdAdapter> listener) {
        // Starts a default-type fill first, so the poll below can find ads that finish loading
        // while it waits.
        loadWithCallback(context, EncodedStrings.DEFAULT_REQUEST_TYPE, new Runnable() {
            public void run() {
            }
        });

        String adUnitId = this.adUnitId;
        Profile info = this.config;
        // With no config there are no items, and the load fails below with 100001.
        Vector<Vector<AdSettings>> vector = info != null ? info.getRows() : null;

        // Every listener call in this method passes a null adapter, except onAdLoaded, which
        // receives the cached ad.
        AdEvents.logRequest(adUnitId);
        if (listener != null) {
            listener.onAdImpression(null);
        }
        // Elapsed realtime is used only for logged durations; both timeouts below measure
        // wall-clock time from callStart.
        final long startMs = SystemClock.elapsedRealtime();

        final List<WaterfallItem> items = buildItems(vector);
        if (items.size() <= 0) {
            int errorCode = 100001;
            AdEvents.logError(adUnitId, errorCode, SystemClock.elapsedRealtime() - startMs);
            if (listener != null) {
                listener.onAdFailedToLoad(null, errorCode);
            }
            return;
        }
        // Shuffling before the stable sort puts items of equal page size in random order, while
        // larger page sizes still come first.
        Collections.shuffle(items);
        Collections.sort(items, new Comparator() {
            public int compare(Object first, Object second) {
                return compareItems((WaterfallItem) first, (WaterfallItem) second);
            }

            public int compareItems(WaterfallItem first, WaterfallItem second) {
                return second.unit.getPageSize() - first.unit.getPageSize();
            }
        });

        final SharedPreferences prefs = this.context.getSharedPreferences(EncodedStrings.FREQUENCY_PREFS, Context.MODE_PRIVATE);
        final long callStart = System.currentTimeMillis();
        // A value on the request overrides the profile, and negative values clamp to 0. Until
        // limitMs passes, only units with a page size of at least minPages qualify.
        final long limitMs = Math.max(0L, request.getLevelTimeout() != null ? request.getLevelTimeout() : info.getLevelTimeout());
        // With no value on the request and a profile value of -1, this gives the 20000 ms default.
        final long maxWait = Math.max(0L, request.getLoadTimeout() != null ? request.getLoadTimeout() : (info.getLoadTimeout() >= 0L ? info.getLoadTimeout() : 20 * 1000L));
        final int minPages = info.getMinPages();

        mainHandler.post(new Runnable() {
            // The same Runnable reposts itself, so this flag stops any queued run after a result
            // has been delivered.
            boolean finished = false;

            public void run() {
                if (finished) {
                    return;
                }

                // 如果已经超时
                int minCreatives = minPages;
                boolean timedOut = (System.currentTimeMillis() - callStart) > limitMs;
                if (timedOut) {
                    // Once limitMs has passed, the floor drops to -1, so units of any page size
                    // from -1 up qualify.
                    minCreatives = -1;
                }

                // 在缓存中检索广告
                for (WaterfallItem item : items) {
                    // 检查加载频率
                    if (!passesFrequency(prefs, item.unit, installTime, System.currentTimeMillis())) {
                        continue;
                    }

                    // 检查有效创意标准
                    if (item.unit.getPageSize() < minCreatives) {
                        continue;
                    }

                    // Items are checked in sorted order, so the first hit is the largest page size
                    // that passes frequency and floor.
                    AdCache.CacheEntry entry = adCache.getEntry(buildKey(adUnitId, item.level, item.position, item.unit));
                    if (entry == null) {
                        continue;
                    }

                    // 找到有效创意
                    finished = true;

                    AdEvents.logLoaded(adUnitId, item.unit, SystemClock.elapsedRealtime() - startMs);
                    if (listener != null) {
                        listener.onAdLoaded(entry.ad);
                    }
                    return;
                }

                // 检查超时
                long timeLeft = maxWait - (System.currentTimeMillis() - callStart);
                // With maxWait 20000 and 20100 ms gone, timeLeft is -100 and the load fails with
                // 100002. Otherwise the poll repeats after min(250, timeLeft) ms, so 120 ms left
                // gives 120.
                if (timeLeft <= 0) {
                    finished = true;

                    int errorCode = 100002;
                    AdEvents.logError(adUnitId, errorCode, SystemClock.elapsedRealtime() - startMs);
                    if (listener != null) {
                        listener.onAdFailedToLoad(null, errorCode);
                    }
                    return;
                }

                // 下次重试检查
                mainHandler.postDelayed(this, Math.min(250L, timeLeft));
            }
        });
    }

    /**
     * Produces debug text listing the key, page size and count of each item that holds cached ads.
     */
    String describe() {
        if (this.config == null) {
            return "null";
        }
        List<WaterfallItem> candidates = buildItems(this.config.getRows());
        refreshCounts(candidates);
        StringBuilder result = new StringBuilder();
        result.append("[");
        for (WaterfallItem item : candidates) {
            if (item != null && item.count > 0) {
                result.append("\n");
                result.append(buildKey(this.adUnitId, item.level, item.position, item.unit) + "$" + item.unit.getPageSize() + " -> " + item.count);
            }
        }
        // The newline is added only after at least one entry, so an empty result reads "[]".
        if (result.length() > 1) {
            result.append("\n");
        }
        result.append("]");
        return result.toString();
    }

    /**
     * level is the current level index, started counts the loads started in that level, and
     * pending holds the keys still awaiting a result.
     */
    static class LoadState {
        int level = 0;
        int started = 0;
        final Map<String, Integer> pending = new HashMap<String, Integer>();

        private LoadState() {
        }
    }

    /**
     * One enabled unit with its row and its position in that row; count is a mutable snapshot
     * written by refreshCounts.
     */
    static class WaterfallItem {
        final AdSettings unit;
        final int level;
        final int position;
        int count;

        private WaterfallItem(AdSettings unit, int level, int position) {
            this.unit = unit;
            this.level = level;
            this.position = position;
        }
    }
}
