/*
 * Stores the hex key and iv it is built with in final fields, so one instance can be shared by
 * many fields.
 */
package pub.ads;

/**
 * The cipher that a group of hidden strings was encoded with, named by its hex key and iv. Nothing
 * is decoded here: the strings stay as they are encoded (see LazyDecryptedField).
 */
public class HexAesCipher {
    private final String hexKey;
    private final String hexIv;

    public HexAesCipher(String hexKey, String hexIv) {
        this.hexKey = hexKey;
        this.hexIv = hexIv;
    }
}
