/*
 * Holds six string constants computed at class initialisation through LazyDecryptedField, using
 * SecondaryCrypto's shared instance instead of PrimaryCrypto's, so they depend on a separate
 * cipher. As in ProtocolKeys, every entry passes the same flag and a zero code, and first access
 * to the class computes all six in declaration order.
 */
package pub.ads;

public class SecondaryKeys {

    public static final String hashKey = new LazyDecryptedField("1C95134983C413700C3AFE3206A66C86", (byte) 11, (short) 0, SecondaryCrypto.getInstance()).getDecrypted();
    public static final String saltKey = new LazyDecryptedField("FD6F30BEC0DC218DD95FB1C43CE3BCEC", (byte) 11, (short) 0, SecondaryCrypto.getInstance()).getDecrypted();
    public static final String digestKey = new LazyDecryptedField("8181D9119DB9ED994995F295C2D03ACA", (byte) 11, (short) 0, SecondaryCrypto.getInstance()).getDecrypted();
    public static final String modeKey = new LazyDecryptedField("1CC73DF73763FC186EC74927D5E60321", (byte) 11, (short) 0, SecondaryCrypto.getInstance()).getDecrypted();
    public static final String algoKey = new LazyDecryptedField("DDA3382D644B26801B3279CA66AE7B80", (byte) 11, (short) 0, SecondaryCrypto.getInstance()).getDecrypted();
    public static final String checksumKey = new LazyDecryptedField("F038C4047D43387DFBFC1D472BF0B46A2B9F510F7872EFA32B4729646EC0F77D", (byte) 11, (short) 0, SecondaryCrypto.getInstance()).getDecrypted();
}
