/*
 * Gathers the strings shared between the bridge and its tests: the Unity object name, one method
 * name per ad or broadcast event, the JSON keys inside each message, and two broadcast actions.
 * Tests cut a received line by skipping the object name plus one character and reading up to the
 * first parenthesis, so no method name may contain one.
 */
package pub.ads;

/**
 * Names and keys of the messages AdBridge sends to Unity, and the actions its receiver watches.
 * Their hidden values are lost, so each constant holds the name it was first given.
 */
public class StringKeys {
    public static final String unityObject = "configKey1";
    public static final String impressionMethod = "configKey2";
    public static final String loadedMethod = "configKey3";
    public static final String failedToLoadMethod = "configKey4";
    public static final String clickedMethod = "configKey5";
    public static final String leftApplicationMethod = "configKey6";
    public static final String removedMethod = "configKey7";
    public static final String dismissedMethod = "configKey8";
    public static final String closedMethod = "configKey9";
    public static final String rewardedMethod = "configKey10";
    public static final String networkConnectedMethod = "configKey11";
    public static final String watchedActionMethod = "configKey12";
    public static final String otherWatchedActionMethod = "configKey13";
    public static final String sessionKey = "configKey14";
    public static final String placementKey = "configKey15";
    public static final String eventIdKey = "configKey16";
    public static final String errorCodeKey = "configKey17";
    public static final String timestampKey = "configKey18";
    /**
     * Intent actions rather than message names; a broadcast of each reaches Unity under its
     * matching method.
     */
    public static final String watchedAction = "watchedAction";
    public static final String otherWatchedAction = "otherWatchedAction";
}
