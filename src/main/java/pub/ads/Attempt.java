/*
 * Loads one waterfall level at a time for a fill started by AdWaterfall.loadWithCallback, always
 * posted on the main handler. Each run takes the level from LoadState, picks units by chance and
 * weight, and checks format and count limits against fresh cache counts. It then starts loads,
 * each with a ResultListener and a TimeoutTask. Both report through onItemDone, which moves to the
 * next level once every load started in the current level has finished or timed out. Past the last
 * level it runs onDone.
 */
package pub.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

class Attempt implements Runnable {
    Attempt(AdWaterfall adWaterfall, AdWaterfall.LoadState loadState, Vector<Vector<AdSettings>> groups, Runnable onDone, List<AdWaterfall.WaterfallItem> items, String requestType, Profile profile, Context context) {
        this.waterfall = adWaterfall;
        this.state = loadState;
        this.groups = groups;
        this.onDone = onDone;
        this.items = items;
        this.requestType = requestType;
        this.profile = profile;
        this.context = context;
    }

    final AdWaterfall.LoadState state;
    final Vector<Vector<AdSettings>> groups;
    final List<AdWaterfall.WaterfallItem> items;
    final String requestType;
    final Context context;
    final Runnable onDone;
    final Profile profile;
    final AdWaterfall waterfall;

    /**
     * The per-level counters are cleared before the next run is posted, so it starts with no
     * pending keys.
     */
    private void advance() {
        state.level++;
        state.started = 0;
        state.pending.clear();
        AdWaterfall.mainHandler.post(this);
    }

    final void onItemDone(int level, String key) {
        // The TimeoutTask and the ResultListener may both report the same key; the second removal
        // finds nothing.
        state.pending.remove(key);
        // A level that no longer matches means a late result from an earlier level, and it is
        // ignored. The level advances only after at least one load started and none are pending.
        if (state.level == level && state.started > 0 && state.pending.size() <= 0) {
            advance();
        }
    }

    public void run() {
        int level = state.level;
        // groups are the rows captured when the fill started, so the number of levels is fixed for
        // this fill.
        if (level >= groups.size()) {
            if (onDone != null) {
                onDone.run();
            }
        } else {
            List<AdSettings> group = groups.get(state.level);
            List<AdSettings> candidates = AdWaterfall.filterAvailable(group);
            // A level with no enabled unit is skipped.
            if (candidates.size() <= 0) {
                advance();
            } else {
                List<AdSettings> selected = new ArrayList<AdSettings>();
                // Any number of negative-weight units may be added, then at most one
                // positive-weight unit; if none is selected, the level is skipped.
                AdWaterfall.filterByChance(candidates, selected, AdWaterfall.random);
                AdWaterfall.pickWeighted(candidates, selected, AdWaterfall.random);
                if (selected.size() <= 0) {
                    advance();
                } else {
                    // Counts are read once per run, so loads started in the loop below do not
                    // raise the counts seen by later units.
                    waterfall.refreshCounts(items);
                    int countTotal = waterfall.sumCounts(items);
                    int countLevel = waterfall.countByLevel(items, level);
                    int countBelow = waterfall.countBelowLevel(items, level);
                    for (AdSettings unit : selected) {
                        // Matches the position buildItems assigns, provided the row holds no equal
                        // duplicates.
                        int position = group.indexOf(unit);
                        final String unitKey = AdWaterfall.buildKey(waterfall.adUnitId, level, position, unit);
                        int countUnit = waterfall.countByUnit(items, unit);
                        int countAtLeast = waterfall.countAtLeast(items, unit.getPageSize());
                        int levelAbove = waterfall.countLevelAbove(items, unit.getPageSize());

                        Map<String, Integer> formats;
                        // A unit with no format accepts any request type with no per-unit cap.
                        // Otherwise the type must be listed, and a non-negative value caps this
                        // unit's ads: 2 stops at countUnit 2.
                        if (TextUtils.isEmpty(unit.getFormat())) {
                            formats = null;
                        } else {
                            formats = JsonUtil.parseCounts(unit.getFormat());
                        }
                        if (formats == null || formats.containsKey(requestType)) {
                            Integer requestCount;
                            if (formats == null) {
                                requestCount = null;
                            } else {
                                requestCount = formats.get(requestType);
                            }
                            if (requestCount == null || requestCount < 0 || countUnit < requestCount) {
                                boolean hasAvailableSlot;
                                // With no extras, the profile total is the only limit. The
                                // no-limit key lets the unit start outright.
                                Map<String, Integer> limits = JsonUtil.parseCounts(unit.getExtras());
                                if (limits.size() <= 0) {
                                    limits.put(EncodedStrings.TOTAL_LIMIT, profile.getLevel());
                                }
                                if (limits.containsKey(EncodedStrings.NO_LIMIT)) {
                                    hasAvailableSlot = true;
                                } else {
                                    // Any one limit under its bound is enough: a total of 4
                                    // against a limit of 5 passes even if the level limit is full.
                                    hasAvailableSlot = AdWaterfall.isUnderLimit(limits, EncodedStrings.TOTAL_LIMIT, profile.getLevel(), countTotal)
                                            || AdWaterfall.isUnderLimit(limits, EncodedStrings.LEVEL_LIMIT, 1, countLevel)
                                            || AdWaterfall.isUnderLimit(limits, EncodedStrings.BELOW_LIMIT, 1, countBelow)
                                            || AdWaterfall.isUnderLimit(limits, EncodedStrings.UNIT_LIMIT, unit.getVersion(), countUnit)
                                            || AdWaterfall.isUnderLimit(limits, EncodedStrings.AT_LEAST_LIMIT, 1, countAtLeast)
                                            || AdWaterfall.isUnderLimit(limits, EncodedStrings.ABOVE_LIMIT, 1, levelAbove);
                                }
                                if (hasAvailableSlot) {
                                    AdAdapter adapter = waterfall.adapters.createAd(unit.getNetwork(), unit.getAdType(), unit.getClientId(), unit.getAdUnitId());
                                    if (adapter != null) {
                                        long cacheDurationMs = waterfall.getTimeout(unit.getNetwork());
                                        // CachedAd adapters enter the cache before loading; other
                                        // adapters enter only through ResultListener on success.
                                        if (adapter instanceof CachedAd) {
                                            waterfall.adCache.put(unitKey, adapter, cacheDurationMs);
                                        }

                                        // These are set before load, so a result reported during
                                        // load still sees started above zero and finds its key
                                        // pending.
                                        state.started++;
                                        state.pending.put(unitKey, 1);
                                        TimeoutTask task = new TimeoutTask(this, level, unitKey);
                                        AdRequest request = new AdRequest.AdRequestBuilder(context, waterfall.adUnitId).build();
                                        adapter.load(context, request, waterfall.buildParams(requestType, unit, level, position),
                                                new ResultListener(this, task, level, unitKey, cacheDurationMs));
                                        // The timeout is at least 1000 ms. When it fires, the key
                                        // counts as done; a later success is still cached, but its
                                        // onItemDone is ignored once the level has moved on.
                                        AdWaterfall.mainHandler.postDelayed(task, Math.max(1000L, unit.getLoadTimeout()));
                                    }
                                }
                            }
                        }
                    }
                    // If every selected unit was filtered out or had no adapter, nothing will
                    // report back, so move on now.
                    if (state.started <= 0) {
                        advance();
                    }
                }

            }
        }
    }

}
