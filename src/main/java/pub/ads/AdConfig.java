/*
 * Holds the ad SDK settings that AdBridge.init reads, and converts them to and from a field-tagged
 * Protocol stream and JSON. Strings count as present when non-null. Timeout, cache time and test
 * mode have no null state, so a presenceFlags slot marks each one as set. Only present settings
 * are compared, written or emitted. Each descriptor pairs a hex string with a type byte and a
 * field id; getDecrypted, backed by the shared SecureCipher, turns that string into the JSON key.
 */
package pub.ads;

public class AdConfig implements AdStruct {
    private static final StructDesc structDesc = new StructDesc("");

    /**
     * read expects the same type values: 10 for the two 64-bit fields, 11 for strings and 2 for
     * the boolean. write sends the byte and id through writeFieldBegin.
     */
    public static final LazyDecryptedField timeoutField = new LazyDecryptedField("584AE2E163D4F59A99BB3AC2EEC02585E15A0AC95D0F7FB809357924DCC87FB7", (byte) 10, (short) 3, SecureCipher.getInstance());
    public static final LazyDecryptedField appNameField = new LazyDecryptedField("C9ED2CC1D0E10D33D2A1C829F13A82541AE64A154EF44F3E23B38CD9E17D9074", (byte) 11, (short) 5, SecureCipher.getInstance());
    public static final LazyDecryptedField testModeField = new LazyDecryptedField("E14D5ACED660BC7AD67A962968FB088E41629D28BB31334CC68A343E668226E3", (byte) 2, (short) 7, SecureCipher.getInstance());
    public static final LazyDecryptedField cacheTimeField = new LazyDecryptedField("584AE2E163D4F59A99BB3AC2EEC02585DB27C784B0B3B5D4899B45CCEB4C2F71", (byte) 10, (short) 4, SecureCipher.getInstance());
    public static final LazyDecryptedField baseUrlField = new LazyDecryptedField("AFC6834A74E3CA7CF26C47468169AB22", (byte) 11, (short) 1, SecureCipher.getInstance());
    public static final LazyDecryptedField apiKeyField = new LazyDecryptedField("218260EF0A0F9B1AD85D4614C5FD7C31", (byte) 11, (short) 2, SecureCipher.getInstance());
    public static final LazyDecryptedField testDeviceIdField = new LazyDecryptedField("9F63C0D808E47DA92148AD32B33961E68746B24BAD97022213BFE416E4374ECC", (byte) 11, (short) 6, SecureCipher.getInstance());

	// 成员列表
    private long timeout;
    private long cacheTime;
    private String apiKey;
    private boolean testMode;
    private String baseUrl;
    private String testDeviceId;
    private String appName;
    /**
     * Slots 0, 1 and 2 mark timeout, cache time and test mode as set. All start false, so a fresh
     * config has none of them.
     */
    private boolean[] presenceFlags = new boolean[3];

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof AdConfig)) {
            return false;
        }
        // Delegates to equalsFields, which compares presence first and compares values only where
        // both sides have a setting.
        return equalsFields(((AdConfig)obj));
    }

    /**
     * For each setting: if only one side has it, the configs differ; if both have it, the values
     * must match; if neither has it, the stored values are ignored. So a timeout left in the field
     * without its flag does not count.
     */
    public boolean equalsFields(AdConfig obj) {

        if (obj == null) {
            return false;
        }
		
		boolean hasBaseUrl = hasBaseUrl();
        boolean objHasBaseUrl = obj.hasBaseUrl();
        if (hasBaseUrl || objHasBaseUrl) {
            if (!(hasBaseUrl && objHasBaseUrl)) {
                return false;
            }
            if (!baseUrl.equals(obj.baseUrl))
                return false;
        }
		
		boolean hasApiKey = hasApiKey();
        boolean objHasApiKey = obj.hasApiKey();
        if (hasApiKey || objHasApiKey) {
            if (!(hasApiKey && objHasApiKey)) {
                return false;
            }
            if (!apiKey.equals(obj.apiKey))
                return false;
        }
		
		boolean hasTimeout = hasTimeout();
        boolean objHasTimeout = obj.hasTimeout();
        if (hasTimeout || objHasTimeout) {
            if (!(hasTimeout && objHasTimeout)) {
                return false;
            }
            if (timeout != obj.timeout)
                return false;
        }
		
		boolean hasCacheTime = hasCacheTime();
        boolean objHasCacheTime = obj.hasCacheTime();
        if (hasCacheTime || objHasCacheTime) {
            if (!(hasCacheTime && objHasCacheTime)) {
                return false;
            }
            if (cacheTime != obj.cacheTime)
                return false;
        }
		
		boolean hasAppName = hasAppName();
        boolean objHasAppName = obj.hasAppName();
        if (hasAppName || objHasAppName) {
            if (!(hasAppName && objHasAppName)) {
                return false;
            }
            if (!appName.equals(obj.appName))
                return false;
        }
		
		boolean hasTestDeviceId = hasTestDeviceId();
        boolean objHasTestDeviceId = obj.hasTestDeviceId();
        if (hasTestDeviceId || objHasTestDeviceId) {
            if (!(hasTestDeviceId && objHasTestDeviceId)) {
                return false;
            }
            if (!testDeviceId.equals(obj.testDeviceId))
                return false;
        }
		
		// Test mode presence comes from its flag, because false is also a valid value.
		boolean hasTestMode = isTestModeSet();
        boolean objHasTestMode = obj.isTestModeSet();
        if (hasTestMode || objHasTestMode) {
            if (!(hasTestMode && objHasTestMode)) {
                return false;
            }
            if (testMode != obj.testMode)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        return result;
    }

    public boolean hasAppName() {
        return (this.appName != null);
    }
	public String getAppName() {
        return appName;
    }
    public boolean hasCacheTime() {
        return presenceFlags[1];
    }
    /**
     * These setters touch only the flag and leave the value field as it is. Clearing a flag hides
     * the value from equals, write and toJson without resetting it.
     */
    public void setTimeoutSet(boolean set) {
        presenceFlags[0] = set;
    }
    public boolean hasApiKey() {
        return (this.apiKey != null);
    }
    public void setTestModeSet(boolean set) {
        presenceFlags[2] = set;
    }
    public boolean hasTimeout() {
        return presenceFlags[0];
    }
    public boolean isTestMode() {
        return testMode;
    }
    public void setCacheTimeSet(boolean set) {
        presenceFlags[1] = set;
    }
    public String getBaseUrl() {
        return baseUrl;
    }
    public String getApiKey() {
        return apiKey;
    }
    public boolean hasTestDeviceId() {
        return (this.testDeviceId != null);
    }
    public boolean hasBaseUrl() {
        return (this.baseUrl != null);
    }
    public boolean isTestModeSet() {
        return presenceFlags[2];
    }
    public String getTestDeviceId() {
        return testDeviceId;
    }
    /**
     * Contains no checks, so read, write, fromJson and toJson never reject a config here.
     */
    public void validate() {
		

    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        do {
            LazyDecryptedField lazyField = protocol.readFieldBegin();
            // A flag of 0 ends the loop: the struct end is read and the method returns. Any other
            // flag is a field to dispatch.
            if (lazyField.flag != 0) {
                
                // Dispatches on field id. An unknown id, or a known id with an unexpected type
                // flag, is skipped with ProtocolUtil.skip instead of failing, so the reader moves
                // past that field and reading continues.
                switch (lazyField.code) {
                    
                    case 0x7:
                
					// Only the three non-nullable settings set a presence flag while reading; the
					// strings become present just by being non-null.
					if (lazyField.flag == 2) {
                        testMode = protocol.readBool();
                            setTestModeSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x6:
                
					if (lazyField.flag == 11) {
                        testDeviceId = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x5:
                
					if (lazyField.flag == 11) {
                        appName = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x2:
                
					if (lazyField.flag == 11) {
                        apiKey = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x1:
                
					if (lazyField.flag == 11) {
                        baseUrl = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x4:
                
					if (lazyField.flag == 10) {
                        cacheTime = protocol.readI64();
                            setCacheTimeSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x3:
                
					if (lazyField.flag == 10) {
                        timeout = protocol.readI64();
                            setTimeoutSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    default:
                        ProtocolUtil.skip(protocol, lazyField.flag);
                        break;
				}

                protocol.readFieldEnd();
            } else {
                protocol.readStructEnd();
                validate();
                return;
            }
        } while (true);
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        
		// Writes present fields in the order baseUrl, apiKey, timeout, cacheTime, appName,
		// testDeviceId, testMode, each as begin, value and end, and then a stop field. read's
		// switch accepts fields in any order.
		this.validate();
        
		protocol.writeStructBegin(structDesc);
		
		
		// 成员列表 baseUrl
        if (baseUrl != null) {
            protocol.writeFieldBegin(baseUrlField);
            protocol.writeString(baseUrl);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 apiKey
        if (apiKey != null) {
            protocol.writeFieldBegin(apiKeyField);
            protocol.writeString(apiKey);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 timeout
        if (hasTimeout()) {
            protocol.writeFieldBegin(timeoutField);
            protocol.writeI64(timeout);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 cacheTime
        if (hasCacheTime()) {
            protocol.writeFieldBegin(cacheTimeField);
            protocol.writeI64(cacheTime);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 appName
        if (appName != null && hasAppName()) {
            protocol.writeFieldBegin(appNameField);
            protocol.writeString(appName);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 testDeviceId
        if (testDeviceId != null && hasTestDeviceId()) {
            protocol.writeFieldBegin(testDeviceIdField);
            protocol.writeString(testDeviceId);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 testMode
        if (isTestModeSet()) {
            protocol.writeFieldBegin(testModeField);
            protocol.writeBool(testMode);
            protocol.writeFieldEnd();
        }
		

        protocol.writeFieldStop();

        protocol.writeStructEnd();
    }
    
    @Override
    public void fromJson(org.json.JSONObject json) throws ProtocolException {
        // Only keys present in the JSON overwrite fields, so this merges into existing values
        // instead of replacing the whole config. Any exception is rethrown as ProtocolException.
        this.validate();
        try {
            if (json.has(baseUrlField.getDecrypted())) {
                this.baseUrl = (json.optString(baseUrlField.getDecrypted()));
            }
            if (json.has(apiKeyField.getDecrypted())) {
                this.apiKey = (json.optString(apiKeyField.getDecrypted()));
            }
            if (json.has(timeoutField.getDecrypted())) {
                // optLong falls back to 0 when the value cannot be read as a number, and the flag
                // is still set because the key exists.
                this.timeout = (json.optLong(timeoutField.getDecrypted()));
                this.setTimeoutSet(true);
            }
            if (json.has(cacheTimeField.getDecrypted())) {
                this.cacheTime = (json.optLong(cacheTimeField.getDecrypted()));
                this.setCacheTimeSet(true);
            }
            if (json.has(appNameField.getDecrypted())) {
                this.appName = (json.optString(appNameField.getDecrypted()));
            }
            if (json.has(testDeviceIdField.getDecrypted())) {
                this.testDeviceId = (json.optString(testDeviceIdField.getDecrypted()));
            }
            if (json.has(testModeField.getDecrypted())) {
                this.testMode = (json.optBoolean(testModeField.getDecrypted()));
                this.setTestModeSet(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    @Override
    public void toJson(org.json.JSONObject json) throws ProtocolException {
        // Emits only present settings, under the same keys that fromJson reads, so fromJson on the
        // result restores the same values and flags.
        this.validate();
        try {
			// baseUrl
            if (this.baseUrl != null) {
                json.put(baseUrlField.getDecrypted(), this.baseUrl);
            }
			// apiKey
            if (this.apiKey != null) {
                json.put(apiKeyField.getDecrypted(), this.apiKey);
            }
			// timeout hasXXX()
            if (this.hasTimeout()) {
                json.put(timeoutField.getDecrypted(), this.timeout);
            }
			// cacheTime hasXXX()
            if (this.hasCacheTime()) {
                json.put(cacheTimeField.getDecrypted(), this.cacheTime);
            }
			// appName
            if (this.appName != null && this.hasAppName()) {
                json.put(appNameField.getDecrypted(), this.appName);
            }
			// testDeviceId
            if (this.testDeviceId != null && this.hasTestDeviceId()) {
                json.put(testDeviceIdField.getDecrypted(), this.testDeviceId);
            }
			// testMode
            if (this.isTestModeSet()) {
                json.put(testModeField.getDecrypted(), this.testMode);
            }
        } catch (Exception e) {
           throw new ProtocolException(e);
        }
    }
	
	
}
