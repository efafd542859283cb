/*
 * Holds the single ad manager of the process. The constructor registers the three adapter
 * factories. initialize sets the analytics listener and, when the SDK is enabled, fetches the
 * config on a background thread and posts build to the main looper. build parses the settings and
 * one Profile per placement, creates an AdWaterfall for each, and starts its first load. Later
 * calls such as showAd and the count queries look up the placement's waterfall in a map that only
 * build fills; until then they report nothing cached or fail with ERROR_NO_PLACEMENT. The
 * registry, the ad cache, the extras map and the CacheSettings are shared by every waterfall.
 */
package pub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Runs the ads for AdBridge. initialize registers the three networks' adapter factories, fetches
 * the ad config from the base URL with the API key (off the main thread), then builds one
 * AdWaterfall per placement and starts filling it. The config document holds "settings", the
 * networks' CacheSettings, and "placements", each placement's Profile as the struct's own JSON.
 * Everything else runs on the main looper.
 */
public class AdManager {
    /** Where an ad of an unknown placement, or one asked for before the config arrived, fails. */
    static final int ERROR_NO_PLACEMENT = 100001;

    /**
     * Guarded by the lock of getInstance, which is synchronized.
     */
    private static AdManager instance;

    private final Context context;
    /**
     * A new random id for each process, made when the instance is created.
     */
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * Config answers are posted here so that build and the waterfalls run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdapterRegistry registry = new AdapterRegistry();
    /**
     * One cache shared by all placements; AdWaterfall decides its keys.
     */
    private final AdCache<String> adCache = new AdCache<>();
    /** Values for the adapters: the config's and those Unity sets through dispatchToAds. */
    private final Map<String, Object> extras = Collections.synchronizedMap(new HashMap<String, Object>());
    /**
     * Only touched on the main looper, by build and by the queries, so it is a plain HashMap.
     */
    private final Map<String, AdWaterfall> waterfalls = new HashMap<>();

    public interface EventListener {
        void onEvent(String eventName, Map<String, Object> params);
    }

    public static class Config {
        final EventListener listener;
        final String baseUrl;
        final String apiKey;
        final String appName;
        final String testDeviceId;
        final boolean debugMode;
        final boolean enableSdk;

        private Config(Builder builder) {
            listener = builder.listener;
            baseUrl = builder.baseUrl;
            apiKey = builder.apiKey;
            appName = builder.appName;
            testDeviceId = builder.testDeviceId;
            debugMode = builder.debugMode;
            enableSdk = builder.enableSdk;
        }

        public static class Builder {
            private EventListener listener;
            private String baseUrl;
            private String apiKey;
            private String appName;
            private String testDeviceId;
            private boolean debugMode;
            private boolean enableSdk;

            public Builder setListener(EventListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder setBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
                return this;
            }

            public Builder setApiKey(String apiKey) {
                this.apiKey = apiKey;
                return this;
            }

            public Builder setAppName(String appName) {
                this.appName = appName;
                return this;
            }

            public Builder setTestDeviceId(String testDeviceId) {
                this.testDeviceId = testDeviceId;
                return this;
            }

            public Builder setDebugMode(boolean debugMode) {
                this.debugMode = debugMode;
                return this;
            }

            public Builder setEnableSdk(boolean enableSdk) {
                this.enableSdk = enableSdk;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }

    /**
     * Each factory is registered under the network name that the config uses.
     */
    private AdManager(Context context) {
        this.context = context;
        registry.register("applovin", new AppLovinAdapterFactory());
        registry.register("facebook", new FacebookAdapterFactory());
        registry.register("mopub", new MoPubAdapterFactory());
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so holding the singleton does not hold an Activity.
            // Only the first caller's context is used; later arguments are ignored.
            instance = new AdManager(context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }

    public void initialize(final Config config) {
        // The listener is set before the enableSdk check, so events still reach it when the SDK is
        // disabled.
        AdEvents.setListener(config.listener);
        // With the SDK disabled nothing is fetched and no waterfall is built, so every showAd
        // fails with ERROR_NO_PLACEMENT.
        if (!config.enableSdk) {
            return;
        }
        extras.put(MediationExtras.TEST_MODE, config.debugMode);
        // The HTTP request must stay off the main thread; a failed fetch simply leaves the manager
        // without placements.
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                final JSONObject document = fetch(config.baseUrl, config.apiKey);
                if (document == null) {
                    return;
                }
                // build touches the waterfalls map and starts loads, which belong on the main
                // looper.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        build(document);
                    }
                });
            }
        });
    }

    /** The ad config document, or null when it cannot be had. */
    static JSONObject fetch(String baseUrl, String apiKey) {
        try {
            // The key is URL-encoded so that reserved characters cannot break the query;
            // String.valueOf turns a null key into the text "null".
            String text = HttpUtil.getText(baseUrl + "?key=" + URLEncoder.encode(String.valueOf(apiKey), "UTF-8"));
            return text != null ? new JSONObject(text) : null;
        } catch (Exception e) {
            // Network errors and JSON that fails to parse both end here as null, and initialize
            // then stops without building anything.
            return null;
        }
    }

    private void build(JSONObject document) {
        // When "settings" is missing the defaults of a new CacheSettings are used; the same
        // instance is handed to every waterfall.
        CacheSettings settings = new CacheSettings();
        JSONObject settingsJson = document.optJSONObject("settings");
        if (settingsJson != null) {
            settings.fromJson(settingsJson);
        }
        JSONObject placements = document.optJSONObject("placements");
        // Without "placements" no waterfall is built and every placement stays unknown.
        if (placements == null) {
            return;
        }
        for (Iterator<String> names = placements.keys(); names.hasNext(); ) {
            String placement = names.next();
            JSONObject profile = placements.optJSONObject(placement);
            // Entries whose value is not a JSON object are skipped.
            if (profile == null) {
                continue;
            }
            AdWaterfall waterfall = new AdWaterfall(context, registry, adCache, placement, settings,
                    JsonParser.parse(profile, Profile.class), extras);
            // Calling initialize again replaces a placement's waterfall; the old one is not
            // stopped here.
            waterfalls.put(placement, waterfall);
            // Each waterfall begins filling the cache right away, before any showAd.
            waterfall.load(context, EncodedStrings.DEFAULT_REQUEST_TYPE);
        }
    }

    /** Hands a value from Unity on to the adapters. */
    public void dispatchToAds(String key, String value) {
        // The map is synchronized because this can be called from a thread other than the main
        // looper.
        extras.put(key, value);
    }

    /**
     * Finds an ad for the request's placement and brings it to the listener; a rewarded request is
     * shown as soon as it is loaded.
     */
    public void showAd(final Context context, final AdRequest request, final AdListener<AdAdapter> listener) {
        AdWaterfall waterfall = waterfalls.get(request.getPlacement());
        if (waterfall == null) {
            // No adapter exists yet, so the listener receives null together with the error.
            listener.onAdFailedToLoad(null, ERROR_NO_PLACEMENT);
            return;
        }
        waterfall.loadAd(context, request, new AdListener<AdAdapter>() {
            @Override
            public void onAdImpression(AdAdapter ad) {
                listener.onAdImpression(ad);
            }

            @Override
            public void onAdFailedToLoad(AdAdapter ad, int errorCode) {
                listener.onAdFailedToLoad(ad, errorCode);
            }

            @Override
            public void onAdLoaded(AdAdapter ad) {
                listener.onAdLoaded(ad);
                // A rewarded request is shown straight from the load callback. Any other request
                // is only reported as loaded, and the caller shows it.
                if (request.isRewarded()) {
                    showWithLoading(context, ad, request, listener);
                }
            }
        });
    }

    /** Shows a loaded ad for the request, reporting to the listener. */
    public static void showWithLoading(Context context, AdAdapter ad, AdRequest request, AdListener<AdAdapter> listener) {
        ad.show(request, listener);
    }

    /** How many ads the placement has cached. */
    public int getLoadedCount(String placement) {
        AdWaterfall waterfall = waterfalls.get(placement);
        // Unknown placements count 0, including every placement asked about before the config
        // arrived.
        return waterfall != null ? waterfall.getTotalCount() : 0;
    }

    /** How many cached ads of the placement meet its profile's page size. */
    public int getCount(String placement) {
        AdWaterfall waterfall = waterfalls.get(placement);
        return waterfall != null ? waterfall.getCount() : 0;
    }

    /** How many cached ads of the placement meet the given page size. */
    public int getCountForStatus(String placement, int pageSize) {
        AdWaterfall waterfall = waterfalls.get(placement);
        return waterfall != null ? waterfall.getCountAtLevel(pageSize) : 0;
    }

    /** What the placement has cached, or null for an unknown placement. */
    public String getAdType(String placement) {
        AdWaterfall waterfall = waterfalls.get(placement);
        // Delegates to AdWaterfall.describe.
        return waterfall != null ? waterfall.describe() : null;
    }

    /** The id of this run. */
    public String getSessionId() {
        return sessionId;
    }
}
