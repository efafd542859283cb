/*
 * Provides one shared HexAesCipher built from two fixed hex arguments. getInstance creates it
 * lazily under the class lock and then returns that same object. If construction throws, the stack
 * trace is printed and null is returned, so the next call tries again.
 */
package pub.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class PrimaryCrypto extends HexAesCipher {

    private static PrimaryCrypto instance;

    public PrimaryCrypto() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("01FCD270DE7CA50EF52F362620018575", "1790C44070A61A4B292DC8DD1989D565");
    }

    public static PrimaryCrypto getInstance() {
        if (instance != null) return instance;

        synchronized (PrimaryCrypto.class) {
            if (instance != null) return instance;

            try {
                instance = new PrimaryCrypto();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return instance;
        }
    }
}
