/*
 * Turns notification intents and JSON into parameter maps and logs them to AnalyticsLogger under
 * event names of the form resultPrefix + id + "_" + suffix, with one suffix per kind of event. The
 * id is written in decimal, so id -1 gives resultPrefix + "-1_" + suffix. A null intent or JSON
 * object yields a null map, and the event is still logged, just without parameters.
 */
package pub.ads;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IntentBridge {
    public static void sendResult(final int id, final Intent intent) {
        AnalyticsLogger.logEventWithParams(ExtraKeys.resultPrefix + id + "_" + ExtraKeys.actionClick, intentToMap(intent));
    }

    /**
     * Missing extras become -1 for the id, 0 for the time and null for the strings. Extras are
     * read under NotificationScheduler's keys, which are copies of the ExtraKeys names used as map
     * keys, so the names match.
     */
    static Map<String, Object> intentToMap(final Intent intent) {
        if (intent == null) {
            return null;
        }
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();

        hashMap.put(ExtraKeys.keyId, intent.getIntExtra(NotificationScheduler.keyId, -1));
        hashMap.put(ExtraKeys.keyTitle, intent.getStringExtra(NotificationScheduler.keyTitle));
        hashMap.put(ExtraKeys.keyMessage, intent.getStringExtra(NotificationScheduler.keyMessage));
        hashMap.put(ExtraKeys.keyTime, intent.getLongExtra(NotificationScheduler.keyTime, 0L));
        hashMap.put(ExtraKeys.keyExtra, intent.getStringExtra(NotificationScheduler.keyExtra));

        return hashMap;
    }

    /**
     * Unlike intentToMap, absent string fields come back from optString as empty strings rather
     * than null. optInt also coerces a numeric string id such as "5" to 5.
     */
    static Map<String, Object> jsonToMap(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();

        hashMap.put(ExtraKeys.keyId, jsonObject.optInt(NotificationScheduler.keyId, -1));
        hashMap.put(ExtraKeys.keyTitle, jsonObject.optString(NotificationScheduler.keyTitle));
        hashMap.put(ExtraKeys.keyMessage, jsonObject.optString(NotificationScheduler.keyMessage));
        hashMap.put(ExtraKeys.keyTime, jsonObject.optLong(NotificationScheduler.keyTime, 0L));
        hashMap.put(ExtraKeys.keyExtra, jsonObject.optString(NotificationScheduler.keyExtra));

        return hashMap;
    }

    static void clearResult(final int id) {
        // Passes null parameters, so the clear event carries only its name.
        AnalyticsLogger.logEventWithParams(ExtraKeys.resultPrefix + id + "_" + ExtraKeys.resultSuffixClear, null);
    }

    static void sendPayload(final int id, final Intent intent) {
        AnalyticsLogger.logEventWithParams(ExtraKeys.resultPrefix + id + "_" + ExtraKeys.resultSuffixPayload, intentToMap(intent));
    }

    static void sendJsonPayload(final int id, final JSONObject jsonObject) {
        AnalyticsLogger.logEventWithParams(ExtraKeys.resultPrefix + id + "_" + ExtraKeys.resultSuffixJson, jsonToMap(jsonObject));
    }

    public static void sendStatus(final int id, final Intent intent) {
        AnalyticsLogger.logEventWithParams(ExtraKeys.resultPrefix + id + "_" + ExtraKeys.actionAlarm, intentToMap(intent));
    }

    public static void sendProgress(final int id, final Intent intent) {
        AnalyticsLogger.logEventWithParams(ExtraKeys.resultPrefix + id + "_" + ExtraKeys.resultSuffixProgress, intentToMap(intent));
    }
}
