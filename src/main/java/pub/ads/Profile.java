/*
 * Holds one ad profile and moves it between a binary Protocol stream and org.json objects. The
 * profile has two flags, eight numeric settings, optional strings, and a two-level grid of
 * AdSettings. write emits each field under the id and type code of its static descriptor, and read
 * dispatches on those same ids and codes, so the two must stay in step. toJson and fromJson key
 * each field by its descriptor's getDecrypted result and hand every grid cell to AdSettings. The
 * ten primitive fields also record in presentFlags whether read or fromJson supplied them; strings
 * and rows count as present when non-null.
 */
package pub.ads;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Values start at the constructor defaults and are replaced one field at a time, so read and
 * fromJson merge into whatever the object already holds rather than resetting it first.
 */
public class Profile implements AdStruct {
    /**
     * host, path and token are optional: null means absent. write and toJson then omit the field,
     * and equalsProfile treats two nulls as matching.
     */
    private String host;
    private String path;
    private String token;
    /**
     * rows is a Vector of rows, and each row is a Vector of AdSettings. write and toJson cast to
     * those types, so any other element type fails there with a ClassCastException.
     */
    private Vector rows;

    /**
     * There is one slot for each field that is always present: enabled 0, active 1, levelTimeout 2,
     * minPages 3, loadTimeout 4, state 5, mode 6, expiry 7, retries 8, level 9. The String and rows
     * fields have no slot because their presence is tracked by null.
     */
    private boolean[] presentFlags;
    private boolean enabled;
    private boolean active;
    /**
     * Optional like host: null means absent. read sets it only when field 3 arrives with type code
     * 11, the code titleField declares.
     */
    private String title;
    /**
     * The long fields levelTimeout, loadTimeout and expiry travel as i64 under type code 10, and
     * the int fields as i32 under type code 8, matching the byte in each descriptor.
     */
    private long levelTimeout;
    private int minPages;
    private long loadTimeout;
    private int state;
    private int mode;
    private long expiry;
    private int retries;
    private int level;

    /**
     * Each descriptor pairs a JSON key, produced by getDecrypted, with the type code and field id
     * that write sends and read's switch checks. For example, enabledField carries type 2 and id
     * 1, and read matches them in case 1 before calling readBool. Changing an id or type here
     * without changing the matching case breaks reading of what write produced.
     */
    public static final LazyDecryptedField enabledField = new LazyDecryptedField("F5371B35B1A15694165D1BB4B8B1F1A1", (byte) 2, (short) 1, Defaults.key());
    public static final LazyDecryptedField activeField = new LazyDecryptedField("4B90CDC5180E62BF283CEDFEC4AF20A22B7870BCD9FA4C400E280AFE1F5DF498", (byte) 2, (short) 2, Defaults.key());
    public static final LazyDecryptedField titleField = new LazyDecryptedField("7B86398E048A5F8E3C371B278C9A2AEC601D6FEDB62FC9BC2B9B54F702E0D302", (byte) 11, (short) 3, Defaults.key());
    public static final LazyDecryptedField levelTimeoutField = new LazyDecryptedField("D0D056E121E294170E0E1FDAD3518C0C", (byte) 10, (short) 30, Defaults.key());
    public static final LazyDecryptedField minPagesField = new LazyDecryptedField("103C42791B246C144E23C09D42F36872B39BD0B86855AFD1EE23C4B1DBB55AF0", (byte) 8, (short) 31, Defaults.key());
    public static final LazyDecryptedField loadTimeoutField = new LazyDecryptedField("0AB48F17012BB899EAF417F66714EE5B", (byte) 10, (short) 32, Defaults.key());
    public static final LazyDecryptedField stateField = new LazyDecryptedField("DBADDCB7703B8CE4521DA8834C92B48E857A057859712FD018041DDD060F6518", (byte) 8, (short) 33, Defaults.key());
    public static final LazyDecryptedField modeField = new LazyDecryptedField("9A612D1B8A99C261848860B68B9E892A6F2D4B31973E10DA119DC133C36CF010", (byte) 8, (short) 34, Defaults.key());
    public static final LazyDecryptedField expiryField = new LazyDecryptedField("C1BED9AACEA22B2C80A360B794B8D449", (byte) 10, (short) 35, Defaults.key());
    public static final LazyDecryptedField retriesField = new LazyDecryptedField("0F6357812528B9408BDD7B6AA05580F7", (byte) 8, (short) 36, Defaults.key());
    public static final LazyDecryptedField levelField = new LazyDecryptedField("1CA262206095704931570BF68ACDDFFB", (byte) 8, (short) 60, Defaults.key());
    public static final LazyDecryptedField hostField = new LazyDecryptedField("F92684285CF589BE094CCEA0C7324152", (byte) 11, (short) 61, Defaults.key());
    public static final LazyDecryptedField pathField = new LazyDecryptedField("3CAA98CD2CDA1CC91F589AB5E59FF4B0", (byte) 11, (short) 62, Defaults.key());
    public static final LazyDecryptedField tokenField = new LazyDecryptedField("A08D62EBDCD4EAC4353EBC7BB05FC013", (byte) 11, (short) 63, Defaults.key());
    /**
     * Type 15 marks a list. rows is a list whose elements are again lists, each holding AdSettings
     * structs under element type 12.
     */
    public static final LazyDecryptedField rowsField = new LazyDecryptedField("70E166CA0E36E1B015C0D5207065BE9D", (byte) 15, (short) 100, Defaults.key());

    /**
     * Given to writeStructBegin as the struct header; read ignores whatever readStructBegin
     * returns.
     */
    private static final StructDesc structDesc = new StructDesc("");

    /**
     * A new profile has both booleans true, every numeric field at -1 except level at 1, no
     * strings, no rows, and all ten presence flags false. write still emits every primitive, so a
     * new profile goes out carrying those defaults.
     */
    public Profile() {
        this.presentFlags = new boolean[10];
        this.enabled = true;
        this.active = true;
        this.levelTimeout = -1;
        this.minPages = -1;
        this.loadTimeout = -1;
        this.state = -1;
        this.mode = -1;
        this.expiry = -1;
        this.retries = -1;
        this.level = 1;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public String getTitle() {
        return this.title;
    }

    public long getLevelTimeout() {
        return this.levelTimeout;
    }

    public int getMinPages() {
        return this.minPages;
    }

    public long getLoadTimeout() {
        return this.loadTimeout;
    }

    public int getState() {
        return this.state;
    }

    public int getMode() {
        return this.mode;
    }

    public long getExpiry() {
        return this.expiry;
    }

    public int getRetries() {
        return this.retries;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean hasHost() {
        return this.host != null;
    }

    public String getHost() {
        return this.host;
    }

    public boolean hasPath() {
        return this.path != null;
    }

    public boolean hasToken() {
        return this.token != null;
    }

    public boolean hasRows() {
        return this.rows != null;
    }

    /**
     * Returns the held Vector itself, so changes made through it change this profile and what
     * write and toJson emit.
     */
    public Vector getRows() {
        return this.rows;
    }

    /**
     * Gives 0 both when rows is null and when it is an empty Vector; hasRows tells the two apart.
     */
    public int getRowCount() {
        return this.rows == null ? 0 : this.rows.size();
    }

    /**
     * Any object that is not a Profile, including null, gives false; a Profile is handed to
     * equalsProfile.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Profile) {
            return this.equalsProfile((Profile) obj);
        }
        return false;
    }

    /**
     * Compares field by field and returns false at the first difference. Presence flags are not
     * compared, so a value that read supplied equals the same value left at its default. Each
     * optional string and rows must be both null or both non-null and equal.
     */
    public boolean equalsProfile(final Profile struct) {
        if (struct == null) {
            return false;
        }
        if (this.enabled != struct.enabled) {
            return false;
        }
        if (this.active != struct.active) {
            return false;
        }
        // Two missing titles match. If only one side has a title the profiles differ, and the
        // strings themselves are compared only when both are present.
        boolean thisPresent_title = this.hasTitle();
        boolean otherPresent_title = struct.hasTitle();
        if (thisPresent_title || otherPresent_title) {
            if (!(thisPresent_title && otherPresent_title)) {
                return false;
            }
            if (!this.title.equals(struct.title)) {
                return false;
            }
        }
        if (this.levelTimeout != struct.levelTimeout) {
            return false;
        }
        if (this.minPages != struct.minPages) {
            return false;
        }
        if (this.loadTimeout != struct.loadTimeout) {
            return false;
        }
        if (this.state != struct.state) {
            return false;
        }
        if (this.mode != struct.mode) {
            return false;
        }
        if (this.expiry != struct.expiry) {
            return false;
        }
        if (this.retries != struct.retries) {
            return false;
        }
        if (this.level != struct.level) {
            return false;
        }
        boolean thisPresent_host = this.hasHost();
        boolean otherPresent_host = struct.hasHost();
        if (thisPresent_host || otherPresent_host) {
            if (!(thisPresent_host && otherPresent_host)) {
                return false;
            }
            if (!this.host.equals(struct.host)) {
                return false;
            }
        }
        boolean thisPresent_path = this.hasPath();
        boolean otherPresent_path = struct.hasPath();
        if (thisPresent_path || otherPresent_path) {
            if (!(thisPresent_path && otherPresent_path)) {
                return false;
            }
            if (!this.path.equals(struct.path)) {
                return false;
            }
        }
        boolean thisPresent_token = this.hasToken();
        boolean otherPresent_token = struct.hasToken();
        if (thisPresent_token || otherPresent_token) {
            if (!(thisPresent_token && otherPresent_token)) {
                return false;
            }
            if (!this.token.equals(struct.token)) {
                return false;
            }
        }
        boolean thisPresent_rows = this.hasRows();
        boolean otherPresent_rows = struct.hasRows();
        if (thisPresent_rows || otherPresent_rows) {
            if (!(thisPresent_rows && otherPresent_rows)) {
                return false;
            }
            // Vector.equals compares element by element, so rows count as equal only when they
            // have the same row count, the same order, and each AdSettings equals its counterpart.
            if (!this.rows.equals(struct.rows)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every Profile hashes to 0, which always agrees with equalsProfile whatever the field values.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Called before write, toJson and fromJson and after read; its body is empty, so no field is
     * required and no range is enforced.
     */
    public void validate() {}

    @Override
    public void write(final Protocol oprot) throws ProtocolException {
        this.validate();
        oprot.writeStructBegin(Profile.structDesc);
        oprot.writeFieldBegin(Profile.enabledField);
        oprot.writeBool(this.enabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.activeField);
        oprot.writeBool(this.active);
        oprot.writeFieldEnd();
        // A null title writes nothing, not even a field header, so a reader sees the field as
        // absent and keeps its own value.
        if (this.title != null) {
            oprot.writeFieldBegin(Profile.titleField);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(Profile.levelTimeoutField);
        oprot.writeI64(this.levelTimeout);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.minPagesField);
        oprot.writeI32(this.minPages);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.loadTimeoutField);
        oprot.writeI64(this.loadTimeout);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.stateField);
        oprot.writeI32(this.state);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.modeField);
        oprot.writeI32(this.mode);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.expiryField);
        oprot.writeI64(this.expiry);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.retriesField);
        oprot.writeI32(this.retries);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(Profile.levelField);
        oprot.writeI32(this.level);
        oprot.writeFieldEnd();
        if (this.host != null) {
            oprot.writeFieldBegin(Profile.hostField);
            oprot.writeString(this.host);
            oprot.writeFieldEnd();
        }
        if (this.path != null) {
            oprot.writeFieldBegin(Profile.pathField);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
        }
        if (this.token != null) {
            oprot.writeFieldBegin(Profile.tokenField);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        if (this.rows != null) {
            oprot.writeFieldBegin(Profile.rowsField);
            // The outer list header declares type 15 for its elements, which are lists. Each inner
            // header declares type 12, and its AdSettings elements are written by their own write.
            oprot.writeListBegin(new ListHeader((byte) 15, this.rows.size()));
            // For example, rows holding two rows of 3 and 0 cells yields an outer header (15, 2).
            // Then comes inner header (12, 3) with three AdSettings structs and a list end, then
            // inner header (12, 0) with an immediate list end, then the outer list end. A row that
            // is not a Vector, or a cell that is not an AdSettings, throws ClassCastException
            // after the headers before it are already written.
            for (final Enumeration rowsEnum = this.rows.elements(); rowsEnum.hasMoreElements();) {
                final Vector _elemList = (Vector) rowsEnum.nextElement();
                oprot.writeListBegin(new ListHeader((byte) 12, _elemList.size()));
                for (final Enumeration _elemListEnum = _elemList.elements(); _elemListEnum.hasMoreElements();) {
                    final AdSettings _elem = (AdSettings) _elemListEnum.nextElement();
                    _elem.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // This stop marker is the field of type 0 that read's loop detects to leave its field
        // loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(final Protocol iprot) throws ProtocolException {
        iprot.readStructBegin();
        while (true) {
            final LazyDecryptedField field = iprot.readFieldBegin();
            // a field type of 0 marks the end of the struct
            if (field.flag == 0) {
                break;
            }
            switch (field.code) {
                case 1: {
                    // Type 2 is the code enabledField declares. A value sent under any other type
                    // is skipped, and enabled keeps both its previous value and its flag.
                    if (field.flag == 2) {
                        this.enabled = iprot.readBool();
                        this.setEnabledSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 2: {
                    if (field.flag == 2) {
                        this.active = iprot.readBool();
                        this.setActiveSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                // Strings set no presence flag; assigning a non-null title is what makes hasTitle
                // true.
                case 3: {
                    if (field.flag == 11) {
                        this.title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 30: {
                    // A levelTimeout sent as type 8 instead of 10 is skipped rather than widened,
                    // leaving -1 on a new profile.
                    if (field.flag == 10) {
                        this.levelTimeout = iprot.readI64();
                        this.setLevelTimeoutSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 31: {
                    if (field.flag == 8) {
                        this.minPages = iprot.readI32();
                        this.setMinPagesSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 32: {
                    if (field.flag == 10) {
                        this.loadTimeout = iprot.readI64();
                        this.setLoadTimeoutSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 33: {
                    if (field.flag == 8) {
                        this.state = iprot.readI32();
                        this.setStateSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 34: {
                    if (field.flag == 8) {
                        this.mode = iprot.readI32();
                        this.setModeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 35: {
                    if (field.flag == 10) {
                        this.expiry = iprot.readI64();
                        this.setExpirySet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 36: {
                    if (field.flag == 8) {
                        this.retries = iprot.readI32();
                        this.setRetriesSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 60: {
                    if (field.flag == 8) {
                        this.level = iprot.readI32();
                        this.setLevelSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 61: {
                    if (field.flag == 11) {
                        this.host = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 62: {
                    if (field.flag == 11) {
                        this.path = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                case 63: {
                    if (field.flag == 11) {
                        this.token = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                // The whole grid is rebuilt, replacing any rows already held. For example, an
                // outer size of 2 with inner sizes 3 and 0 reads three AdSettings into the first
                // row and leaves the second an empty Vector, after which getRowCount gives 2.
                case 100: {
                    if (field.flag == 15) {
                        final ListHeader _list = iprot.readListBegin();
                        this.rows = new Vector(_list.size);
                        for (int _i = 0; _i < _list.size; ++_i) {
                            final ListHeader _innerList = iprot.readListBegin();
                            final Vector _row = new Vector(_innerList.size);
                            for (int _j = 0; _j < _innerList.size; ++_j) {
                                // Each cell is a new AdSettings that reads its own fields from the
                                // same stream before the next cell or list end is read.
                                final AdSettings _elem = new AdSettings();
                                _elem.read(iprot);
                                _row.addElement(_elem);
                            }
                            iprot.readListEnd();
                            this.rows.addElement(_row);
                        }
                        iprot.readListEnd();
                    } else {
                        ProtocolUtil.skip(iprot, field.flag);
                    }
                    iprot.readFieldEnd();
                    continue;
                }
                // Ids this class does not know are skipped according to their type code, so
                // streams carrying extra fields still read.
                default: {
                    ProtocolUtil.skip(iprot, field.flag);
                    iprot.readFieldEnd();
                    continue;
                }
            }
        }
        iprot.readStructEnd();
        this.validate();
    }

    @Override
    public void toJson(final JSONObject struct) throws ProtocolException {
        this.validate();
        try {
            struct.put(Profile.enabledField.getDecrypted(), this.enabled);
            struct.put(Profile.activeField.getDecrypted(), this.active);
            if (this.title != null) {
                struct.put(Profile.titleField.getDecrypted(), this.title);
            }
            struct.put(Profile.levelTimeoutField.getDecrypted(), this.levelTimeout);
            struct.put(Profile.minPagesField.getDecrypted(), this.minPages);
            struct.put(Profile.loadTimeoutField.getDecrypted(), this.loadTimeout);
            struct.put(Profile.stateField.getDecrypted(), this.state);
            struct.put(Profile.modeField.getDecrypted(), this.mode);
            struct.put(Profile.expiryField.getDecrypted(), this.expiry);
            struct.put(Profile.retriesField.getDecrypted(), this.retries);
            struct.put(Profile.levelField.getDecrypted(), this.level);
            if (this.host != null) {
                struct.put(Profile.hostField.getDecrypted(), this.host);
            }
            if (this.path != null) {
                struct.put(Profile.pathField.getDecrypted(), this.path);
            }
            if (this.token != null) {
                struct.put(Profile.tokenField.getDecrypted(), this.token);
            }
            if (this.rows != null) {
                // rows becomes an array of arrays with one JSON object per AdSettings. For
                // example, rows [[a, b], []] becomes [[{a}, {b}], []], where each object is filled
                // by that cell's own toJson.
                final JSONArray rows_list = new JSONArray();
                for (final Enumeration rowsEnum = this.rows.elements(); rowsEnum.hasMoreElements();) {
                    final Vector _elemList = (Vector) rowsEnum.nextElement();
                    final JSONArray _elemList_list = new JSONArray();
                    for (final Enumeration _elemListEnum = _elemList.elements(); _elemListEnum.hasMoreElements();) {
                        final AdSettings _elem = (AdSettings) _elemListEnum.nextElement();
                        final JSONObject _elem_obj = new JSONObject();
                        _elem.toJson(_elem_obj);
                        _elemList_list.put(_elem_obj);
                    }
                    rows_list.put(_elemList_list);
                }
                struct.put(Profile.rowsField.getDecrypted(), rows_list);
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(final JSONObject struct) throws ProtocolException {
        this.validate();
        try {
            if (struct.has(Profile.enabledField.getDecrypted())) {
                // has tests only that the key exists. optBoolean gives false for a value it cannot
                // read as a boolean, so such a key sets enabled false and still marks it present.
                this.enabled = struct.optBoolean(Profile.enabledField.getDecrypted());
                this.setEnabledSet(true);
            }
            if (struct.has(Profile.activeField.getDecrypted())) {
                this.active = struct.optBoolean(Profile.activeField.getDecrypted());
                this.setActiveSet(true);
            }
            if (struct.has(Profile.titleField.getDecrypted())) {
                this.title = struct.optString(Profile.titleField.getDecrypted());
            }
            if (struct.has(Profile.levelTimeoutField.getDecrypted())) {
                // optLong gives 0 for a value it cannot read as a number, so a present but
                // non-numeric key stores 0 rather than failing and still sets the flag.
                this.levelTimeout = struct.optLong(Profile.levelTimeoutField.getDecrypted());
                this.setLevelTimeoutSet(true);
            }
            if (struct.has(Profile.minPagesField.getDecrypted())) {
                this.minPages = struct.optInt(Profile.minPagesField.getDecrypted());
                this.setMinPagesSet(true);
            }
            if (struct.has(Profile.loadTimeoutField.getDecrypted())) {
                this.loadTimeout = struct.optLong(Profile.loadTimeoutField.getDecrypted());
                this.setLoadTimeoutSet(true);
            }
            if (struct.has(Profile.stateField.getDecrypted())) {
                this.state = struct.optInt(Profile.stateField.getDecrypted());
                this.setStateSet(true);
            }
            if (struct.has(Profile.modeField.getDecrypted())) {
                this.mode = struct.optInt(Profile.modeField.getDecrypted());
                this.setModeSet(true);
            }
            if (struct.has(Profile.expiryField.getDecrypted())) {
                this.expiry = struct.optLong(Profile.expiryField.getDecrypted());
                this.setExpirySet(true);
            }
            if (struct.has(Profile.retriesField.getDecrypted())) {
                this.retries = struct.optInt(Profile.retriesField.getDecrypted());
                this.setRetriesSet(true);
            }
            if (struct.has(Profile.levelField.getDecrypted())) {
                this.level = struct.optInt(Profile.levelField.getDecrypted());
                this.setLevelSet(true);
            }
            if (struct.has(Profile.hostField.getDecrypted())) {
                this.host = struct.optString(Profile.hostField.getDecrypted());
            }
            if (struct.has(Profile.pathField.getDecrypted())) {
                this.path = struct.optString(Profile.pathField.getDecrypted());
            }
            if (struct.has(Profile.tokenField.getDecrypted())) {
                this.token = struct.optString(Profile.tokenField.getDecrypted());
            }
            // optJSONArray returns null when the value is not an array, and the length call then
            // throws before rows is touched. If an inner value is not an array, rows has already
            // been replaced by a partly filled Vector when the exception is raised.
            if (struct.has(Profile.rowsField.getDecrypted())) {
                final JSONArray _list = struct.optJSONArray(Profile.rowsField.getDecrypted());
                this.rows = new Vector(_list.length());
                for (int _i = 0; _i < _list.length(); ++_i) {
                    final JSONArray _innerList = _list.optJSONArray(_i);
                    final Vector _list_vector = new Vector(_innerList.length());
                    for (int _j = 0; _j < _innerList.length(); ++_j) {
                        final AdSettings _elem = new AdSettings();
                        final JSONObject _innerList_obj = _innerList.optJSONObject(_j);
                        // Each cell's JSON object is handed to a new AdSettings, which fills
                        // itself through its own fromJson.
                        _elem.fromJson(_innerList_obj);
                        _list_vector.addElement(_elem);
                    }
                    this.rows.addElement(_list_vector);
                }
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Each setter writes one fixed slot of presentFlags, following the slot order documented on
     * that field. Passing false marks the field absent again without changing its value.
     */
    public void setEnabledSet(final boolean set) {
        this.presentFlags[0] = set;
    }

    public void setActiveSet(final boolean set) {
        this.presentFlags[1] = set;
    }

    public void setLevelTimeoutSet(final boolean set) {
        this.presentFlags[2] = set;
    }

    public void setMinPagesSet(final boolean set) {
        this.presentFlags[3] = set;
    }

    public void setLoadTimeoutSet(final boolean set) {
        this.presentFlags[4] = set;
    }

    public void setStateSet(final boolean set) {
        this.presentFlags[5] = set;
    }

    public void setModeSet(final boolean set) {
        this.presentFlags[6] = set;
    }

    public void setExpirySet(final boolean set) {
        this.presentFlags[7] = set;
    }

    public void setRetriesSet(final boolean set) {
        this.presentFlags[8] = set;
    }

    public void setLevelSet(final boolean set) {
        this.presentFlags[9] = set;
    }
}
