/*
 * Holds one counter record of two string ids and four long values, and converts it to and from a
 * binary field protocol and a JSON object. Each field has a static descriptor carrying its
 * protocol type flag, its field id and a name obtained through getDecrypted, which serves as the
 * JSON key. read and write match fields by id, while fromJson and toJson look each value up by
 * that name. String fields count as present when non-null; the four longs also get a slot in
 * issetFlags, yet write, toJson and sameAs always treat them as present.
 */
package pub.ads;

import org.json.JSONObject;

public class CounterRecord implements AdStruct {
    /**
     * One flag per primitive field: slot 0 startTime, 1 endTime, 2 startCount, 3 endCount; the
     * string fields use null instead of a flag.
     */
    private boolean[] issetFlags = new boolean[4];
    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Each descriptor pairs a hex string, handed to a CryptoContext and turned into a key name by
     * getDecrypted, with the type flag and field id that read matches on; flag 11 goes with
     * readString and flag 10 with readI64.
     */
    public static final LazyDecryptedField SESSION_ID = new LazyDecryptedField("C4729DA40B32C77641839655E977445A", (byte) 11, (short)1, CryptoContext.getInstance());
    public static final LazyDecryptedField DEVICE_ID = new LazyDecryptedField("67BFC111A9E45582D9567B0160898768", (byte) 11, (short)2, CryptoContext.getInstance());
    public static final LazyDecryptedField START_TIME = new LazyDecryptedField("3BAF6C77015E0A15FC420F6791C6B8E3", (byte) 10, (short)3, CryptoContext.getInstance());
    public static final LazyDecryptedField END_TIME = new LazyDecryptedField("55ABAB62181052C4D5462A19F80E6539", (byte) 10, (short)4, CryptoContext.getInstance());
    public static final LazyDecryptedField START_COUNT = new LazyDecryptedField("30D1AEA014B7BF36B311E1E3C97B2408", (byte) 10, (short)5, CryptoContext.getInstance());
    public static final LazyDecryptedField END_COUNT = new LazyDecryptedField("B50F6F6B6C7D9538612E791585788E47", (byte) 10, (short)6, CryptoContext.getInstance());


    private String sessionId;
    private String deviceId;
    private long startTime;
    private long endTime;
    private long startCount;
    private long endCount;


    public CounterRecord() {
    }

    /**
     * Sets all six fields and marks the four longs as set; the strings need no flag because a
     * non-null value is itself the presence mark, so passing null leaves that id unset.
     */
    public CounterRecord(
            String sessionId,
            String deviceId,
            long startTime,
            long endTime,
            long startCount,
            long endCount)
    {
        this();
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.startTime = startTime;
        setStartTimeIsSet(true);
        this.endTime = endTime;
        setEndTimeIsSet(true);
        this.startCount = startCount;
        setStartCountIsSet(true);
        this.endCount = endCount;
        setEndCountIsSet(true);
    }


    /**
     * Runs no checks, but read, write, fromJson and toJson all call it, so any rule added here
     * applies to every conversion path.
     */
    public void validate() {
    }

    // Returns true if field sessionId is set (has been assigned a value) and false otherwise
    public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    // Returns true if field deviceId is set (has been assigned a value) and false otherwise
    public boolean isSetDeviceId() {
        return this.deviceId != null;
    }

    /**
     * Changes only the flag in slot 0; startTime keeps its value and is still written by write and
     * toJson.
     */
    public void setStartTimeIsSet(boolean issetStartTime) {
        this.issetFlags[0] = issetStartTime;
    }


    /**
     * Assigning through this setter also marks the field set, which the bare flag setter below
     * does not do.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        setEndTimeIsSet(true);
    }

    public void setEndTimeIsSet(boolean issetEndTime) {
        this.issetFlags[1] = issetEndTime;
    }


    public void setStartCountIsSet(boolean issetStartCount) {
        this.issetFlags[2] = issetStartCount;
    }


    public void setEndCount(long endCount) {
        this.endCount = endCount;
        setEndCountIsSet(true);
    }

    public void setEndCountIsSet(boolean issetEndCount) {
        this.issetFlags[3] = issetEndCount;
    }


    /**
     * Reads fields until the protocol returns a descriptor with flag 0, which marks the end of the
     * struct. Each field is matched by id and must also carry the expected type flag; a known id
     * with the wrong flag, or any unknown id, is skipped through ProtocolUtil so the stream stays
     * aligned for the next field. Fields absent from the input keep whatever value this object
     * already held.
     */
    @Override
    public void read(Protocol iprot) throws ProtocolException {
        LazyDecryptedField field;
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            // Flag 0 is the stop marker that write emits with writeFieldStop; it has no value, so
            // the loop leaves before readFieldEnd.
            if (field.flag == 0) {
                break;
            }
            switch (field.code)
            {
                case 1:
                    if (field.flag == 11) {
                        this.sessionId = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 2:
                    if (field.flag == 11) {
                        this.deviceId = iprot.readString();
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 3:
                    if (field.flag == 10) {
                        this.startTime = iprot.readI64();
                        setStartTimeIsSet(true);
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 4:
                    if (field.flag == 10) {
                        this.endTime = iprot.readI64();
                        setEndTimeIsSet(true);
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 5:
                    if (field.flag == 10) {
                        this.startCount = iprot.readI64();
                        setStartCountIsSet(true);
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                case 6:
                    if (field.flag == 10) {
                        this.endCount = iprot.readI64();
                        setEndCountIsSet(true);
                    } else { 
                        ProtocolUtil.skip(iprot, field.flag); }
                    break;

                default:
                    // Unknown ids are consumed rather than rejected, so input carrying extra
                    // fields still reads.
                    ProtocolUtil.skip(iprot, field.flag);
            }

            iprot.readFieldEnd();

        }

        iprot.readStructEnd();

        validate();
    }


    /**
     * Emits fields in id order: the two strings only when non-null, the four longs every time
     * whatever their isset flags say, then the stop marker that read relies on to end its loop.
     * Example: a record with deviceId null writes ids 1, 3, 4, 5, 6 and then the stop.
     */
    @Override
    public void write(Protocol oprot) throws ProtocolException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);

        if (this.sessionId != null) { // isSetSessionId()
            oprot.writeFieldBegin(SESSION_ID);
            oprot.writeString(this.sessionId);

            oprot.writeFieldEnd();
        }

        if (this.deviceId != null) { // isSetDeviceId()
            oprot.writeFieldBegin(DEVICE_ID);
            oprot.writeString(this.deviceId);

            oprot.writeFieldEnd();
        }
        {
            oprot.writeFieldBegin(START_TIME);
            oprot.writeI64(this.startTime);

            oprot.writeFieldEnd();
        }
        {
            oprot.writeFieldBegin(END_TIME);
            oprot.writeI64(this.endTime);

            oprot.writeFieldEnd();
        }
        {
            oprot.writeFieldBegin(START_COUNT);
            oprot.writeI64(this.startCount);

            oprot.writeFieldEnd();
        }
        {
            oprot.writeFieldBegin(END_COUNT);
            oprot.writeI64(this.endCount);

            oprot.writeFieldEnd();
        }

        // read's loop ends only on this marker, so it must follow the last field and come before
        // writeStructEnd.
        oprot.writeFieldStop();

        oprot.writeStructEnd();
    }


    /**
     * Null and any object that is not a CounterRecord are unequal; otherwise the field-by-field
     * sameAs decides.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that instanceof CounterRecord) {
            return this.sameAs((CounterRecord)that);
        }

        return false;
    }

    /**
     * Two string fields match when both are null or both hold equal text; a null on one side only
     * returns false at once. The four longs are always compared by value, so records equal in all
     * six values are equal even if their isset flags differ. Example: two records with null
     * sessionId, deviceId "d" and longs 1, 2, 3, 4 are equal.
     */
    public boolean sameAs(CounterRecord other) {
        if (other == null) {
            return false;
        }


        boolean this_present_sessionId = this.isSetSessionId();
        boolean that_present_sessionId = other.isSetSessionId();
        if (this_present_sessionId || that_present_sessionId)
        {
            if (!(this_present_sessionId && that_present_sessionId))
                return false;
            if (!this.sessionId.equals(other.sessionId))
                return false;
        }


        boolean this_present_deviceId = this.isSetDeviceId();
        boolean that_present_deviceId = other.isSetDeviceId();
        if (this_present_deviceId || that_present_deviceId)
        {
            if (!(this_present_deviceId && that_present_deviceId))
                return false;
            if (!this.deviceId.equals(other.deviceId))
                return false;
        }


        // Both presence values are fixed at true, so this block reduces to a plain comparison of
        // startTime.
        boolean this_present_startTime = true;
        boolean that_present_startTime = true;

        if (this_present_startTime || that_present_startTime)
        {
            if (!(this_present_startTime && that_present_startTime))
                return false;
            if (this.startTime != other.startTime)
                return false;
        }


        boolean this_present_endTime = true;
        boolean that_present_endTime = true;

        if (this_present_endTime || that_present_endTime)
        {
            if (!(this_present_endTime && that_present_endTime))
                return false;
            if (this.endTime != other.endTime)
                return false;
        }


        boolean this_present_startCount = true;
        boolean that_present_startCount = true;

        if (this_present_startCount || that_present_startCount)
        {
            if (!(this_present_startCount && that_present_startCount))
                return false;
            if (this.startCount != other.startCount)
                return false;
        }


        boolean this_present_endCount = true;
        boolean that_present_endCount = true;

        if (this_present_endCount || that_present_endCount)
        {
            if (!(this_present_endCount && that_present_endCount))
                return false;
            if (this.endCount != other.endCount)
                return false;
        }


        return true;
    }


    /**
     * Every record hashes to 0, which keeps the rule that records equal under sameAs share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return 0;	}

    /**
     * Copies only the keys the object has, so absent keys leave existing values and flags
     * untouched. For the longs, optLong yields 0 when the value can't be read as a number, so a
     * present but non-numeric value sets 0 and still marks the field set. Any exception, including
     * one from resolving a key name, is rethrown wrapped in ProtocolException.
     */
    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            if (obj.has(SESSION_ID.getDecrypted())) {
                this.sessionId = obj.optString(SESSION_ID.getDecrypted());
            }

            if (obj.has(DEVICE_ID.getDecrypted())) {
                this.deviceId = obj.optString(DEVICE_ID.getDecrypted());
            }

            if (obj.has(START_TIME.getDecrypted())) {
                this.startTime = obj.optLong(START_TIME.getDecrypted());
                this.setStartTimeIsSet(true);
            }

            if (obj.has(END_TIME.getDecrypted())) {
                this.endTime = obj.optLong(END_TIME.getDecrypted());
                this.setEndTimeIsSet(true);
            }

            if (obj.has(START_COUNT.getDecrypted())) {
                this.startCount = obj.optLong(START_COUNT.getDecrypted());
                this.setStartCountIsSet(true);
            }

            if (obj.has(END_COUNT.getDecrypted())) {
                this.endCount = obj.optLong(END_COUNT.getDecrypted());
                this.setEndCountIsSet(true);
            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Writes into the caller's object, replacing any value already held under the same key. Null
     * strings are left out, while the four longs are always put, so reading the result back with
     * fromJson marks all four flags set.
     */
    @Override
    public void toJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            if(this.sessionId != null) {
                obj.put(SESSION_ID.getDecrypted(), this.sessionId);
            }

            if(this.deviceId != null) {
                obj.put(DEVICE_ID.getDecrypted(), this.deviceId);
            }


            {
                obj.put(START_TIME.getDecrypted(), this.startTime);
            }


            {
                obj.put(END_TIME.getDecrypted(), this.endTime);
            }


            {
                obj.put(START_COUNT.getDecrypted(), this.startCount);
            }


            {
                obj.put(END_COUNT.getDecrypted(), this.endCount);
            }



        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

}
