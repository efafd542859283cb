/*
 * Keeps loaded ad adapters per key in lists ordered by insertion, each entry carrying an expiry
 * time on the elapsed-realtime clock. put adds an entry or renews one, getCount and getEntry both
 * go through live, which first prunes expired entries from the stored list, and getEntry removes
 * the entry it returns. Everything works on the same list objects held in the map, so no locking
 * is done.
 */
package pub.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Loaded ads by key, oldest first, each alive for the lifetime it was last put with; an ad put
 * again under its key renews its entry rather than adding another. Expired entries
 * are dropped as they are met; an entry handed out by getEntry leaves the cache. Used on the main
 * looper only.
 */
public class AdCache<K> {
    /**
     * Lists stay in the map after they empty; a key is only added, never removed.
     */
    private final Map<K, List<CacheEntry>> entries = new HashMap<>();

    public static class CacheEntry {
        public final AdAdapter ad;
        /**
         * Not final because put renews it in place.
         */
        long expiresAt;

        CacheEntry(AdAdapter ad, long expiresAt) {
            this.ad = ad;
            this.expiresAt = expiresAt;
        }
    }

    public void put(K key, AdAdapter ad, long lifetimeMs) {
        List<CacheEntry> list = entries.get(key);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(key, list);
        }
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        // Example: put at 1000 with a lifetime of 5000 gives 6000.
        long expiresAt = SystemClock.elapsedRealtime() + lifetimeMs;
        for (CacheEntry entry : list) {
            // The match is by identity, so a renewed ad keeps its place in the order; an equal but
            // distinct adapter becomes a new entry.
            if (entry.ad == ad) {
                entry.expiresAt = expiresAt;
                return;
            }
        }
        list.add(new CacheEntry(ad, expiresAt));
    }

    /** How many live ads are cached under the key. */
    public int getCount(K key) {
        return live(key).size();
    }

    /**
     * Takes the oldest live ad under the key that is ready out of the cache, or null when there is
     * none. Ads whose load is still under way stay in place.
     */
    public CacheEntry getEntry(K key) {
        for (Iterator<CacheEntry> it = live(key).iterator(); it.hasNext(); ) {
            CacheEntry entry = it.next();
            if (entry.ad.isReady()) {
                // live returned the stored list itself, so this removal takes the entry out of the
                // cache.
                it.remove();
                return entry;
            }
        }
        return null;
    }

    private List<CacheEntry> live(K key) {
        List<CacheEntry> list = entries.get(key);
        if (list == null) {
            // A fresh empty list for an unknown key lets callers iterate and remove without
            // putting anything into the map.
            return new ArrayList<>();
        }
        long now = SystemClock.elapsedRealtime();
        for (Iterator<CacheEntry> it = list.iterator(); it.hasNext(); ) {
            // An entry expires at its exact time: one expiring at 6000 is dropped when now is
            // 6000.
            if (it.next().expiresAt <= now) {
                it.remove();
            }
        }
        return list;
    }
}
