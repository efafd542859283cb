/*
 * Holds one record made of many optional text fields, numeric settings and a list of OrderRecord
 * children. It converts that record both ways: to and from JSON objects, and to and from a
 * field-tagged Protocol stream. Each static LazyDecryptedField pairs an encrypted JSON name with a
 * wire type byte and a numeric field id. fromJson and toJson use the getDecrypted() names, while
 * read and write use the id and the type. A text field counts as present when it is non-null. A
 * numeric field has a slot in flags that setters and both readers mark, but only rank's slot
 * changes what is written or compared.
 */
package pub.ads;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceRecord implements AdStruct {
    /**
     * Struct header passed to writeStructBegin, named by the empty string. read calls
     * readStructBegin without it, so only the field ids and type bytes carry meaning for a reader.
     */
    private static final StructDesc structDesc = new StructDesc("");
    /**
     * Each key pairs an encrypted field name with a type byte and a field id. getDecrypted() turns
     * the name into the JSON property name in fromJson and toJson; read and write use the type
     * byte and id. The type byte matches the call read makes for that id: 10 uses readI64, 11
     * readString, 8 readI32, 4 readDouble, and 15 opens a list. Ids must stay unique and agree
     * with the case labels in read, or incoming values land in the wrong field or are skipped.
     */
    public static final LazyDecryptedField timestampKey = new LazyDecryptedField("CD311DB475495C54CBF60507A0CB8173", (byte) 10, (short) 1, CryptoContext.getInstance());
    /**
     * Ids 101 to 110 sit in a contiguous run that read's outermost switch handles directly. The
     * next run, 112 to 115, falls through to the first nested switch.
     */
    public static final LazyDecryptedField titleKey = new LazyDecryptedField("C0CF4F679162597FB17D899548C5A39A", (byte) 11, (short) 101, CryptoContext.getInstance());
    public static final LazyDecryptedField summaryKey = new LazyDecryptedField("76CB74353CBD5927211FAEEBA7E984C0", (byte) 11, (short) 102, CryptoContext.getInstance());
    public static final LazyDecryptedField authorKey = new LazyDecryptedField("AE52B29F5388E3B62F7EF60CE9E41FE7", (byte) 11, (short) 103, CryptoContext.getInstance());
    /**
     * pageCount travels as type 8, so it is a 32-bit int on the wire. read skips an id-104 field
     * that carries any other type byte instead of converting it.
     */
    public static final LazyDecryptedField pageCountKey = new LazyDecryptedField("036CC4832321BF1B2B96DDB8CB07ECD9", (byte) 8, (short) 104, CryptoContext.getInstance());
    public static final LazyDecryptedField urlKey = new LazyDecryptedField("74BC31E848FF5ABA3872DE81F5778818", (byte) 11, (short) 105, CryptoContext.getInstance());
    public static final LazyDecryptedField versionKey = new LazyDecryptedField("3914CBADCC338F2D888FD4121C72FF68", (byte) 8, (short) 106, CryptoContext.getInstance());
    public static final LazyDecryptedField commentKey = new LazyDecryptedField("9CDB4AE7EF98504AB3F0DC34C9C4D3A0", (byte) 11, (short) 107, CryptoContext.getInstance());
    /**
     * createdAt, updatedAt, startTime and endTime, like timestamp, use type 10. They are written
     * with writeI64 and read with readI64, so the full long range survives a binary round trip.
     */
    public static final LazyDecryptedField createdAtKey = new LazyDecryptedField("4089CB0E6B7A1B459C567878D8A962DC", (byte) 10, (short) 108, CryptoContext.getInstance());
    public static final LazyDecryptedField updatedAtKey = new LazyDecryptedField("5688DFBF89A5B47EA55521AAD076D5C3", (byte) 10, (short) 109, CryptoContext.getInstance());
    public static final LazyDecryptedField pathKey = new LazyDecryptedField("A2BDED009A33C18100740FEDDC7D2AD7", (byte) 11, (short) 110, CryptoContext.getInstance());
    /**
     * No key uses id 111. An incoming field 111 passes every case in read, reaches the innermost
     * default and is skipped.
     */
    public static final LazyDecryptedField statusKey = new LazyDecryptedField("CD9B69FC3472A32F083B3CE26E27A4CA", (byte) 8, (short) 112, CryptoContext.getInstance());
    public static final LazyDecryptedField descriptionKey = new LazyDecryptedField("DA67A05C9FC3B4593CBA7841EFF35F26F233A2688936FB7240416B51427A5091", (byte) 11, (short) 113, CryptoContext.getInstance());
    public static final LazyDecryptedField startTimeKey = new LazyDecryptedField("8FAB12F88A686CA4616041EE00891F99", (byte) 10, (short) 114, CryptoContext.getInstance());
    public static final LazyDecryptedField endTimeKey = new LazyDecryptedField("51D32E7DE1056A0961DFFA4633FEB6E6", (byte) 10, (short) 115, CryptoContext.getInstance());
    /**
     * Ids 120 to 133 belong to the second nested switch in read. No key has id 134, and 135 starts
     * the third nested switch.
     */
    public static final LazyDecryptedField languageKey = new LazyDecryptedField("03276ACA1326413D74270D64EAB2437B", (byte) 11, (short) 120, CryptoContext.getInstance());
    public static final LazyDecryptedField regionKey = new LazyDecryptedField("EE0A25B7F640A615EA162C9E823EF310", (byte) 11, (short) 121, CryptoContext.getInstance());
    public static final LazyDecryptedField categoryKey = new LazyDecryptedField("E228A50D87FCA0AAB8C2CBC1A0FBD8AB", (byte) 11, (short) 122, CryptoContext.getInstance());
    public static final LazyDecryptedField tagKey = new LazyDecryptedField("1446FB6517387EFE4E9956C9BAFB1199", (byte) 11, (short) 123, CryptoContext.getInstance());
    public static final LazyDecryptedField labelKey = new LazyDecryptedField("4D4DA6091033AC897FFA39E30ABC6D26", (byte) 11, (short) 124, CryptoContext.getInstance());
    public static final LazyDecryptedField noteKey = new LazyDecryptedField("49E1E509DA7B60D8D964C682CCD00806", (byte) 11, (short) 125, CryptoContext.getInstance());
    public static final LazyDecryptedField priorityKey = new LazyDecryptedField("F0A8B02DD2545FD7D16DE638F9377C51", (byte) 8, (short) 126, CryptoContext.getInstance());
    public static final LazyDecryptedField codeKey = new LazyDecryptedField("974588CFD8B938EFD7BACFA51C62A57C", (byte) 11, (short) 127, CryptoContext.getInstance());
    public static final LazyDecryptedField hostKey = new LazyDecryptedField("AB727E9590BC37407C9A8F1376D6ECC0", (byte) 11, (short) 128, CryptoContext.getInstance());
    public static final LazyDecryptedField ownerKey = new LazyDecryptedField("EC2FD6798A97DACD2DD412AEB32C4A85", (byte) 11, (short) 129, CryptoContext.getInstance());
    public static final LazyDecryptedField formatKey = new LazyDecryptedField("AF6F8C45ACE8B82B8FD0993F9AB5B99F", (byte) 11, (short) 130, CryptoContext.getInstance());
    public static final LazyDecryptedField widthKey = new LazyDecryptedField("419D65B6A36849C96750A7BEA8650598", (byte) 8, (short) 131, CryptoContext.getInstance());
    public static final LazyDecryptedField heightKey = new LazyDecryptedField("69095D155AC05707DF6034B504980F8F", (byte) 8, (short) 132, CryptoContext.getInstance());
    public static final LazyDecryptedField themeKey = new LazyDecryptedField("A8F1D41F2815F74B15791EBFB6CFA1FB", (byte) 11, (short) 133, CryptoContext.getInstance());
    public static final LazyDecryptedField fontKey = new LazyDecryptedField("DB2F0421E056C7C00A1ABED48652B9E2", (byte) 11, (short) 135, CryptoContext.getInstance());
    public static final LazyDecryptedField keywordKey = new LazyDecryptedField("3B173C1A609E951F31AE7CD29F029937", (byte) 11, (short) 136, CryptoContext.getInstance());
    public static final LazyDecryptedField sourceKey = new LazyDecryptedField("2997630FE6F3BF6CA0C5C6B74186982D", (byte) 11, (short) 137, CryptoContext.getInstance());
    public static final LazyDecryptedField targetKey = new LazyDecryptedField("D522EFA3A280DD0E4A499D60B08A97F7", (byte) 11, (short) 138, CryptoContext.getInstance());
    public static final LazyDecryptedField seriesKey = new LazyDecryptedField("C382754A569A39A99171EDF1A159701C", (byte) 11, (short) 139, CryptoContext.getInstance());
    /**
     * extra, rank and hint use ids 190 to 192 and are declared out of id order. Declaration order
     * has no effect: write and toJson emit these three after checksum (182) and before revision
     * (200).
     */
    public static final LazyDecryptedField extraKey = new LazyDecryptedField("66A1F3C3FD8E83F37A6F8DBEE389661D", (byte) 11, (short) 190, CryptoContext.getInstance());
    /**
     * rank is the only numeric field whose presence slot (11) decides whether it is written, put
     * into JSON and compared. Every other numeric field goes out at its current value whatever its
     * slot holds.
     */
    public static final LazyDecryptedField rankKey = new LazyDecryptedField("ECEE479B811CE5CF9C91621D2FF8D710", (byte) 8, (short) 191, CryptoContext.getInstance());
    public static final LazyDecryptedField hintKey = new LazyDecryptedField("E28A86E163540C7FDE9E0F7617252793", (byte) 11, (short) 192, CryptoContext.getInstance());
    /**
     * The address parts, city through address, take ids 140 to 147. read handles them in the third
     * nested switch together with 135 to 139.
     */
    public static final LazyDecryptedField cityKey = new LazyDecryptedField("FCC65B3DBFCB2023F51D1785072ACFA6", (byte) 11, (short) 140, CryptoContext.getInstance());
    public static final LazyDecryptedField streetKey = new LazyDecryptedField("D2FEBC9F70234568AFBC6F7C347852B6", (byte) 11, (short) 141, CryptoContext.getInstance());
    public static final LazyDecryptedField zipCodeKey = new LazyDecryptedField("97518C234A2FBE867A9BEC2F0005026A", (byte) 11, (short) 142, CryptoContext.getInstance());
    public static final LazyDecryptedField countryKey = new LazyDecryptedField("7B0D2677D663D291ED5ECDED1FC96AD0", (byte) 11, (short) 143, CryptoContext.getInstance());
    public static final LazyDecryptedField provinceKey = new LazyDecryptedField("569FF58016E25D7E627B302FB927CF92", (byte) 11, (short) 144, CryptoContext.getInstance());
    /**
     * latitude and longitude are the only keys with type 4. They are read with readDouble, written
     * with writeDouble and put into JSON as a boxed Double.
     */
    public static final LazyDecryptedField latitudeKey = new LazyDecryptedField("5876B478AEAA75FBDB75499534597D96", (byte) 4, (short) 145, CryptoContext.getInstance());
    public static final LazyDecryptedField longitudeKey = new LazyDecryptedField("AAE57C42A40402504653774621AC05CA", (byte) 4, (short) 146, CryptoContext.getInstance());
    public static final LazyDecryptedField addressKey = new LazyDecryptedField("5CCC206E7449CACF7304F4D0EE9CABA2", (byte) 11, (short) 147, CryptoContext.getInstance());
    /**
     * Ids 160 to 171 form the fourth nested switch in read. Ids 148 to 159 have no key, so a field
     * with one of them is skipped.
     */
    public static final LazyDecryptedField elevationKey = new LazyDecryptedField("0FE792F7F8793857B467D088E1AAAC9C", (byte) 8, (short) 160, CryptoContext.getInstance());
    public static final LazyDecryptedField remarkKey = new LazyDecryptedField("E3648D6BA19D848EAE6AC1704F9BB741", (byte) 11, (short) 161, CryptoContext.getInstance());
    public static final LazyDecryptedField sizeLimitKey = new LazyDecryptedField("0942AFD76FB8624C2D6C59F0F3606EDF", (byte) 8, (short) 162, CryptoContext.getInstance());
    public static final LazyDecryptedField retryCountKey = new LazyDecryptedField("5E1B34FDD25B252CA9FC1370A22CEB64", (byte) 8, (short) 163, CryptoContext.getInstance());
    public static final LazyDecryptedField timeoutKey = new LazyDecryptedField("0B7A29C0134EADC485ED5542ABC4A1CA", (byte) 8, (short) 164, CryptoContext.getInstance());
    public static final LazyDecryptedField batchSizeKey = new LazyDecryptedField("EFD6DD3D982EE0756D2C0F4299C3738E", (byte) 8, (short) 165, CryptoContext.getInstance());
    public static final LazyDecryptedField maxItemsKey = new LazyDecryptedField("E58FB3253D135A646F4614824274E31B", (byte) 8, (short) 166, CryptoContext.getInstance());
    public static final LazyDecryptedField minItemsKey = new LazyDecryptedField("0DC1F6F584EA23526ED3CB12DAD7521D", (byte) 8, (short) 167, CryptoContext.getInstance());
    public static final LazyDecryptedField quotaKey = new LazyDecryptedField("F0B3D3AC611073748987B97097AF6293", (byte) 8, (short) 168, CryptoContext.getInstance());
    public static final LazyDecryptedField thresholdKey = new LazyDecryptedField("D6F3D8C8F69633498294C8A0391A9FEB", (byte) 8, (short) 169, CryptoContext.getInstance());
    public static final LazyDecryptedField offsetKey = new LazyDecryptedField("BBDFC5312E4E26043A1805048A7A7925", (byte) 8, (short) 170, CryptoContext.getInstance());
    public static final LazyDecryptedField limitKey = new LazyDecryptedField("3E21980C8EE9463908DC17F20FD41A7A", (byte) 8, (short) 171, CryptoContext.getInstance());
    /**
     * depth (180), signature (181) and checksum (182) make up the fifth nested switch. Ids 183 to
     * 189 have no key.
     */
    public static final LazyDecryptedField depthKey = new LazyDecryptedField("A444D40B31A508DBF98AE2123DC2F0A0", (byte) 8, (short) 180, CryptoContext.getInstance());
    public static final LazyDecryptedField signatureKey = new LazyDecryptedField("B2F59D80476B6C9931714BDCDF2DC9E2", (byte) 11, (short) 181, CryptoContext.getInstance());
    public static final LazyDecryptedField checksumKey = new LazyDecryptedField("39D4BBCB92F430D9DE50FB98F4F77D4C", (byte) 11, (short) 182, CryptoContext.getInstance());
    /**
     * revision, id 200, is the last field write emits before the stop marker. It is the only case
     * in read's innermost switch, whose default skips every remaining unknown id.
     */
    public static final LazyDecryptedField revisionKey = new LazyDecryptedField("6F19B6360B7391049F1BC02A0BAA1B2B", (byte) 8, (short) 200, CryptoContext.getInstance());
    /**
     * details is the one list field, with type 15 and id 21. write announces its elements with
     * element type 12 and the vector's size. Each element is an OrderRecord that serialises itself
     * through its own write or toJson.
     */
    public static final LazyDecryptedField detailsKey = new LazyDecryptedField("A0CC689FF5E15D18203CFF7B0652C2E5", (byte) 15, (short) 21, CryptoContext.getInstance());
    /**
     * For text fields null means absent: the matching has method returns false and write and
     * toJson leave the field out. contentEquals counts two nulls as equal.
     */
    private String language;
    private String region;
    private String category;
    private String tag;
    private String label;
    private String note;
    /**
     * Numeric fields start at 0. Apart from rank, they are written and put into JSON even when
     * never set, so a reader cannot tell an explicit 0 from an untouched field.
     */
    private int priority;
    private String code;
    private String host;
    private String owner;
    private String format;
    private int width;
    private int height;
    private String theme;
    private String font;
    private String keyword;
    private String source;
    private String target;
    private String series;
    private String extra;
    private int rank;
    private String hint;
    private String city;
    private String street;
    private String zipCode;
    private String country;
    /**
     * timestamp is the first field write emits and is always emitted, so even a freshly built
     * record produces a non-empty body.
     */
    private long timestamp;
    private String title;
    private String summary;
    private String author;
    private int pageCount;
    private String url;
    private int version;
    private String comment;
    private long createdAt;
    private long updatedAt;
    private String path;
    private int status;
    private String description;
    private long startTime;
    private long endTime;
    private String province;
    /**
     * The coordinates are doubles compared with != in contentEquals, so two records must agree on
     * them exactly, with no tolerance.
     */
    private double latitude;
    private double longitude;
    private String address;
    private int elevation;
    private String remark;
    private int sizeLimit;
    private int retryCount;
    private int timeout;
    private int batchSize;
    private int maxItems;
    private int minItems;
    private int quota;
    private int threshold;
    private int offset;
    private int limit;
    private int depth;
    private String signature;
    private String checksum;
    private int revision;
    /**
     * Raw Vector whose elements write and toJson cast to OrderRecord. Any other element type
     * throws ClassCastException: toJson wraps it in ProtocolException, while write lets it
     * propagate unwrapped.
     */
    private Vector details;
    /**
     * One presence slot for each of the 27 numeric fields, indexed 0 to 26 by the setXSet methods,
     * from timestamp at 0 to revision at 26. Setters, fromJson and read record into every slot,
     * but only slot 11, rank's, is read back, through hasRank.
     */
    private boolean[] flags = new boolean[27];

    /**
     * Slot 26. setRevision and both readers set it to true, but write and toJson emit revision
     * whether it is true or false.
     */
    public void setRevisionSet(boolean z) {
        this.flags[26] = z;
    }

    /**
     * Presence is judged by null alone. setCity(null) clears it, while an empty string from JSON
     * or from the stream still counts as present.
     */
    public boolean hasCity() {
        return this.city != null;
    }

    public boolean hasStreet() {
        return this.street != null;
    }

    public boolean hasZipCode() {
        return this.zipCode != null;
    }

    public boolean hasCountry() {
        return this.country != null;
    }

    public boolean hasProvince() {
        return this.province != null;
    }

    /**
     * Same null test as the other text fields. contentEquals calls this on both records before
     * comparing the two addresses.
     */
    public boolean hasAddress() {
        return this.address != null;
    }

    public boolean hasRemark() {
        return this.remark != null;
    }

    public boolean hasSignature() {
        return this.signature != null;
    }

    public boolean hasChecksum() {
        return this.checksum != null;
    }

    /**
     * True for an empty vector as well. A record read with a zero-length list has details present,
     * so write then emits an empty list rather than leaving the field out.
     */
    public boolean hasDetails() {
        return this.details != null;
    }

    /**
     * fromJson, toJson and write call this before they start, and read calls it after it reaches
     * the stop field. With an empty body, each of these calls leaves every field as it is.
     */
    public void clearDefaults() {
    }

    /**
     * Assigns width and marks slot 9 together, the same pair of steps fromJson and read perform
     * for width, so all three paths leave the record in the same state.
     */
    public void setWidth(int i) {
        this.width = i;
        setWidthSet(true);
    }

    /**
     * Assigns the value and marks slot 7, as fromJson and read do when an endTime arrives.
     */
    public void setEndTime(long j) {
        this.endTime = j;
        setEndTimeSet(true);
    }

    /**
     * Text setters touch no flag. Passing null makes hasComment false and drops comment from write
     * and toJson.
     */
    public void setComment(String str) {
        this.comment = str;
    }

    /**
     * Slot 4. setUpdatedAt, fromJson and read set it; write and toJson emit updatedAt whatever it
     * holds.
     */
    public void setUpdatedAtSet(boolean z) {
        this.flags[4] = z;
    }

    public boolean hasComment() {
        return this.comment != null;
    }

    /**
     * Slot 24. setLimit, fromJson and read set it, while write, toJson and contentEquals look at
     * limit itself.
     */
    public void setLimitSet(boolean z) {
        this.flags[24] = z;
    }

    /**
     * Tests slot 11, not the value. After setRank(0), rank counts as present, while an untouched
     * rank, also 0, does not. write, toJson and contentEquals all branch on this result.
     */
    public boolean hasRank() {
        return this.flags[11];
    }

    /**
     * Stores status and marks slot 5. status is written on every call to write regardless of the
     * slot.
     */
    public void setStatus(int i) {
        this.status = i;
        setStatusSet(true);
    }

    /**
     * Stores updatedAt and marks slot 4, matching the steps fromJson and read take for this field.
     */
    public void setUpdatedAt(long j) {
        this.updatedAt = j;
        setUpdatedAtSet(true);
    }

    /**
     * Plain assignment with no flag; hasAuthor reflects only whether the stored string is null.
     */
    public void setAuthor(String str) {
        this.author = str;
    }

    /**
     * Slot 2. setVersion and both readers set it, but version goes out in write and toJson
     * whatever the slot holds.
     */
    public void setVersionSet(boolean z) {
        this.flags[2] = z;
    }

    public boolean hasAuthor() {
        return this.author != null;
    }

    /**
     * Stores threshold and marks slot 22. contentEquals compares threshold by value only.
     */
    public void setThreshold(int i) {
        this.threshold = i;
        setThresholdSet(true);
    }

    /**
     * Plain assignment. A null series disappears from write and toJson output, and a non-null one
     * is compared with equals.
     */
    public void setSeries(String str) {
        this.series = str;
    }

    /**
     * Slot 15. setSizeLimit, fromJson and read set it to true.
     */
    public void setSizeLimitSet(boolean z) {
        this.flags[15] = z;
    }

    public boolean hasOwner() {
        return this.owner != null;
    }

    /**
     * Stores elevation and marks slot 14. elevation travels as a 32-bit int with type 8.
     */
    public void setElevation(int i) {
        this.elevation = i;
        setElevationSet(true);
    }

    /**
     * Plain assignment. A null label makes hasLabel false, so write and toJson omit id 124.
     */
    public void setLabel(String str) {
        this.label = str;
    }

    /**
     * Slot 7. setEndTime, fromJson and read set it to true.
     */
    public void setEndTimeSet(boolean z) {
        this.flags[7] = z;
    }

    public boolean hasLanguage() {
        return this.language != null;
    }

    /**
     * Hands off to contentEquals only when the argument is another PlaceRecord. null and any other
     * type give false without looking at fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PlaceRecord) {
            return contentEquals((PlaceRecord) obj);
        }
        return false;
    }

    /**
     * Slot 25. setDepth, fromJson and read set it; depth goes out in write and toJson regardless.
     */
    public void setDepthSet(boolean z) {
        this.flags[25] = z;
    }

    public boolean hasHint() {
        return this.hint != null;
    }

    /**
     * Plain assignment. A null checksum is left out of write and toJson, and two null checksums
     * count as equal in contentEquals.
     */
    public void setChecksum(String str) {
        this.checksum = str;
    }

    /**
     * Slot 21. setQuota, fromJson and read set it to true.
     */
    public void setQuotaSet(boolean z) {
        this.flags[21] = z;
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    /**
     * Stores pageCount and marks slot 1, mirroring fromJson and read for id 104.
     */
    public void setPageCount(int i) {
        this.pageCount = i;
        setPageCountSet(true);
    }

    /**
     * Stores timestamp and marks slot 0. timestamp is written first on every call to write.
     */
    public void setTimestamp(long j) {
        this.timestamp = j;
        setTimestampSet(true);
    }

    /**
     * Plain assignment. title goes out under id 101 only while it is non-null.
     */
    public void setTitle(String str) {
        this.title = str;
    }

    /**
     * Keeps the caller's vector itself, not a copy. Later changes the caller makes to it show up
     * in write, toJson and contentEquals.
     */
    public void setDetails(Vector vector) {
        this.details = vector;
    }

    /**
     * Overlays values from a JSON object. Only keys that are present get assigned, so fields
     * missing from the JSON keep whatever this record held before, flags included. A numeric key
     * also marks its presence slot. Any exception thrown while reading, from a lookup or from a
     * child OrderRecord, comes back wrapped in ProtocolException.
     */
    @Override // pub.ads.AdStruct
    public void fromJson(JSONObject jSONObject) throws ProtocolException {
        clearDefaults();
        try {
            // The has() guard keeps optLong's fallback for a missing key from overwriting a value
            // this record already holds.
            if (jSONObject.has(timestampKey.getDecrypted())) {
                this.timestamp = jSONObject.optLong(timestampKey.getDecrypted());
                setTimestampSet(true);
            }
            if (jSONObject.has(detailsKey.getDecrypted())) {
                // optJSONArray yields null when the value under this key is not an array. The
                // length() call on the next line then throws, and the catch turns that into
                // ProtocolException.
                JSONArray optJSONArray = jSONObject.optJSONArray(detailsKey.getDecrypted());
                // A new vector replaces any earlier details, sized to the array. An empty array
                // leaves details present but empty.
                this.details = new Vector(optJSONArray.length());
                for (int i = 0; i < optJSONArray.length(); i++) {
                    OrderRecord orderRecord = new OrderRecord();
                    // Each array element is parsed into a fresh OrderRecord and appended in array
                    // order, so vector index i corresponds to JSON index i.
                    orderRecord.fromJson(optJSONArray.optJSONObject(i));
                    this.details.addElement(orderRecord);
                }
            }
            if (jSONObject.has(titleKey.getDecrypted())) {
                // optString converts a non-string JSON value to its text form instead of failing,
                // so a number under this key is stored as a string.
                this.title = jSONObject.optString(titleKey.getDecrypted());
            }
            if (jSONObject.has(summaryKey.getDecrypted())) {
                this.summary = jSONObject.optString(summaryKey.getDecrypted());
            }
            if (jSONObject.has(authorKey.getDecrypted())) {
                this.author = jSONObject.optString(authorKey.getDecrypted());
            }
            if (jSONObject.has(pageCountKey.getDecrypted())) {
                // optInt accepts a number or numeric string and falls back to 0 otherwise. The
                // slot is still marked in that case, because marking depends only on has().
                this.pageCount = jSONObject.optInt(pageCountKey.getDecrypted());
                setPageCountSet(true);
            }
            if (jSONObject.has(urlKey.getDecrypted())) {
                this.url = jSONObject.optString(urlKey.getDecrypted());
            }
            if (jSONObject.has(versionKey.getDecrypted())) {
                this.version = jSONObject.optInt(versionKey.getDecrypted());
                // Slot 2 is marked whenever the version key exists, even if its value could not be
                // read as a number.
                setVersionSet(true);
            }
            if (jSONObject.has(commentKey.getDecrypted())) {
                this.comment = jSONObject.optString(commentKey.getDecrypted());
            }
            if (jSONObject.has(createdAtKey.getDecrypted())) {
                this.createdAt = jSONObject.optLong(createdAtKey.getDecrypted());
                setCreatedAtSet(true);
            }
            if (jSONObject.has(updatedAtKey.getDecrypted())) {
                this.updatedAt = jSONObject.optLong(updatedAtKey.getDecrypted());
                setUpdatedAtSet(true);
            }
            if (jSONObject.has(pathKey.getDecrypted())) {
                this.path = jSONObject.optString(pathKey.getDecrypted());
            }
            if (jSONObject.has(statusKey.getDecrypted())) {
                this.status = jSONObject.optInt(statusKey.getDecrypted());
                setStatusSet(true);
            }
            if (jSONObject.has(descriptionKey.getDecrypted())) {
                this.description = jSONObject.optString(descriptionKey.getDecrypted());
            }
            if (jSONObject.has(startTimeKey.getDecrypted())) {
                this.startTime = jSONObject.optLong(startTimeKey.getDecrypted());
                setStartTimeSet(true);
            }
            if (jSONObject.has(endTimeKey.getDecrypted())) {
                this.endTime = jSONObject.optLong(endTimeKey.getDecrypted());
                setEndTimeSet(true);
            }
            if (jSONObject.has(languageKey.getDecrypted())) {
                this.language = jSONObject.optString(languageKey.getDecrypted());
            }
            if (jSONObject.has(regionKey.getDecrypted())) {
                this.region = jSONObject.optString(regionKey.getDecrypted());
            }
            if (jSONObject.has(categoryKey.getDecrypted())) {
                this.category = jSONObject.optString(categoryKey.getDecrypted());
            }
            if (jSONObject.has(tagKey.getDecrypted())) {
                this.tag = jSONObject.optString(tagKey.getDecrypted());
            }
            if (jSONObject.has(labelKey.getDecrypted())) {
                this.label = jSONObject.optString(labelKey.getDecrypted());
            }
            if (jSONObject.has(noteKey.getDecrypted())) {
                this.note = jSONObject.optString(noteKey.getDecrypted());
            }
            if (jSONObject.has(priorityKey.getDecrypted())) {
                this.priority = jSONObject.optInt(priorityKey.getDecrypted());
                setPrioritySet(true);
            }
            if (jSONObject.has(codeKey.getDecrypted())) {
                this.code = jSONObject.optString(codeKey.getDecrypted());
            }
            if (jSONObject.has(hostKey.getDecrypted())) {
                this.host = jSONObject.optString(hostKey.getDecrypted());
            }
            if (jSONObject.has(ownerKey.getDecrypted())) {
                this.owner = jSONObject.optString(ownerKey.getDecrypted());
            }
            if (jSONObject.has(formatKey.getDecrypted())) {
                this.format = jSONObject.optString(formatKey.getDecrypted());
            }
            if (jSONObject.has(widthKey.getDecrypted())) {
                this.width = jSONObject.optInt(widthKey.getDecrypted());
                setWidthSet(true);
            }
            if (jSONObject.has(heightKey.getDecrypted())) {
                this.height = jSONObject.optInt(heightKey.getDecrypted());
                setHeightSet(true);
            }
            if (jSONObject.has(themeKey.getDecrypted())) {
                this.theme = jSONObject.optString(themeKey.getDecrypted());
            }
            if (jSONObject.has(fontKey.getDecrypted())) {
                this.font = jSONObject.optString(fontKey.getDecrypted());
            }
            if (jSONObject.has(keywordKey.getDecrypted())) {
                this.keyword = jSONObject.optString(keywordKey.getDecrypted());
            }
            if (jSONObject.has(sourceKey.getDecrypted())) {
                this.source = jSONObject.optString(sourceKey.getDecrypted());
            }
            if (jSONObject.has(targetKey.getDecrypted())) {
                this.target = jSONObject.optString(targetKey.getDecrypted());
            }
            if (jSONObject.has(seriesKey.getDecrypted())) {
                this.series = jSONObject.optString(seriesKey.getDecrypted());
            }
            if (jSONObject.has(cityKey.getDecrypted())) {
                this.city = jSONObject.optString(cityKey.getDecrypted());
            }
            if (jSONObject.has(streetKey.getDecrypted())) {
                this.street = jSONObject.optString(streetKey.getDecrypted());
            }
            if (jSONObject.has(zipCodeKey.getDecrypted())) {
                this.zipCode = jSONObject.optString(zipCodeKey.getDecrypted());
            }
            if (jSONObject.has(countryKey.getDecrypted())) {
                this.country = jSONObject.optString(countryKey.getDecrypted());
            }
            if (jSONObject.has(provinceKey.getDecrypted())) {
                this.province = jSONObject.optString(provinceKey.getDecrypted());
            }
            if (jSONObject.has(latitudeKey.getDecrypted())) {
                // optDouble falls back to NaN when the value is not numeric. The NaN is stored,
                // and a later toJson then fails when it puts the coordinate back.
                this.latitude = jSONObject.optDouble(latitudeKey.getDecrypted());
                setLatitudeSet(true);
            }
            if (jSONObject.has(longitudeKey.getDecrypted())) {
                this.longitude = jSONObject.optDouble(longitudeKey.getDecrypted());
                setLongitudeSet(true);
            }
            if (jSONObject.has(addressKey.getDecrypted())) {
                this.address = jSONObject.optString(addressKey.getDecrypted());
            }
            if (jSONObject.has(elevationKey.getDecrypted())) {
                this.elevation = jSONObject.optInt(elevationKey.getDecrypted());
                setElevationSet(true);
            }
            if (jSONObject.has(remarkKey.getDecrypted())) {
                this.remark = jSONObject.optString(remarkKey.getDecrypted());
            }
            if (jSONObject.has(sizeLimitKey.getDecrypted())) {
                this.sizeLimit = jSONObject.optInt(sizeLimitKey.getDecrypted());
                setSizeLimitSet(true);
            }
            if (jSONObject.has(retryCountKey.getDecrypted())) {
                this.retryCount = jSONObject.optInt(retryCountKey.getDecrypted());
                setRetryCountSet(true);
            }
            if (jSONObject.has(timeoutKey.getDecrypted())) {
                this.timeout = jSONObject.optInt(timeoutKey.getDecrypted());
                setTimeoutSet(true);
            }
            if (jSONObject.has(batchSizeKey.getDecrypted())) {
                this.batchSize = jSONObject.optInt(batchSizeKey.getDecrypted());
                setBatchSizeSet(true);
            }
            if (jSONObject.has(maxItemsKey.getDecrypted())) {
                this.maxItems = jSONObject.optInt(maxItemsKey.getDecrypted());
                setMaxItemsSet(true);
            }
            if (jSONObject.has(minItemsKey.getDecrypted())) {
                this.minItems = jSONObject.optInt(minItemsKey.getDecrypted());
                setMinItemsSet(true);
            }
            if (jSONObject.has(quotaKey.getDecrypted())) {
                this.quota = jSONObject.optInt(quotaKey.getDecrypted());
                setQuotaSet(true);
            }
            if (jSONObject.has(thresholdKey.getDecrypted())) {
                this.threshold = jSONObject.optInt(thresholdKey.getDecrypted());
                setThresholdSet(true);
            }
            if (jSONObject.has(offsetKey.getDecrypted())) {
                this.offset = jSONObject.optInt(offsetKey.getDecrypted());
                setOffsetSet(true);
            }
            if (jSONObject.has(limitKey.getDecrypted())) {
                this.limit = jSONObject.optInt(limitKey.getDecrypted());
                setLimitSet(true);
            }
            if (jSONObject.has(depthKey.getDecrypted())) {
                this.depth = jSONObject.optInt(depthKey.getDecrypted());
                setDepthSet(true);
            }
            if (jSONObject.has(signatureKey.getDecrypted())) {
                this.signature = jSONObject.optString(signatureKey.getDecrypted());
            }
            if (jSONObject.has(checksumKey.getDecrypted())) {
                this.checksum = jSONObject.optString(checksumKey.getDecrypted());
            }
            if (jSONObject.has(extraKey.getDecrypted())) {
                this.extra = jSONObject.optString(extraKey.getDecrypted());
            }
            if (jSONObject.has(rankKey.getDecrypted())) {
                this.rank = jSONObject.optInt(rankKey.getDecrypted());
                // rank's slot is set only when its key exists. A JSON object without rank leaves
                // hasRank as it was, so toJson on the result omits rank unless it was set earlier.
                setRankSet(true);
            }
            if (jSONObject.has(hintKey.getDecrypted())) {
                this.hint = jSONObject.optString(hintKey.getDecrypted());
            }
            if (jSONObject.has(revisionKey.getDecrypted())) {
                this.revision = jSONObject.optInt(revisionKey.getDecrypted());
                // revision is the last key examined; each key check is independent, so this order
                // does not change the result.
                setRevisionSet(true);
            }
        } catch (Exception e) {
            // Every failure, runtime ones included, reaches the caller as one checked exception
            // type. Fields assigned before the failure stay assigned.
            throw new ProtocolException(e);
        }
    }

    /**
     * Reads one struct as a run of field headers ending at a header of type 0. A field is stored
     * only when both its id and its type byte match a known key. A known id with the wrong type,
     * or an unknown id, is consumed with ProtocolUtil.skip so the stream stays aligned. Like
     * fromJson, it only overlays the fields that appear.
     */
    @Override // pub.ads.AdStruct
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            LazyDecryptedField readFieldBegin = protocol.readFieldBegin();
            // Type 0 is the stop marker that write emits through writeFieldStop. readStructEnd has
            // to close this struct's scope before the method returns.
            if (readFieldBegin.flag == 0) {
                protocol.readStructEnd();
                clearDefaults();
                return;
            }
            // Ids fall into several ranges, so dispatch is split into nested switches chained
            // through default, each handling the next range. Example: id 145 misses the outer
            // cases, 112 to 115 and 120 to 133, then matches in the 135 to 147 switch and is read
            // with readDouble.
            switch (readFieldBegin.code) {
                case 1:
                    // A type mismatch means the sender encoded this id differently. Skipping by
                    // the received type consumes exactly that value instead of misreading it.
                    if (readFieldBegin.flag != 10) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.timestamp = protocol.readI64();
                        setTimestampSet(true);
                        break;
                    }
                case 21:
                    if (readFieldBegin.flag != 15) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        // Only the header's size is used; every element is read as an OrderRecord
                        // struct, in stream order.
                        ListHeader readListBegin = protocol.readListBegin();
                        // A fresh vector replaces any earlier details. A size of 0 gives a present
                        // but empty list.
                        this.details = new Vector(readListBegin.size);
                        for (int i = 0; i < readListBegin.size; i++) {
                            OrderRecord orderRecord = new OrderRecord();
                            orderRecord.read(protocol);
                            this.details.addElement(orderRecord);
                        }
                        // The list has to be closed before the readFieldEnd that follows the
                        // switch.
                        protocol.readListEnd();
                        break;
                    }
                case 101:
                    if (readFieldBegin.flag != 11) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.title = protocol.readString();
                        break;
                    }
                case 102:
                    if (readFieldBegin.flag != 11) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.summary = protocol.readString();
                        break;
                    }
                case 103:
                    if (readFieldBegin.flag != 11) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.author = protocol.readString();
                        break;
                    }
                case 104:
                    if (readFieldBegin.flag != 8) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.pageCount = protocol.readI32();
                        setPageCountSet(true);
                        break;
                    }
                case 105:
                    if (readFieldBegin.flag != 11) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.url = protocol.readString();
                        break;
                    }
                case 106:
                    if (readFieldBegin.flag != 8) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.version = protocol.readI32();
                        setVersionSet(true);
                        break;
                    }
                case 107:
                    if (readFieldBegin.flag != 11) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.comment = protocol.readString();
                        break;
                    }
                case 108:
                    if (readFieldBegin.flag != 10) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.createdAt = protocol.readI64();
                        setCreatedAtSet(true);
                        break;
                    }
                case 109:
                    if (readFieldBegin.flag != 10) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.updatedAt = protocol.readI64();
                        setUpdatedAtSet(true);
                        break;
                    }
                case 110:
                    if (readFieldBegin.flag != 11) {
                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                        break;
                    } else {
                        this.path = protocol.readString();
                        break;
                    }
                default:
                    switch (readFieldBegin.code) {
                        case 112:
                            if (readFieldBegin.flag != 8) {
                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                break;
                            } else {
                                this.status = protocol.readI32();
                                setStatusSet(true);
                                break;
                            }
                        case 113:
                            if (readFieldBegin.flag != 11) {
                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                break;
                            } else {
                                this.description = protocol.readString();
                                break;
                            }
                        case 114:
                            if (readFieldBegin.flag != 10) {
                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                break;
                            } else {
                                this.startTime = protocol.readI64();
                                setStartTimeSet(true);
                                break;
                            }
                        case 115:
                            if (readFieldBegin.flag != 10) {
                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                break;
                            } else {
                                this.endTime = protocol.readI64();
                                setEndTimeSet(true);
                                break;
                            }
                        default:
                            switch (readFieldBegin.code) {
                                case 120:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.language = protocol.readString();
                                        break;
                                    }
                                case 121:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.region = protocol.readString();
                                        break;
                                    }
                                case 122:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.category = protocol.readString();
                                        break;
                                    }
                                case 123:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.tag = protocol.readString();
                                        break;
                                    }
                                case 124:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.label = protocol.readString();
                                        break;
                                    }
                                case 125:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.note = protocol.readString();
                                        break;
                                    }
                                case 126:
                                    if (readFieldBegin.flag != 8) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.priority = protocol.readI32();
                                        setPrioritySet(true);
                                        break;
                                    }
                                case 127:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.code = protocol.readString();
                                        break;
                                    }
                                case 128:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.host = protocol.readString();
                                        break;
                                    }
                                case 129:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.owner = protocol.readString();
                                        break;
                                    }
                                case 130:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.format = protocol.readString();
                                        break;
                                    }
                                case 131:
                                    if (readFieldBegin.flag != 8) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.width = protocol.readI32();
                                        setWidthSet(true);
                                        break;
                                    }
                                case 132:
                                    if (readFieldBegin.flag != 8) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.height = protocol.readI32();
                                        setHeightSet(true);
                                        break;
                                    }
                                case 133:
                                    if (readFieldBegin.flag != 11) {
                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                        break;
                                    } else {
                                        this.theme = protocol.readString();
                                        break;
                                    }
                                default:
                                    switch (readFieldBegin.code) {
                                        case 135:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.font = protocol.readString();
                                                break;
                                            }
                                        case 136:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.keyword = protocol.readString();
                                                break;
                                            }
                                        case 137:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.source = protocol.readString();
                                                break;
                                            }
                                        case 138:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.target = protocol.readString();
                                                break;
                                            }
                                        case 139:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.series = protocol.readString();
                                                break;
                                            }
                                        case 140:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.city = protocol.readString();
                                                break;
                                            }
                                        case 141:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.street = protocol.readString();
                                                break;
                                            }
                                        case 142:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.zipCode = protocol.readString();
                                                break;
                                            }
                                        case 143:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.country = protocol.readString();
                                                break;
                                            }
                                        case 144:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.province = protocol.readString();
                                                break;
                                            }
                                        case 145:
                                            if (readFieldBegin.flag != 4) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.latitude = protocol.readDouble();
                                                setLatitudeSet(true);
                                                break;
                                            }
                                        case 146:
                                            if (readFieldBegin.flag != 4) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.longitude = protocol.readDouble();
                                                setLongitudeSet(true);
                                                break;
                                            }
                                        case 147:
                                            if (readFieldBegin.flag != 11) {
                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                break;
                                            } else {
                                                this.address = protocol.readString();
                                                break;
                                            }
                                        default:
                                            switch (readFieldBegin.code) {
                                                case 160:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.elevation = protocol.readI32();
                                                        setElevationSet(true);
                                                        break;
                                                    }
                                                case 161:
                                                    if (readFieldBegin.flag != 11) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.remark = protocol.readString();
                                                        break;
                                                    }
                                                case 162:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.sizeLimit = protocol.readI32();
                                                        setSizeLimitSet(true);
                                                        break;
                                                    }
                                                case 163:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.retryCount = protocol.readI32();
                                                        setRetryCountSet(true);
                                                        break;
                                                    }
                                                case 164:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.timeout = protocol.readI32();
                                                        setTimeoutSet(true);
                                                        break;
                                                    }
                                                case 165:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.batchSize = protocol.readI32();
                                                        setBatchSizeSet(true);
                                                        break;
                                                    }
                                                case 166:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.maxItems = protocol.readI32();
                                                        setMaxItemsSet(true);
                                                        break;
                                                    }
                                                case 167:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.minItems = protocol.readI32();
                                                        setMinItemsSet(true);
                                                        break;
                                                    }
                                                case 168:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.quota = protocol.readI32();
                                                        setQuotaSet(true);
                                                        break;
                                                    }
                                                case 169:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.threshold = protocol.readI32();
                                                        setThresholdSet(true);
                                                        break;
                                                    }
                                                case 170:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.offset = protocol.readI32();
                                                        setOffsetSet(true);
                                                        break;
                                                    }
                                                case 171:
                                                    if (readFieldBegin.flag != 8) {
                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                        break;
                                                    } else {
                                                        this.limit = protocol.readI32();
                                                        setLimitSet(true);
                                                        break;
                                                    }
                                                default:
                                                    switch (readFieldBegin.code) {
                                                        case 180:
                                                            if (readFieldBegin.flag != 8) {
                                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                break;
                                                            } else {
                                                                this.depth = protocol.readI32();
                                                                setDepthSet(true);
                                                                break;
                                                            }
                                                        case 181:
                                                            if (readFieldBegin.flag != 11) {
                                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                break;
                                                            } else {
                                                                this.signature = protocol.readString();
                                                                break;
                                                            }
                                                        case 182:
                                                            if (readFieldBegin.flag != 11) {
                                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                break;
                                                            } else {
                                                                this.checksum = protocol.readString();
                                                                break;
                                                            }
                                                        default:
                                                            switch (readFieldBegin.code) {
                                                                case 190:
                                                                    if (readFieldBegin.flag != 11) {
                                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                        break;
                                                                    } else {
                                                                        this.extra = protocol.readString();
                                                                        break;
                                                                    }
                                                                case 191:
                                                                    if (readFieldBegin.flag != 8) {
                                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                        break;
                                                                    } else {
                                                                        this.rank = protocol.readI32();
                                                                        setRankSet(true);
                                                                        break;
                                                                    }
                                                                case 192:
                                                                    if (readFieldBegin.flag != 11) {
                                                                        ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                        break;
                                                                    } else {
                                                                        this.hint = protocol.readString();
                                                                        break;
                                                                    }
                                                                default:
                                                                    switch (readFieldBegin.code) {
                                                                        case 200:
                                                                            if (readFieldBegin.flag != 8) {
                                                                                ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                                break;
                                                                            } else {
                                                                                this.revision = protocol.readI32();
                                                                                setRevisionSet(true);
                                                                                break;
                                                                            }
                                                                        default:
                                                                            // Ids with no case at any level, such as 111 or 134,
                                                                            // are skipped by their type so later fields are
                                                                            // still read.
                                                                            ProtocolUtil.skip(protocol, readFieldBegin.flag);
                                                                            break;
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
            // Runs after every field, stored or skipped, to pair with readFieldBegin. The stop
            // header returns before reaching it.
            protocol.readFieldEnd();
        }
    }

    /**
     * Slot 0. setTimestamp, fromJson and read set it to true.
     */
    public void setTimestampSet(boolean z) {
        this.flags[0] = z;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * Compares field by field and returns false at the first difference. Numeric fields are
     * compared by value alone, ignoring their slots, except rank, where the slots must match and,
     * if both are set, so must the values. Text fields and details match when both are null, or
     * both are non-null and equal.
     */
    public boolean contentEquals(PlaceRecord placeRecord) {
        if (placeRecord == null) {
            return false;
        }
        // timestamp is compared raw, so a record whose timestamp was explicitly set to 0 equals
        // one where it was never set.
        if (this.timestamp != placeRecord.timestamp) {
            return false;
        }
        boolean hasTitle = hasTitle();
        boolean hasTitle2 = placeRecord.hasTitle();
        // Returns false when exactly one side has a title, or both do and they differ. Example:
        // this title "A" and the other null gives (true || false) and, with the other side lacking
        // a title, false. Two null titles stop at the first test and the check passes.
        if ((hasTitle || hasTitle2) && (!hasTitle || !hasTitle2 || !this.title.equals(placeRecord.title))) {
            return false;
        }
        boolean hasSummary = hasSummary();
        boolean hasSummary2 = placeRecord.hasSummary();
        if ((hasSummary || hasSummary2) && (!hasSummary || !hasSummary2 || !this.summary.equals(placeRecord.summary))) {
            return false;
        }
        boolean hasAuthor = hasAuthor();
        boolean hasAuthor2 = placeRecord.hasAuthor();
        if ((hasAuthor || hasAuthor2) && (!hasAuthor || !hasAuthor2 || !this.author.equals(placeRecord.author))) {
            return false;
        }
        if (this.pageCount != placeRecord.pageCount) {
            return false;
        }
        boolean hasUrl = hasUrl();
        boolean hasUrl2 = placeRecord.hasUrl();
        if ((hasUrl || hasUrl2) && (!hasUrl || !hasUrl2 || !this.url.equals(placeRecord.url))) {
            return false;
        }
        if (this.version != placeRecord.version) {
            return false;
        }
        boolean hasComment = hasComment();
        boolean hasComment2 = placeRecord.hasComment();
        if ((hasComment || hasComment2) && (!hasComment || !hasComment2 || !this.comment.equals(placeRecord.comment))) {
            return false;
        }
        if (this.createdAt != placeRecord.createdAt) {
            return false;
        }
        if (this.updatedAt != placeRecord.updatedAt) {
            return false;
        }
        boolean hasPath = hasPath();
        boolean hasPath2 = placeRecord.hasPath();
        if ((hasPath || hasPath2) && (!hasPath || !hasPath2 || !this.path.equals(placeRecord.path))) {
            return false;
        }
        if (this.status != placeRecord.status) {
            return false;
        }
        boolean hasDescription = hasDescription();
        boolean hasDescription2 = placeRecord.hasDescription();
        if ((hasDescription || hasDescription2) && (!hasDescription || !hasDescription2 || !this.description.equals(placeRecord.description))) {
            return false;
        }
        if (this.startTime != placeRecord.startTime) {
            return false;
        }
        if (this.endTime != placeRecord.endTime) {
            return false;
        }
        boolean hasLanguage = hasLanguage();
        boolean hasLanguage2 = placeRecord.hasLanguage();
        if ((hasLanguage || hasLanguage2) && (!hasLanguage || !hasLanguage2 || !this.language.equals(placeRecord.language))) {
            return false;
        }
        boolean hasRegion = hasRegion();
        boolean hasRegion2 = placeRecord.hasRegion();
        if ((hasRegion || hasRegion2) && (!hasRegion || !hasRegion2 || !this.region.equals(placeRecord.region))) {
            return false;
        }
        boolean hasCategory = hasCategory();
        boolean hasCategory2 = placeRecord.hasCategory();
        if ((hasCategory || hasCategory2) && (!hasCategory || !hasCategory2 || !this.category.equals(placeRecord.category))) {
            return false;
        }
        boolean hasTag = hasTag();
        boolean hasTag2 = placeRecord.hasTag();
        if ((hasTag || hasTag2) && (!hasTag || !hasTag2 || !this.tag.equals(placeRecord.tag))) {
            return false;
        }
        boolean hasLabel = hasLabel();
        boolean hasLabel2 = placeRecord.hasLabel();
        if ((hasLabel || hasLabel2) && (!hasLabel || !hasLabel2 || !this.label.equals(placeRecord.label))) {
            return false;
        }
        boolean hasNote = hasNote();
        boolean hasNote2 = placeRecord.hasNote();
        if ((hasNote || hasNote2) && (!hasNote || !hasNote2 || !this.note.equals(placeRecord.note))) {
            return false;
        }
        if (this.priority != placeRecord.priority) {
            return false;
        }
        boolean hasCode = hasCode();
        boolean hasCode2 = placeRecord.hasCode();
        if ((hasCode || hasCode2) && (!hasCode || !hasCode2 || !this.code.equals(placeRecord.code))) {
            return false;
        }
        boolean hasHost = hasHost();
        boolean hasHost2 = placeRecord.hasHost();
        if ((hasHost || hasHost2) && (!hasHost || !hasHost2 || !this.host.equals(placeRecord.host))) {
            return false;
        }
        boolean hasOwner = hasOwner();
        boolean hasOwner2 = placeRecord.hasOwner();
        if ((hasOwner || hasOwner2) && (!hasOwner || !hasOwner2 || !this.owner.equals(placeRecord.owner))) {
            return false;
        }
        boolean hasFormat = hasFormat();
        boolean hasFormat2 = placeRecord.hasFormat();
        if ((hasFormat || hasFormat2) && (!hasFormat || !hasFormat2 || !this.format.equals(placeRecord.format))) {
            return false;
        }
        if (this.width != placeRecord.width) {
            return false;
        }
        if (this.height != placeRecord.height) {
            return false;
        }
        boolean hasTheme = hasTheme();
        boolean hasTheme2 = placeRecord.hasTheme();
        if ((hasTheme || hasTheme2) && (!hasTheme || !hasTheme2 || !this.theme.equals(placeRecord.theme))) {
            return false;
        }
        boolean hasFont = hasFont();
        boolean hasFont2 = placeRecord.hasFont();
        if ((hasFont || hasFont2) && (!hasFont || !hasFont2 || !this.font.equals(placeRecord.font))) {
            return false;
        }
        boolean hasKeyword = hasKeyword();
        boolean hasKeyword2 = placeRecord.hasKeyword();
        if ((hasKeyword || hasKeyword2) && (!hasKeyword || !hasKeyword2 || !this.keyword.equals(placeRecord.keyword))) {
            return false;
        }
        boolean hasSource = hasSource();
        boolean hasSource2 = placeRecord.hasSource();
        if ((hasSource || hasSource2) && (!hasSource || !hasSource2 || !this.source.equals(placeRecord.source))) {
            return false;
        }
        boolean hasTarget = hasTarget();
        boolean hasTarget2 = placeRecord.hasTarget();
        if ((hasTarget || hasTarget2) && (!hasTarget || !hasTarget2 || !this.target.equals(placeRecord.target))) {
            return false;
        }
        boolean hasSeries = hasSeries();
        boolean hasSeries2 = placeRecord.hasSeries();
        if ((hasSeries || hasSeries2) && (!hasSeries || !hasSeries2 || !this.series.equals(placeRecord.series))) {
            return false;
        }
        boolean hasExtra = hasExtra();
        boolean hasExtra2 = placeRecord.hasExtra();
        if ((hasExtra || hasExtra2) && (!hasExtra || !hasExtra2 || !this.extra.equals(placeRecord.extra))) {
            return false;
        }
        boolean hasRank = hasRank();
        boolean hasRank2 = placeRecord.hasRank();
        // Example: this record had setRank(0) and the other never set rank. Both values are 0, but
        // hasRank is true on one side and false on the other, so the records differ.
        if ((hasRank || hasRank2) && (!hasRank || !hasRank2 || this.rank != placeRecord.rank)) {
            return false;
        }
        boolean hasHint = hasHint();
        boolean hasHint2 = placeRecord.hasHint();
        if ((hasHint || hasHint2) && (!hasHint || !hasHint2 || !this.hint.equals(placeRecord.hint))) {
            return false;
        }
        boolean hasCity = hasCity();
        boolean hasCity2 = placeRecord.hasCity();
        if ((hasCity || hasCity2) && (!hasCity || !hasCity2 || !this.city.equals(placeRecord.city))) {
            return false;
        }
        boolean hasStreet = hasStreet();
        boolean hasStreet2 = placeRecord.hasStreet();
        if ((hasStreet || hasStreet2) && (!hasStreet || !hasStreet2 || !this.street.equals(placeRecord.street))) {
            return false;
        }
        boolean hasZipCode = hasZipCode();
        boolean hasZipCode2 = placeRecord.hasZipCode();
        if ((hasZipCode || hasZipCode2) && (!hasZipCode || !hasZipCode2 || !this.zipCode.equals(placeRecord.zipCode))) {
            return false;
        }
        boolean hasCountry = hasCountry();
        boolean hasCountry2 = placeRecord.hasCountry();
        if ((hasCountry || hasCountry2) && (!hasCountry || !hasCountry2 || !this.country.equals(placeRecord.country))) {
            return false;
        }
        boolean hasProvince = hasProvince();
        boolean hasProvince2 = placeRecord.hasProvince();
        if ((hasProvince || hasProvince2) && (!hasProvince || !hasProvince2 || !this.province.equals(placeRecord.province))) {
            return false;
        }
        // Exact double comparison: coordinates that differ in the last bit make the records
        // unequal.
        if (this.latitude != placeRecord.latitude) {
            return false;
        }
        if (this.longitude != placeRecord.longitude) {
            return false;
        }
        boolean hasAddress = hasAddress();
        boolean hasAddress2 = placeRecord.hasAddress();
        if ((hasAddress || hasAddress2) && (!hasAddress || !hasAddress2 || !this.address.equals(placeRecord.address))) {
            return false;
        }
        if (this.elevation != placeRecord.elevation) {
            return false;
        }
        boolean hasRemark = hasRemark();
        boolean hasRemark2 = placeRecord.hasRemark();
        if ((hasRemark || hasRemark2) && (!hasRemark || !hasRemark2 || !this.remark.equals(placeRecord.remark))) {
            return false;
        }
        if (this.sizeLimit != placeRecord.sizeLimit) {
            return false;
        }
        if (this.retryCount != placeRecord.retryCount) {
            return false;
        }
        if (this.timeout != placeRecord.timeout) {
            return false;
        }
        if (this.batchSize != placeRecord.batchSize) {
            return false;
        }
        if (this.maxItems != placeRecord.maxItems) {
            return false;
        }
        if (this.minItems != placeRecord.minItems) {
            return false;
        }
        if (this.quota != placeRecord.quota) {
            return false;
        }
        if (this.threshold != placeRecord.threshold) {
            return false;
        }
        if (this.offset != placeRecord.offset) {
            return false;
        }
        if (this.limit != placeRecord.limit) {
            return false;
        }
        if (this.depth != placeRecord.depth) {
            return false;
        }
        boolean hasSignature = hasSignature();
        boolean hasSignature2 = placeRecord.hasSignature();
        if ((hasSignature || hasSignature2) && (!hasSignature || !hasSignature2 || !this.signature.equals(placeRecord.signature))) {
            return false;
        }
        boolean hasChecksum = hasChecksum();
        boolean hasChecksum2 = placeRecord.hasChecksum();
        if ((hasChecksum || hasChecksum2) && (!hasChecksum || !hasChecksum2 || !this.checksum.equals(placeRecord.checksum))) {
            return false;
        }
        if (this.revision != placeRecord.revision) {
            return false;
        }
        boolean hasDetails = hasDetails();
        boolean hasDetails2 = placeRecord.hasDetails();
        // Vector.equals compares sizes, then elements pairwise in order with their own equals. Two
        // detail lists match only if each OrderRecord pair at the same index compares equal.
        if ((hasDetails || hasDetails2) && (!hasDetails || !hasDetails2 || !this.details.equals(placeRecord.details))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same value for every instance, which stays consistent with equals however the
     * fields differ.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Stores version and marks slot 2, as fromJson and read do for id 106.
     */
    public void setVersion(int i) {
        this.version = i;
        setVersionSet(true);
    }

    /**
     * Stores createdAt and marks slot 3.
     */
    public void setCreatedAt(long j) {
        this.createdAt = j;
        setCreatedAtSet(true);
    }

    /**
     * Plain assignment. summary is emitted under id 102 only while non-null.
     */
    public void setSummary(String str) {
        this.summary = str;
    }

    /**
     * Writes this record into the caller's JSON object, replacing keys of the same name and
     * leaving all other keys alone. Numbers are boxed and put every time, except rank, which goes
     * in only when hasRank. Text fields and details appear only when non-null. Errors, including
     * those from OrderRecord.toJson, come back as ProtocolException.
     */
    @Override // pub.ads.AdStruct
    public void toJson(JSONObject jSONObject) throws ProtocolException {
        clearDefaults();
        try {
            // Put even when 0, so the output always carries a timestamp key.
            Long valueOf = Long.valueOf(this.timestamp);
            jSONObject.put(timestampKey.getDecrypted(), valueOf);
            if (this.details != null) {
                // Each OrderRecord fills its own new JSONObject, appended in vector order. An
                // empty vector gives an empty array.
                JSONArray jSONArray = new JSONArray();
                Enumeration elements = this.details.elements();
                while (elements.hasMoreElements()) {
                    JSONObject jSONObject2 = new JSONObject();
                    ((OrderRecord) elements.nextElement()).toJson(jSONObject2);
                    jSONArray.put(jSONObject2);
                }
                jSONObject.put(detailsKey.getDecrypted(), jSONArray);
            }
            if (this.title != null) {
                jSONObject.put(titleKey.getDecrypted(), this.title);
            }
            if (this.summary != null) {
                jSONObject.put(summaryKey.getDecrypted(), this.summary);
            }
            if (this.author != null) {
                jSONObject.put(authorKey.getDecrypted(), this.author);
            }
            // pageCount is boxed and put whether or not slot 1 is set.
            Integer valueOf2 = Integer.valueOf(this.pageCount);
            jSONObject.put(pageCountKey.getDecrypted(), valueOf2);
            if (this.url != null) {
                jSONObject.put(urlKey.getDecrypted(), this.url);
            }
            Integer valueOf3 = Integer.valueOf(this.version);
            jSONObject.put(versionKey.getDecrypted(), valueOf3);
            if (this.comment != null) {
                jSONObject.put(commentKey.getDecrypted(), this.comment);
            }
            Long valueOf4 = Long.valueOf(this.createdAt);
            jSONObject.put(createdAtKey.getDecrypted(), valueOf4);
            Long valueOf5 = Long.valueOf(this.updatedAt);
            jSONObject.put(updatedAtKey.getDecrypted(), valueOf5);
            if (this.path != null) {
                jSONObject.put(pathKey.getDecrypted(), this.path);
            }
            Integer valueOf6 = Integer.valueOf(this.status);
            jSONObject.put(statusKey.getDecrypted(), valueOf6);
            if (this.description != null) {
                jSONObject.put(descriptionKey.getDecrypted(), this.description);
            }
            Long valueOf7 = Long.valueOf(this.startTime);
            jSONObject.put(startTimeKey.getDecrypted(), valueOf7);
            Long valueOf8 = Long.valueOf(this.endTime);
            jSONObject.put(endTimeKey.getDecrypted(), valueOf8);
            if (this.language != null) {
                jSONObject.put(languageKey.getDecrypted(), this.language);
            }
            if (this.region != null) {
                jSONObject.put(regionKey.getDecrypted(), this.region);
            }
            if (this.category != null) {
                jSONObject.put(categoryKey.getDecrypted(), this.category);
            }
            if (this.tag != null) {
                jSONObject.put(tagKey.getDecrypted(), this.tag);
            }
            if (this.label != null) {
                jSONObject.put(labelKey.getDecrypted(), this.label);
            }
            if (this.note != null) {
                jSONObject.put(noteKey.getDecrypted(), this.note);
            }
            Integer valueOf9 = Integer.valueOf(this.priority);
            jSONObject.put(priorityKey.getDecrypted(), valueOf9);
            if (this.code != null) {
                jSONObject.put(codeKey.getDecrypted(), this.code);
            }
            if (this.host != null) {
                jSONObject.put(hostKey.getDecrypted(), this.host);
            }
            if (this.owner != null) {
                jSONObject.put(ownerKey.getDecrypted(), this.owner);
            }
            if (this.format != null) {
                jSONObject.put(formatKey.getDecrypted(), this.format);
            }
            Integer valueOf10 = Integer.valueOf(this.width);
            jSONObject.put(widthKey.getDecrypted(), valueOf10);
            Integer valueOf11 = Integer.valueOf(this.height);
            jSONObject.put(heightKey.getDecrypted(), valueOf11);
            if (this.theme != null) {
                jSONObject.put(themeKey.getDecrypted(), this.theme);
            }
            if (this.font != null) {
                jSONObject.put(fontKey.getDecrypted(), this.font);
            }
            if (this.keyword != null) {
                jSONObject.put(keywordKey.getDecrypted(), this.keyword);
            }
            if (this.source != null) {
                jSONObject.put(sourceKey.getDecrypted(), this.source);
            }
            if (this.target != null) {
                jSONObject.put(targetKey.getDecrypted(), this.target);
            }
            if (this.series != null) {
                jSONObject.put(seriesKey.getDecrypted(), this.series);
            }
            if (this.city != null) {
                jSONObject.put(cityKey.getDecrypted(), this.city);
            }
            if (this.street != null) {
                jSONObject.put(streetKey.getDecrypted(), this.street);
            }
            if (this.zipCode != null) {
                jSONObject.put(zipCodeKey.getDecrypted(), this.zipCode);
            }
            if (this.country != null) {
                jSONObject.put(countryKey.getDecrypted(), this.country);
            }
            if (this.province != null) {
                jSONObject.put(provinceKey.getDecrypted(), this.province);
            }
            // put refuses NaN and infinite doubles, so a non-finite latitude or longitude fails
            // here and surfaces as ProtocolException.
            Double valueOf12 = Double.valueOf(this.latitude);
            jSONObject.put(latitudeKey.getDecrypted(), valueOf12);
            Double valueOf13 = Double.valueOf(this.longitude);
            jSONObject.put(longitudeKey.getDecrypted(), valueOf13);
            if (this.address != null) {
                jSONObject.put(addressKey.getDecrypted(), this.address);
            }
            Integer valueOf14 = Integer.valueOf(this.elevation);
            jSONObject.put(elevationKey.getDecrypted(), valueOf14);
            if (this.remark != null) {
                jSONObject.put(remarkKey.getDecrypted(), this.remark);
            }
            Integer valueOf15 = Integer.valueOf(this.sizeLimit);
            jSONObject.put(sizeLimitKey.getDecrypted(), valueOf15);
            Integer valueOf16 = Integer.valueOf(this.retryCount);
            jSONObject.put(retryCountKey.getDecrypted(), valueOf16);
            Integer valueOf17 = Integer.valueOf(this.timeout);
            jSONObject.put(timeoutKey.getDecrypted(), valueOf17);
            Integer valueOf18 = Integer.valueOf(this.batchSize);
            jSONObject.put(batchSizeKey.getDecrypted(), valueOf18);
            Integer valueOf19 = Integer.valueOf(this.maxItems);
            jSONObject.put(maxItemsKey.getDecrypted(), valueOf19);
            Integer valueOf20 = Integer.valueOf(this.minItems);
            jSONObject.put(minItemsKey.getDecrypted(), valueOf20);
            Integer valueOf21 = Integer.valueOf(this.quota);
            jSONObject.put(quotaKey.getDecrypted(), valueOf21);
            Integer valueOf22 = Integer.valueOf(this.threshold);
            jSONObject.put(thresholdKey.getDecrypted(), valueOf22);
            Integer valueOf23 = Integer.valueOf(this.offset);
            jSONObject.put(offsetKey.getDecrypted(), valueOf23);
            Integer valueOf24 = Integer.valueOf(this.limit);
            jSONObject.put(limitKey.getDecrypted(), valueOf24);
            Integer valueOf25 = Integer.valueOf(this.depth);
            jSONObject.put(depthKey.getDecrypted(), valueOf25);
            if (this.signature != null) {
                jSONObject.put(signatureKey.getDecrypted(), this.signature);
            }
            if (this.checksum != null) {
                jSONObject.put(checksumKey.getDecrypted(), this.checksum);
            }
            if (this.extra != null) {
                jSONObject.put(extraKey.getDecrypted(), this.extra);
            }
            // Only rank is guarded by its slot. An unset rank leaves no key, so a fromJson on the
            // output leaves the target's rank alone.
            if (hasRank()) {
                Integer valueOf26 = Integer.valueOf(this.rank);
                jSONObject.put(rankKey.getDecrypted(), valueOf26);
            }
            if (this.hint != null) {
                jSONObject.put(hintKey.getDecrypted(), this.hint);
            }
            // revision is put every time, even when slot 26 was never set.
            Integer valueOf27 = Integer.valueOf(this.revision);
            jSONObject.put(revisionKey.getDecrypted(), valueOf27);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Emits the struct in ascending field-id order: timestamp (1), details (21), then ids 101
     * upward to revision (200), closed by writeFieldStop and writeStructEnd. Numeric fields other
     * than rank are always written; text fields, details and rank only when present. There is no
     * catch here, so a runtime failure propagates as is.
     */
    @Override // pub.ads.AdStruct
    public void write(Protocol protocol) throws ProtocolException {
        clearDefaults();
        // writeStructBegin must come first, and writeFieldStop then writeStructEnd must come last.
        // read relies on the stop field to leave its loop.
        protocol.writeStructBegin(structDesc);
        // Each field is framed by writeFieldBegin with its key, which supplies the id and type
        // byte that read checks, then the value, then writeFieldEnd.
        protocol.writeFieldBegin(timestampKey);
        protocol.writeI64(this.timestamp);
        protocol.writeFieldEnd();
        if (this.details != null) {
            protocol.writeFieldBegin(detailsKey);
            // The header carries element type 12 and the vector's size, and read uses that size as
            // its loop count. The vector therefore must not change size while it is being written.
            protocol.writeListBegin(new ListHeader((byte) 12, this.details.size()));
            Enumeration elements = this.details.elements();
            while (elements.hasMoreElements()) {
                ((OrderRecord) elements.nextElement()).write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        if (this.title != null) {
            protocol.writeFieldBegin(titleKey);
            protocol.writeString(this.title);
            protocol.writeFieldEnd();
        }
        if (this.summary != null) {
            protocol.writeFieldBegin(summaryKey);
            protocol.writeString(this.summary);
            protocol.writeFieldEnd();
        }
        if (this.author != null) {
            protocol.writeFieldBegin(authorKey);
            protocol.writeString(this.author);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(pageCountKey);
        protocol.writeI32(this.pageCount);
        protocol.writeFieldEnd();
        if (this.url != null) {
            protocol.writeFieldBegin(urlKey);
            protocol.writeString(this.url);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(versionKey);
        protocol.writeI32(this.version);
        protocol.writeFieldEnd();
        if (this.comment != null) {
            protocol.writeFieldBegin(commentKey);
            protocol.writeString(this.comment);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(createdAtKey);
        protocol.writeI64(this.createdAt);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(updatedAtKey);
        protocol.writeI64(this.updatedAt);
        protocol.writeFieldEnd();
        if (this.path != null) {
            protocol.writeFieldBegin(pathKey);
            protocol.writeString(this.path);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(statusKey);
        protocol.writeI32(this.status);
        protocol.writeFieldEnd();
        if (this.description != null) {
            protocol.writeFieldBegin(descriptionKey);
            protocol.writeString(this.description);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(startTimeKey);
        protocol.writeI64(this.startTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(endTimeKey);
        protocol.writeI64(this.endTime);
        protocol.writeFieldEnd();
        if (this.language != null) {
            protocol.writeFieldBegin(languageKey);
            protocol.writeString(this.language);
            protocol.writeFieldEnd();
        }
        if (this.region != null) {
            protocol.writeFieldBegin(regionKey);
            protocol.writeString(this.region);
            protocol.writeFieldEnd();
        }
        if (this.category != null) {
            protocol.writeFieldBegin(categoryKey);
            protocol.writeString(this.category);
            protocol.writeFieldEnd();
        }
        if (this.tag != null) {
            protocol.writeFieldBegin(tagKey);
            protocol.writeString(this.tag);
            protocol.writeFieldEnd();
        }
        if (this.label != null) {
            protocol.writeFieldBegin(labelKey);
            protocol.writeString(this.label);
            protocol.writeFieldEnd();
        }
        if (this.note != null) {
            protocol.writeFieldBegin(noteKey);
            protocol.writeString(this.note);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(priorityKey);
        protocol.writeI32(this.priority);
        protocol.writeFieldEnd();
        if (this.code != null) {
            protocol.writeFieldBegin(codeKey);
            protocol.writeString(this.code);
            protocol.writeFieldEnd();
        }
        if (this.host != null) {
            protocol.writeFieldBegin(hostKey);
            protocol.writeString(this.host);
            protocol.writeFieldEnd();
        }
        if (this.owner != null) {
            protocol.writeFieldBegin(ownerKey);
            protocol.writeString(this.owner);
            protocol.writeFieldEnd();
        }
        if (this.format != null) {
            protocol.writeFieldBegin(formatKey);
            protocol.writeString(this.format);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(widthKey);
        protocol.writeI32(this.width);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(heightKey);
        protocol.writeI32(this.height);
        protocol.writeFieldEnd();
        if (this.theme != null) {
            protocol.writeFieldBegin(themeKey);
            protocol.writeString(this.theme);
            protocol.writeFieldEnd();
        }
        if (this.font != null) {
            protocol.writeFieldBegin(fontKey);
            protocol.writeString(this.font);
            protocol.writeFieldEnd();
        }
        if (this.keyword != null) {
            protocol.writeFieldBegin(keywordKey);
            protocol.writeString(this.keyword);
            protocol.writeFieldEnd();
        }
        if (this.source != null) {
            protocol.writeFieldBegin(sourceKey);
            protocol.writeString(this.source);
            protocol.writeFieldEnd();
        }
        if (this.target != null) {
            protocol.writeFieldBegin(targetKey);
            protocol.writeString(this.target);
            protocol.writeFieldEnd();
        }
        if (this.series != null) {
            protocol.writeFieldBegin(seriesKey);
            protocol.writeString(this.series);
            protocol.writeFieldEnd();
        }
        if (this.city != null) {
            protocol.writeFieldBegin(cityKey);
            protocol.writeString(this.city);
            protocol.writeFieldEnd();
        }
        if (this.street != null) {
            protocol.writeFieldBegin(streetKey);
            protocol.writeString(this.street);
            protocol.writeFieldEnd();
        }
        if (this.zipCode != null) {
            protocol.writeFieldBegin(zipCodeKey);
            protocol.writeString(this.zipCode);
            protocol.writeFieldEnd();
        }
        if (this.country != null) {
            protocol.writeFieldBegin(countryKey);
            protocol.writeString(this.country);
            protocol.writeFieldEnd();
        }
        if (this.province != null) {
            protocol.writeFieldBegin(provinceKey);
            protocol.writeString(this.province);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(latitudeKey);
        protocol.writeDouble(this.latitude);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(longitudeKey);
        protocol.writeDouble(this.longitude);
        protocol.writeFieldEnd();
        if (this.address != null) {
            protocol.writeFieldBegin(addressKey);
            protocol.writeString(this.address);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(elevationKey);
        protocol.writeI32(this.elevation);
        protocol.writeFieldEnd();
        if (this.remark != null) {
            protocol.writeFieldBegin(remarkKey);
            protocol.writeString(this.remark);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(sizeLimitKey);
        protocol.writeI32(this.sizeLimit);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(retryCountKey);
        protocol.writeI32(this.retryCount);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(timeoutKey);
        protocol.writeI32(this.timeout);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(batchSizeKey);
        protocol.writeI32(this.batchSize);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(maxItemsKey);
        protocol.writeI32(this.maxItems);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(minItemsKey);
        protocol.writeI32(this.minItems);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(quotaKey);
        protocol.writeI32(this.quota);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(thresholdKey);
        protocol.writeI32(this.threshold);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(offsetKey);
        protocol.writeI32(this.offset);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(limitKey);
        protocol.writeI32(this.limit);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(depthKey);
        protocol.writeI32(this.depth);
        protocol.writeFieldEnd();
        if (this.signature != null) {
            protocol.writeFieldBegin(signatureKey);
            protocol.writeString(this.signature);
            protocol.writeFieldEnd();
        }
        if (this.checksum != null) {
            protocol.writeFieldBegin(checksumKey);
            protocol.writeString(this.checksum);
            protocol.writeFieldEnd();
        }
        if (this.extra != null) {
            protocol.writeFieldBegin(extraKey);
            protocol.writeString(this.extra);
            protocol.writeFieldEnd();
        }
        // When rank is unset, the stream lacks id 191, so a receiving read leaves its own rank and
        // slot 11 as they were.
        if (hasRank()) {
            protocol.writeFieldBegin(rankKey);
            protocol.writeI32(this.rank);
            protocol.writeFieldEnd();
        }
        if (this.hint != null) {
            protocol.writeFieldBegin(hintKey);
            protocol.writeString(this.hint);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(revisionKey);
        protocol.writeI32(this.revision);
        protocol.writeFieldEnd();
        // This stop marker is what read's type-0 check looks for. Without it, read would keep
        // calling readFieldBegin on whatever follows.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Slot 1. setPageCount, fromJson and read set it to true.
     */
    public void setPageCountSet(boolean z) {
        this.flags[1] = z;
    }

    public boolean hasSummary() {
        return this.summary != null;
    }

    /**
     * Besides setRankSet, fromJson and read, this is how hasRank becomes true. Afterwards rank is
     * written, put and compared even when it is 0.
     */
    public void setRank(int i) {
        this.rank = i;
        setRankSet(true);
    }

    /**
     * Plain assignment. A null description drops id 113 from write and toJson output.
     */
    public void setDescription(String str) {
        this.description = str;
    }

    /**
     * Slot 6. setStartTime, fromJson and read set it to true.
     */
    public void setStartTimeSet(boolean z) {
        this.flags[6] = z;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    /**
     * Stores retryCount and marks slot 16.
     */
    public void setRetryCount(int i) {
        this.retryCount = i;
        setRetryCountSet(true);
    }

    /**
     * Plain assignment. hasCode becomes false when null is passed.
     */
    public void setCode(String str) {
        this.code = str;
    }

    /**
     * Slot 9. setWidth, fromJson and read set it; width is written regardless.
     */
    public void setWidthSet(boolean z) {
        this.flags[9] = z;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    /**
     * Stores revision and marks slot 26. revision is the last field write emits.
     */
    public void setRevision(int i) {
        this.revision = i;
        setRevisionSet(true);
    }

    /**
     * Plain assignment. A null remark removes id 161 from both output forms.
     */
    public void setRemark(String str) {
        this.remark = str;
    }

    /**
     * Slot 19. setMaxItems, fromJson and read set it to true.
     */
    public void setMaxItemsSet(boolean z) {
        this.flags[19] = z;
    }

    public boolean hasKeyword() {
        return this.keyword != null;
    }

    /**
     * Stores priority and marks slot 8.
     */
    public void setPriority(int i) {
        this.priority = i;
        setPrioritySet(true);
    }

    /**
     * Stores startTime and marks slot 6.
     */
    public void setStartTime(long j) {
        this.startTime = j;
        setStartTimeSet(true);
    }

    /**
     * Plain assignment. url goes out under id 105 only while non-null.
     */
    public void setUrl(String str) {
        this.url = str;
    }

    /**
     * Slot 3. setCreatedAt, fromJson and read set it to true.
     */
    public void setCreatedAtSet(boolean z) {
        this.flags[3] = z;
    }

    public boolean hasUrl() {
        return this.url != null;
    }

    /**
     * Plain assignment. signature is compared with equals only when both records hold one.
     */
    public void setSignature(String str) {
        this.signature = str;
    }

    /**
     * Slot 20. setMinItems, fromJson and read set it to true.
     */
    public void setMinItemsSet(boolean z) {
        this.flags[20] = z;
    }

    public boolean hasSource() {
        return this.source != null;
    }

    /**
     * Stores quota and marks slot 21.
     */
    public void setQuota(int i) {
        this.quota = i;
        setQuotaSet(true);
    }

    /**
     * Plain assignment. A null keyword removes id 136 from the output.
     */
    public void setKeyword(String str) {
        this.keyword = str;
    }

    /**
     * Slot 14. setElevation, fromJson and read set it to true.
     */
    public void setElevationSet(boolean z) {
        this.flags[14] = z;
    }

    public boolean hasHost() {
        return this.host != null;
    }

    /**
     * Stores batchSize and marks slot 18.
     */
    public void setBatchSize(int i) {
        this.batchSize = i;
        setBatchSizeSet(true);
    }

    public void setOwner(String str) {
        this.owner = str;
    }

    /**
     * Slot 11, the one slot read back. Passing false makes write and toJson drop rank and makes
     * contentEquals treat rank as absent, without changing the stored value.
     */
    public void setRankSet(boolean z) {
        this.flags[11] = z;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    /**
     * Stores depth and marks slot 25.
     */
    public void setDepth(int i) {
        this.depth = i;
        setDepthSet(true);
    }

    /**
     * Plain assignment. address is emitted under id 147 only while non-null.
     */
    public void setAddress(String str) {
        this.address = str;
    }

    /**
     * Slot 18. setBatchSize, fromJson and read set it to true.
     */
    public void setBatchSizeSet(boolean z) {
        this.flags[18] = z;
    }

    public boolean hasFont() {
        return this.font != null;
    }

    /**
     * Stores height and marks slot 10.
     */
    public void setHeight(int i) {
        this.height = i;
        setHeightSet(true);
    }

    /**
     * Plain assignment. A null path drops id 110 from both output forms.
     */
    public void setPath(String str) {
        this.path = str;
    }

    /**
     * Slot 5. setStatus, fromJson and read set it to true.
     */
    public void setStatusSet(boolean z) {
        this.flags[5] = z;
    }

    public boolean hasPath() {
        return this.path != null;
    }

    /**
     * Stores minItems and marks slot 20.
     */
    public void setMinItems(int i) {
        this.minItems = i;
        setMinItemsSet(true);
    }

    /**
     * Plain assignment. theme goes out under id 133 only while non-null.
     */
    public void setTheme(String str) {
        this.theme = str;
    }

    /**
     * Slot 13. fromJson and read set it when a longitude arrives; write and toJson emit longitude
     * whatever it holds.
     */
    public void setLongitudeSet(boolean z) {
        this.flags[13] = z;
    }

    public boolean hasCode() {
        return this.code != null;
    }

    /**
     * Stores limit and marks slot 24.
     */
    public void setLimit(int i) {
        this.limit = i;
        setLimitSet(true);
    }

    /**
     * Plain assignment. city is emitted under id 140 only while non-null.
     */
    public void setCity(String str) {
        this.city = str;
    }

    /**
     * Slot 17. setTimeout, fromJson and read set it to true.
     */
    public void setTimeoutSet(boolean z) {
        this.flags[17] = z;
    }

    public boolean hasTheme() {
        return this.theme != null;
    }

    /**
     * Stores maxItems and marks slot 19.
     */
    public void setMaxItems(int i) {
        this.maxItems = i;
        setMaxItemsSet(true);
    }

    /**
     * Plain assignment. A null format removes id 130 from both outputs.
     */
    public void setFormat(String str) {
        this.format = str;
    }

    /**
     * Slot 12. fromJson and read set it when a latitude arrives; the value is written regardless.
     */
    public void setLatitudeSet(boolean z) {
        this.flags[12] = z;
    }

    public boolean hasNote() {
        return this.note != null;
    }

    /**
     * Stores offset and marks slot 23.
     */
    public void setOffset(int i) {
        this.offset = i;
        setOffsetSet(true);
    }

    /**
     * Plain assignment. hint goes out under id 192, after rank, only while non-null.
     */
    public void setHint(String str) {
        this.hint = str;
    }

    /**
     * Slot 16. setRetryCount, fromJson and read set it to true.
     */
    public void setRetryCountSet(boolean z) {
        this.flags[16] = z;
    }

    public boolean hasFormat() {
        return this.format != null;
    }

    /**
     * Slot 23. setOffset, fromJson and read set it to true.
     */
    public void setOffsetSet(boolean z) {
        this.flags[23] = z;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    /**
     * Stores timeout and marks slot 17.
     */
    public void setTimeout(int i) {
        this.timeout = i;
        setTimeoutSet(true);
    }

    /**
     * Plain assignment. host is emitted under id 128 only while non-null.
     */
    public void setHost(String str) {
        this.host = str;
    }

    /**
     * Slot 10. setHeight, fromJson and read set it to true.
     */
    public void setHeightSet(boolean z) {
        this.flags[10] = z;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    /**
     * Slot 22. setThreshold, fromJson and read set it to true.
     */
    public void setThresholdSet(boolean z) {
        this.flags[22] = z;
    }

    public boolean hasSeries() {
        return this.series != null;
    }

    /**
     * Stores sizeLimit and marks slot 15.
     */
    public void setSizeLimit(int i) {
        this.sizeLimit = i;
        setSizeLimitSet(true);
    }

    /**
     * Plain assignment. A null note removes id 125 from both outputs.
     */
    public void setNote(String str) {
        this.note = str;
    }

    /**
     * Slot 8. setPriority, fromJson and read set it to true.
     */
    public void setPrioritySet(boolean z) {
        this.flags[8] = z;
    }

    /**
     * Null test like the other text fields. contentEquals calls it on both records before
     * comparing regions.
     */
    public boolean hasRegion() {
        return this.region != null;
    }
}
