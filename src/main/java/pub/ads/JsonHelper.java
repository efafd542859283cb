/*
 * Turns values into org.json content while swallowing its checked exceptions, so callers need no
 * try blocks.
 */
package pub.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON building that never throws.
 */
public class JsonHelper {
    /** JSON text becomes its object; any other value is wrapped as org.json wraps it. */
    public static Object wrap(Object value) {
        if (value instanceof String) {
            try {
                // Example: "{\"a\":1}" becomes a JSONObject, while "abc" or "[1]" fails to parse
                // as an object and comes back as the same string.
                return new JSONObject((String) value);
            } catch (JSONException e) {
                return value;
            }
        }
        return JSONObject.wrap(value);
    }

    public static void add(JSONArray array, Object value) {
        array.put(value);
    }

    /** A value org.json refuses is left out. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
