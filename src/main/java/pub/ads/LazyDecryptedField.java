/*
 * Keeps a field's type flag and code as public finals that callers read directly, and keeps its
 * encoded name, which getDecrypted returns as the same string it was given.
 */
package pub.ads;

/**
 * A field's descriptor: its name as the encoded text it is given, its type flag (11 string, 8
 * int, 10 long, 2 bool, 4 double, 12 struct, 13 map, 15 list; 0 ends a struct) and its field
 * code. The name is hidden from a reader and stays so: getDecrypted hands the encoded text back as
 * it stands and never throws, since the key holders call it while their class loads.
 */
public class LazyDecryptedField {
    public final byte flag;
    public final short code;
    private final String encoded;

    public LazyDecryptedField(String encoded, byte flag, short code, HexAesCipher cipher) {
        this.encoded = encoded;
        this.flag = flag;
        this.code = code;
    }

    public String getDecrypted() {
        return encoded;
    }
}
