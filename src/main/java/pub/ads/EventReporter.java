package pub.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds AnalyticsLogger events whose parameter keys come from ProtocolKeys.
 */
public class EventReporter {
    // prefixes the name and turns camelCase into lower snake_case
    private static String toEventName(final String name) {
        final StringBuilder sb = new StringBuilder();
        sb.append(ProtocolKeys.eventPrefix);
        // An uppercase letter after the first position gets a "_" before it. "purchaseDone"
        // becomes eventPrefix + "purchase_done", "Start" becomes eventPrefix + "start", and "getURL"
        // becomes eventPrefix + "get_u_r_l". An empty name gives just the prefix, and a null name
        // throws.
        for (int i = 0; i < name.length(); ++i) {
            char c = name.charAt(i);
            final boolean upperCase = Character.isUpperCase(c);
            if (upperCase && i > 0) {
                sb.append("_");
            }
            if (upperCase) {
                c = Character.toLowerCase(c);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * A null object gives an empty map, not null, unlike IntentBridge. Nested objects and arrays
     * are stored as their JSON text, so the map holds only flat values.
     */
    private static Map<String, Object> toMap(final JSONObject jsonObject) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        if (jsonObject == null) {
            return hashMap;
        }
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            Object o = jsonObject.opt(key);
            if (o == null) {
                continue;
            }
            if (o instanceof JSONObject || o instanceof JSONArray) {
                o = o.toString();
            }
            hashMap.put(key, o);
        }
        return hashMap;
    }

    /**
     * These senders differ only in event name and in how many parameters they add. BillingManager
     * calls them with the request id, type, sku and token, in that order; the first two are always
     * put in, and null arguments are stored as null values.
     */
    static void sendRestoreRequest(final String requestId, final String type) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(ProtocolKeys.requestIdKey, requestId);
        hashMap.put(ProtocolKeys.typeKey, type);
        AnalyticsLogger.logEventWithParams(ProtocolKeys.restoreRequestEvent, hashMap);
    }

    static void sendSkuDetailsRequest(final String requestId, final String type, final String sku) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(ProtocolKeys.requestIdKey, requestId);
        hashMap.put(ProtocolKeys.typeKey, type);
        hashMap.put(ProtocolKeys.skuKey, sku);
        AnalyticsLogger.logEventWithParams(ProtocolKeys.skuDetailsRequestEvent, hashMap);
    }

    static void sendConsumeRequest(final String requestId, final String type, final String sku, final String token) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(ProtocolKeys.requestIdKey, requestId);
        hashMap.put(ProtocolKeys.typeKey, type);
        hashMap.put(ProtocolKeys.skuKey, sku);
        hashMap.put(ProtocolKeys.dataKey, token);
        AnalyticsLogger.logEventWithParams(ProtocolKeys.consumeRequestEvent, hashMap);
    }

    static void sendJsonEvent(final String name, final JSONObject jsonObject) {
        AnalyticsLogger.logEventWithParams(toEventName(name), toMap(jsonObject));
    }

    static void sendQueryRequest(final String requestId, final String type) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(ProtocolKeys.requestIdKey, requestId);
        hashMap.put(ProtocolKeys.typeKey, type);
        AnalyticsLogger.logEventWithParams(ProtocolKeys.queryRequestEvent, hashMap);
    }

    static void sendPurchaseRequest(final String requestId, final String type, final String sku) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(ProtocolKeys.requestIdKey, requestId);
        hashMap.put(ProtocolKeys.typeKey, type);
        hashMap.put(ProtocolKeys.skuKey, sku);
        AnalyticsLogger.logEventWithParams(ProtocolKeys.purchaseRequestEvent, hashMap);
    }
}
