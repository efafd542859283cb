/*
 * Shared string constants used as keys, type names and preference names by the waterfall and the
 * ad adapters. Only their identity matters to the code shown: each is compared or concatenated as
 * it is, never parsed.
 */
package pub.ads;

/**
 * Hidden strings of the waterfall and the ad adapters.
 * Their hidden values are lost, so each constant holds the name it was first given.
 */
public class EncodedStrings {
    public static final String encodedString2 = "encodedString2";
    public static final String encodedString3 = "encodedString3";
    public static final String BANNER_TYPE = "encodedString43";
    public static final String INTERSTITIAL_TYPE = "encodedString44";
    public static final String NATIVE_TYPE = "encodedString45";
    public static final String REWARDED_TYPE = "encodedString46";
    /**
     * AdManager.build starts every new waterfall's first load with this request type.
     */
    public static final String DEFAULT_REQUEST_TYPE = "encodedString66";
    public static final String FREQUENCY_PREFS = "encodedString109";
    /**
     * Appended to each network name by CacheSettings.toJson to form that network's lifetime key.
     */
    public static final String TIMEOUT_SUFFIX = "encodedString139";
    public static final String TOTAL_LIMIT = "encodedString209";
    public static final String LEVEL_LIMIT = "encodedString210";
    public static final String UNIT_LIMIT = "encodedString211";
    public static final String BELOW_LIMIT = "encodedString212";
    public static final String AT_LEAST_LIMIT = "encodedString213";
    public static final String ABOVE_LIMIT = "encodedString214";
    public static final String NO_LIMIT = "encodedString215";
    public static final String INSTALL_GAP_KEY = "encodedString219";
    public static final String LOGGER_NAME = "LOGGER_NAME";
    public static final String BANNER_LOG_TAG = "BANNER_LOG_TAG";
    public static final String EXTRA_CREATIVE_ID = "EXTRA_CREATIVE_ID";
    public static final String EXTRA_ZONE_REWARD = "EXTRA_ZONE_REWARD";
    public static final String KEYWORD_KEY = "KEYWORD_KEY";
    public static final String TIMEOUT_KEY = "TIMEOUT_KEY";
}
