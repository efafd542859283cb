package pub.ads;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ConfigLoader {

    private static final Logger logger = LoggerFactory.getLogger(KeyStrings.messageTarget);

    private static Context appContext;

    private static SyncConfig loaderSettings;

    // Cache for fetcher instances, one per key
    private static ConcurrentHashMap<String, ConfigFetcher> fetcherCache = new ConcurrentHashMap<>();


    /**
     * Initialize the config loader with application context and settings.
     */
    public static void init(Context context, JSONObject settingsObject) {
        // Only the application context is kept, so the static field holds no shorter-lived
        // context. init must run before any fetchValue call, which reads appContext and
        // loaderSettings.
        appContext = context.getApplicationContext();
        loaderSettings = JsonParser.parse(settingsObject, SyncConfig.class);
        
        // Fetch the initial config value
        fetchValue(KeyStrings.initialConfigKey);
    }


    /**
     * Returns the cached value for a key without creating a fetcher.
     *
     * @param key The config key to retrieve
     * @return Cached value, or null if no fetcher exists for the key yet
     */
    public static String peekValue(String key) {
        // Never creates a fetcher or starts a fetch.
        ConfigFetcher fetcher = fetcherCache.get(key);

        if (fetcher != null) {
            return fetcher.getCachedValue();
        }

        return null;
    }

    /**
     * Returns the value for a key. On first use a fetcher is created
     * from the loader settings and cached per key; later calls return
     * the cached value of that fetcher.
     */
    public static String fetchValue(final String key) {

        // Only the first call for a key caches a fetcher and calls fetch(); later calls return its
        // cached value without fetching.
        ConfigFetcher cachedFetcher = fetcherCache.get(key);

        if (cachedFetcher!=null) {
            return cachedFetcher.getCachedValue();
        }

        ConfigFetcher fetcher = new ConfigFetcher.Builder<>(
                appContext,
                loaderSettings.getAddress(),
                loaderSettings.getAppKey(),
                key,
                2,
                "1.0.2"
        )

                .setKey(key)
                .setEventCallback(new ConfigFetcher.EventCallback() {
                    @Override
                    public void onEvent(String eventName, Map<String, Object> parameters) {
                        AnalyticsLogger.logEventWithParams(eventName, parameters);
                    }
                })

               .setInitialDelay(Math.max(0L,loaderSettings.getInitialDelay()))
                .setInterval( Math.max(300000L,loaderSettings.getInterval()))
                .build();


        fetcher.setUpdateListener(new ConfigFetcher.UpdateListener() {
            @Override
            public void onUpdate() {
                // Each update sends the key and the fetcher's latest cached value to
                // KeyStrings.messageTarget.
                String configValue = fetcher.getCachedValue();
                UnityMessenger.sendMessage(KeyStrings.messageTarget,
                        KeyStrings.messageMethod,
                        buildPayload(key, configValue));
            }
        });

        ConfigFetcher racing = fetcherCache.putIfAbsent(key, fetcher);
        if (racing != null) {
            return racing.getCachedValue();
        }

        return fetcher.fetch();
    }


    /**
     * Builds the JSON payload sent with the update message.
     */
    private static String buildPayload(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(KeyStrings.payloadKeyName, key);
            // JSONObject.put with a null value removes the mapping, so a null value leaves the
            // value key out. On an exception, whatever was added before it is returned.
            json.put(KeyStrings.payloadValueName, value);
            return json.toString();
        } catch (Exception e) {
            return json.toString();
        }
    }
}
