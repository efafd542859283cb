package pub.ads;

/**
 * Hidden strings of the waterfall and the ad adapters.
 * Their hidden values are lost, so each constant holds its own name.
 */
public class EncodedStrings {
    public static final String encodedString2 = "encodedString2";
    public static final String encodedString3 = "encodedString3";
    public static final String encodedString43 = "encodedString43";
    public static final String encodedString44 = "encodedString44";
    public static final String encodedString45 = "encodedString45";
    public static final String encodedString46 = "encodedString46";
    public static final String encodedString66 = "encodedString66";
    public static final String encodedString109 = "encodedString109";
    public static final String encodedString139 = "encodedString139";
    public static final String encodedString209 = "encodedString209";
    public static final String encodedString210 = "encodedString210";
    public static final String encodedString211 = "encodedString211";
    public static final String encodedString212 = "encodedString212";
    public static final String encodedString213 = "encodedString213";
    public static final String encodedString214 = "encodedString214";
    public static final String encodedString215 = "encodedString215";
    public static final String encodedString219 = "encodedString219";
    public static final String LOGGER_NAME = "LOGGER_NAME";
    public static final String BANNER_LOG_TAG = "BANNER_LOG_TAG";
    public static final String EXTRA_CREATIVE_ID = "EXTRA_CREATIVE_ID";
    public static final String EXTRA_ZONE_REWARD = "EXTRA_ZONE_REWARD";
    public static final String KEYWORD_KEY = "KEYWORD_KEY";
    public static final String TIMEOUT_KEY = "TIMEOUT_KEY";
}
