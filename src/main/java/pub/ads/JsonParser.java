/*
 * Creates the struct through its no-argument constructor, lets it fill itself from the JSON, and
 * rethrows any failure as IllegalArgumentException.
 */
package pub.ads;

import org.json.JSONObject;

/**
 * Builds a struct from JSON through its own fromJson.
 */
public class JsonParser {
    public static <T extends AdStruct> T parse(JSONObject json, Class<T> type) {
        try {
            T struct = type.getDeclaredConstructor().newInstance();
            struct.fromJson(json);
            return struct;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
