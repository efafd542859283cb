/*
 * Reads the networks' cache settings from JSON and writes them back out in a different layout.
 * fromJson reads "filePath" and the "cacheLifetimes" object, and toJson writes "filePath" plus one
 * key per network.
 */
package pub.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad networks' settings in the ad config: the AppLovin SDK key (filePath) and, per network,
 * how long a loaded ad stays in the cache (ms). The JSON holds "filePath" and "cacheLifetimes", a
 * map from network to lifetime; toJson gives each lifetime under its network's name followed by
 * EncodedStrings.TIMEOUT_SUFFIX, where AdWaterfall.getTimeout reads it.
 */
public class CacheSettings {
    private String filePath;
    /**
     * fromJson never clears this map, so a second call merges into the first and overwrites
     * networks it names again.
     */
    private final Map<String, Long> cacheLifetimes = new HashMap<>();

    public String getFilePath() {
        return filePath;
    }

    public void fromJson(JSONObject json) {
        // The null fallback keeps filePath null instead of an empty string when the key is
        // missing.
        filePath = json.optString("filePath", null);
        JSONObject lifetimes = json.optJSONObject("cacheLifetimes");
        if (lifetimes != null) {
            for (Iterator<String> networks = lifetimes.keys(); networks.hasNext(); ) {
                String network = networks.next();
                // optLong gives 0 when a value is not a number.
                cacheLifetimes.put(network, lifetimes.optLong(network));
            }
        }
    }

    public void toJson(JSONObject json) throws JSONException {
        // With org.json, putting a null value removes the key, so a null filePath is left out of
        // the output.
        json.put("filePath", filePath);
        for (Map.Entry<String, Long> lifetime : cacheLifetimes.entrySet()) {
            // Example: an entry "applovin" with value 3600000 is written as "applovin" followed by
            // TIMEOUT_SUFFIX, with the value 3600000.
            json.put(lifetime.getKey() + EncodedStrings.TIMEOUT_SUFFIX, lifetime.getValue().longValue());
        }
    }
}
