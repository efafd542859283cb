/*
 * Moves a flat record of 33 optional members between org.json objects and a field-tagged Protocol
 * stream, and compares two records member by member. Each member is bound to one static
 * LazyDecryptedField that supplies its JSON key, its wire id and its type byte, so fromJson/toJson
 * and read/write work from one table. The int and long setters, fromJson and read turn on presence
 * flags. toJson, write and sameAs never consult those flags and handle the primitive values
 * directly. fromJson and read only overwrite members found in their input and leave every other
 * member as it was.
 */
package pub.ads;

import org.json.JSONObject;

/**
 * Record of 33 optional members that can be read from and written to both JSON (fromJson,
 * toJson) and a field-tagged Protocol stream (read, write). A string member counts as
 * present when it is non-null. The 14 primitive members keep their own flags in presenceBits.
 */
public class ProfileRecord implements AdStruct {
    /**
     * Passed to writeStructBegin at the start of every write.
     */
    private static final StructDesc structDesc = new StructDesc("");
    /**
     * Each descriptor holds the JSON key (returned by getDecrypted), a wire type byte and a field
     * id. The type byte must agree with the flag tested for that id in read: 11 for strings,
     * 8 for ints, 10 for longs. Ids must stay unique and unchanged, because the stream reader and
     * writer both key on them.
     */
    public static final LazyDecryptedField titleField = new LazyDecryptedField("AB2140BB8B8763FD776FED5CF5A638DB", (byte)11, (short)1, Defaults.get());
    /**
     * Id 2 with type byte 8 pairs with readI32 and writeI32 for level. Its presence flag sits at
     * presenceBits[0], an index that has no link to the id.
     */
    public static final LazyDecryptedField levelField = new LazyDecryptedField("0CCA32A0209642F31D1C1D66F20EBF45", (byte)8, (short)2, Defaults.get());
    public static final LazyDecryptedField ownerField = new LazyDecryptedField("E80B3CA4650E8DAB1FEC2F933AC06EC0", (byte)11, (short)3, Defaults.get());
    public static final LazyDecryptedField regionField = new LazyDecryptedField("DD99813E84ED3E09C93891D72891922D", (byte)11, (short)4, Defaults.get());
    /**
     * Type byte 10 marks a 64-bit member. write sends startTime through writeI64, and read accepts
     * id 5 only with flag 10, then calls readI64.
     */
    public static final LazyDecryptedField startTimeField = new LazyDecryptedField("E93862BDD5AF678D91088D8C04DDB26D", (byte)10, (short)5, Defaults.get());
    public static final LazyDecryptedField endTimeField = new LazyDecryptedField("23172AA0EA222093B94FEB37F266597B", (byte)10, (short)6, Defaults.get());
    public static final LazyDecryptedField codeField = new LazyDecryptedField("2B7E74E3564F28CBB35BC0A7DC1349AD", (byte)11, (short)7, Defaults.get());
    /**
     * Id 8 happens to equal the int type byte, but read switches on field.code and tests
     * field.flag on its own, so label is still stored only when the flag is 11.
     */
    public static final LazyDecryptedField labelField = new LazyDecryptedField("8E51BC64BF8412078D67A73523FFB53F", (byte)11, (short)8, Defaults.get());
    public static final LazyDecryptedField commentField = new LazyDecryptedField("4D09C6AF1E6C1D90414E86E0A6F366718E4A587EAD65C067138742061E98F19F", (byte)11, (short)9, Defaults.get());
    public static final LazyDecryptedField sourceField = new LazyDecryptedField("8037EA01A764BEB7711963EB1C2BF035", (byte)11, (short)10, Defaults.get());
    /**
     * The id 11 here is unrelated to the string type byte 11. Case 11 in read tests for flag 10,
     * so a size field must arrive as a 64-bit value.
     */
    public static final LazyDecryptedField sizeField = new LazyDecryptedField("5FAC8FF266477F7EFDA4D97021CF96A0", (byte)10, (short)11, Defaults.get());
    public static final LazyDecryptedField detailField = new LazyDecryptedField("AF6123954A36C04B06ED701DC6193BE1", (byte)11, (short)12, Defaults.get());
    public static final LazyDecryptedField createdField = new LazyDecryptedField("32E4C30AFDD5AAF076F780D3E0577217", (byte)10, (short)13, Defaults.get());
    public static final LazyDecryptedField updatedField = new LazyDecryptedField("9CA30505D45B05062BB6E774911118EE", (byte)10, (short)14, Defaults.get());
    public static final LazyDecryptedField expiresField = new LazyDecryptedField("91C4445391119AF35D68BACED97F6C99", (byte)10, (short)15, Defaults.get());
    public static final LazyDecryptedField hintField = new LazyDecryptedField("30DB19C504DBD95FFF8F1B6A73E01ABB", (byte)11, (short)16, Defaults.get());
    public static final LazyDecryptedField noteField = new LazyDecryptedField("3C13E103A9077EBAACB1C1433BE01949", (byte)11, (short)17, Defaults.get());
    public static final LazyDecryptedField rankField = new LazyDecryptedField("414D889CEF79FE47261545B4D5F2FF85", (byte)8, (short)18, Defaults.get());
    public static final LazyDecryptedField tagField = new LazyDecryptedField("795D5F8D10BB9ECD44CF292A27A45B79", (byte)11, (short)19, Defaults.get());
    /**
     * Id 20 sits between ints and longs in the table, but alias is a string and is read and
     * written with type byte 11 like any other string member.
     */
    public static final LazyDecryptedField aliasField = new LazyDecryptedField("DBD90D9942CA539FCA50E935FC6E0216", (byte)11, (short)20, Defaults.get());
    public static final LazyDecryptedField weightField = new LazyDecryptedField("E13DB5DA719AB51C91655FCBA1FA09A1", (byte)8, (short)21, Defaults.get());
    public static final LazyDecryptedField summaryField = new LazyDecryptedField("A62FD69BCEACE0247C86BF8C7E342AB0", (byte)11, (short)22, Defaults.get());
    public static final LazyDecryptedField priorityField = new LazyDecryptedField("816AC5FE6AA23CAF30A1BA0EE3A46A6D", (byte)8, (short)23, Defaults.get());
    public static final LazyDecryptedField referenceField = new LazyDecryptedField("2CBBFB90C8B62805D15643F49D3BC153", (byte)11, (short)24, Defaults.get());
    public static final LazyDecryptedField remarkField = new LazyDecryptedField("815B509EA475AD5184BB4B3A61A31309106AA905B0F6E2C01F1D97ED562AA6D0", (byte)11, (short)25, Defaults.get());
    public static final LazyDecryptedField scoreField = new LazyDecryptedField("CF0E8DBC3BB923185C695E4A8ED94D26", (byte)8, (short)26, Defaults.get());
    public static final LazyDecryptedField tokenField = new LazyDecryptedField("72D17CE147E72C9C761A4D8AB8569211", (byte)11, (short)27, Defaults.get());
    public static final LazyDecryptedField quotaField = new LazyDecryptedField("FDC94AFADF682A5B05DDD715C1F86A75", (byte)10, (short)28, Defaults.get());
    public static final LazyDecryptedField digestField = new LazyDecryptedField("8DCC6752DD828F9563B80C7AEC4AFAA6", (byte)11, (short)29, Defaults.get());
    public static final LazyDecryptedField limitField = new LazyDecryptedField("861DAD0897642D093E884CEED5FAA46D", (byte)8, (short)30, Defaults.get());
    public static final LazyDecryptedField signatureField = new LazyDecryptedField("9B3A0FC8DB80234D0396E5E917503CEC", (byte)11, (short)31, Defaults.get());
    public static final LazyDecryptedField flagsField = new LazyDecryptedField("4D50640B62F80BB378AF95C6B4D2E0AB", (byte)8, (short)32, Defaults.get());
    /**
     * Id 33 is the highest id read handles by name. A higher id falls to the default branch and is
     * passed to skip instead of being stored.
     */
    public static final LazyDecryptedField extraField = new LazyDecryptedField("2E0E1C1C9C6EAC30C9858A69166ACF65", (byte)11, (short)33, Defaults.get());
    /**
     * String members use null to mean absent. toJson and write leave them out, sameAs treats two
     * nulls as a match, and each has* method tests exactly this null check.
     */
    private String title;
    /**
     * Primitive members start at 0 and are emitted by toJson and write on every call, so an
     * untouched record still sends this 0.
     */
    private int level;
    private String owner;
    private String region;
    private long startTime;
    private long endTime;
    private String code;
    private String label;
    private String comment;
    private String source;
    private long size;
    private String detail;
    private long created;
    private long updated;
    private long expires;
    private String hint;
    private String note;
    private int rank;
    private String tag;
    private String alias;
    private int weight;
    private String summary;
    private int priority;
    private String reference;
    private String remark;
    private int score;
    private String token;
    private long quota;
    private String digest;
    private int limit;
    private String signature;
    private int flags;
    private String extra;
    /**
     * Slot order: 0 level, 1 startTime, 2 endTime, 3 size, 4 created, 5 updated, 6 expires, 7
     * rank, 8 weight, 9 priority, 10 score, 11 quota, 12 limit, 13 flags. The array is sized for
     * exactly these 14 slots. The setXSet methods are the only code that changes a slot after
     * construction.
     */
    private boolean[] presenceBits = new boolean[14];

    /**
     * Stores the value and then marks slot 10. setScore(0) therefore still records score as set,
     * even though the stored value equals the default.
     */
    public void setScore(int score) { this.score = score; setScoreSet(true); }

    /**
     * Same pattern as the other primitive setters: value first, then slot 5 through
     * setUpdatedSet(true).
     */
    public void setUpdated(long updated) { this.updated = updated; setUpdatedSet(true); }

    /**
     * Stores only the reference. Passing null makes comment absent again for hasComment, toJson,
     * write and sameAs alike.
     */
    public void setComment(String comment) { this.comment = comment; }

    /**
     * Writes slot 4 without touching created, so the value and its flag can disagree. For example,
     * setCreated(7) then setCreatedSet(false) leaves created at 7 with its flag cleared.
     */
    public void setCreatedSet(boolean created) { this.presenceBits[4] = created; }

    /**
     * An empty string counts as present here. Only null makes label absent.
     */
    public boolean hasLabel() { return label != null; }

    /**
     * Stores weight and marks slot 8. A later setWeightSet(false) clears the flag but keeps the
     * value.
     */
    public void setWeight(int weight) { this.weight = weight; setWeightSet(true); }

    /**
     * Stores size and marks slot 3. Any long is accepted, including negative values.
     */
    public void setSize(long size) { this.size = size; setSizeSet(true); }

    /**
     * No presence flag is involved for strings. setCode(null) is the way to make code absent
     * again.
     */
    public void setCode(String code) { this.code = code; }

    /**
     * Slot 2 belongs to endTime. This call changes only the flag, never the endTime value.
     */
    public void setEndTimeSet(boolean endTime) { this.presenceBits[2] = endTime; }

    /**
     * True for any non-null region, including an empty one.
     */
    public boolean hasRegion() { return region != null; }

    /**
     * A null argument removes extra from toJson and write output.
     */
    public void setExtra(String extra) { this.extra = extra; }

    /**
     * Used by sameAs to decide whether the token strings have to be compared at all.
     */
    public boolean hasToken() { return token != null; }

    /**
     * Plain reference store. The hint stays present until it is set to null.
     */
    public void setHint(String hint) { this.hint = hint; }

    /**
     * Slot 7 belongs to rank. setRank calls this with true after storing the value.
     */
    public void setRankSet(boolean rank) { this.presenceBits[7] = rank; }

    /**
     * True whenever detail is non-null, whatever its contents.
     */
    public boolean hasDetail() { return detail != null; }

    /**
     * Hands any ProfileRecord, subclasses included, to sameAs, and returns false for null or any
     * other type. Equality therefore rests only on member values, never on presenceBits.
     */
    @Override
    public boolean equals(Object anObj) {
        // The instanceof test below would also reject null. This early return only makes that case
        // explicit.
        if (anObj == null) {
            return false;
        }
        if (anObj instanceof ProfileRecord) {
            return sameAs((ProfileRecord) anObj);
        }
        return false;
    }

    /**
     * Stores level and marks slot 0. fromJson and read take the same two steps when they find a
     * level.
     */
    public void setLevel(int level) { this.level = level; setLevelSet(true); }

    /**
     * Stores startTime and marks slot 1.
     */
    public void setStartTime(long startTime) { this.startTime = startTime; setStartTimeSet(true); }

    /**
     * The owner becomes present when the argument is non-null.
     */
    public void setOwner(String owner) { this.owner = owner; }

    /**
     * Copies each key that jObj contains into its member, in id order. A member whose key is
     * missing is left untouched, because the reset call before the loop has an empty body. Keys
     * come from each descriptor's getDecrypted, so the JSON names and the stream ids share one
     * table.
     */
    @Override
    public void fromJson(JSONObject jObj) throws ProtocolException {
        reset();
        try {
            // has is checked first because the opt getters return a default for a missing key.
            // Without the check, every absent key would overwrite its member with that default
            // and, for primitives, also set the flag.
            if (jObj.has(titleField.getDecrypted())) {
                // optString converts a non-string value to its text, so a number stored under this
                // key becomes the number's string form.
                this.title = jObj.optString(titleField.getDecrypted());
            }
            if (jObj.has(levelField.getDecrypted())) {
                // optInt falls back to 0 when the value cannot be read as a number, yet the flag
                // below is still set. A non-numeric value under the level key therefore leaves
                // level at 0 marked as set.
                this.level = jObj.optInt(levelField.getDecrypted());
                setLevelSet(true);
            }
            if (jObj.has(ownerField.getDecrypted())) {
                this.owner = jObj.optString(ownerField.getDecrypted());
            }
            if (jObj.has(regionField.getDecrypted())) {
                this.region = jObj.optString(regionField.getDecrypted());
            }
            if (jObj.has(startTimeField.getDecrypted())) {
                // Longs follow the same has-then-opt pattern with optLong. A value beyond the int
                // range, such as 5000000000, is kept whole.
                this.startTime = jObj.optLong(startTimeField.getDecrypted());
                setStartTimeSet(true);
            }
            if (jObj.has(endTimeField.getDecrypted())) {
                this.endTime = jObj.optLong(endTimeField.getDecrypted());
                setEndTimeSet(true);
            }
            if (jObj.has(codeField.getDecrypted())) {
                this.code = jObj.optString(codeField.getDecrypted());
            }
            if (jObj.has(labelField.getDecrypted())) {
                this.label = jObj.optString(labelField.getDecrypted());
            }
            if (jObj.has(commentField.getDecrypted())) {
                this.comment = jObj.optString(commentField.getDecrypted());
            }
            if (jObj.has(sourceField.getDecrypted())) {
                this.source = jObj.optString(sourceField.getDecrypted());
            }
            if (jObj.has(sizeField.getDecrypted())) {
                this.size = jObj.optLong(sizeField.getDecrypted());
                setSizeSet(true);
            }
            if (jObj.has(detailField.getDecrypted())) {
                this.detail = jObj.optString(detailField.getDecrypted());
            }
            if (jObj.has(createdField.getDecrypted())) {
                this.created = jObj.optLong(createdField.getDecrypted());
                // The flag is set right after the value, keeping created and slot 4 in step for
                // input from JSON.
                setCreatedSet(true);
            }
            if (jObj.has(updatedField.getDecrypted())) {
                this.updated = jObj.optLong(updatedField.getDecrypted());
                setUpdatedSet(true);
            }
            if (jObj.has(expiresField.getDecrypted())) {
                this.expires = jObj.optLong(expiresField.getDecrypted());
                setExpiresSet(true);
            }
            if (jObj.has(hintField.getDecrypted())) {
                this.hint = jObj.optString(hintField.getDecrypted());
            }
            if (jObj.has(noteField.getDecrypted())) {
                this.note = jObj.optString(noteField.getDecrypted());
            }
            if (jObj.has(rankField.getDecrypted())) {
                this.rank = jObj.optInt(rankField.getDecrypted());
                setRankSet(true);
            }
            if (jObj.has(tagField.getDecrypted())) {
                this.tag = jObj.optString(tagField.getDecrypted());
            }
            if (jObj.has(aliasField.getDecrypted())) {
                this.alias = jObj.optString(aliasField.getDecrypted());
            }
            if (jObj.has(weightField.getDecrypted())) {
                this.weight = jObj.optInt(weightField.getDecrypted());
                setWeightSet(true);
            }
            if (jObj.has(summaryField.getDecrypted())) {
                this.summary = jObj.optString(summaryField.getDecrypted());
            }
            if (jObj.has(priorityField.getDecrypted())) {
                this.priority = jObj.optInt(priorityField.getDecrypted());
                setPrioritySet(true);
            }
            if (jObj.has(referenceField.getDecrypted())) {
                this.reference = jObj.optString(referenceField.getDecrypted());
            }
            if (jObj.has(remarkField.getDecrypted())) {
                this.remark = jObj.optString(remarkField.getDecrypted());
            }
            if (jObj.has(scoreField.getDecrypted())) {
                this.score = jObj.optInt(scoreField.getDecrypted());
                setScoreSet(true);
            }
            if (jObj.has(tokenField.getDecrypted())) {
                this.token = jObj.optString(tokenField.getDecrypted());
            }
            if (jObj.has(quotaField.getDecrypted())) {
                this.quota = jObj.optLong(quotaField.getDecrypted());
                setQuotaSet(true);
            }
            if (jObj.has(digestField.getDecrypted())) {
                this.digest = jObj.optString(digestField.getDecrypted());
            }
            if (jObj.has(limitField.getDecrypted())) {
                this.limit = jObj.optInt(limitField.getDecrypted());
                setLimitSet(true);
            }
            if (jObj.has(signatureField.getDecrypted())) {
                this.signature = jObj.optString(signatureField.getDecrypted());
            }
            if (jObj.has(flagsField.getDecrypted())) {
                this.flags = jObj.optInt(flagsField.getDecrypted());
                setFlagsSet(true);
            }
            if (jObj.has(extraField.getDecrypted())) {
                // extra is the last key checked. If jObj holds more keys than the 33 known ones,
                // the extra keys are ignored.
                this.extra = jObj.optString(extraField.getDecrypted());
            }
        } catch (Exception e) {
            // Any failure, whether from getDecrypted or from the JSON library, reaches the caller
            // as a ProtocolException wrapping the cause. Members assigned before the failure keep
            // their new values.
            throw new ProtocolException(e);
        }
    }

    /**
     * Reads fields until the stop marker and dispatches on field.code. A value is stored only when
     * field.flag matches that member's type byte, and any other field goes to ProtocolUtil.skip.
     * Members with no field in the stream keep their earlier values, and if a field appears twice,
     * the last value read wins.
     */
    @Override
    public void read(Protocol p) throws ProtocolException {
        // readStructBegin pairs with readStructEnd after the loop, mirroring writeStructBegin and
        // writeStructEnd in write.
        p.readStructBegin();
        while (true) {
            // Each pass handles one field header. readFieldEnd at the bottom of the loop closes
            // that field before the next header is read.
            LazyDecryptedField field = p.readFieldBegin();
            // A flag of 0 is the stop marker that write emits through writeFieldStop. Without
            // it this loop never ends, so every writer feeding this reader must close the struct
            // with that marker.
            if (field.flag == 0) {
                break;
            }
            switch (field.code) {
                // A matching type byte reads the value and breaks out of the switch early. On a
                // mismatch, for example title arriving with flag 8, the code drops to skip with
                // that flag and title stays as it was.
                case 1:
                    if (field.flag == 11) {
                        this.title = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 2:
                    // For primitives the flag is set only on the matching branch. A mismatched
                    // level field leaves both level and presenceBits[0] unchanged.
                    if (field.flag == 8) {
                        this.level = p.readI32();
                        setLevelSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 3:
                    if (field.flag == 11) {
                        this.owner = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 4:
                    if (field.flag == 11) {
                        this.region = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 5:
                    // Type byte 10 selects readI64. A 32-bit field under id 5 is handed to skip
                    // rather than widened into startTime.
                    if (field.flag == 10) {
                        this.startTime = p.readI64();
                        setStartTimeSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 6:
                    if (field.flag == 10) {
                        this.endTime = p.readI64();
                        setEndTimeSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 7:
                    if (field.flag == 11) {
                        this.code = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 8:
                    if (field.flag == 11) {
                        this.label = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 9:
                    if (field.flag == 11) {
                        this.comment = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 10:
                    if (field.flag == 11) {
                        this.source = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 11:
                    if (field.flag == 10) {
                        // Case 11 tests for flag 10, not 11: the case number is the field id, and
                        // the test is the long type byte.
                        this.size = p.readI64();
                        setSizeSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 12:
                    if (field.flag == 11) {
                        this.detail = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 13:
                    if (field.flag == 10) {
                        this.created = p.readI64();
                        setCreatedSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 14:
                    if (field.flag == 10) {
                        this.updated = p.readI64();
                        setUpdatedSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 15:
                    if (field.flag == 10) {
                        this.expires = p.readI64();
                        setExpiresSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 16:
                    if (field.flag == 11) {
                        this.hint = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 17:
                    if (field.flag == 11) {
                        this.note = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 18:
                    if (field.flag == 8) {
                        this.rank = p.readI32();
                        setRankSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 19:
                    if (field.flag == 11) {
                        this.tag = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 20:
                    if (field.flag == 11) {
                        this.alias = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 21:
                    if (field.flag == 8) {
                        this.weight = p.readI32();
                        setWeightSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 22:
                    if (field.flag == 11) {
                        this.summary = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 23:
                    if (field.flag == 8) {
                        this.priority = p.readI32();
                        setPrioritySet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 24:
                    if (field.flag == 11) {
                        this.reference = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 25:
                    if (field.flag == 11) {
                        this.remark = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 26:
                    if (field.flag == 8) {
                        this.score = p.readI32();
                        setScoreSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 27:
                    if (field.flag == 11) {
                        this.token = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 28:
                    if (field.flag == 10) {
                        this.quota = p.readI64();
                        setQuotaSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 29:
                    if (field.flag == 11) {
                        this.digest = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 30:
                    if (field.flag == 8) {
                        this.limit = p.readI32();
                        setLimitSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 31:
                    if (field.flag == 11) {
                        this.signature = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 32:
                    if (field.flag == 8) {
                        this.flags = p.readI32();
                        setFlagsSet(true);
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                case 33:
                    if (field.flag == 11) {
                        this.extra = p.readString();
                        break;
                    }
                    ProtocolUtil.skip(p, field.flag);
                    break;
                // Ids outside 1 to 33, including negative shorts, are skipped using their type
                // byte. This lets a stream that carries extra fields still be read through to its
                // stop marker.
                default:
                    ProtocolUtil.skip(p, field.flag);
                    break;
            }
            // Called after every field, whether it was stored or skipped, so the stream stays
            // aligned for the next readFieldBegin.
            p.readFieldEnd();
        }
        p.readStructEnd();
        // reset runs here after the struct has been consumed. Because its body is empty, the
        // members just read are kept.
        reset();
    }

    public void setLevelSet(boolean level) { this.presenceBits[0] = level; }

    public boolean hasTitle() { return title != null; }

    /**
     * Walks the members in id order and returns false at the first difference. A string member
     * matches when both sides are null or both are equal. A primitive matches on value alone, so a
     * level that was never set and a level set to 0 compare equal.
     */
    public boolean sameAs(ProfileRecord anObj) {
        // A direct caller may pass null. It yields false here rather than failing on
        // anObj.hasTitle().
        if (anObj == null) {
            return false;
        }

        boolean leftTitle = hasTitle();
        boolean rightTitle = anObj.hasTitle();
        // Entered when at least one side has a title. If only one side has it they differ, and if
        // both do String.equals decides, so a null title is never dereferenced.
        if (leftTitle || rightTitle) {
            if (!leftTitle || !rightTitle) {
                return false;
            }
            if (!this.title.equals(anObj.title)) {
                return false;
            }
        }

        {
            // Primitives are compared without looking at presenceBits. Two records with level 3
            // are equal even if one of them has had setLevelSet(false) called.
            int leftLevel = this.level;
            int rightLevel = anObj.level;
            if (leftLevel != rightLevel) {
                return false;
            }
        }

        boolean leftOwner = hasOwner();
        boolean rightOwner = anObj.hasOwner();
        if (leftOwner || rightOwner) {
            if (!leftOwner || !rightOwner) {
                return false;
            }
            if (!this.owner.equals(anObj.owner)) {
                return false;
            }
        }

        boolean leftRegion = hasRegion();
        boolean rightRegion = anObj.hasRegion();
        if (leftRegion || rightRegion) {
            if (!leftRegion || !rightRegion) {
                return false;
            }
            if (!this.region.equals(anObj.region)) {
                return false;
            }
        }

        {
            // Longs are compared with !=, which is exact across all 64 bits.
            long leftStartTime = this.startTime;
            long rightStartTime = anObj.startTime;
            if (leftStartTime != rightStartTime) {
                return false;
            }
        }

        {
            long leftEndTime = this.endTime;
            long rightEndTime = anObj.endTime;
            if (leftEndTime != rightEndTime) {
                return false;
            }
        }

        boolean leftCode = hasCode();
        boolean rightCode = anObj.hasCode();
        if (leftCode || rightCode) {
            if (!leftCode || !rightCode) {
                return false;
            }
            if (!this.code.equals(anObj.code)) {
                return false;
            }
        }

        boolean leftLabel = hasLabel();
        boolean rightLabel = anObj.hasLabel();
        if (leftLabel || rightLabel) {
            if (!leftLabel || !rightLabel) {
                return false;
            }
            if (!this.label.equals(anObj.label)) {
                return false;
            }
        }

        boolean leftComment = hasComment();
        boolean rightComment = anObj.hasComment();
        if (leftComment || rightComment) {
            if (!leftComment || !rightComment) {
                return false;
            }
            if (!this.comment.equals(anObj.comment)) {
                return false;
            }
        }

        boolean leftSource = hasSource();
        boolean rightSource = anObj.hasSource();
        if (leftSource || rightSource) {
            if (!leftSource || !rightSource) {
                return false;
            }
            if (!this.source.equals(anObj.source)) {
                return false;
            }
        }

        {
            long leftSize = this.size;
            long rightSize = anObj.size;
            if (leftSize != rightSize) {
                return false;
            }
        }

        boolean leftDetail = hasDetail();
        boolean rightDetail = anObj.hasDetail();
        if (leftDetail || rightDetail) {
            if (!leftDetail || !rightDetail) {
                return false;
            }
            if (!this.detail.equals(anObj.detail)) {
                return false;
            }
        }

        {
            long leftCreated = this.created;
            long rightCreated = anObj.created;
            if (leftCreated != rightCreated) {
                return false;
            }
        }

        {
            long leftUpdated = this.updated;
            long rightUpdated = anObj.updated;
            if (leftUpdated != rightUpdated) {
                return false;
            }
        }

        {
            long leftExpires = this.expires;
            long rightExpires = anObj.expires;
            if (leftExpires != rightExpires) {
                return false;
            }
        }

        boolean leftHint = hasHint();
        boolean rightHint = anObj.hasHint();
        if (leftHint || rightHint) {
            if (!leftHint || !rightHint) {
                return false;
            }
            if (!this.hint.equals(anObj.hint)) {
                return false;
            }
        }

        boolean leftNote = hasNote();
        boolean rightNote = anObj.hasNote();
        if (leftNote || rightNote) {
            if (!leftNote || !rightNote) {
                return false;
            }
            if (!this.note.equals(anObj.note)) {
                return false;
            }
        }

        {
            int leftRank = this.rank;
            int rightRank = anObj.rank;
            if (leftRank != rightRank) {
                return false;
            }
        }

        boolean leftTag = hasTag();
        boolean rightTag = anObj.hasTag();
        if (leftTag || rightTag) {
            if (!leftTag || !rightTag) {
                return false;
            }
            if (!this.tag.equals(anObj.tag)) {
                return false;
            }
        }

        boolean leftAlias = hasAlias();
        boolean rightAlias = anObj.hasAlias();
        if (leftAlias || rightAlias) {
            if (!leftAlias || !rightAlias) {
                return false;
            }
            if (!this.alias.equals(anObj.alias)) {
                return false;
            }
        }

        {
            int leftWeight = this.weight;
            int rightWeight = anObj.weight;
            if (leftWeight != rightWeight) {
                return false;
            }
        }

        boolean leftSummary = hasSummary();
        boolean rightSummary = anObj.hasSummary();
        if (leftSummary || rightSummary) {
            if (!leftSummary || !rightSummary) {
                return false;
            }
            if (!this.summary.equals(anObj.summary)) {
                return false;
            }
        }

        {
            int leftPriority = this.priority;
            int rightPriority = anObj.priority;
            if (leftPriority != rightPriority) {
                return false;
            }
        }

        boolean leftReference = hasReference();
        boolean rightReference = anObj.hasReference();
        if (leftReference || rightReference) {
            if (!leftReference || !rightReference) {
                return false;
            }
            if (!this.reference.equals(anObj.reference)) {
                return false;
            }
        }

        boolean leftRemark = hasRemark();
        boolean rightRemark = anObj.hasRemark();
        if (leftRemark || rightRemark) {
            if (!leftRemark || !rightRemark) {
                return false;
            }
            if (!this.remark.equals(anObj.remark)) {
                return false;
            }
        }

        {
            int leftScore = this.score;
            int rightScore = anObj.score;
            if (leftScore != rightScore) {
                return false;
            }
        }

        boolean leftToken = hasToken();
        boolean rightToken = anObj.hasToken();
        if (leftToken || rightToken) {
            if (!leftToken || !rightToken) {
                return false;
            }
            if (!this.token.equals(anObj.token)) {
                return false;
            }
        }

        {
            long leftQuota = this.quota;
            long rightQuota = anObj.quota;
            if (leftQuota != rightQuota) {
                return false;
            }
        }

        boolean leftDigest = hasDigest();
        boolean rightDigest = anObj.hasDigest();
        if (leftDigest || rightDigest) {
            if (!leftDigest || !rightDigest) {
                return false;
            }
            if (!this.digest.equals(anObj.digest)) {
                return false;
            }
        }

        {
            int leftLimit = this.limit;
            int rightLimit = anObj.limit;
            if (leftLimit != rightLimit) {
                return false;
            }
        }

        boolean leftSignature = hasSignature();
        boolean rightSignature = anObj.hasSignature();
        if (leftSignature || rightSignature) {
            if (!leftSignature || !rightSignature) {
                return false;
            }
            if (!this.signature.equals(anObj.signature)) {
                return false;
            }
        }

        {
            int leftFlags = this.flags;
            int rightFlags = anObj.flags;
            if (leftFlags != rightFlags) {
                return false;
            }
        }

        boolean leftExtra = hasExtra();
        boolean rightExtra = anObj.hasExtra();
        if (leftExtra || rightExtra) {
            if (!leftExtra || !rightExtra) {
                return false;
            }
            if (!this.extra.equals(anObj.extra)) {
                return false;
            }
        }

        // Reached only when every one of the 33 members has matched.
        return true;
    }

    /**
     * Returns 0 for every instance, so any two records that sameAs accepts get equal hash codes,
     * as the Object contract requires.
     */
    @Override
    public int hashCode() { return 0; }

    /**
     * Stores rank and marks slot 7.
     */
    public void setRank(int rank) { this.rank = rank; setRankSet(true); }

    /**
     * Stores endTime and marks slot 2.
     */
    public void setEndTime(long endTime) { this.endTime = endTime; setEndTimeSet(true); }

    /**
     * Passing null makes region absent for every method that checks it.
     */
    public void setRegion(String region) { this.region = region; }

    /**
     * Adds this record's members to the caller's jObj in id order. put replaces any existing key
     * of the same name and leaves other keys alone. Strings are added only when non-null, while
     * the 14 primitives are always added, so a new record writes 14 entries of 0 and nothing else.
     */
    @Override
    public void toJson(JSONObject jObj) throws ProtocolException {
        reset();
        try {
            if (title != null) {
                jObj.put(titleField.getDecrypted(), this.title);
            }
            // level is written even if it was never set. fromJson on this output then marks it as
            // set, so a round trip turns unset primitives into set zeros.
            jObj.put(levelField.getDecrypted(), this.level);
            if (owner != null) {
                jObj.put(ownerField.getDecrypted(), this.owner);
            }
            if (region != null) {
                jObj.put(regionField.getDecrypted(), this.region);
            }
            jObj.put(startTimeField.getDecrypted(), this.startTime);
            jObj.put(endTimeField.getDecrypted(), this.endTime);
            if (code != null) {
                jObj.put(codeField.getDecrypted(), this.code);
            }
            if (label != null) {
                jObj.put(labelField.getDecrypted(), this.label);
            }
            if (comment != null) {
                jObj.put(commentField.getDecrypted(), this.comment);
            }
            if (source != null) {
                jObj.put(sourceField.getDecrypted(), this.source);
            }
            jObj.put(sizeField.getDecrypted(), this.size);
            if (detail != null) {
                jObj.put(detailField.getDecrypted(), this.detail);
            }
            jObj.put(createdField.getDecrypted(), this.created);
            jObj.put(updatedField.getDecrypted(), this.updated);
            jObj.put(expiresField.getDecrypted(), this.expires);
            if (hint != null) {
                jObj.put(hintField.getDecrypted(), this.hint);
            }
            if (note != null) {
                jObj.put(noteField.getDecrypted(), this.note);
            }
            jObj.put(rankField.getDecrypted(), this.rank);
            if (tag != null) {
                jObj.put(tagField.getDecrypted(), this.tag);
            }
            if (alias != null) {
                jObj.put(aliasField.getDecrypted(), this.alias);
            }
            jObj.put(weightField.getDecrypted(), this.weight);
            if (summary != null) {
                jObj.put(summaryField.getDecrypted(), this.summary);
            }
            jObj.put(priorityField.getDecrypted(), this.priority);
            if (reference != null) {
                jObj.put(referenceField.getDecrypted(), this.reference);
            }
            if (remark != null) {
                jObj.put(remarkField.getDecrypted(), this.remark);
            }
            jObj.put(scoreField.getDecrypted(), this.score);
            if (token != null) {
                jObj.put(tokenField.getDecrypted(), this.token);
            }
            jObj.put(quotaField.getDecrypted(), this.quota);
            if (digest != null) {
                jObj.put(digestField.getDecrypted(), this.digest);
            }
            jObj.put(limitField.getDecrypted(), this.limit);
            if (signature != null) {
                jObj.put(signatureField.getDecrypted(), this.signature);
            }
            jObj.put(flagsField.getDecrypted(), this.flags);
            if (extra != null) {
                jObj.put(extraField.getDecrypted(), this.extra);
            }
        } catch (Exception e) {
            // Failures from put or getDecrypted surface as a ProtocolException, and entries
            // already put stay in jObj.
            throw new ProtocolException(e);
        }
    }

    /**
     * Emits the struct header, one field per member in ascending id order, then the stop marker
     * and the struct end. The fields chosen match those toJson emits, so read rebuilds the same
     * members that fromJson would.
     */
    @Override
    public void write(Protocol p) throws ProtocolException {
        reset();
        // structDesc is one static instance, shared by every record that is written.
        p.writeStructBegin(structDesc);
        // Same rule as toJson: a string goes out only when non-null, a primitive always,
        // regardless of its presence bit.
        if (title != null) {
            // writeFieldBegin takes the descriptor itself, so the id and type byte on the wire
            // come from titleField. The value must then be written with the matching call, here
            // writeString for byte 11.
            p.writeFieldBegin(titleField);
            p.writeString(this.title);
            // Every writeFieldBegin is closed by writeFieldEnd before the next field starts,
            // matching the readFieldEnd at the end of each read pass.
            p.writeFieldEnd();
        }

        // The field header must come first, because the reader checks the type byte from it before
        // choosing readI32, readI64 or readString.
        p.writeFieldBegin(levelField);
        p.writeI32(this.level);
        p.writeFieldEnd();

        if (owner != null) {
            p.writeFieldBegin(ownerField);
            p.writeString(this.owner);
            p.writeFieldEnd();
        }

        if (region != null) {
            p.writeFieldBegin(regionField);
            p.writeString(this.region);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(startTimeField);
        // writeI64 agrees with type byte 10 in startTimeField. read chooses readI64 from that
        // byte, so writing the value with writeI32 would leave the reader expecting 64 bits where
        // only 32 were written.
        p.writeI64(this.startTime);
        p.writeFieldEnd();

        p.writeFieldBegin(endTimeField);
        p.writeI64(this.endTime);
        p.writeFieldEnd();

        if (code != null) {
            p.writeFieldBegin(codeField);
            p.writeString(this.code);
            p.writeFieldEnd();
        }

        if (label != null) {
            p.writeFieldBegin(labelField);
            p.writeString(this.label);
            p.writeFieldEnd();
        }

        if (comment != null) {
            p.writeFieldBegin(commentField);
            p.writeString(this.comment);
            p.writeFieldEnd();
        }

        if (source != null) {
            p.writeFieldBegin(sourceField);
            p.writeString(this.source);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(sizeField);
        // size travels as a 64-bit value under id 11, the pairing that case 11 in read expects.
        p.writeI64(this.size);
        p.writeFieldEnd();

        if (detail != null) {
            p.writeFieldBegin(detailField);
            p.writeString(this.detail);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(createdField);
        p.writeI64(this.created);
        p.writeFieldEnd();

        p.writeFieldBegin(updatedField);
        p.writeI64(this.updated);
        p.writeFieldEnd();

        p.writeFieldBegin(expiresField);
        p.writeI64(this.expires);
        p.writeFieldEnd();

        if (hint != null) {
            p.writeFieldBegin(hintField);
            p.writeString(this.hint);
            p.writeFieldEnd();
        }

        if (note != null) {
            p.writeFieldBegin(noteField);
            p.writeString(this.note);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(rankField);
        // rank uses writeI32 because rankField carries type byte 8.
        p.writeI32(this.rank);
        p.writeFieldEnd();

        if (tag != null) {
            p.writeFieldBegin(tagField);
            p.writeString(this.tag);
            p.writeFieldEnd();
        }

        if (alias != null) {
            p.writeFieldBegin(aliasField);
            p.writeString(this.alias);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(weightField);
        p.writeI32(this.weight);
        p.writeFieldEnd();

        if (summary != null) {
            p.writeFieldBegin(summaryField);
            p.writeString(this.summary);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(priorityField);
        p.writeI32(this.priority);
        p.writeFieldEnd();

        if (reference != null) {
            p.writeFieldBegin(referenceField);
            p.writeString(this.reference);
            p.writeFieldEnd();
        }

        if (remark != null) {
            p.writeFieldBegin(remarkField);
            p.writeString(this.remark);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(scoreField);
        p.writeI32(this.score);
        p.writeFieldEnd();

        if (token != null) {
            p.writeFieldBegin(tokenField);
            p.writeString(this.token);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(quotaField);
        // quota is a long, so it goes through writeI64 to match type byte 10 in quotaField.
        p.writeI64(this.quota);
        p.writeFieldEnd();

        if (digest != null) {
            p.writeFieldBegin(digestField);
            p.writeString(this.digest);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(limitField);
        p.writeI32(this.limit);
        p.writeFieldEnd();

        if (signature != null) {
            p.writeFieldBegin(signatureField);
            p.writeString(this.signature);
            p.writeFieldEnd();
        }

        p.writeFieldBegin(flagsField);
        // flags is the last primitive written. Its id 32 pairs with writeI32 through type byte 8.
        p.writeI32(this.flags);
        p.writeFieldEnd();

        if (extra != null) {
            p.writeFieldBegin(extraField);
            p.writeString(this.extra);
            p.writeFieldEnd();
        }

        // This marker is what ends the read loop. Without it the reader would run on into
        // whatever follows in the stream.
        p.writeFieldStop();
        // Closes what writeStructBegin opened. It comes after the stop marker, just as
        // readStructEnd follows the exit from the read loop.
        p.writeStructEnd();
    }

    /**
     * Slot 1 belongs to startTime. Only the flag changes; the value stays.
     */
    public void setStartTimeSet(boolean startTime) { this.presenceBits[1] = startTime; }

    /**
     * True for any non-null owner, including an empty one.
     */
    public boolean hasOwner() { return owner != null; }

    /**
     * Stores flags and marks slot 13, the last slot in presenceBits.
     */
    public void setFlags(int flags) { this.flags = flags; setFlagsSet(true); }

    /**
     * Stores quota and marks slot 11.
     */
    public void setQuota(long quota) { this.quota = quota; setQuotaSet(true); }

    /**
     * detail becomes absent again when null is passed.
     */
    public void setDetail(String detail) { this.detail = detail; }

    /**
     * Slot 6 belongs to expires.
     */
    public void setExpiresSet(boolean expires) { this.presenceBits[6] = expires; }

    public boolean hasSource() { return source != null; }

    public void setTag(String tag) { this.tag = tag; }

    /**
     * Slot 9 belongs to priority.
     */
    public void setPrioritySet(boolean priority) { this.presenceBits[9] = priority; }

    /**
     * sameAs calls this on both records before it compares note values.
     */
    public boolean hasNote() { return note != null; }

    // Hook run before every read and write; currently does nothing.
    public void reset() {

    }

    /**
     * Stores priority and marks slot 9.
     */
    public void setPriority(int priority) { this.priority = priority; setPrioritySet(true); }

    /**
     * Stores created and marks slot 4.
     */
    public void setCreated(long created) { this.created = created; setCreatedSet(true); }

    public void setLabel(String label) { this.label = label; }

    /**
     * Slot 3 belongs to size.
     */
    public void setSizeSet(boolean size) { this.presenceBits[3] = size; }

    public boolean hasCode() { return code != null; }

    public void setSignature(String signature) { this.signature = signature; }

    public boolean hasRemark() { return remark != null; }

    public void setSummary(String summary) { this.summary = summary; }

    /**
     * Slot 11 belongs to quota.
     */
    public void setQuotaSet(boolean quota) { this.presenceBits[11] = quota; }

    public boolean hasAlias() { return alias != null; }

    public boolean hasExtra() { return extra != null; }

    /**
     * Stores limit and marks slot 12.
     */
    public void setLimit(int limit) { this.limit = limit; setLimitSet(true); }

    /**
     * Stores expires and marks slot 6.
     */
    public void setExpires(long expires) { this.expires = expires; setExpiresSet(true); }

    public void setSource(String source) { this.source = source; }

    /**
     * Slot 5 belongs to updated.
     */
    public void setUpdatedSet(boolean updated) { this.presenceBits[5] = updated; }

    public boolean hasComment() { return comment != null; }

    public void setDigest(String digest) { this.digest = digest; }

    /**
     * Slot 13 belongs to flags. Index 13 is the last valid one for the 14-slot array.
     */
    public void setFlagsSet(boolean flags) { this.presenceBits[13] = flags; }

    public boolean hasReference() { return reference != null; }

    public boolean hasSignature() { return signature != null; }

    public void setToken(String token) { this.token = token; }

    /**
     * Slot 12 belongs to limit.
     */
    public void setLimitSet(boolean limit) { this.presenceBits[12] = limit; }

    public boolean hasSummary() { return summary != null; }

    public boolean hasDigest() { return digest != null; }

    public void setAlias(String alias) { this.alias = alias; }

    /**
     * Slot 10 belongs to score.
     */
    public void setScoreSet(boolean score) { this.presenceBits[10] = score; }

    public boolean hasTag() { return tag != null; }

    public void setNote(String note) { this.note = note; }

    /**
     * Slot 8 belongs to weight.
     */
    public void setWeightSet(boolean weight) { this.presenceBits[8] = weight; }

    /**
     * True whenever hint is non-null. sameAs uses it to decide whether to compare the two hints.
     */
    public boolean hasHint() { return hint != null; }
}
