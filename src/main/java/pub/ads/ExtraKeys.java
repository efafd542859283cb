/*
 * Holds the string constants that NotificationScheduler and IntentBridge share: intent extra
 * names, intent actions and the pieces of analytics event names. Each value is the getDecrypted
 * result of a LazyDecryptedField built with type code 11, number 0 and the SecondaryCipher
 * singleton, and it is computed once when the class is first used.
 */
package pub.ads;

public class ExtraKeys {
    /**
     * Tag passed to LoggerFactory.getLogger for NotificationScheduler's logger.
     */
    public static final String loggerTag;
    public static final String sourceKeyOne;
    /**
     * These key names serve twice: NotificationScheduler uses them as intent extra names, and
     * IntentBridge uses them as parameter names in the maps it logs.
     */
    public static final String keyId;
    public static final String keyNotification;
    public static final String keyKind;
    public static final String keyTitle;
    public static final String keyMessage;
    public static final String keyTime;
    public static final String keyExtra;
    /**
     * Every IntentBridge event name is resultPrefix, the notification id, an underscore and one
     * suffix. For id 7 and the clear suffix it is resultPrefix + "7_" + resultSuffixClear.
     */
    public static final String resultPrefix;
    public static final String resultSuffixPayload;
    public static final String resultSuffixClear;
    /**
     * actionClick and actionAlarm are intent actions in NotificationScheduler and also event
     * suffixes in IntentBridge, so changing either one renames both.
     */
    public static final String actionClick;
    public static final String actionAlarm;
    public static final String resultSuffixProgress;
    public static final String resultSuffixJson;

    static {
        // The assignments run in declaration order inside one static block. The first access to
        // any constant therefore computes all sixteen and creates the SecondaryCipher instance.
        loggerTag = new LazyDecryptedField("631AC19E087162416755C50FA6E1734CACF6DBEDBD5438B35B59A2D80957CFE2", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        sourceKeyOne = new LazyDecryptedField("EF227C8B8C7DCEEBDEEBF2C8A0FE0BC982B21255B38D44E9FFAFED145F84E512", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        keyId = new LazyDecryptedField("B78D2C97845BAF6C093E2EBB2EFD8D0D", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        keyNotification = new LazyDecryptedField("00713FDE28A157AB44E3EB3C2271C5F9", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        keyKind = new LazyDecryptedField("0F3E66063A22F333B7C63F1D5A53D608", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        keyTitle = new LazyDecryptedField("5968E07A5E3EFBF1611B9ACDF71D4B7B", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        keyMessage = new LazyDecryptedField("32D3C95B2BD2D5A0F0CABD73746D9568", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        keyTime = new LazyDecryptedField("2ECD16298DC97B25C0BE4D7342EA5B76", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        keyExtra = new LazyDecryptedField("C367DA86DEBA56A30BBD71FD8543395C", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        resultPrefix = new LazyDecryptedField("DC424F46D9B8141C4291E0CDC053B867FCEFCF00195A3044DFDEFD8CD28FB575", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        resultSuffixPayload = new LazyDecryptedField("5B11A2D03C7D6358346C683E31F4B0A6", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        resultSuffixClear = new LazyDecryptedField("1A93FC5BD63D1BFDBC87A5CFEE1A9648", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        actionClick = new LazyDecryptedField("79C4200A89F667A65889B5B37346E2F6", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        actionAlarm = new LazyDecryptedField("186DF1078C87B67AAC7F03D0C55E4142", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        resultSuffixProgress = new LazyDecryptedField("C818A508260A8D3512770A176BAF14F7", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
        resultSuffixJson = new LazyDecryptedField("22872E4C18F8C3744B85B811A0F6FAAA", (byte) 11, (short) 0, SecondaryCipher.getInstance()).getDecrypted();
    }
}
