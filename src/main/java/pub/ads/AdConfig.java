package pub.ads;

/**
 * Absence is tracked two ways: a null for the strings, and presenceFlags for the primitives. Index
 * 0 is timeout, 1 is cacheTime and 2 is testMode.
 */
public class AdConfig implements AdStruct {
    private static final StructDesc structDesc = new StructDesc("");

    /**
     * Each descriptor pairs an encoded name with a wire type and a field id. The types (2, 10, 11)
     * and ids (1 to 7) must match the checks and case labels in read().
     */
    public static final LazyDecryptedField timeoutField = new LazyDecryptedField("584AE2E163D4F59A99BB3AC2EEC02585E15A0AC95D0F7FB809357924DCC87FB7", (byte) 10, (short) 3, SecureCipher.getInstance());
    public static final LazyDecryptedField adUnitField = new LazyDecryptedField("C9ED2CC1D0E10D33D2A1C829F13A82541AE64A154EF44F3E23B38CD9E17D9074", (byte) 11, (short) 5, SecureCipher.getInstance());
    public static final LazyDecryptedField testModeField = new LazyDecryptedField("E14D5ACED660BC7AD67A962968FB088E41629D28BB31334CC68A343E668226E3", (byte) 2, (short) 7, SecureCipher.getInstance());
    public static final LazyDecryptedField cacheTimeField = new LazyDecryptedField("584AE2E163D4F59A99BB3AC2EEC02585DB27C784B0B3B5D4899B45CCEB4C2F71", (byte) 10, (short) 4, SecureCipher.getInstance());
    public static final LazyDecryptedField gameIdField = new LazyDecryptedField("AFC6834A74E3CA7CF26C47468169AB22", (byte) 11, (short) 1, SecureCipher.getInstance());
    public static final LazyDecryptedField userIdField = new LazyDecryptedField("2133AF44CC4217568F70E9E9D1E13837", (byte) 11, (short) 2, SecureCipher.getInstance());
    public static final LazyDecryptedField placementField = new LazyDecryptedField("9F63C0D808E47DA92148AD32B33961E68746B24BAD97022213BFE416E4374ECC", (byte) 11, (short) 6, SecureCipher.getInstance());

	// 成员列表
    private long timeout;
    private long cacheTime;
    private String userId;
    private boolean testMode;
    private String gameId;
    private String placement;
    private String adUnit;
    private boolean[] presenceFlags = new boolean[3];

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof AdConfig)) {
            return false;
        }
        return equalsFields(((AdConfig)obj));
    }

    /**
     * A field matches only if it is absent on both sides, or present on both with equal values. A
     * set false testMode therefore differs from an unset one.
     */
    public boolean equalsFields(AdConfig obj) {

        if (obj == null) {
            return false;
        }
		
		boolean hasGameId = hasGameId();
        boolean objHasGameId = obj.hasGameId();
        if (hasGameId || objHasGameId) {
            if (!(hasGameId && objHasGameId)) {
                return false;
            }
            if (!gameId.equals(obj.gameId))
                return false;
        }
		
		boolean hasUserId = hasUserId();
        boolean objHasUserId = obj.hasUserId();
        if (hasUserId || objHasUserId) {
            if (!(hasUserId && objHasUserId)) {
                return false;
            }
            if (!userId.equals(obj.userId))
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
		
		boolean hasAdUnit = hasAdUnit();
        boolean objHasAdUnit = obj.hasAdUnit();
        if (hasAdUnit || objHasAdUnit) {
            if (!(hasAdUnit && objHasAdUnit)) {
                return false;
            }
            if (!adUnit.equals(obj.adUnit))
                return false;
        }
		
		boolean hasPlacement = hasPlacement();
        boolean objHasPlacement = obj.hasPlacement();
        if (hasPlacement || objHasPlacement) {
            if (!(hasPlacement && objHasPlacement)) {
                return false;
            }
            if (!placement.equals(obj.placement))
                return false;
        }
		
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

    public boolean hasAdUnit() {
        return (this.adUnit != null);
    }
	public String getAdUnit() {
        return adUnit;
    }
    public boolean hasCacheTime() {
        return presenceFlags[1];
    }
    public void setTimeoutSet(boolean set) {
        presenceFlags[0] = set;
    }
    public boolean hasUserId() {
        return (this.userId != null);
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
    public String getGameId() {
        return gameId;
    }
    public String getUserId() {
        return userId;
    }
    public boolean hasPlacement() {
        return (this.placement != null);
    }
    public boolean hasGameId() {
        return (this.gameId != null);
    }
    public boolean isTestModeSet() {
        return presenceFlags[2];
    }
    public String getPlacement() {
        return placement;
    }
    public void validate() {
		

    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        do {
            // A flag of 0 marks the end of the struct, as written by writeFieldStop() in write().
            LazyDecryptedField lazyField = protocol.readFieldBegin();
            if (lazyField.flag != 0) {
                
                switch (lazyField.code) {
                    
                    case 0x7:
                
					if (lazyField.flag == 2) {
                        testMode = protocol.readBool();
                            setTestModeSet(true);
                    } else {
                        // A known id arriving with an unexpected type is skipped rather than
                        // rejected, and the field stays unset.
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x6:
                
					if (lazyField.flag == 11) {
                        placement = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x5:
                
					if (lazyField.flag == 11) {
                        adUnit = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x2:
                
					if (lazyField.flag == 11) {
                        userId = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, lazyField.flag);
                    }
                    break;
                    case 0x1:
                
					if (lazyField.flag == 11) {
                        gameId = protocol.readString();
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
                    // Unknown ids are skipped, so data carrying extra fields still reads.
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

    /**
     * Null strings and unflagged primitives are omitted, so a read of this output restores the
     * same presence state.
     */
    @Override
    public void write(Protocol protocol) throws ProtocolException {
        
		this.validate();
        
		protocol.writeStructBegin(structDesc);
		
		
		// 成员列表 gameId
        if (gameId != null) {
            protocol.writeFieldBegin(gameIdField);
            protocol.writeString(gameId);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 userId
        if (userId != null) {
            protocol.writeFieldBegin(userIdField);
            protocol.writeString(userId);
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
		
		// 成员列表 adUnit
        if (adUnit != null && hasAdUnit()) {
            protocol.writeFieldBegin(adUnitField);
            protocol.writeString(adUnit);
            protocol.writeFieldEnd();
        }
		
		// 成员列表 placement
        if (placement != null && hasPlacement()) {
            protocol.writeFieldBegin(placementField);
            protocol.writeString(placement);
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
        this.validate();
        try {
            if (json.has(gameIdField.getDecrypted())) {
                this.gameId = (json.optString(gameIdField.getDecrypted()));
            }
            if (json.has(userIdField.getDecrypted())) {
                this.userId = (json.optString(userIdField.getDecrypted()));
            }
            if (json.has(timeoutField.getDecrypted())) {
                this.timeout = (json.optLong(timeoutField.getDecrypted()));
                this.setTimeoutSet(true);
            }
            if (json.has(cacheTimeField.getDecrypted())) {
                this.cacheTime = (json.optLong(cacheTimeField.getDecrypted()));
                this.setCacheTimeSet(true);
            }
            if (json.has(adUnitField.getDecrypted())) {
                this.adUnit = (json.optString(adUnitField.getDecrypted()));
            }
            if (json.has(placementField.getDecrypted())) {
                this.placement = (json.optString(placementField.getDecrypted()));
            }
            if (json.has(testModeField.getDecrypted())) {
                this.testMode = (json.optBoolean(testModeField.getDecrypted()));
                this.setTestModeSet(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    /**
     * A set testMode of false is still written, because presence follows the flag and not the
     * value.
     */
    @Override
    public void toJson(org.json.JSONObject json) throws ProtocolException {
        this.validate();
        try {
			// gameId
            if (false || this.gameId != null) {
				String gameId = this.gameId;
                {
                    json.put(gameIdField.getDecrypted(), gameId);
                }
            }
			// userId
            if (false || this.userId != null) {
				String userId = this.userId;
                {
                    json.put(userIdField.getDecrypted(), userId);
                }
            }
			// timeout hasXXX()
            if (false || this.hasTimeout()) {
				Long timeout = this.timeout;
                {
                    json.put(timeoutField.getDecrypted(), timeout);
                }
            }
			// cacheTime hasXXX()
            if (false || this.hasCacheTime()) {
				Long cacheTime = this.cacheTime;
                {
                    json.put(cacheTimeField.getDecrypted(), cacheTime);
                }
            }
			// adUnit
            if (false || this.adUnit != null && this.hasAdUnit()) {
				String adUnit = this.adUnit;
                {
                    json.put(adUnitField.getDecrypted(), adUnit);
                }
            }
			// placement
            if (false || this.placement != null && this.hasPlacement()) {
				String placement = this.placement;
                {
                    json.put(placementField.getDecrypted(), placement);
                }
            }
			// testMode
            if (false || this.isTestModeSet()) {
				Boolean testMode = this.testMode;
                {
                    json.put(testModeField.getDecrypted(), testMode);
                }
            }
        } catch (Exception e) {
           throw new ProtocolException(e);
        }
    }
	
	
}
