/*
 * Supplies the string constants that BillingManager uses as event names, JSON keys and the message
 * tag. Each value is computed once during class initialisation by wrapping a hex string in a
 * LazyDecryptedField with PrimaryCrypto's shared instance and calling getDecrypted. Every entry
 * passes the same flag and a zero code. Because these are static initialisers, the first access to
 * any field computes all of them in declaration order.
 */
package pub.ads;

public class ProtocolKeys {

    /**
     * Serves both as the logger tag and as the UnityMessenger target in sendEvent.
     */
    public static final String sendTag = new LazyDecryptedField("F9901332E1030EC086ED5C0EEC7A16AB", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();

    /**
     * Connection and update events: setup and disconnect carry retryListener's fixed id, while
     * purchase updates carry none.
     */
    public static final String purchasesUpdatedEvent = new LazyDecryptedField("214EE67F7C182424B9EABFF44856DFFAEF27F404853188EAE77864819B507E62", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String setupFinishedEvent = new LazyDecryptedField("0E652D1F113BAE8938F0DBCB87A52DAB087A946F509AF0AD071AC65FC802CBB1", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String disconnectedEvent = new LazyDecryptedField("F95FDB906454DF8D9112EDD65EF467F7755F41843CD3FBDFBDAAEE1B8E79617C", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();

    /**
     * Present in every object built by buildResponse.
     */
    public static final String requestIdKey = new LazyDecryptedField("81C3E74B69A3FB86C738DFBD9A19B168", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String responseCodeKey = new LazyDecryptedField("C9C7BA645FA5EAD440ED38BCDA927F64", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    /**
     * Set only when the purchase list is not null.
     */
    public static final String purchasesKey = new LazyDecryptedField("D09FB6AA04FD4A4BF2724CA4CEA2D73A", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String typeKey = new LazyDecryptedField("67FC68225963DE3007CA512285C1C473", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    /**
     * Separate names let the caller tell the synchronous restore path from the asynchronous query.
     */
    public static final String restoreEvent = new LazyDecryptedField("BDB2806886ADE160F7954E66B4261DBD18CE67BB1CD0999043E78F99BA69B969", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String queryEvent = new LazyDecryptedField("4D74CD3390C281E12C3E5B49D1A9DB2DC7B46D6871538DD52F17E60C946C19D8", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String skuKey = new LazyDecryptedField("6B9001D4800B1997DA685EB1EA2D52AA", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String skuDetailsErrorEvent = new LazyDecryptedField("A0ADF2B0CA9038A0497432ABA920550DA562D9B71E58262D4E154784A9535CD1", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String skuDetailsKey = new LazyDecryptedField("2AAFEF4636844DC4929A066290AE5BCD", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String skuDetailsEvent = new LazyDecryptedField("A0ADF2B0CA9038A0497432ABA920550D15B1BAB8CF80F3CC1E5A4C7D543FD420", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    /**
     * Every failure stage of purchase shares this event, told apart only by the response code.
     */
    public static final String purchaseErrorEvent = new LazyDecryptedField("E7479A29DC5B8F83D77B31BEABD23EA9", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String purchaseOkEvent = new LazyDecryptedField("DD56AD2D7D67937401827A138C345A67", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    /**
     * Carries the consumed token, whatever the response code.
     */
    public static final String dataKey = new LazyDecryptedField("E04A0C0E3892222C43E373DEEA1389DD", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String consumeErrorEvent = new LazyDecryptedField("5E5121F982615EC0E0BF52E59787DB54", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String consumeOkEvent = new LazyDecryptedField("9567BACD9674EE05AD22FB02942EA8BC", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();

    /**
     * Not referenced by BillingManager itself, which reports requests through EventReporter
     * methods.
     */
    public static final String restoreRequestEvent = new LazyDecryptedField("3C8F9F9D8A2F285D54D5689F93D33A29B9E4F54E3E0B8E64C1126B5659279966", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String queryRequestEvent = new LazyDecryptedField("3C8F9F9D8A2F285D54D5689F93D33A29380730F1DCE8A90D67BDD1F08491D1064CBBBEFF7260D0661705ABBD408208B8", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String skuDetailsRequestEvent = new LazyDecryptedField("BEE0F158DAF6CEECA3F2476C34379E95B4E5F78AFFBB2B067B9D7DABC9B5543F", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String purchaseRequestEvent = new LazyDecryptedField("89A8F92146B6DFFD74829D0FA68AA9449722A7CC61195CDDC015FEA597314671", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
    public static final String consumeRequestEvent = new LazyDecryptedField("C2DCED380E677702ED2054DFB39F43D41B38FA73737F5984DA2616AEED0D95D8", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();

    public static final String eventPrefix = new LazyDecryptedField("5307F285D94CFC103532F14CAB36B3AF", (byte) 11, (short) 0, PrimaryCrypto.getInstance()).getDecrypted();
}
