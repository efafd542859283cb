/*
 * Writes each event and its parameter map to logcat at info level, formatted with the map's
 * toString.
 */
package pub.ads;

import android.util.Log;

import java.util.Map;

/**
 * Logs each analytics event with its parameters under the tag "Analytics".
 */
public class AnalyticsLogger {
    public static final String TAG = "Analytics";

    public static void logEventWithParams(String eventName, Map<String, Object> params) {
        Log.i(TAG, eventName + " " + params);
    }
}
