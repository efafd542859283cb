/*
 * Holds one shared HexAesCipher that is built when the class loads and is returned by getInstance.
 */
package pub.ads;

/**
 * The cipher of the hidden field names of NamedValue, UserProfile, PlaceRecord and others. Its
 * key is lost, so it holds its own name.
 */
public class CryptoContext {
    private static final HexAesCipher instance = new HexAesCipher("CryptoContext.key", "CryptoContext.iv");

    public static HexAesCipher getInstance() {
        return instance;
    }
}
