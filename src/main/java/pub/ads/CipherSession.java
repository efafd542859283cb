/*
 * Supplies one shared HexAesCipher built from two fixed 32-character hex strings. The cipher is
 * created lazily by getInstance, which uses a check, then a lock, then a second check.
 */
package pub.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CipherSession extends HexAesCipher {
   private static CipherSession instance;
   public CipherSession() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      super("8C0157118D55093744DBCD84D2532120", "F235A3F3AB963AB1A61CE71E097C3F41");
   }

   public static CipherSession getInstance() {
      if(instance != null) {
         return instance;
      } else {
         synchronized(CipherSession.class) {
            if(instance != null) {
               return instance;
            }

            try {
               instance = new CipherSession();
            } catch (Exception e) {
               e.printStackTrace();
            }

            // If construction threw, this returns null and instance stays null, so the next call
            // tries to build the cipher again.
            return instance;
         }
      }
   }
}
