/*
 * Holds one shared HexAesCipher that is built when the class loads; get and key both return it, so
 * callers may use either.
 */
package pub.ads;

/**
 * The cipher of the hidden field names of AdSettings, Profile and ProfileRecord; both accessors
 * give the same one. Its key is lost, so it holds its own name.
 */
public class Defaults {
    private static final HexAesCipher instance = new HexAesCipher("Defaults.key", "Defaults.iv");

    public static HexAesCipher get() {
        return instance;
    }

    public static HexAesCipher key() {
        return instance;
    }
}
