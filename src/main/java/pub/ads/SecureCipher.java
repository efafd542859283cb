/*
 * Provides a lazily created, process-wide HexAesCipher built from two fixed hex strings.
 * AdConfig's field descriptors share this instance.
 */
package pub.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecureCipher extends HexAesCipher {
    private static SecureCipher instance;

    public SecureCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("3112609A98004972B8F6D7F56B704197", "9AD037B77FD0EEC4C2D16C378B766327");
    }

    public static SecureCipher getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second check inside the lock stops two threads that both saw null from building two
        // instances. If construction throws, the trace is printed, null is returned and the next
        // call tries again.
        synchronized (SecureCipher.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new SecureCipher();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}
