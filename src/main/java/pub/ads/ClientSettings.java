/*
 * Holds billing settings as three optional fields, a token string (field code 1), an order id
 * string (code 2) and an enabled flag (code 10, default true), and converts them to and from JSON
 * objects and a field-by-field Protocol stream. The JSON keys come from getDecrypted on the static
 * LazyDecryptedField descriptors, which also carry the flag and field code written to the stream.
 * BillingManager reads only isEnabled.
 */
package pub.ads;

import org.json.JSONObject;

public class ClientSettings implements AdStruct
{
    private static final StructDesc EMPTY_DESCRIPTOR = new StructDesc("");
    

    /**
     * Flag 11 marks string fields and flag 2 the boolean; read checks these same flags and codes.
     */
    public static final LazyDecryptedField tokenField = new LazyDecryptedField("4757077DC81D6DFDA4A32A460418DA2A", (byte) 11, (short) 1, PrimaryCrypto.getInstance());
    public static final LazyDecryptedField orderIdField = new LazyDecryptedField("F16EA6A82A3B0E8ECFCFF2A8E71E98C8", (byte) 11, (short) 2, PrimaryCrypto.getInstance());

    public static final LazyDecryptedField enabledField = new LazyDecryptedField("4BB0CDFFAF8801C5EBF98DB5531A321F", (byte) 2, (short) 10, PrimaryCrypto.getInstance());
    
    private String token;

    private String orderId;

    /**
     * One slot, set by markSet when enabled is read from JSON or the stream; nothing in this class
     * reads it back.
     */
    private boolean[] setFlags = new boolean[1];
    
    /**
     * Defaults to true, so an absent field leaves billing on.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void markSet(boolean flag) {
        this.setFlags[0] = flag;
    }
    
    public boolean hasToken() {
        return this.token != null;
    }

    public boolean hasOrderId() {
        return this.orderId != null;
    }

    public void validate() {}

    @Override
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        if (o instanceof ClientSettings) {
            return this.isEqualTo((ClientSettings)o);
        }
        return false;
    }

    /**
     * For each string, two nulls match, null against non-null differs, and two values are compared
     * with equals; setFlags is not compared.
     */
    public boolean isEqualTo(ClientSettings other)
    {
        if (other == null) {
            return false;
        }
        boolean tokenp = this.hasToken();
        boolean tokenop = other.hasToken();
        if (tokenp || tokenop) {
            if (tokenp != tokenop) {
                return false;
            }
            if (!this.token.equals(other.token)) {
                return false;
            }
        }
        boolean orderIdp = this.hasOrderId();
        boolean orderIdop = other.hasOrderId();
        if (orderIdp || orderIdop) {
            if (orderIdp != orderIdop) {
                return false;
            }
            if (!this.orderId.equals(other.orderId)) {
                return false;
            }
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        return true;
    }
    
    /**
     * A constant, so every instance hashes alike, which stays consistent with equals for any field
     * values.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * Keys that are absent leave the current values, so the defaults survive. Only a present
     * enabled key calls markSet, and any exception is wrapped in ProtocolException.
     */
    @Override
    public void fromJson(JSONObject src) throws ProtocolException
    {
        validate();
        try {
            if (src.has(tokenField.getDecrypted())) { this.token = src.optString(tokenField.getDecrypted()); }
            if (src.has(orderIdField.getDecrypted())) { this.orderId = src.optString(orderIdField.getDecrypted()); }
            if (src.has(enabledField.getDecrypted())) { this.enabled = src.optBoolean(enabledField.getDecrypted()); this.markSet(true); }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Writes token and orderId only when non-null, but always writes enabled.
     */
    @Override
    public void toJson(JSONObject dst) throws ProtocolException
    {
        validate();
        try {
            if (this.token != null) { dst.put(tokenField.getDecrypted(), this.token); }
            if (this.orderId != null) { dst.put(orderIdField.getDecrypted(), this.orderId); }
            dst.put(enabledField.getDecrypted(), this.enabled);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    /**
     * Writes fields in the order token, orderId, enabled, then the stop marker that ends read's
     * loop.
     */
    @Override
    public void write(Protocol oprot) throws ProtocolException
    {
        validate();
        oprot.writeStructBegin(EMPTY_DESCRIPTOR);
        if (this.token != null) {
            oprot.writeFieldBegin(tokenField);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        if (this.orderId != null) {
            oprot.writeFieldBegin(orderIdField);
            oprot.writeString(this.orderId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(enabledField);
        oprot.writeBool(this.enabled);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Loops until a field with flag 0. A known code that arrives with an unexpected flag is
     * skipped like an unknown one: code 10 arriving with flag 11 is skipped and enabled keeps its
     * value.
     */
    @Override
    public void read(Protocol iprot) throws ProtocolException
    {
        iprot.readStructBegin();
        while (true) {
            LazyDecryptedField schemeField = iprot.readFieldBegin();
            if (schemeField.flag == 0) break;
            switch (schemeField.code) {
                case 1:
                    if (schemeField.flag == 11) {
                        this.token = iprot.readString();
                        break;
                    }
                    ProtocolUtil.skip(iprot, schemeField.flag);
                    break;
                case 2:
                    if (schemeField.flag == 11) {
                        this.orderId = iprot.readString();
                        break;
                    }
                    ProtocolUtil.skip(iprot, schemeField.flag);
                    break;
                case 10:
                    if (schemeField.flag == 2) {
                        this.enabled = iprot.readBool();
                        this.markSet(true);
                        break;
                    }
                    ProtocolUtil.skip(iprot, schemeField.flag);
                    break;
                default:
                    ProtocolUtil.skip(iprot, schemeField.flag);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }
}
