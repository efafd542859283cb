/*
 * Five string constants, each the getDecrypted result of a LazyDecryptedField with type code 11
 * and number 0. They are built on the PrimaryCipher singleton rather than SecondaryCipher and
 * computed in field order when the class is first initialized.
 */
package pub.ads;

public class KeyStrings {
    public static final String messageTarget = new LazyDecryptedField("F07476C70EDF1C983F0065AE61B296B5", (byte) 11, (short) 0, PrimaryCipher.getInstance()).getDecrypted();
    public static final String initialConfigKey = new LazyDecryptedField("988E98DECB9BAC540AB4759EFBA6A6DE", (byte) 11, (short) 0, PrimaryCipher.getInstance()).getDecrypted();
    public static final String messageMethod = new LazyDecryptedField("37E94E79FDD2D0BCEDF53AD5D2D4342D", (byte) 11, (short) 0, PrimaryCipher.getInstance()).getDecrypted();
    public static final String payloadKeyName = new LazyDecryptedField("9F15E1ECA8F2A6FDDEA3FDE2822CAD16", (byte) 11, (short) 0, PrimaryCipher.getInstance()).getDecrypted();
    public static final String payloadValueName = new LazyDecryptedField("2F351FD1FA36751CB1A9471C222F34FD", (byte) 11, (short) 0, PrimaryCipher.getInstance()).getDecrypted();
}
