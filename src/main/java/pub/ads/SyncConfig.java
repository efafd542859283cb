package pub.ads;

import org.json.JSONObject;

/**
 * Record with two optional strings (address, appKey) and two long values (initialDelay,
 * interval). It converts to and from JSON and to and from a field-by-field protocol stream. A
 * null string means the field is absent. The two longs always hold a value.
 */
public class SyncConfig implements AdStruct {
    private static final StructDesc structName = new StructDesc("");
    /**
     * Each descriptor carries a type code and a field number. Type code 11 is read with readString
     * and 10 with readI64. read matches the field numbers 1 to 4 used here, so changing a
     * number or type code breaks reading of existing data.
     */
    public static final LazyDecryptedField addressField = new LazyDecryptedField("AC5C1FB18511DD6566221C5241761EA6", (byte) 11, (short) 1, PrimaryCipher.getInstance());
    public static final LazyDecryptedField appKeyField = new LazyDecryptedField("7C0DDA5A155A216AFF615B9FACD3775A", (byte) 11, (short) 2, PrimaryCipher.getInstance());
    public static final LazyDecryptedField initialDelayField = new LazyDecryptedField("E2645553FF0C720221211CA237C3DA5C74D0878BF01A64F164AD901640B6B6B8", (byte) 10, (short) 3, PrimaryCipher.getInstance());
    public static final LazyDecryptedField intervalField = new LazyDecryptedField("96FF31D8F65BAB3DF98FD39352CDA5E89431B49FDDC29A8035332EE84612C4C3", (byte) 10, (short) 4, PrimaryCipher.getInstance());
    private String address;
    private String appKey;
    private long initialDelay;
    private long interval;
    /**
     * flags[0] is set once an initial delay has been read and flags[1] once an interval has. Nothing in
     * this class reads them back.
     */
    private boolean[] flags;

    public SyncConfig() {
        this.flags = new boolean[2];
        // These defaults survive a read that omits the fields, because fromJson and read
        // only assign what is present.
        this.initialDelay = 0L;
        this.interval = 3600000L;
    }

    public String getAddress() {
        return address;
    }

    public boolean hasAddress() {
        return this.address != null;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws ProtocolException {
        validate();
        try {
            if (jsonObject.has(SyncConfig.addressField.getDecrypted())) {
                this.address = jsonObject.optString(SyncConfig.addressField.getDecrypted());
            }
            if (jsonObject.has(SyncConfig.appKeyField.getDecrypted())) {
                this.appKey = jsonObject.optString(SyncConfig.appKeyField.getDecrypted());
            }
            if (jsonObject.has(SyncConfig.initialDelayField.getDecrypted())) {
                this.initialDelay = jsonObject.optLong(SyncConfig.initialDelayField.getDecrypted());
                this.markInitialDelaySet(true);
            }
            if (jsonObject.has(SyncConfig.intervalField.getDecrypted())) {
                this.interval = jsonObject.optLong(SyncConfig.intervalField.getDecrypted());
                this.markIntervalSet(true);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        }
    }

    @Override
    public void read(final Protocol protocol) throws ProtocolException {
        // Fields may come in any order. The loop ends at type code 0, the stop marker that
        // write emits last.
        protocol.readStructBegin();
        while (true) {
            final LazyDecryptedField fieldBegin = protocol.readFieldBegin();
            if (fieldBegin.flag == 0) {
                break;
            }
            // An unknown field number, or a known number with an unexpected type code, is skipped
            // rather than failing the read.
            switch (fieldBegin.code) {
                case 3: {
                    if (fieldBegin.flag == 10) {
                        this.initialDelay = protocol.readI64();
                        this.markInitialDelaySet(true);
                        break;
                    }
                    ProtocolUtil.skip(protocol, fieldBegin.flag);
                    break;
                }
                case 2: {
                    if (fieldBegin.flag == 11) {
                        this.appKey = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skip(protocol, fieldBegin.flag);
                    break;
                }

                case 4: {
                    if (fieldBegin.flag == 10) {
                        this.interval = protocol.readI64();
                        this.markIntervalSet(true);
                        break;
                    }
                    ProtocolUtil.skip(protocol, fieldBegin.flag);
                    break;
                }

                case 1: {
                    if (fieldBegin.flag == 11) {
                        this.address = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skip(protocol, fieldBegin.flag);
                    break;
                }
                default: {
                    ProtocolUtil.skip(protocol, fieldBegin.flag);
                    break;
                }
            }
            // This runs after every field, skipped ones included, to keep the stream aligned for
            // the next readFieldBegin.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        this.validate();
    }

    public void markInitialDelaySet(final boolean b) {
        this.flags[0] = b;
    }

    /**
     * Each string is compared by presence first, then by content, so two nulls count as equal. The
     * longs are compared directly and the flags are not compared.
     */
    public boolean isSameAs(final SyncConfig syncConfig) {
        if (syncConfig == null) {
            return false;
        }
        final boolean hasAddress = this.hasAddress();
        final boolean otherHasAddress = syncConfig.hasAddress();
        if (hasAddress || otherHasAddress) {
            if (!hasAddress || !otherHasAddress) {
                return false;
            }
            if (!this.address.equals(syncConfig.address)) {
                return false;
            }
        }
        final boolean hasAppKey = this.hasAppKey();
        final boolean otherHasAppKey = syncConfig.hasAppKey();
        if (hasAppKey || otherHasAppKey) {
            if (!hasAppKey || !otherHasAppKey) {
                return false;
            }
            if (!this.appKey.equals(syncConfig.appKey)) {
                return false;
            }
        }
        return this.initialDelay == syncConfig.initialDelay && this.interval == syncConfig.interval;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void toJson(final JSONObject jsonObject) throws ProtocolException {
        this.validate();
        try {
            if (this.address != null) {
                jsonObject.put(SyncConfig.addressField.getDecrypted(), this.address);
            }
            if (this.appKey != null) {
                jsonObject.put(SyncConfig.appKeyField.getDecrypted(), this.appKey);
            }
            jsonObject.put(SyncConfig.initialDelayField.getDecrypted(), this.initialDelay);
            jsonObject.put(SyncConfig.intervalField.getDecrypted(), this.interval);
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        }
    }

    @Override
    public void write(final Protocol protocol) throws ProtocolException {
        this.validate();
        // Fields go out in number order and end with writeFieldStop, which read needs in
        // order to leave its loop.
        protocol.writeStructBegin(SyncConfig.structName);
        if (this.address != null) {
            protocol.writeFieldBegin(SyncConfig.addressField);
            protocol.writeString(this.address);
            protocol.writeFieldEnd();
        }
        if (this.appKey != null) {
            protocol.writeFieldBegin(SyncConfig.appKeyField);
            protocol.writeString(this.appKey);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(SyncConfig.initialDelayField);
        protocol.writeI64(this.initialDelay);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SyncConfig.intervalField);
        protocol.writeI64(this.interval);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void markIntervalSet(final boolean b) {
        this.flags[1] = b;
    }

    public long getInitialDelay() {
        return this.initialDelay;
    }

    public boolean hasAppKey() {
        return this.appKey != null;
    }

    public long getInterval() {
        return this.interval;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void validate() {
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && (o instanceof SyncConfig && this.isSameAs((SyncConfig) o));
    }
}
