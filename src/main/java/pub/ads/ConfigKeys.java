/*
 * Exposes thirty-one string constants. Each is produced by giving a fixed hex string to a
 * LazyDecryptedField that uses the shared CipherSession, then keeping the text from getDecrypted.
 * All the values are computed together during class initialization. So the first access to any one
 * constant runs every decryption, in the order the fields appear.
 */
package pub.ads;

/**
 * Every entry passes type code 11, which SdkConfig's table lists as string, and field id 0. The
 * class keeps only the resulting String, not the LazyDecryptedField object, so the code and id are
 * not retained after each initializer runs.
 */
public class ConfigKeys {
   /**
    * If nothing has requested the session yet, this call builds it, and the later lines get the
    * same instance from the unlocked fast path. If building fails, every later line retries
    * construction and gets null again unless a retry succeeds.
    */
   public static final String key01 = new LazyDecryptedField("3BBA85839C6D406A9A490175B339A029",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key02 = new LazyDecryptedField("1934BB4672F388A39EAA8E8C47E4A79E4AFC0609AEF46EC6D17B0F37F13000B9",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key03 = new LazyDecryptedField("E3EF2216B2C8449ED27C46D7B839B0B8",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key04 = new LazyDecryptedField("C669D0321694887C3380A8DDBB0B036E",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key05 = new LazyDecryptedField("0D96E5A004104EC1E174F849583D4858",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key06 = new LazyDecryptedField("F2A3B68E8AF02CE33650579F394CE27D",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key07 = new LazyDecryptedField("D9168C9F7CBA6010878AE16A8A5D96A8A67D2282375FA08468B557496FA3BDB0",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key08 = new LazyDecryptedField("3FFFA58C19AEBA76A36E98A3E77CD1323B7587F811A949A87AEB2CEDAB930E7E",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key09 = new LazyDecryptedField("977B4EDBBBA0A7AC4A8B48C2FBE67EA5",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key10 = new LazyDecryptedField("8CAC033CB7E53EDD0E0EE56EE21AD17E99C96F6255D4B3DFD120C99F56A5686D",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key11 = new LazyDecryptedField("8CAC033CB7E53EDD0E0EE56EE21AD17E0AF127A464BEC9826B6178987D1E5AD9",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key12 = new LazyDecryptedField("ABE2D993F39ED6F6B276D514E5404022",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key13 = new LazyDecryptedField("CC85300FAA2667403073AF0BE3EFB647191EB249F457DCE2BE72C0A99EC0DA56",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key14 = new LazyDecryptedField("CC85300FAA2667403073AF0BE3EFB6472D127B1DAE124288F53A69573EDC0E80",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key15 = new LazyDecryptedField("044E6E22C815B9208CC373D93F6A3227",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   /**
    * These are static final Strings computed at runtime, not compile-time constants, so other
    * classes read them through ConfigKeys at runtime. The first such read triggers this class's
    * initialization.
    */
   public static final String key16 = new LazyDecryptedField("6F4CB2C1736C773EA864D0E6A9C760D2",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key17 = new LazyDecryptedField("1E0D4509A0BE58E24CE5BBE7C971B56BF96DC72967B386A931A26A30B481575C",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key18 = new LazyDecryptedField("9BD26607CCAAC415DC7E5525389BC1EC",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key19 = new LazyDecryptedField("B09C835B771FB83309010B4B7E048C9F44BFC0517B59D97C20B0CE7D4E282C57",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key20 = new LazyDecryptedField("C07C8F8543413BE08478F12B37DB6B51E14F6BC0D6E133D970049A712DAB1337",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key21 = new LazyDecryptedField("87AB87246AE14F21C03ED1986A65B19CEE7E369B3B80FC7396EF41884BFB5254",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key22 = new LazyDecryptedField("316E047DB56B4F4EB0888B2BA6DC0FB4",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key23 = new LazyDecryptedField("25D68933ABB4F61D3D1FDA86AD56AA12",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key24 = new LazyDecryptedField("BEBA2BAC243E925B92C8860E491AD7B04B200ED3F04722FB65BAA21ACE4A43A3",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key25 = new LazyDecryptedField("C0EFFBE64E9713928C11F9CBBD86E975",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key26 = new LazyDecryptedField("2E1468D62487016E3B3F845CD048A54F",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key27 = new LazyDecryptedField("66F49302C31B166382FCBC4C0E337DBE",(byte) 11,(short) 0, CipherSession.getInstance()).getDecrypted();
   public static final String key28 = new LazyDecryptedField("A8437DE09EBB841793816B5E0B23E6E0",(byte) 11,(short) 0,CipherSession.getInstance()).getDecrypted();
   public static final String key29 = new LazyDecryptedField("0C8A936B15E112BFFB6BFE5D65303EA52BFE8A8D6324AF0936F23014609B2BCE",(byte) 11,(short) 0,CipherSession.getInstance()).getDecrypted();
   public static final String key30 = new LazyDecryptedField("352790AC7C94C03432BC58BE4B9456F8",(byte) 11,(short) 0,CipherSession.getInstance()).getDecrypted();
   /**
    * A new entry added after this line also runs during class initialization, after key31, and
    * adds its own decryption to that first access.
    */
   public static final String key31 = new LazyDecryptedField("E538C63B4210CD54CE254AB2BE1C7866",(byte) 11,(short) 0,CipherSession.getInstance()).getDecrypted();
}
