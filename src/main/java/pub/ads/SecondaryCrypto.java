/*
 * Provides a second shared HexAesCipher built from its own two fixed hex arguments, created lazily
 * under the class lock. If construction throws, the stack trace is printed and null is returned,
 * so a later call tries again.
 */
package pub.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecondaryCrypto extends HexAesCipher {

    private static SecondaryCrypto instance;

    public SecondaryCrypto() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("B9A98E336BA0ADD1E69E6F3A118416CE", "621B9B779C675B67903596288F96CA2A");
    }

    public static SecondaryCrypto getInstance() {
        if (instance != null) return instance;

        synchronized (SecondaryCrypto.class) {
            if (instance != null) return instance;

            try {
                instance = new SecondaryCrypto();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return instance;
        }
    }
}
