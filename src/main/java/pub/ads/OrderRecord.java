/*
 * Holds an order record of six string fields, an int status and two long timestamps, and converts
 * it to and from a binary field protocol and a JSON object. Static descriptors give each field its
 * protocol type flag, its id and a name from getDecrypted used as the JSON key; read and write go
 * by id, fromJson and toJson by name. Instances start empty and are filled through setters, read
 * or fromJson. String fields count as present when non-null; status and the two times also get
 * isset flags, yet write, toJson and sameAs always treat them as present.
 */
package pub.ads;

import org.json.JSONObject;

public class OrderRecord implements AdStruct {
    /**
     * Slots: 0 status, 1 createTime, 2 updateTime; the six strings use null instead of a flag.
     */
    private boolean[] issetFlags = new boolean[3];
    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Descriptor ids 1 to 9 fix both the switch cases in read and the order in which write emits
     * fields; type flag 11 goes with readString, 8 with readI32 and 10 with readI64.
     */
    public static final LazyDecryptedField REQUEST_ID = new LazyDecryptedField("97E98BE2915A75223760DFD7866FB93A", (byte) 11, (short)1, CryptoContext.getInstance());
    public static final LazyDecryptedField MERCHANT_ID = new LazyDecryptedField("3CADF0423B2210CDA9F9AF8D8A1B9383", (byte) 11, (short)2, CryptoContext.getInstance());
    public static final LazyDecryptedField SIGNATURE = new LazyDecryptedField("0DAC4FDD81B65B87D10DBCB7A6D37B22", (byte) 11, (short)3, CryptoContext.getInstance());
    public static final LazyDecryptedField NONCE = new LazyDecryptedField("9740C15A1456A5CBF6F62BCEFA4F5FA6", (byte) 11, (short)4, CryptoContext.getInstance());
    public static final LazyDecryptedField PAYLOAD = new LazyDecryptedField("0654CE7E2305E9AA09994243B023E1DB", (byte) 11, (short)5, CryptoContext.getInstance());
    public static final LazyDecryptedField REMARK = new LazyDecryptedField("A2FE4A1BF2ED538221A603E2F8820688", (byte) 11, (short)6, CryptoContext.getInstance());
    public static final LazyDecryptedField STATUS = new LazyDecryptedField("4508289F92B2E5033209C178E25AD123747588BE8DC8D280E8132836A09D6680", (byte) 8, (short)7, CryptoContext.getInstance());
    public static final LazyDecryptedField CREATE_TIME = new LazyDecryptedField("2BE5D867AF183DFD3BDC66FBEC3ACABF", (byte) 10, (short)8, CryptoContext.getInstance());
    public static final LazyDecryptedField UPDATE_TIME = new LazyDecryptedField("1BCFB33A3FD5083C2E73510D8FC79597", (byte) 10, (short)9, CryptoContext.getInstance());


    private String requestId;
    private String merchantId;
    private String signature;
    private String nonce;
    private String payload;
    private String remark;
    private int status;
    private long createTime;
    private long updateTime;


    /**
     * Leaves every string null and every number 0 with all isset flags false, so a fresh record
     * writes only status and the two times, each as 0.
     */
    public OrderRecord() {
    }


    /**
     * No checks run here; it is called at the start of write, fromJson and toJson and at the end
     * of read, so a rule added here covers all of them.
     */
    public void validate() {
    }

    /**
     * Passing null clears the field, since presence for a string is just being non-null; no flag
     * is touched.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    // Returns true if field requestId is set (has been assigned a value) and false otherwise
    public boolean isSetRequestId() {
        return this.requestId != null;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    // Returns true if field merchantId is set (has been assigned a value) and false otherwise
    public boolean isSetMerchantId() {
        return this.merchantId != null;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    // Returns true if field signature is set (has been assigned a value) and false otherwise
    public boolean isSetSignature() {
        return this.signature != null;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    // Returns true if field nonce is set (has been assigned a value) and false otherwise
    public boolean isSetNonce() {
        return this.nonce != null;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    // Returns true if field payload is set (has been assigned a value) and false otherwise
    public boolean isSetPayload() {
        return this.payload != null;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // Returns true if field remark is set (has been assigned a value) and false otherwise
    public boolean isSetRemark() {
        return this.remark != null;
    }

    /**
     * Sets the value and marks slot 0, the same pair of steps read and fromJson perform for this
     * id.
     */
    public void setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
    }

    /**
     * Changes only the flag; status keeps its value and is still written by write and toJson.
     */
    public void setStatusIsSet(boolean issetStatus) {
        this.issetFlags[0] = issetStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        setCreateTimeIsSet(true);
    }

    public void setCreateTimeIsSet(boolean issetCreateTime) {
        this.issetFlags[1] = issetCreateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        setUpdateTimeIsSet(true);
    }

    public void setUpdateTimeIsSet(boolean issetUpdateTime) {
        this.issetFlags[2] = issetUpdateTime;
    }


    /**
     * Consumes fields until a descriptor with flag 0, the stop marker write emits. Each id must
     * arrive with its expected type flag, or its value is skipped through ProtocolUtil so the next
     * field starts at the right place; unknown ids are skipped the same way. Fields not in the
     * stream keep their current values, so reading into a record that already holds data leaves
     * the earlier values for any missing id.
     */
    @Override
    public void read(Protocol iprot) throws ProtocolException {
        LazyDecryptedField field;
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            // Breaking here skips readFieldEnd, matching a stop marker that carries neither a
            // value nor a field end.
            if (field.flag == 0) {
                break;
            }
            switch (field.code)
            {
                case 1:
                    if (field.flag == 11) {
                        this.requestId = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 2:
                    if (field.flag == 11) {
                        this.merchantId = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 3:
                    if (field.flag == 11) {
                        this.signature = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 4:
                    if (field.flag == 11) {
                        this.nonce = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 5:
                    if (field.flag == 11) {
                        this.payload = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 6:
                    if (field.flag == 11) {
                        this.remark = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 7:
                    // Status is the only 32-bit field, so it alone matches flag 8 and uses
                    // readI32.
                    if (field.flag == 8) {
                        this.status = iprot.readI32();
                        setStatusIsSet(true);
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 8:
                    if (field.flag == 10) {
                        this.createTime = iprot.readI64();
                        setCreateTimeIsSet(true);
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 9:
                    if (field.flag == 10) {
                        this.updateTime = iprot.readI64();
                        setUpdateTimeIsSet(true);
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                // An id outside 1 to 9 is consumed rather than rejected, so input carrying extra
                // fields still reads.
                default:
                    ProtocolUtil.skip(iprot, field.flag);
            }

            iprot.readFieldEnd();

        }

        iprot.readStructEnd();

        validate();
    }


    /**
     * Emits fields in id order: each of the six strings only when non-null, then status,
     * createTime and updateTime every time regardless of their flags, and finally the stop marker.
     * Example: a record with only requestId and merchantId set writes ids 1, 2, 7, 8, 9 and then
     * the stop.
     */
    @Override
    public void write(Protocol oprot) throws ProtocolException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);

        if (this.requestId != null) { // isSetRequestId()
            oprot.writeFieldBegin(REQUEST_ID);
            oprot.writeString(this.requestId);

            oprot.writeFieldEnd();
        }

        if (this.merchantId != null) { // isSetMerchantId()
            oprot.writeFieldBegin(MERCHANT_ID);
            oprot.writeString(this.merchantId);

            oprot.writeFieldEnd();
        }

        if (this.signature != null) { // isSetSignature()
            oprot.writeFieldBegin(SIGNATURE);
            oprot.writeString(this.signature);

            oprot.writeFieldEnd();
        }

        if (this.nonce != null) { // isSetNonce()
            oprot.writeFieldBegin(NONCE);
            oprot.writeString(this.nonce);

            oprot.writeFieldEnd();
        }

        if (this.payload != null) { // isSetPayload()
            oprot.writeFieldBegin(PAYLOAD);
            oprot.writeString(this.payload);

            oprot.writeFieldEnd();
        }

        if (this.remark != null) { // isSetRemark()
            oprot.writeFieldBegin(REMARK);
            oprot.writeString(this.remark);

            oprot.writeFieldEnd();
        }
        {
            oprot.writeFieldBegin(STATUS);
            oprot.writeI32(this.status);

            oprot.writeFieldEnd();
        }
        {
            oprot.writeFieldBegin(CREATE_TIME);
            oprot.writeI64(this.createTime);

            oprot.writeFieldEnd();
        }
        {
            oprot.writeFieldBegin(UPDATE_TIME);
            oprot.writeI64(this.updateTime);

            oprot.writeFieldEnd();
        }

        // read's loop ends only on this marker, so it must follow the last field and come before
        // writeStructEnd.
        oprot.writeFieldStop();

        oprot.writeStructEnd();
    }


    /**
     * Null and objects of any other class are unequal; another OrderRecord is compared field by
     * field through sameAs.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that instanceof OrderRecord) {
            return this.sameAs((OrderRecord)that);
        }

        return false;
    }

    /**
     * Each string field matches when both sides are null or both hold equal text; a null on one
     * side only returns false at once. Status and the two times are always compared by value,
     * ignoring isset flags. Example: records differing only in remark, "a" against null, are
     * unequal, while records with all strings null and equal numbers are equal.
     */
    public boolean sameAs(OrderRecord other) {
        if (other == null) {
            return false;
        }


        boolean this_present_requestId = this.isSetRequestId();
        boolean that_present_requestId = other.isSetRequestId();
        if (this_present_requestId || that_present_requestId)
        {
            if (!(this_present_requestId && that_present_requestId))
                return false;
            // Both values are non-null here, since the presence check above has already returned
            // for every other case.
            if (!this.requestId.equals(other.requestId))
                return false;
        }


        boolean this_present_merchantId = this.isSetMerchantId();
        boolean that_present_merchantId = other.isSetMerchantId();
        if (this_present_merchantId || that_present_merchantId)
        {
            if (!(this_present_merchantId && that_present_merchantId))
                return false;
            if (!this.merchantId.equals(other.merchantId))
                return false;
        }


        boolean this_present_signature = this.isSetSignature();
        boolean that_present_signature = other.isSetSignature();
        if (this_present_signature || that_present_signature)
        {
            if (!(this_present_signature && that_present_signature))
                return false;
            if (!this.signature.equals(other.signature))
                return false;
        }


        boolean this_present_nonce = this.isSetNonce();
        boolean that_present_nonce = other.isSetNonce();
        if (this_present_nonce || that_present_nonce)
        {
            if (!(this_present_nonce && that_present_nonce))
                return false;
            if (!this.nonce.equals(other.nonce))
                return false;
        }


        boolean this_present_payload = this.isSetPayload();
        boolean that_present_payload = other.isSetPayload();
        if (this_present_payload || that_present_payload)
        {
            if (!(this_present_payload && that_present_payload))
                return false;
            if (!this.payload.equals(other.payload))
                return false;
        }


        boolean this_present_remark = this.isSetRemark();
        boolean that_present_remark = other.isSetRemark();
        if (this_present_remark || that_present_remark)
        {
            if (!(this_present_remark && that_present_remark))
                return false;
            if (!this.remark.equals(other.remark))
                return false;
        }


        // With both presence values fixed at true, this block is just a comparison of status.
        boolean this_present_status = true;
        boolean that_present_status = true;

        if (this_present_status || that_present_status)
        {
            if (!(this_present_status && that_present_status))
                return false;
            if (this.status != other.status)
                return false;
        }


        boolean this_present_createTime = true;
        boolean that_present_createTime = true;

        if (this_present_createTime || that_present_createTime)
        {
            if (!(this_present_createTime && that_present_createTime))
                return false;
            if (this.createTime != other.createTime)
                return false;
        }


        boolean this_present_updateTime = true;
        boolean that_present_updateTime = true;

        if (this_present_updateTime || that_present_updateTime)
        {
            if (!(this_present_updateTime && that_present_updateTime))
                return false;
            if (this.updateTime != other.updateTime)
                return false;
        }


        return true;
    }


    /**
     * Returns 0 for every record, which keeps records equal under sameAs at equal hash codes.
     */
    @Override
    public int hashCode() {
        return 0;	}

    /**
     * Copies only the keys the object has, so absent keys leave earlier values and flags in place.
     * optInt and optLong yield 0 when a value can't be read as a number, and the isset flag is
     * still set because the key was present. Any exception, including one from resolving a key
     * name, is rethrown wrapped in ProtocolException.
     */
    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            if (obj.has(REQUEST_ID.getDecrypted())) {
                this.requestId = obj.optString(REQUEST_ID.getDecrypted());
            }

            if (obj.has(MERCHANT_ID.getDecrypted())) {
                this.merchantId = obj.optString(MERCHANT_ID.getDecrypted());
            }

            if (obj.has(SIGNATURE.getDecrypted())) {
                this.signature = obj.optString(SIGNATURE.getDecrypted());
            }

            if (obj.has(NONCE.getDecrypted())) {
                this.nonce = obj.optString(NONCE.getDecrypted());
            }

            if (obj.has(PAYLOAD.getDecrypted())) {
                this.payload = obj.optString(PAYLOAD.getDecrypted());
            }

            if (obj.has(REMARK.getDecrypted())) {
                this.remark = obj.optString(REMARK.getDecrypted());
            }

            if (obj.has(STATUS.getDecrypted())) {
                this.status = obj.optInt(STATUS.getDecrypted());
                this.setStatusIsSet(true);
            }

            if (obj.has(CREATE_TIME.getDecrypted())) {
                this.createTime = obj.optLong(CREATE_TIME.getDecrypted());
                this.setCreateTimeIsSet(true);
            }

            if (obj.has(UPDATE_TIME.getDecrypted())) {
                this.updateTime = obj.optLong(UPDATE_TIME.getDecrypted());
                this.setUpdateTimeIsSet(true);
            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Writes into the caller's object, replacing any value under the same key. Null strings are
     * left out, while status and both times are always put, so a round trip through fromJson marks
     * all three flags set even if they were unset before.
     */
    @Override
    public void toJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            if(this.requestId != null) {
                obj.put(REQUEST_ID.getDecrypted(), this.requestId);
            }

            if(this.merchantId != null) {
                obj.put(MERCHANT_ID.getDecrypted(), this.merchantId);
            }

            if(this.signature != null) {
                obj.put(SIGNATURE.getDecrypted(), this.signature);
            }

            if(this.nonce != null) {
                obj.put(NONCE.getDecrypted(), this.nonce);
            }

            if(this.payload != null) {
                obj.put(PAYLOAD.getDecrypted(), this.payload);
            }

            if(this.remark != null) {
                obj.put(REMARK.getDecrypted(), this.remark);
            }


            {
                // Status is put as an int, so fromJson's optInt reads it back unchanged.
                obj.put(STATUS.getDecrypted(), this.status);
            }


            {
                obj.put(CREATE_TIME.getDecrypted(), this.createTime);
            }


            {
                obj.put(UPDATE_TIME.getDecrypted(), this.updateTime);
            }



        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

}
