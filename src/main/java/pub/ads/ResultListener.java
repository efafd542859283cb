/*
 * Receives one load's result for an Attempt, cancels its timeout, and reports the key back once
 * through onItemDone; a success is stored in the waterfall's cache.
 */
package pub.ads;

class ResultListener extends AdListener<AdAdapter> {
    ResultListener(Attempt attempt, Runnable timeout, int level, String unitKey, long lifetimeMs) {
        this.attempt = attempt;
        this.timeout = timeout;
        this.level = level;
        this.key = unitKey;
        this.lifetimeMs = lifetimeMs;
    }

    final Attempt attempt;
    final int level;
    final long lifetimeMs;
    final Runnable timeout;
    final String key;
    /**
     * Set by the first callback, so a repeated callback neither caches nor reports again.
     */
    boolean done = false;

    @Override
    public void onAdFailedToLoad(AdAdapter adapter, int code) {
        AdWaterfall.mainHandler.removeCallbacks(this.timeout);
        if (!this.done) {
            this.done = true;
            // CachedAd adapters are not destroyed, since the cache has held them since their load
            // began.
            if (!(adapter instanceof CachedAd)) {
                adapter.destroy();
            }
            this.attempt.onItemDone(this.level, this.key);
        }
    }

    @Override
    public void onAdLoaded(AdAdapter adapter) {
        AdWaterfall.mainHandler.removeCallbacks(this.timeout);
        if (!done) {
            this.done = true;
            // Stored even after the timeout has fired, because only a callback sets done; the late
            // onItemDone is ignored once the level has moved on.
            this.attempt.waterfall.adCache.put(this.key, adapter, this.lifetimeMs);
            this.attempt.onItemDone(this.level, this.key);
        }
    }
}
