/*
 * Static helpers only: each put stores one value under its own key, and the parse and get methods
 * read it back, falling back to a fresh object, null or false when the key is missing or holds
 * another type. trackImpression defers a banner's shown report until its view is in a window.
 */
package pub.ads;

import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;

import java.util.Map;

/**
 * The extras map a load hands its adapter: AdWaterfall.buildParams puts the load's values in under
 * this class's keys, beside the values Unity set through AdBridge.setMetaData (such as
 * {@link #BANNER_SIZE}) and the AdManager's config ({@link #TEST_MODE}). The adapters read them
 * back here, choose a banner size, build the mediation request and track a banner's impression.
 */
public class MediationExtras {
    /** A banner size as "WIDTHxHEIGHT" in dp. */
    public static final String BANNER_SIZE = "bannerSize";
    /** Boolean: ask the networks for test ads. */
    public static final String TEST_MODE = "testMode";
    /**
     * These keys stay package-private: only this package stores and reads the load's values,
     * unlike the two public keys above.
     */
    static final String SETTINGS = "pub.ads.settings";
    static final String AD_UNIT_ID = "pub.ads.adUnitId";
    static final String PROFILE = "pub.ads.profile";
    static final String REQUEST_TYPE = "pub.ads.requestType";
    static final String UNIT = "pub.ads.unit";
    static final String LEVEL = "pub.ads.level";
    static final String POSITION = "pub.ads.position";

    static void put(Map<String, Object> extras, CacheSettings settings) {
        extras.put(SETTINGS, settings);
    }

    static void put(Map<String, Object> extras, String adUnitId) {
        extras.put(AD_UNIT_ID, adUnitId);
    }

    static void put(Map<String, Object> extras, Profile profile) {
        extras.put(PROFILE, profile);
    }

    /**
     * Called putValue because put(Map, String) already stores the ad unit id; the int putValue
     * below likewise avoids clashing with put(Map, int) for the level.
     */
    static void putValue(Map<String, Object> extras, String requestType) {
        extras.put(REQUEST_TYPE, requestType);
    }

    static void put(Map<String, Object> extras, AdSettings unit) {
        extras.put(UNIT, unit);
    }

    static void put(Map<String, Object> extras, int level) {
        extras.put(LEVEL, level);
    }

    static void putValue(Map<String, Object> extras, int position) {
        extras.put(POSITION, position);
    }

    /** The network settings, empty when the extras hold none. */
    static CacheSettings parseSettings(Map<String, Object> extras) {
        Object settings = extras.get(SETTINGS);
        // instanceof also rejects null, so a missing key or a value of another type gives a new
        // CacheSettings instead of a ClassCastException.
        return settings instanceof CacheSettings ? (CacheSettings) settings : new CacheSettings();
    }

    /** The placement's profile, empty when the extras hold none. */
    static Profile parseProfile(Map<String, Object> extras) {
        Object profile = extras.get(PROFILE);
        return profile instanceof Profile ? (Profile) profile : new Profile();
    }

    /** The unit being loaded, empty when the extras hold none. */
    static AdSettings parseAdSettings(Map<String, Object> extras) {
        Object unit = extras.get(UNIT);
        return unit instanceof AdSettings ? (AdSettings) unit : new AdSettings();
    }

    static String getSizeInfo(Map<String, Object> extras) {
        Object size = extras.get(BANNER_SIZE);
        // Any stored object counts as size text through toString; a missing key gives null, which
        // chooseAdSize turns into its fallback.
        return size != null ? size.toString() : null;
    }

    static boolean isTestMode(Map<String, Object> extras) {
        // A missing key becomes the text "null"; parseBoolean ignores case, so Boolean.TRUE,
        // "true" or "TRUE" enable test mode and everything else, absent included, does not.
        return Boolean.parseBoolean(String.valueOf(extras.get(TEST_MODE)));
    }

    /** The size that sizeInfo names as "WIDTHxHEIGHT", or the fallback when it names none. */
    static AdSize chooseAdSize(String sizeInfo, AdSize fallback) {
        if (sizeInfo != null) {
            // Example: " 320x50 " trims and splits into 320 and 50; "320X50" and "320x50x2" do not
            // give two parts, and "axb" fails to parse, so all three get the fallback.
            String[] parts = sizeInfo.trim().split("x");
            try {
                if (parts.length == 2) {
                    return new AdSize(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    static MediationAdRequest createAdRequest(final boolean testing) {
        // The returned request answers isTesting with the captured flag.
        return new MediationAdRequest() {
            @Override
            public boolean isTesting() {
                return testing;
            }
        };
    }

    /**
     * Reports the banner's impression to the show listener once the view is attached to a window:
     * at once, or for an adaptive banner only if it is shown on screen; then runs afterwards, if
     * given. A banner not on screen is logged with its tag (its load start or its type).
     */
    static void trackImpression(final Logger log, final Object tag, final View view, final AdAdapter ad,
            final AdEventNotifier<AdAdapter> listeners, final boolean adaptive, final Runnable afterwards) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                // Removing itself first means at most one report per call; an adaptive banner that
                // is attached while hidden is logged and never reported later.
                attached.removeOnAttachStateChangeListener(this);
                if (adaptive && !attached.isShown()) {
                    log.warn("banner not on screen: " + tag);
                    return;
                }
                listeners.notifyDisplayed(ad);
                if (afterwards != null) {
                    afterwards.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
    }
}
