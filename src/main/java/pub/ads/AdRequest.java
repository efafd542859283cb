/*
 * Describes one ad request and is built with AdRequestBuilder, which fills the fields of a single
 * instance. The boxed timeouts use null for unset, and the autoShow flag answers both isVisible
 * and isCentered.
 */
package pub.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One request for an ad of a placement. An auto-shown request owns its container: the container
 * is made visible and keeps only the ad's view. Timeouts left unset (null) fall back to the
 * placement profile's.
 */
public class AdRequest {
    private final String placement;
    private ViewGroup container;
    private boolean autoShow;
    private boolean rewarded;
    /**
     * Boxed so that null can stand for unset; setTimeout and setCacheTime box their long
     * arguments.
     */
    private Long loadTimeout;
    private Long levelTimeout;

    /**
     * Private so that requests come only from AdRequestBuilder.
     */
    private AdRequest(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    /** How long loadAd waits for a cached ad (ms). */
    public Long getLoadTimeout() {
        return loadTimeout;
    }

    /** How long loadAd holds out for the profile's minimum page size (ms). */
    public Long getLevelTimeout() {
        return levelTimeout;
    }

    public boolean isVisible() {
        return autoShow;
    }

    public boolean isCentered() {
        return autoShow;
    }

    /** Whether a banner is adaptive; null leaves it to the placement's profile. */
    public Boolean getAdaptive() {
        return null;
    }

    public static class AdRequestBuilder {
        private final AdRequest request;

        /** The context is the caller's; a request keeps only its placement and settings. */
        public AdRequestBuilder(Context context, String placement) {
            // The context argument is not stored.
            request = new AdRequest(placement);
        }

        public AdRequestBuilder setContainer(ViewGroup container) {
            request.container = container;
            return this;
        }

        public AdRequestBuilder setAutoShow(boolean autoShow) {
            request.autoShow = autoShow;
            return this;
        }

        public AdRequestBuilder setRewarded(boolean rewarded) {
            request.rewarded = rewarded;
            return this;
        }

        public AdRequestBuilder setTimeout(long timeoutMs) {
            // setTimeout fills the load timeout returned by getLoadTimeout.
            request.loadTimeout = timeoutMs;
            return this;
        }

        public AdRequestBuilder setCacheTime(long cacheTimeMs) {
            // setCacheTime fills the field returned by getLevelTimeout.
            request.levelTimeout = cacheTimeMs;
            return this;
        }

        public AdRequest build() {
            // Returns the builder's own instance, so later setter calls change a request that has
            // already been built.
            return request;
        }
    }
}
