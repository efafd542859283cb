package pub.ads;

/**
 * Names and keys of the messages AdBridge sends to Unity, and the actions its receiver watches.
 * Their hidden values are lost, so each constant holds its own name.
 */
public class StringKeys {
    public static final String configKey1 = "configKey1";
    public static final String configKey2 = "configKey2";
    public static final String configKey3 = "configKey3";
    public static final String configKey4 = "configKey4";
    public static final String configKey5 = "configKey5";
    public static final String configKey6 = "configKey6";
    public static final String configKey7 = "configKey7";
    public static final String configKey8 = "configKey8";
    public static final String configKey9 = "configKey9";
    public static final String configKey10 = "configKey10";
    public static final String configKey11 = "configKey11";
    public static final String configKey12 = "configKey12";
    public static final String configKey13 = "configKey13";
    public static final String configKey14 = "configKey14";
    public static final String configKey15 = "configKey15";
    public static final String configKey16 = "configKey16";
    public static final String configKey17 = "configKey17";
    public static final String configKey18 = "configKey18";
    public static final String watchedAction = "watchedAction";
    public static final String otherWatchedAction = "otherWatchedAction";
}
