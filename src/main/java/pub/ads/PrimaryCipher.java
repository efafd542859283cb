/*
 * Lazily creates one shared HexAesCipher set up with two fixed hex strings, which KeyStrings and
 * SyncConfig use. getInstance first checks without the lock, then checks again under the class
 * lock so that only one thread constructs it.
 */
package pub.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class PrimaryCipher extends HexAesCipher {
    private static PrimaryCipher instance;

    public PrimaryCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("843A54BADA717279491ACF2912CDCF80", "3C7088EB2B85BCBB091A419665EC484C");
    }

    public static PrimaryCipher getInstance() {
        if (PrimaryCipher.instance != null) {
            return PrimaryCipher.instance;
        }
        synchronized (PrimaryCipher.class) {
            if (PrimaryCipher.instance != null) {
                return PrimaryCipher.instance;
            }
            try {
                PrimaryCipher.instance = new PrimaryCipher();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return PrimaryCipher.instance;
        }
    }
}
