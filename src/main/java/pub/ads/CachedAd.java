package pub.ads;

/**
 * Marks an adapter that the ad cache holds from the start of its load: the waterfall stores it
 * before its load ends and never destroys it when the load fails.
 */
public interface CachedAd {
}
