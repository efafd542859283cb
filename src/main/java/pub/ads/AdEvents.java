/*
 * Builds the parameter maps for the request, error and loaded events and hands them to the
 * listener set by AdManager.initialize. Every event carries the ad unit id under "placement";
 * until a listener is set, events are dropped.
 */
package pub.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The waterfall's analytics events, handed to the listener that AdManager is configured with.
 */
public class AdEvents {
    static final String REQUEST = "ad_request";
    static final String ERROR = "ad_error";
    static final String LOADED = "ad_loaded";

    /**
     * Volatile because the listener may be set on one thread while events come from another.
     */
    private static volatile AdManager.EventListener listener;

    static void setListener(AdManager.EventListener eventListener) {
        listener = eventListener;
    }

    public static void logRequest(String adUnitId) {
        // A mutable map is needed because send adds the placement to it.
        send(REQUEST, adUnitId, new HashMap<String, Object>());
    }

    public static void logError(String adUnitId, int errorCode, long elapsedMs) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", errorCode);
        params.put("duration", elapsedMs);
        send(ERROR, adUnitId, params);
    }

    public static void logLoaded(String adUnitId, AdSettings unit, long elapsedMs) {
        Map<String, Object> params = new HashMap<>();
        params.put("network", unit.getNetwork());
        params.put("unit", unit.getAdUnitId());
        params.put("duration", elapsedMs);
        send(LOADED, adUnitId, params);
    }

    private static void send(String event, String adUnitId, Map<String, Object> params) {
        // Reading the field once means a listener cleared between the null check and the call
        // cannot cause a NullPointerException.
        AdManager.EventListener current = listener;
        if (current != null) {
            // Added last, so it replaces any "placement" value already in params.
            params.put("placement", adUnitId);
            current.onEvent(event, params);
        }
    }
}
