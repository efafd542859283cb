/*
 * Lazily creates one shared HexAesCipher set up with its own two fixed hex strings, which
 * ExtraKeys uses. getInstance first checks without the lock, then checks again under the class
 * lock so that only one thread constructs it.
 */
package pub.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecondaryCipher extends HexAesCipher {
    private static SecondaryCipher instance;

    public SecondaryCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("421B56B165994CF5BC758A7D6111BDE3", "BFFBD28397AD07BB6BDDCABE6021A7EB");
    }

    public static SecondaryCipher getInstance() {
        if (SecondaryCipher.instance != null) {
            return SecondaryCipher.instance;
        }
        synchronized (SecondaryCipher.class) {
            if (SecondaryCipher.instance != null) {
                return SecondaryCipher.instance;
            }
            try {
                SecondaryCipher.instance = new SecondaryCipher();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return SecondaryCipher.instance;
        }
    }
}
