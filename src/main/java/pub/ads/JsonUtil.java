/*
 * Turns JSON text into a map from each key to its int value; parseCounts wraps parseCountsOrNull,
 * swapping the null failure result for a new empty map.
 */
package pub.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON object of counts, such as {"key": 3}, into a map; a JSON null stays a null count.
 */
public class JsonUtil {
    /** The counts, or an empty map for text that is empty or not such an object. */
    public static Map<String, Integer> parseCounts(String json) {
        Map<String, Integer> counts = parseCountsOrNull(json);
        return counts != null ? counts : new HashMap<String, Integer>();
    }

    /** The counts, or null for text that is empty or not such an object. */
    public static Map<String, Integer> parseCountsOrNull(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Integer> counts = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getInt also takes numeric strings and truncates fractions, so {"a":"2","b":2.7}
                // gives 2 for both; a value like true makes getInt throw, and the whole result
                // becomes null.
                counts.put(key, object.isNull(key) ? null : object.getInt(key));
            }
            return counts;
        } catch (JSONException e) {
            return null;
        }
    }
}
