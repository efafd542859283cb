/*
 * Builds one HexAesCipher when the class loads and hands that same instance to every getDefault
 * caller.
 */
package pub.ads;

/**
 * The cipher of the hidden strings in Constants. Its key is lost, so it holds its own name.
 */
public class FieldOptions {
    private static final HexAesCipher instance = new HexAesCipher("FieldOptions.key", "FieldOptions.iv");

    public static HexAesCipher getDefault() {
        return instance;
    }
}
