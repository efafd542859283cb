/*
 * Holds one ad configuration record and converts it both ways between a field-tagged binary
 * protocol and a JSON object. Each serialised member has a static LazyDecryptedField. Its wire
 * type code and numeric id drive write and read, and its getDecrypted result supplies the JSON key
 * for toJson and fromJson. A string member counts as present when it is non-null and is emitted
 * only then. Primitive members are always emitted with the defaults set at declaration, and
 * presenceFlags records when a reader supplied them. Equality compares every member, and the
 * constant hashCode keeps equal instances hashing alike.
 */
package pub.ads;

import org.json.JSONObject;

public class AdSettings implements AdStruct
{
    private String network;
    private String adType;
    private String clientId;
    private String adUnitId;
    private String label;
    private String keyword;
    /**
     * Default 1, kept unless field 8 arrives from JSON or the wire; it is written out either way.
     */
    private int priority = 1;
    /**
     * Default 20000, kept when field 20 is absent; it travels as a 64-bit value (type 10).
     */
    private long loadTimeout = 20000L;
    /**
     * Starts at -1 and, like every primitive here, is written even if no reader set it, so a fresh
     * instance serialises weight as -1.
     */
    private int weight = -1;
    /**
     * Same -1 default as weight; it is written unconditionally as field 22.
     */
    private int chance = -1;
    private String extras;
    /**
     * Default 10, emitted as field 24 whether or not a reader supplied it.
     */
    private int pageSize = 10;
    /**
     * Default -1, emitted as a 64-bit field 25 whether or not it was supplied.
     */
    private long timeout = -1L;
    private String region;
    /**
     * Default 1, carried as field 40.
     */
    private int version = 1;
    private String format;
    /**
     * Shared by all instances and passed to writeStructBegin at the start of each write.
     */
    private static final StructDesc structDescriptor = new StructDesc("");
    /**
     * Constructor arguments: the hex string gives the JSON key through getDecrypted. The byte is
     * the wire type that read compares with field.flag; the read switch pairs 2 with booleans, 11
     * with strings, 8 with 32-bit and 10 with 64-bit integers. The short is the id that read
     * matches against field.code.
     */
    public static final LazyDecryptedField enabledField = new LazyDecryptedField("F5371B35B1A15694165D1BB4B8B1F1A1", (byte)2, (short)1, Defaults.get());
    public static final LazyDecryptedField networkField = new LazyDecryptedField("89D9FA6A4B5F12DACB3AFB53FB6A3434", (byte)11, (short)2, Defaults.get());
    public static final LazyDecryptedField adTypeField = new LazyDecryptedField("37D71F1911E93BFEFEC461B609E18CAD", (byte)11, (short)3, Defaults.get());
    public static final LazyDecryptedField clientIdField = new LazyDecryptedField("9FFB92F6C1BAC2D5CD5139239B7A8335", (byte)11, (short)4, Defaults.get());
    public static final LazyDecryptedField adUnitIdField = new LazyDecryptedField("93E3C296D3AF1C1B1112F947BF446561", (byte)11, (short)5, Defaults.get());
    public static final LazyDecryptedField labelField = new LazyDecryptedField("321908BF47D7228E829DD13050BC94E0", (byte)11, (short)6, Defaults.get());
    public static final LazyDecryptedField keywordField = new LazyDecryptedField("38D2499EAC7B36DA30F720FB4B7EF12F", (byte)11, (short)7, Defaults.get());
    public static final LazyDecryptedField priorityField = new LazyDecryptedField("871E42EF8B994DB6BF1B2004C399ECA6", (byte)8, (short)8, Defaults.get());
    /**
     * Ids jump from 8 to 20 and later from 26 to 40. The read switch lists exactly these ids, so a
     * new member needs a case there as well as a descriptor here.
     */
    public static final LazyDecryptedField loadTimeoutField = new LazyDecryptedField("0AB48F17012BB899EAF417F66714EE5B", (byte)10, (short)20, Defaults.get());
    public static final LazyDecryptedField weightField = new LazyDecryptedField("518AA16144A4783BDD2C4BA2D283778D", (byte)8, (short)21, Defaults.get());
    public static final LazyDecryptedField chanceField = new LazyDecryptedField("DBADDCB7703B8CE4521DA8834C92B48E857A057859712FD018041DDD060F6518", (byte)8, (short)22, Defaults.get());
    public static final LazyDecryptedField extrasField = new LazyDecryptedField("963014930DDB375F2F4E0FF9426B4A38", (byte)11, (short)23, Defaults.get());
    public static final LazyDecryptedField pageSizeField = new LazyDecryptedField("0F6357812528B9408BDD7B6AA05580F7", (byte)8, (short)24, Defaults.get());
    public static final LazyDecryptedField timeoutField = new LazyDecryptedField("7500F037224711F178DDCEF5CA73BE03", (byte)10, (short)25, Defaults.get());
    public static final LazyDecryptedField regionField = new LazyDecryptedField("ACCD07C26D24522788835EC098BCE8C5", (byte)11, (short)26, Defaults.get());
    public static final LazyDecryptedField versionField = new LazyDecryptedField("1CA262206095704931570BF68ACDDFFB", (byte)8, (short)40, Defaults.get());
    public static final LazyDecryptedField formatField = new LazyDecryptedField("F92684285CF589BE094CCEA0C7324152", (byte)11, (short)41, Defaults.get());
    // one flag per primitive field, set once a value for it has been read
    private boolean[] presenceFlags;
    /**
     * Set true by the constructor rather than here; it is compared in isEqualTo and always written
     * by toJson and write.
     */
    private boolean enabled;

    public AdSettings() {
        // Eight slots: 0 enabled, 1 priority, 2 loadTimeout, 3 weight, 4 chance, 5 pageSize, 6
        // timeout, 7 version. String fields have no slot because null marks them absent.
        this.presenceFlags = new boolean[8];
        // Slot 0 stays false here, so presence of enabled is recorded only when fromJson or read
        // supplies it.
        this.enabled = true;
    }

    /**
     * Has an empty body. Its calls at the start of fromJson, toJson and write, and at the end of
     * read, leave every member as it was. fromJson therefore keeps old values for keys the JSON
     * lacks.
     */
    public void reset() {
    }

    /**
     * Slot 4 records that chance (field 22) was supplied; fromJson and read pass true right after
     * storing the value.
     */
    public void setChanceSet(final boolean v) {
        this.presenceFlags[4] = v;
    }

    /**
     * A string member's presence is just its non-null state; isEqualTo uses these checks to pair
     * up null and non-null values.
     */
    public boolean hasAdType() {
        return this.adType != null;
    }

    public String getFormat() {
        return this.format;
    }

    /**
     * Slot 2 is the load timeout slot (field 20).
     */
    public void setLoadTimeoutSet(final boolean v) {
        this.presenceFlags[2] = v;
    }

    public boolean hasNetwork() {
        return this.network != null;
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, so any two objects equal under equals also
        // share a hash code.
        return 0;
    }

    public int getWeight() {
        return this.weight;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setVersionSet(final boolean v) {
        // Slot 7 marks version (field 40) as supplied.
        this.presenceFlags[7] = v;
    }

    @Override
    public boolean equals(final Object another) {
        // Delegates to isEqualTo for any AdSettings argument; null or another type yields false.
        return another != null && another instanceof AdSettings && this.isEqualTo((AdSettings)another);
    }

    public boolean hasFormat() {
        return this.format != null;
    }

    public String getRegion() {
        return this.region;
    }

    @Override
    public void fromJson(final JSONObject json) throws ProtocolException {
        // Only keys present in the JSON are read. Each one found overwrites its member and, for
        // primitives, sets the matching presence slot. Members whose keys are missing keep their
        // current values, defaults or earlier data alike.
        this.reset();
        try {
            if (json.has(AdSettings.enabledField.getDecrypted())) {
                // optBoolean gives false for a value it cannot read as a boolean, and the presence
                // slot is still set afterwards.
                this.enabled = json.optBoolean(AdSettings.enabledField.getDecrypted());
                this.setEnabledSet(true);
            }
            if (json.has(AdSettings.networkField.getDecrypted())) {
                // optString turns a non-string value such as a number into its text form instead
                // of failing.
                this.network = json.optString(AdSettings.networkField.getDecrypted());
            }
            if (json.has(AdSettings.adTypeField.getDecrypted())) {
                this.adType = json.optString(AdSettings.adTypeField.getDecrypted());
            }
            if (json.has(AdSettings.clientIdField.getDecrypted())) {
                this.clientId = json.optString(AdSettings.clientIdField.getDecrypted());
            }
            if (json.has(AdSettings.adUnitIdField.getDecrypted())) {
                this.adUnitId = json.optString(AdSettings.adUnitIdField.getDecrypted());
            }
            if (json.has(AdSettings.labelField.getDecrypted())) {
                this.label = json.optString(AdSettings.labelField.getDecrypted());
            }
            if (json.has(AdSettings.keywordField.getDecrypted())) {
                this.keyword = json.optString(AdSettings.keywordField.getDecrypted());
            }
            if (json.has(AdSettings.priorityField.getDecrypted())) {
                // optInt yields 0 for a value that is not numeric, so a bad priority becomes 0
                // with its presence slot marked true.
                this.priority = json.optInt(AdSettings.priorityField.getDecrypted());
                this.setPriorityFlag(true);
            }
            if (json.has(AdSettings.loadTimeoutField.getDecrypted())) {
                // optLong follows the same rule: a non-numeric value gives 0 rather than an
                // exception.
                this.loadTimeout = json.optLong(AdSettings.loadTimeoutField.getDecrypted());
                this.setLoadTimeoutSet(true);
            }
            if (json.has(AdSettings.weightField.getDecrypted())) {
                this.weight = json.optInt(AdSettings.weightField.getDecrypted());
                this.setWeightSet(true);
            }
            if (json.has(AdSettings.chanceField.getDecrypted())) {
                this.chance = json.optInt(AdSettings.chanceField.getDecrypted());
                this.setChanceSet(true);
            }
            if (json.has(AdSettings.extrasField.getDecrypted())) {
                this.extras = json.optString(AdSettings.extrasField.getDecrypted());
            }
            if (json.has(AdSettings.pageSizeField.getDecrypted())) {
                this.pageSize = json.optInt(AdSettings.pageSizeField.getDecrypted());
                this.setPageSizeSet(true);
            }
            if (json.has(AdSettings.timeoutField.getDecrypted())) {
                this.timeout = json.optLong(AdSettings.timeoutField.getDecrypted());
                this.setTimeoutSet(true);
            }
            if (json.has(AdSettings.regionField.getDecrypted())) {
                this.region = json.optString(AdSettings.regionField.getDecrypted());
            }
            if (json.has(AdSettings.versionField.getDecrypted())) {
                this.version = json.optInt(AdSettings.versionField.getDecrypted());
                this.setVersionSet(true);
            }
            if (json.has(AdSettings.formatField.getDecrypted())) {
                this.format = json.optString(AdSettings.formatField.getDecrypted());
            }
        }
        catch (Exception e) {
            // Any exception raised inside the try, from key lookup or the JSON library, reaches
            // callers as one ProtocolException.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void read(final Protocol iprot) throws ProtocolException {
        // Fields may come in any order and may repeat. Each header is matched by id and type, and
        // a later duplicate overwrites an earlier value.
        iprot.readStructBegin();
        while (true) {
            // field.flag is the wire type and field.code the field id, matching the second and
            // third arguments of the static descriptors.
            final LazyDecryptedField field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.flag == 0) {
                break;
            }
            // fields with an unknown id or an unexpected type are skipped
            handled: {
                switch (field.code) {
                    case 1: {
                        // The type test guards against a known id carrying the wrong type. For
                        // example, id 1 arriving with type 11 falls out of the switch, its string
                        // is skipped, and enabled keeps its value.
                        if (field.flag == 2) {
                            this.enabled = iprot.readBool();
                            this.setEnabledSet(true);
                            break handled;
                        }
                        break;
                    }
                    case 2: {
                        if (field.flag == 11) {
                            this.network = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 3: {
                        if (field.flag == 11) {
                            this.adType = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 4: {
                        if (field.flag == 11) {
                            this.clientId = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 5: {
                        if (field.flag == 11) {
                            this.adUnitId = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 6: {
                        if (field.flag == 11) {
                            this.label = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 7: {
                        if (field.flag == 11) {
                            this.keyword = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 8: {
                        if (field.flag == 8) {
                            this.priority = iprot.readI32();
                            this.setPriorityFlag(true);
                            break handled;
                        }
                        break;
                    }
                    case 20: {
                        // Example: id 20 sent as a 32-bit value (type 8) fails this test, the skip
                        // below consumes those bytes, and loadTimeout stays 20000.
                        if (field.flag == 10) {
                            this.loadTimeout = iprot.readI64();
                            this.setLoadTimeoutSet(true);
                            break handled;
                        }
                        break;
                    }
                    case 21: {
                        if (field.flag == 8) {
                            this.weight = iprot.readI32();
                            this.setWeightSet(true);
                            break handled;
                        }
                        break;
                    }
                    case 22: {
                        if (field.flag == 8) {
                            this.chance = iprot.readI32();
                            this.setChanceSet(true);
                            break handled;
                        }
                        break;
                    }
                    case 23: {
                        if (field.flag == 11) {
                            this.extras = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 24: {
                        if (field.flag == 8) {
                            this.pageSize = iprot.readI32();
                            this.setPageSizeSet(true);
                            break handled;
                        }
                        break;
                    }
                    case 25: {
                        if (field.flag == 10) {
                            this.timeout = iprot.readI64();
                            this.setTimeoutSet(true);
                            break handled;
                        }
                        break;
                    }
                    case 26: {
                        if (field.flag == 11) {
                            this.region = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    case 40: {
                        if (field.flag == 8) {
                            this.version = iprot.readI32();
                            this.setVersionSet(true);
                            break handled;
                        }
                        break;
                    }
                    case 41: {
                        if (field.flag == 11) {
                            this.format = iprot.readString();
                            break handled;
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Reached only through a plain break, meaning an unknown id or a mismatched type.
                // It consumes the unread value according to its type code so the next
                // readFieldBegin starts at a header. Without it the loop would parse from the
                // middle of a value.
                ProtocolUtil.skip(iprot, field.flag);
            }
            // Runs for handled and skipped fields alike, closing each header opened by
            // readFieldBegin.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.reset();
    }

    public void setEnabledSet(final boolean v) {
        // Slot 0 marks enabled (field 1) as supplied.
        this.presenceFlags[0] = v;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Checks members in field-id order and stops at the first difference. Primitives compare by
     * value alone and presence flags are not consulted, so a default and an explicitly supplied
     * equal value count as equal.
     */
    public boolean isEqualTo(final AdSettings other) {
        if (other == null) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        final boolean this_present_network = this.hasNetwork();
        final boolean other_present_network = other.hasNetwork();
        // Strings match when both are null or both are non-null and equal. For example, network
        // "a" against null returns false at the next test, while null against null skips the
        // equals call.
        if (this_present_network || other_present_network) {
            if (!this_present_network || !other_present_network) {
                return false;
            }
            if (!this.network.equals(other.network)) {
                return false;
            }
        }
        final boolean this_present_adType = this.hasAdType();
        final boolean other_present_adType = other.hasAdType();
        if (this_present_adType || other_present_adType) {
            if (!this_present_adType || !other_present_adType) {
                return false;
            }
            if (!this.adType.equals(other.adType)) {
                return false;
            }
        }
        final boolean this_present_clientId = this.hasClientId();
        final boolean other_present_clientId = other.hasClientId();
        if (this_present_clientId || other_present_clientId) {
            if (!this_present_clientId || !other_present_clientId) {
                return false;
            }
            if (!this.clientId.equals(other.clientId)) {
                return false;
            }
        }
        final boolean this_present_adUnitId = this.hasAdUnitId();
        final boolean other_present_adUnitId = other.hasAdUnitId();
        if (this_present_adUnitId || other_present_adUnitId) {
            if (!this_present_adUnitId || !other_present_adUnitId) {
                return false;
            }
            if (!this.adUnitId.equals(other.adUnitId)) {
                return false;
            }
        }
        final boolean this_present_label = this.hasLabel();
        final boolean other_present_label = other.hasLabel();
        if (this_present_label || other_present_label) {
            if (!this_present_label || !other_present_label) {
                return false;
            }
            if (!this.label.equals(other.label)) {
                return false;
            }
        }
        final boolean this_present_keyword = this.hasKeyword();
        final boolean other_present_keyword = other.hasKeyword();
        if (this_present_keyword || other_present_keyword) {
            if (!this_present_keyword || !other_present_keyword) {
                return false;
            }
            if (!this.keyword.equals(other.keyword)) {
                return false;
            }
        }
        // From here the primitive members are compared directly, interleaved with the remaining
        // strings in id order.
        if (this.priority != other.priority) {
            return false;
        }
        if (this.loadTimeout != other.loadTimeout) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        if (this.chance != other.chance) {
            return false;
        }
        final boolean this_present_extras = this.hasExtras();
        final boolean other_present_extras = other.hasExtras();
        if (this_present_extras || other_present_extras) {
            if (!this_present_extras || !other_present_extras) {
                return false;
            }
            if (!this.extras.equals(other.extras)) {
                return false;
            }
        }
        if (this.pageSize != other.pageSize) {
            return false;
        }
        if (this.timeout != other.timeout) {
            return false;
        }
        final boolean this_present_region = this.hasRegion();
        final boolean other_present_region = other.hasRegion();
        if (this_present_region || other_present_region) {
            if (!this_present_region || !other_present_region) {
                return false;
            }
            if (!this.region.equals(other.region)) {
                return false;
            }
        }
        if (this.version != other.version) {
            return false;
        }
        final boolean this_present_format = this.hasFormat();
        final boolean other_present_format = other.hasFormat();
        if (this_present_format || other_present_format) {
            if (!this_present_format || !other_present_format) {
                return false;
            }
            if (!this.format.equals(other.format)) {
                return false;
            }
        }
        return true;
    }

    public String getNetwork() {
        return this.network;
    }

    @Override
    public void toJson(final JSONObject json) throws ProtocolException {
        this.reset();
        try {
            // enabled and every primitive are always put, defaults included, so a fresh instance
            // yields weight -1, chance -1, pageSize 10 and version 1. Strings are put only when
            // non-null. put replaces any existing value under the same key and leaves other keys
            // in the object untouched.
            json.put(AdSettings.enabledField.getDecrypted(), this.enabled);
            if (this.network != null) {
                json.put(AdSettings.networkField.getDecrypted(), this.network);
            }
            if (this.adType != null) {
                json.put(AdSettings.adTypeField.getDecrypted(), this.adType);
            }
            if (this.clientId != null) {
                json.put(AdSettings.clientIdField.getDecrypted(), this.clientId);
            }
            if (this.adUnitId != null) {
                json.put(AdSettings.adUnitIdField.getDecrypted(), this.adUnitId);
            }
            if (this.label != null) {
                json.put(AdSettings.labelField.getDecrypted(), this.label);
            }
            if (this.keyword != null) {
                json.put(AdSettings.keywordField.getDecrypted(), this.keyword);
            }
            json.put(AdSettings.priorityField.getDecrypted(), this.priority);
            json.put(AdSettings.loadTimeoutField.getDecrypted(), this.loadTimeout);
            json.put(AdSettings.weightField.getDecrypted(), this.weight);
            json.put(AdSettings.chanceField.getDecrypted(), this.chance);
            if (this.extras != null) {
                json.put(AdSettings.extrasField.getDecrypted(), this.extras);
            }
            json.put(AdSettings.pageSizeField.getDecrypted(), this.pageSize);
            json.put(AdSettings.timeoutField.getDecrypted(), this.timeout);
            if (this.region != null) {
                json.put(AdSettings.regionField.getDecrypted(), this.region);
            }
            json.put(AdSettings.versionField.getDecrypted(), this.version);
            if (this.format != null) {
                json.put(AdSettings.formatField.getDecrypted(), this.format);
            }
        }
        catch (Exception e) {
            // Wraps any failure from key lookup or put so callers see only ProtocolException.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void write(final Protocol oprot) throws ProtocolException {
        this.reset();
        // Fields go out in ascending id order, 1 through 8, 20 through 26, then 40 and 41, each
        // framed by writeFieldBegin with its static descriptor and writeFieldEnd.
        oprot.writeStructBegin(AdSettings.structDescriptor);
        // enabled is always written, so a reader of this output always receives field 1.
        oprot.writeFieldBegin(AdSettings.enabledField);
        oprot.writeBool(this.enabled);
        oprot.writeFieldEnd();
        // A null string is left out entirely, so read on the receiving side leaves that member at
        // whatever it already held.
        if (this.network != null) {
            oprot.writeFieldBegin(AdSettings.networkField);
            oprot.writeString(this.network);
            oprot.writeFieldEnd();
        }
        if (this.adType != null) {
            oprot.writeFieldBegin(AdSettings.adTypeField);
            oprot.writeString(this.adType);
            oprot.writeFieldEnd();
        }
        if (this.clientId != null) {
            oprot.writeFieldBegin(AdSettings.clientIdField);
            oprot.writeString(this.clientId);
            oprot.writeFieldEnd();
        }
        if (this.adUnitId != null) {
            oprot.writeFieldBegin(AdSettings.adUnitIdField);
            oprot.writeString(this.adUnitId);
            oprot.writeFieldEnd();
        }
        if (this.label != null) {
            oprot.writeFieldBegin(AdSettings.labelField);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }
        if (this.keyword != null) {
            oprot.writeFieldBegin(AdSettings.keywordField);
            oprot.writeString(this.keyword);
            oprot.writeFieldEnd();
        }
        // Primitives are written whatever their presence slot says, so defaults cross the wire as
        // if they had been supplied.
        oprot.writeFieldBegin(AdSettings.priorityField);
        oprot.writeI32(this.priority);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AdSettings.loadTimeoutField);
        oprot.writeI64(this.loadTimeout);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AdSettings.weightField);
        oprot.writeI32(this.weight);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AdSettings.chanceField);
        oprot.writeI32(this.chance);
        oprot.writeFieldEnd();
        if (this.extras != null) {
            oprot.writeFieldBegin(AdSettings.extrasField);
            oprot.writeString(this.extras);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(AdSettings.pageSizeField);
        oprot.writeI32(this.pageSize);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AdSettings.timeoutField);
        oprot.writeI64(this.timeout);
        oprot.writeFieldEnd();
        if (this.region != null) {
            oprot.writeFieldBegin(AdSettings.regionField);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(AdSettings.versionField);
        oprot.writeI32(this.version);
        oprot.writeFieldEnd();
        if (this.format != null) {
            oprot.writeFieldBegin(AdSettings.formatField);
            oprot.writeString(this.format);
            oprot.writeFieldEnd();
        }
        // Ends the field list so a reader looping over field headers, as read does, knows where
        // this struct stops.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void setPriorityFlag(final boolean v) {
        // Slot 1 marks priority (field 8) as supplied; both fromJson and read call it.
        this.presenceFlags[1] = v;
    }

    public void setTimeoutSet(final boolean v) {
        // Slot 6 marks timeout (field 25) as supplied.
        this.presenceFlags[6] = v;
    }

    public boolean hasClientId() {
        return this.clientId != null;
    }

    public String getLabel() {
        return this.label;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getAdType() {
        return this.adType;
    }

    public void setWeightSet(final boolean v) {
        // Slot 3 marks weight (field 21) as supplied.
        this.presenceFlags[3] = v;
    }

    public long getTimeout() {
        // Returns -1 unless a reader stored a value for field 25.
        return this.timeout;
    }

    public long getLoadTimeout() {
        // Returns 20000 unless a reader stored a value for field 20.
        return this.loadTimeout;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public boolean hasExtras() {
        return this.extras != null;
    }

    public String getClientId() {
        return this.clientId;
    }

    public void setPageSizeSet(final boolean v) {
        // Slot 5 marks pageSize (field 24) as supplied.
        this.presenceFlags[5] = v;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getExtras() {
        return this.extras;
    }

    public boolean hasKeyword() {
        return this.keyword != null;
    }

    public int getChance() {
        // Returns -1 unless a reader stored a value for field 22.
        return this.chance;
    }

    public int getVersion() {
        // Returns 1 unless field 40 was read.
        return this.version;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    public boolean hasAdUnitId() {
        return this.adUnitId != null;
    }
}
