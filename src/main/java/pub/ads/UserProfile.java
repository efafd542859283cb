/*
 * Holds one profile record of 38 string and 26 numeric fields and converts it to and from a
 * field-tagged Protocol stream (read, write) and a JSONObject (fromJson, toJson). Each field has a
 * static LazyDecryptedField descriptor that carries its type byte and numeric id for the stream,
 * and its JSON key through getDecrypted. A string counts as set when non-null. Each numeric field
 * owns a slot in presenceFlags that setters, read and fromJson mark, yet only the flag slot
 * changes output or equality. read consumes headers until one with flag 0, write emits fields in
 * ascending id order, and all four conversions call validate.
 */
package pub.ads;

import org.json.JSONObject;

/**
 * pub/rp用户侧写
 */
public class UserProfile implements AdStruct {

    /**
     * Leaves every string null, every primitive 0 and all 26 presence slots false. write and
     * toJson still emit every primitive except flag.
     */
    public UserProfile() {
    }

    /**
     * Passed only to writeStructBegin at the start of write. read calls readStructBegin with no
     * argument, so nothing on the reading side consults this descriptor.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Each descriptor pairs a type byte with a field id. read accepts a field only when the
     * header's code equals the id used as its case and the header's flag equals this type byte,
     * and write hands the descriptor to writeFieldBegin just before the matching value call. In
     * the code, 11 goes with readString/writeString, 8 with readI32/writeI32, 10 with
     * readI64/writeI64 and 4 with readDouble/writeDouble. This one carries firstName under id 1,
     * and getDecrypted on it yields the JSON key both toJson and fromJson use.
     */
    public static final LazyDecryptedField NAME_FIELD_DESC = new LazyDecryptedField("C0CF4F679162597FB17D899548C5A39A", (byte) 11, (short) 1, CryptoContext.getInstance());
    /**
     * Carries lastName under id 2, so read's cases 1 and 2 fill firstName and lastName in that
     * order, and write emits them in the same order.
     */
    public static final LazyDecryptedField SURNAME_FIELD_DESC = new LazyDecryptedField("76CB74353CBD5927211FAEEBA7E984C0", (byte) 11, (short) 2, CryptoContext.getInstance());
    public static final LazyDecryptedField EMAIL_FIELD_DESC = new LazyDecryptedField("AE52B29F5388E3B62F7EF60CE9E41FE7", (byte) 11, (short) 3, CryptoContext.getInstance());
    /**
     * Type 8 with id 4 routes age through readI32. Example: a header with code 4 and flag 8 fills
     * age and marks slot 0. A header with code 4 and flag 11 goes to ProtocolUtil.skip, and age
     * keeps its earlier value.
     */
    public static final LazyDecryptedField AGE_FIELD_DESC = new LazyDecryptedField("036CC4832321BF1B2B96DDB8CB07ECD9", (byte) 8, (short) 4, CryptoContext.getInstance());
    public static final LazyDecryptedField AVATAR_FIELD_DESC = new LazyDecryptedField("74BC31E848FF5ABA3872DE81F5778818", (byte) 11, (short) 5, CryptoContext.getInstance());
    public static final LazyDecryptedField LEVEL_FIELD_DESC = new LazyDecryptedField("3914CBADCC338F2D888FD4121C72FF68", (byte) 8, (short) 6, CryptoContext.getInstance());
    public static final LazyDecryptedField BIO_FIELD_DESC = new LazyDecryptedField("9CDB4AE7EF98504AB3F0DC34C9C4D3A0", (byte) 11, (short) 7, CryptoContext.getInstance());
    /**
     * Type 10 makes createdAt a 64-bit value on the stream, read with readI64 and written with
     * writeI64, so a value beyond the int range is carried without narrowing.
     */
    public static final LazyDecryptedField CREATED_AT_FIELD_DESC = new LazyDecryptedField("4089CB0E6B7A1B459C567878D8A962DC", (byte) 10, (short) 8, CryptoContext.getInstance());
    public static final LazyDecryptedField UPDATED_AT_FIELD_DESC = new LazyDecryptedField("5688DFBF89A5B47EA55521AAD076D5C3", (byte) 10, (short) 9, CryptoContext.getInstance());
    /**
     * Id 10 holds website as a string. No descriptor uses id 11, so a stream field numbered 11
     * reaches read's default branch and is skipped.
     */
    public static final LazyDecryptedField WEBSITE_FIELD_DESC = new LazyDecryptedField("A2BDED009A33C18100740FEDDC7D2AD7", (byte) 11, (short) 10, CryptoContext.getInstance());
    public static final LazyDecryptedField SCORE_FIELD_DESC = new LazyDecryptedField("CD9B69FC3472A32F083B3CE26E27A4CA", (byte) 8, (short) 12, CryptoContext.getInstance());
    public static final LazyDecryptedField SIGNATURE_FIELD_DESC = new LazyDecryptedField("DA67A05C9FC3B4593CBA7841EFF35F26F233A2688936FB7240416B51427A5091", (byte) 11, (short) 13, CryptoContext.getInstance());
    public static final LazyDecryptedField LAST_SEEN_FIELD_DESC = new LazyDecryptedField("8FAB12F88A686CA4616041EE00891F99", (byte) 10, (short) 14, CryptoContext.getInstance());
    public static final LazyDecryptedField JOINED_FIELD_DESC = new LazyDecryptedField("51D32E7DE1056A0961DFFA4633FEB6E6", (byte) 10, (short) 15, CryptoContext.getInstance());
    /**
     * Ids jump from 15 to 20 here. Stream fields numbered 16 to 19 have no case and are skipped by
     * read's default branch, so they never reach any field.
     */
    public static final LazyDecryptedField CITY_FIELD_DESC = new LazyDecryptedField("03276ACA1326413D74270D64EAB2437B", (byte) 11, (short) 20, CryptoContext.getInstance());
    public static final LazyDecryptedField COUNTRY_FIELD_DESC = new LazyDecryptedField("EE0A25B7F640A615EA162C9E823EF310", (byte) 11, (short) 21, CryptoContext.getInstance());
    public static final LazyDecryptedField REGION_FIELD_DESC = new LazyDecryptedField("E228A50D87FCA0AAB8C2CBC1A0FBD8AB", (byte) 11, (short) 22, CryptoContext.getInstance());
    public static final LazyDecryptedField ZIP_CODE_FIELD_DESC = new LazyDecryptedField("1446FB6517387EFE4E9956C9BAFB1199", (byte) 11, (short) 23, CryptoContext.getInstance());
    public static final LazyDecryptedField PHONE_FIELD_DESC = new LazyDecryptedField("4D4DA6091033AC897FFA39E30ABC6D26", (byte) 11, (short) 24, CryptoContext.getInstance());
    public static final LazyDecryptedField ADDRESS_FIELD_DESC = new LazyDecryptedField("49E1E509DA7B60D8D964C682CCD00806", (byte) 11, (short) 25, CryptoContext.getInstance());
    /**
     * status is an int under id 26, placed between the string ids 25 and 27. Slot 7 records it,
     * and write emits it between address and nickname.
     */
    public static final LazyDecryptedField STATUS_FIELD_DESC = new LazyDecryptedField("F0A8B02DD2545FD7D16DE638F9377C51", (byte) 8, (short) 26, CryptoContext.getInstance());
    public static final LazyDecryptedField NICKNAME_FIELD_DESC = new LazyDecryptedField("974588CFD8B938EFD7BACFA51C62A57C", (byte) 11, (short) 27, CryptoContext.getInstance());
    public static final LazyDecryptedField TITLE_FIELD_DESC = new LazyDecryptedField("AB727E9590BC37407C9A8F1376D6ECC0", (byte) 11, (short) 28, CryptoContext.getInstance());
    public static final LazyDecryptedField MOBILE_FIELD_DESC = new LazyDecryptedField("EC2FD6798A97DACD2DD412AEB32C4A85", (byte) 11, (short) 29, CryptoContext.getInstance());
    public static final LazyDecryptedField FAX_FIELD_DESC = new LazyDecryptedField("AF6F8C45ACE8B82B8FD0993F9AB5B99F", (byte) 11, (short) 30, CryptoContext.getInstance());
    /**
     * gender and rank (ids 31 and 32) are ints recorded in slots 8 and 9, and both are written
     * whether or not those slots are set.
     */
    public static final LazyDecryptedField GENDER_FIELD_DESC = new LazyDecryptedField("419D65B6A36849C96750A7BEA8650598", (byte) 8, (short) 31, CryptoContext.getInstance());
    public static final LazyDecryptedField RANK_FIELD_DESC = new LazyDecryptedField("69095D155AC05707DF6034B504980F8F", (byte) 8, (short) 32, CryptoContext.getInstance());
    public static final LazyDecryptedField DEPARTMENT_FIELD_DESC = new LazyDecryptedField("A8F1D41F2815F74B15791EBFB6CFA1FB", (byte) 11, (short) 33, CryptoContext.getInstance());
    /**
     * Id 34 is not assigned, so role takes 35. A field numbered 34 on the stream is skipped on
     * read.
     */
    public static final LazyDecryptedField ROLE_FIELD_DESC = new LazyDecryptedField("DB2F0421E056C7C00A1ABED48652B9E2", (byte) 11, (short) 35, CryptoContext.getInstance());
    public static final LazyDecryptedField TEAM_FIELD_DESC = new LazyDecryptedField("3B173C1A609E951F31AE7CD29F029937", (byte) 11, (short) 36, CryptoContext.getInstance());
    public static final LazyDecryptedField PROJECT_FIELD_DESC = new LazyDecryptedField("2997630FE6F3BF6CA0C5C6B74186982D", (byte) 11, (short) 37, CryptoContext.getInstance());
    public static final LazyDecryptedField TAG_FIELD_DESC = new LazyDecryptedField("D522EFA3A280DD0E4A499D60B08A97F7", (byte) 11, (short) 38, CryptoContext.getInstance());
    public static final LazyDecryptedField NOTE_FIELD_DESC = new LazyDecryptedField("C382754A569A39A99171EDF1A159701C", (byte) 11, (short) 39, CryptoContext.getInstance());
    /**
     * EXTRA, FLAG and COMMENT are declared between NOTE (39) and LANGUAGE (40), but their ids are
     * 90 to 92. write emits them after REMARK (82) and before REVISION (100), so the stream still
     * leaves in ascending id order.
     */
    public static final LazyDecryptedField EXTRA_FIELD_DESC = new LazyDecryptedField("66A1F3C3FD8E83F37A6F8DBEE389661D", (byte) 11, (short) 90, CryptoContext.getInstance());
    /**
     * The only descriptor whose use in write and toJson depends on a presence slot (slot 10
     * through hasFlag). Every other descriptor is used either after a null check on a string or
     * unconditionally for a number.
     */
    public static final LazyDecryptedField FLAG_FIELD_DESC = new LazyDecryptedField("ECEE479B811CE5CF9C91621D2FF8D710", (byte) 8, (short) 91, CryptoContext.getInstance());
    public static final LazyDecryptedField COMMENT_FIELD_DESC = new LazyDecryptedField("E28A86E163540C7FDE9E0F7617252793", (byte) 11, (short) 92, CryptoContext.getInstance());
    public static final LazyDecryptedField LANGUAGE_FIELD_DESC = new LazyDecryptedField("FCC65B3DBFCB2023F51D1785072ACFA6", (byte) 11, (short) 40, CryptoContext.getInstance());
    public static final LazyDecryptedField LOCALE_FIELD_DESC = new LazyDecryptedField("D2FEBC9F70234568AFBC6F7C347852B6", (byte) 11, (short) 41, CryptoContext.getInstance());
    public static final LazyDecryptedField TIMEZONE_FIELD_DESC = new LazyDecryptedField("97518C234A2FBE867A9BEC2F0005026A", (byte) 11, (short) 42, CryptoContext.getInstance());
    public static final LazyDecryptedField PATH_FIELD_DESC = new LazyDecryptedField("7B0D2677D663D291ED5ECDED1FC96AD0", (byte) 11, (short) 43, CryptoContext.getInstance());
    public static final LazyDecryptedField URL_FIELD_DESC = new LazyDecryptedField("569FF58016E25D7E627B302FB927CF92", (byte) 11, (short) 44, CryptoContext.getInstance());
    /**
     * Type 4 sends latitude through readDouble and writeDouble. With LONGITUDE below, these are
     * the only double fields, and their slots are 11 and 12.
     */
    public static final LazyDecryptedField LATITUDE_FIELD_DESC = new LazyDecryptedField("5876B478AEAA75FBDB75499534597D96", (byte) 4, (short) 45, CryptoContext.getInstance());
    public static final LazyDecryptedField LONGITUDE_FIELD_DESC = new LazyDecryptedField("AAE57C42A40402504653774621AC05CA", (byte) 4, (short) 46, CryptoContext.getInstance());
    public static final LazyDecryptedField CODE_FIELD_DESC = new LazyDecryptedField("5CCC206E7449CACF7304F4D0EE9CABA2", (byte) 11, (short) 47, CryptoContext.getInstance());
    /**
     * After CODE at 47, ids resume at 60 for SIZE. Ids 48 to 59 have no case in read and are
     * skipped by the default branch.
     */
    public static final LazyDecryptedField SIZE_FIELD_DESC = new LazyDecryptedField("0FE792F7F8793857B467D088E1AAAC9C", (byte) 8, (short) 60, CryptoContext.getInstance());
    public static final LazyDecryptedField LABEL_FIELD_DESC = new LazyDecryptedField("E3648D6BA19D848EAE6AC1704F9BB741", (byte) 11, (short) 61, CryptoContext.getInstance());
    public static final LazyDecryptedField WEIGHT_FIELD_DESC = new LazyDecryptedField("0942AFD76FB8624C2D6C59F0F3606EDF", (byte) 8, (short) 62, CryptoContext.getInstance());
    public static final LazyDecryptedField HEIGHT_FIELD_DESC = new LazyDecryptedField("5E1B34FDD25B252CA9FC1370A22CEB64", (byte) 8, (short) 63, CryptoContext.getInstance());
    public static final LazyDecryptedField WIDTH_FIELD_DESC = new LazyDecryptedField("0B7A29C0134EADC485ED5542ABC4A1CA", (byte) 8, (short) 64, CryptoContext.getInstance());
    public static final LazyDecryptedField DEPTH_FIELD_DESC = new LazyDecryptedField("EFD6DD3D982EE0756D2C0F4299C3738E", (byte) 8, (short) 65, CryptoContext.getInstance());
    public static final LazyDecryptedField COLOR_FIELD_DESC = new LazyDecryptedField("E58FB3253D135A646F4614824274E31B", (byte) 8, (short) 66, CryptoContext.getInstance());
    public static final LazyDecryptedField SHAPE_FIELD_DESC = new LazyDecryptedField("0DC1F6F584EA23526ED3CB12DAD7521D", (byte) 8, (short) 67, CryptoContext.getInstance());
    public static final LazyDecryptedField PRIORITY_FIELD_DESC = new LazyDecryptedField("F0B3D3AC611073748987B97097AF6293", (byte) 8, (short) 68, CryptoContext.getInstance());
    /**
     * LEVEL_BAND and the descriptors from SIZE to ORDER are all type 8, so each of those fields is
     * a 32-bit int read with readI32 and always written with writeI32.
     */
    public static final LazyDecryptedField LEVEL_BAND_FIELD_DESC = new LazyDecryptedField("D6F3D8C8F69633498294C8A0391A9FEB", (byte) 8, (short) 69, CryptoContext.getInstance());
    public static final LazyDecryptedField SORT_KEY_FIELD_DESC = new LazyDecryptedField("BBDFC5312E4E26043A1805048A7A7925", (byte) 8, (short) 70, CryptoContext.getInstance());
    public static final LazyDecryptedField ORDER_FIELD_DESC = new LazyDecryptedField("3E21980C8EE9463908DC17F20FD41A7A", (byte) 8, (short) 71, CryptoContext.getInstance());
    /**
     * HASH, SALT, TOKEN and SECRET are plain strings under ids 72 to 75. They are read, written
     * and put into JSON under the same null rule as every other string field, with no extra
     * handling.
     */
    public static final LazyDecryptedField HASH_FIELD_DESC = new LazyDecryptedField("DAEE902EBE2C5CE437098671A92CDF34", (byte) 11, (short) 72, CryptoContext.getInstance());
    public static final LazyDecryptedField SALT_FIELD_DESC = new LazyDecryptedField("ADD34865C3C00714716B86919C2EF2F3", (byte) 11, (short) 73, CryptoContext.getInstance());
    public static final LazyDecryptedField TOKEN_FIELD_DESC = new LazyDecryptedField("84BDE69A3F5973A49979755F0DFFBF74", (byte) 11, (short) 74, CryptoContext.getInstance());
    public static final LazyDecryptedField SECRET_FIELD_DESC = new LazyDecryptedField("35CE75CBE1E4A7E22CE187938C3053B3", (byte) 11, (short) 75, CryptoContext.getInstance());
    /**
     * VERSION at 80 follows SECRET at 75. Ids 76 to 79 fall to read's default branch and are
     * skipped.
     */
    public static final LazyDecryptedField VERSION_FIELD_DESC = new LazyDecryptedField("A444D40B31A508DBF98AE2123DC2F0A0", (byte) 8, (short) 80, CryptoContext.getInstance());
    public static final LazyDecryptedField STAMP_FIELD_DESC = new LazyDecryptedField("B2F59D80476B6C9931714BDCDF2DC9E2", (byte) 11, (short) 81, CryptoContext.getInstance());
    public static final LazyDecryptedField REMARK_FIELD_DESC = new LazyDecryptedField("39D4BBCB92F430D9DE50FB98F4F77D4C", (byte) 11, (short) 82, CryptoContext.getInstance());
    /**
     * Id 100 is the highest, so revision is the last field write emits before the stop marker. Ids
     * 93 to 99 have no case and are skipped on read.
     */
    public static final LazyDecryptedField REVISION_FIELD_DESC = new LazyDecryptedField("6F19B6360B7391049F1BC02A0BAA1B2B", (byte) 8, (short) 100, CryptoContext.getInstance());

    /**
     * 设置姓氏
     * 
     * @param lastName
     */
    public void setLastName(String lastName) {
        // A null argument clears the field. hasLastName turns false, and write and toJson leave
        // the key out. String setters never touch presenceFlags.
        this.lastName = lastName;
    }

    /**
     * A string field counts as set whenever it is non-null, even when empty. The string
     * has-methods test only that and never consult presenceFlags, so clearing a string means
     * passing null to its setter.
     */
    public boolean hasLastName() {
        return this.lastName != null;
    }

    public void setPresent1(boolean isPresent) {
        // Slot 1 belongs to level. setLevel, read's id 6 branch and fromJson's level key mark it.
        // Nothing links it to lastName, even though it sits beside the lastName methods.
        presenceFlags[1] = isPresent;
    }

    /**
     * @param firstName 设置名字
     */
    public void setFirstName(String firstName) {
        // Stored as given, with no trimming or check. write and toJson emit it under id 1 and
        // NAME's key only while it is non-null. contentEquals compares it with String.equals, so
        // values that differ only in letter case make two profiles unequal.
        this.firstName = firstName;
    }

    public boolean hasFirstName() {
        return this.firstName != null;
    }

    public void setPresent0(boolean isPresent) {
        // Slot 0 records age. write, toJson and contentEquals never read it, so clearing it with
        // false changes neither the output nor the equality of age.
        presenceFlags[0] = isPresent;
    }

    /**
     * 设置电子邮箱地址
     * 
     * @param email
     */
    public void setEmail(String email) {
        // email goes out under id 3 when non-null. read fills it only from a header with code 3
        // and string flag 11, and skips any other flag under that id.
        this.email = email;
    }

    public boolean hasEmail() {
        return this.email != null;
    }

    public void setPresent2(boolean isPresent) {
        // Slot 2 records createdAt. setCreatedAt, read's id 8 branch and fromJson mark it.
        presenceFlags[2] = isPresent;
    }

    /**
     * 设置年龄
     * 
     * @param age
     */
    public void setAge(int age) {
        // write and toJson emit age whatever slot 0 holds. So setAge(0) and never calling setAge
        // produce identical output, and two such profiles compare equal.
        this.age = age;
        // Marking slot 0 here keeps setAge consistent with read and fromJson, which mark the same
        // slot when age arrives.
        this.setPresent0(true);
    }

    public void setPresent3(boolean isPresent) {
        // Slot 3 records updatedAt, the long under id 9.
        presenceFlags[3] = isPresent;
    }

    /**
     * 设置头像URL
     * 
     * @param avatarUrl
     */
    public void setAvatarUrl(String avatarUrl) {
        // avatarUrl travels under id 5 and AVATAR's JSON key. A null here drops it from both write
        // and toJson instead of emitting an empty entry.
        this.avatarUrl = avatarUrl;
    }

    public boolean hasAvatarUrl() {
        return this.avatarUrl != null;
    }

    public void setPresent4(boolean isPresent) {
        // Slot 4 records score, the int under id 12.
        presenceFlags[4] = isPresent;
    }

    /**
     * 设置level
     * 
     * @param level
     */
    public void setLevel(int level) {
        this.level = level;
        // Marks slot 1, matching read's id 6 branch and fromJson. The value of level is written
        // and compared regardless of this slot.
        this.setPresent1(true);
    }

    public void setPresent5(boolean isPresent) {
        // Slot 5 records lastSeen, the long under id 14.
        presenceFlags[5] = isPresent;
    }

    /**
     * 设置个人简介
     * 
     * @param bio
     */
    public void setBio(String bio) {
        // bio is stored as given under id 7. No length or content check runs here, and validate
        // has none either.
        this.bio = bio;
    }

    public boolean hasBio() {
        return this.bio != null;
    }

    public void setPresent6(boolean isPresent) {
        // Slot 6 records joined, the long under id 15.
        presenceFlags[6] = isPresent;
    }

    /**
     * 设置创建于
     * 
     * @param createdAt
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        // Marks slot 2 in line with read's id 8 branch. createdAt is still written, put into JSON
        // and compared whether or not the slot is set.
        this.setPresent2(true);
    }

    public void setPresent7(boolean isPresent) {
        // Slot 7 records status, the int under id 26.
        presenceFlags[7] = isPresent;
    }

    /**
     * 设置修改于
     * 
     * @param updatedAt
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        // Marks slot 3, mirroring read's id 9 branch. updatedAt is a long, written with writeI64
        // and boxed as Long in toJson.
        this.setPresent3(true);
    }

    public void setPresent8(boolean isPresent) {
        // Slot 8 records gender, the int under id 31.
        presenceFlags[8] = isPresent;
    }

    /**
     * 设置官方网站URL
     * 
     * @param website
     */
    public void setWebsite(String website) {
        // website uses id 10. A null value is left out of write and toJson, and after fromJson it
        // stays null only if the key is absent.
        this.website = website;
    }

    public boolean hasWebsite() {
        return this.website != null;
    }

    public void setPresent9(boolean isPresent) {
        // Slot 9 records rank, the int under id 32.
        presenceFlags[9] = isPresent;
    }

    /**
     * 设置积分
     * 
     * @param score
     */
    public void setScore(int score) {
        this.score = score;
        // Marks slot 4. Slots follow the order of the numeric fields, not their ids. Example:
        // score has id 12 but slot 4, because it comes after age, level, createdAt and updatedAt,
        // which hold slots 0 to 3.
        this.setPresent4(true);
    }

    /**
     * Slot 10 marks flag. It is the one slot that write, toJson and contentEquals consult, so
     * clearing it removes flag from both outputs.
     */
    public void setPresent10(boolean isPresent) {
        presenceFlags[10] = isPresent;
    }

    /**
     * 设置个性签名
     * 
     * @param signature
     */
    public void setSignature(String signature) {
        // signature travels under id 13. When null, it is left out of both outputs and counts as
        // equal only to another null signature.
        this.signature = signature;
    }

    public boolean hasSignature() {
        return this.signature != null;
    }

    /**
     * Slot 11 marks latitude, not signature. read and fromJson set it.
     */
    public void setPresent11(boolean isPresent) {
        presenceFlags[11] = isPresent;
    }

    /**
     * 设置上次访问
     * 
     * @param lastSeen
     */
    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
        // Marks slot 5, as read's id 14 branch does. lastSeen is a long like createdAt and goes
        // through writeI64.
        this.setPresent5(true);
    }

    /**
     * Slot 12 marks longitude. read and fromJson set it.
     */
    public void setPresent12(boolean isPresent) {
        presenceFlags[12] = isPresent;
    }

    /**
     * 设置注册于
     * 
     * @param joined
     */
    public void setJoined(long joined) {
        this.joined = joined;
        // Marks slot 6, matching read's id 15 branch and fromJson's joined key.
        this.setPresent6(true);
    }

    public void setPresent13(boolean isPresent) {
        // Slot 13 records size, the int under id 60. setSize, read and fromJson mark it.
        presenceFlags[13] = isPresent;
    }

    public boolean hasCity() {
        // city is filled by read's id 20 branch and by fromJson. A later string header with id 20
        // in the same stream replaces any earlier value, because each case simply assigns.
        return this.city != null;
    }

    public void setPresent14(boolean isPresent) {
        // Slot 14 records weight, the int under id 62.
        presenceFlags[14] = isPresent;
    }

    public boolean hasCountry() {
        // country uses id 21. When it is absent from the stream or the JSON, it keeps the value it
        // had before read or fromJson ran, since neither method clears fields first.
        return this.country != null;
    }

    public void setPresent15(boolean isPresent) {
        // Slot 15 records height, the int under id 63.
        presenceFlags[15] = isPresent;
    }

    public boolean hasRegion() {
        // region uses id 22 and is compared, written and put under the same null rule as the other
        // strings.
        return this.region != null;
    }

    public void setPresent16(boolean isPresent) {
        // Slot 16 records width, the int under id 64.
        presenceFlags[16] = isPresent;
    }

    public boolean hasZipCode() {
        // zipCode uses id 23 and ZIP_CODE's key. A JSON number under that key becomes its text
        // form through optString.
        return this.zipCode != null;
    }

    public void setPresent17(boolean isPresent) {
        // Slot 17 records depth, the int under id 65.
        presenceFlags[17] = isPresent;
    }

    /**
     * 设置电话
     * 
     * @param tell
     */
    public void setPhone(String tell) {
        // The parameter tell is stored in phone, which travels under id 24 and PHONE's key.
        this.phone = tell;
    }

    public boolean hasPhone() {
        return this.phone != null;
    }

    public void setPresent18(boolean isPresent) {
        // Slot 18 records color, the int under id 66.
        presenceFlags[18] = isPresent;
    }

    /**
     * 设置地址
     * 
     * @param address
     */
    public void setAddress(String address) {
        // address uses id 25. As with every string, a null here removes the entry from both
        // outputs.
        this.address = address;
    }

    public boolean hasAddress() {
        return this.address != null;
    }

    public void setPresent19(boolean isPresent) {
        // Slot 19 records shape, the int under id 67.
        presenceFlags[19] = isPresent;
    }

    /**
     * 设置状态
     * 
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
        // Marks slot 7, as read's id 26 branch does. The value is written whether or not the slot
        // is set.
        this.setPresent7(true);
    }

    public void setPresent20(boolean isPresent) {
        // Slot 20 records priority, the int under id 68.
        presenceFlags[20] = isPresent;
    }

    /**
     * 设置别名
     * 
     * @param nickname
     */
    public void setNickname(String nickname) {
        // nickname uses id 27 and is independent of firstName and lastName. Setting one leaves the
        // others untouched.
        this.nickname = nickname;
    }

    public boolean hasNickname() {
        return this.nickname != null;
    }

    public void setPresent21(boolean isPresent) {
        // Slot 21 records levelBand, the int under id 69. It is separate from level, which uses
        // slot 1 and id 6.
        presenceFlags[21] = isPresent;
    }

    /**
     * 设置头衔
     * 
     * @param title
     */
    public void setTitle(String title) {
        // title uses id 28.
        this.title = title;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public void setPresent22(boolean isPresent) {
        // Slot 22 records sortKey, the int under id 70.
        presenceFlags[22] = isPresent;
    }

    /**
     * 设置移动电话
     * 
     * @param mobile
     */
    public void setMobile(String mobile) {
        // mobile (id 29) and phone (id 24) are separate fields with separate keys. Setting one
        // leaves the other unchanged, and contentEquals checks each on its own.
        this.mobile = mobile;
    }

    public boolean hasMobile() {
        return this.mobile != null;
    }

    public void setPresent23(boolean isPresent) {
        // Slot 23 records order, the int under id 71.
        presenceFlags[23] = isPresent;
    }

    /**
     * 设置传真
     * 
     * @param fax
     */
    public void setFax(String fax) {
        // fax uses id 30.
        this.fax = fax;
    }

    public boolean hasFax() {
        return this.fax != null;
    }

    public void setPresent24(boolean isPresent) {
        // Slot 24 records version, the int under id 80.
        presenceFlags[24] = isPresent;
    }

    /**
     * 设置性别
     * 
     * @param gender
     */
    public void setGender(int gender) {
        this.gender = gender;
        // Marks slot 8, matching read's id 31 branch.
        this.setPresent8(true);
    }

    public void setPresent25(boolean isPresent) {
        // Slot 25 records revision (id 100) and is the last index of the 26-slot array. Adding
        // another numeric field needs a larger array, or its setPresent call would throw
        // ArrayIndexOutOfBoundsException.
        presenceFlags[25] = isPresent;
    }

    /**
     * 设置等级
     * 
     * @param rank
     */
    public void setRank(int rank) {
        this.rank = rank;
        // Marks slot 9, matching read's id 32 branch. rank is separate from level and levelBand.
        this.setPresent9(true);
    }

    /**
     * 设置行政部门
     * 
     * @param department
     */
    public void setDepartment(String department) {
        // department uses id 33, the last id before the unassigned 34.
        this.department = department;
    }

    public boolean hasDepartment() {
        return this.department != null;
    }

    public boolean hasRole() {
        // role (id 35) is filled by read's id 35 branch and by fromJson.
        return this.role != null;
    }

    /**
     * 设置小组
     * 
     * @param team
     */
    public void setTeam(String team) {
        // team uses id 36.
        this.team = team;
    }

    public boolean hasTeam() {
        return this.team != null;
    }

    public boolean hasProject() {
        // project (id 37) and tag (id 38) are filled by read and fromJson and follow the usual
        // null rule.
        return this.project != null;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    /**
     * 设置附注
     * 
     * @param remarks
     */
    public void setNote(String remarks) {
        // The parameter remarks fills note (id 39). note is a different field from remark (id 82),
        // which setRemark sets, and each has its own key.
        this.note = remarks;
    }

    public boolean hasNote() {
        return this.note != null;
    }

    public boolean hasExtra() {
        // extra has id 90. write and toJson emit it after remark and before flag.
        return this.extra != null;
    }

    /**
     * 设置flag
     * 
     * @param flag
     */
    public void setFlag(int flag) {
        // Any int, including 0, is stored. The presence slot, not the value, is what tells an
        // explicit 0 from a flag that was never set.
        this.flag = flag;
        // Without this mark, write and toJson would drop the value just set, and contentEquals
        // would treat flag as unset.
        this.setPresent10(true);
    }

    /**
     * @return flag 是否已设置
     */
    public boolean hasFlag() {
        // Unlike the other primitives, flag's presence decides whether write and toJson emit it
        // and takes part in contentEquals.
        return presenceFlags[10];
    }

    /**
     * 设置注释
     * 
     * @param comment
     */
    public void setComment(String comment) {
        // comment (id 92) is emitted after flag and before revision in both write and toJson.
        this.comment = comment;
    }

    public boolean hasComment() {
        return this.comment != null;
    }

    /**
     * 设置语言
     * 
     * @param language
     */
    public void setLanguage(String language) {
        // language uses id 40, the first of the ids 40 to 47 that write emits after note.
        this.language = language;
    }

    public boolean hasLanguage() {
        return this.language != null;
    }

    public boolean hasLocale() {
        // locale, timezone, path and url (ids 41 to 44) follow the same null rule and are filled
        // by read and fromJson.
        return this.locale != null;
    }

    public boolean hasTimezone() {
        return this.timezone != null;
    }

    public boolean hasPath() {
        return this.path != null;
    }

    public boolean hasUrl() {
        return this.url != null;
    }

    /**
     * 设置code
     * 
     * @param code
     */
    public void setCode(String code) {
        // code uses id 47. In write, it comes right after the two doubles, latitude and longitude.
        this.code = code;
    }

    public boolean hasCode() {
        return this.code != null;
    }

    /**
     * 设置size
     * 
     * @param size
     */
    public void setSize(int size) {
        this.size = size;
        // Marks slot 13. Slots 11 and 12 already belong to latitude and longitude, which come
        // before size among the numeric fields.
        this.setPresent13(true);
    }

    /**
     * 设置label
     * 
     * @param label
     */
    public void setLabel(String label) {
        // label uses id 61, sitting between size (60) and weight (62).
        this.label = label;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    /**
     * 设置weight
     * 
     * @param weight
     */
    public void setWeight(int weight) {
        this.weight = weight;
        // Marks slot 14. weight, height, width and depth take the consecutive slots 14 to 17 and
        // ids 62 to 65.
        this.setPresent14(true);
    }

    /**
     * 设置height
     * 
     * @param height
     */
    public void setHeight(int height) {
        this.height = height;
        this.setPresent15(true);
    }

    /**
     * 设置width
     * 
     * @param width
     */
    public void setWidth(int width) {
        this.width = width;
        this.setPresent16(true);
    }

    /**
     * 设置depth
     * 
     * @param depth
     */
    public void setDepth(int depth) {
        this.depth = depth;
        this.setPresent17(true);
    }

    /**
     * 设置color
     * 
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
        // Marks slot 18. color, shape, priority, levelBand, sortKey and order continue with slots
        // 18 to 23 and ids 66 to 71.
        this.setPresent18(true);
    }

    /**
     * 设置shape
     * 
     * @param shape
     */
    public void setShape(int shape) {
        this.shape = shape;
        this.setPresent19(true);
    }

    /**
     * 设置priority
     * 
     * @param priority
     */
    public void setPriority(int priority) {
        this.priority = priority;
        this.setPresent20(true);
    }

    /**
     * 设置levelBand
     * 
     * @param levelBand
     */
    public void setLevelBand(int levelBand) {
        this.levelBand = levelBand;
        this.setPresent21(true);
    }

    /**
     * 设置sortKey
     * 
     * @param sortKey
     */
    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
        this.setPresent22(true);
    }

    /**
     * 设置order
     * 
     * @param order
     */
    public void setOrder(int order) {
        this.order = order;
        this.setPresent23(true);
    }

    /**
     * 设置hash
     * 
     * @param hash
     */
    public void setHash(String hash) {
        // hash is stored and emitted as plain text like any other string field. Nothing in this
        // class derives or checks it.
        this.hash = hash;
    }

    public boolean hasHash() {
        return this.hash != null;
    }

    /**
     * 设置salt
     * 
     * @param salt
     */
    public void setSalt(String salt) {
        // salt (id 73) follows the same null rule as hash. Each is set, written and compared on
        // its own.
        this.salt = salt;
    }

    public boolean hasSalt() {
        return this.salt != null;
    }

    public boolean hasToken() {
        // token (id 74) is filled by read's id 74 branch and by fromJson.
        return this.token != null;
    }

    /**
     * 设置secret
     * 
     * @param secret
     */
    public void setSecret(String secret) {
        // secret is written to the stream and put into JSON whenever it is non-null, under id 75
        // and SECRET's key, exactly like the other strings.
        this.secret = secret;
    }

    public boolean hasSecret() {
        return this.secret != null;
    }

    /**
     * 设置version
     * 
     * @param version
     */
    public void setVersion(int version) {
        this.version = version;
        // Marks slot 24. version is the int under id 80.
        this.setPresent24(true);
    }

    /**
     * 设置stamp
     * 
     * @param stamp
     */
    public void setStamp(String stamp) {
        // stamp is a string (id 81), while version and revision beside it are ints. It goes
        // through writeString and optString.
        this.stamp = stamp;
    }

    public boolean hasStamp() {
        return this.stamp != null;
    }

    /**
     * 设置remark
     * 
     * @param remark
     */
    public void setRemark(String remark) {
        // remark uses id 82, the last string id before extra at 90.
        this.remark = remark;
    }

    public boolean hasRemark() {
        return this.remark != null;
    }

    /**
     * 设置revision
     * 
     * @param revision
     */
    public void setRevision(int revision) {
        this.revision = revision;
        // Marks slot 25, the final slot in presenceFlags.
        this.setPresent25(true);
    }

    // 基本类型字段的已设置标记
    private boolean[] presenceFlags = new boolean[26];

    /**
     * Compares field by field in declaration order and returns false at the first difference. A
     * string passes when both sides are null, or both are non-null and equal. Every numeric field
     * except flag is compared by value alone. flag is compared only when either side has slot 10
     * set, and then both must have it and agree.
     */
    public boolean contentEquals(UserProfile that) {
        // A null argument is never equal. equals already screens null, so this check matters only
        // for direct callers.
        if (that == null)
            return false;

        // Example: this has firstName "a" and that has null. The first test finds one side set and
        // returns false. With both null, the block is passed and comparison continues with
        // lastName.
        boolean this_present_name = this.hasFirstName();
        boolean that_present_name = that.hasFirstName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.firstName.equals(that.firstName))
                return false;
        }

        boolean this_present_surname = this.hasLastName();
        boolean that_present_surname = that.hasLastName();
        if (this_present_surname || that_present_surname) {
            if (!(this_present_surname && that_present_surname))
                return false;
            if (!this.lastName.equals(that.lastName))
                return false;
        }

        boolean this_present_email = this.hasEmail();
        boolean that_present_email = that.hasEmail();
        if (this_present_email || that_present_email) {
            if (!(this_present_email && that_present_email))
                return false;
            if (!this.email.equals(that.email))
                return false;
        }

        // Both booleans are fixed at true, so the presence test never fails and only the values
        // count. A profile that never called setAge and one after setAge(0) both hold 0 and pass.
        boolean this_present_age = true;
        boolean that_present_age = true;
        if (this_present_age || that_present_age) {
            if (!(this_present_age && that_present_age))
                return false;
            if (this.age != that.age)
                return false;
        }

        boolean this_present_avatar = this.hasAvatarUrl();
        boolean that_present_avatar = that.hasAvatarUrl();
        if (this_present_avatar || that_present_avatar) {
            if (!(this_present_avatar && that_present_avatar))
                return false;
            if (!this.avatarUrl.equals(that.avatarUrl))
                return false;
        }

        boolean this_present_level = true;
        boolean that_present_level = true;
        if (this_present_level || that_present_level) {
            if (!(this_present_level && that_present_level))
                return false;
            if (this.level != that.level)
                return false;
        }

        boolean this_present_bio = this.hasBio();
        boolean that_present_bio = that.hasBio();
        if (this_present_bio || that_present_bio) {
            if (!(this_present_bio && that_present_bio))
                return false;
            if (!this.bio.equals(that.bio))
                return false;
        }

        // Longs compare exactly with !=. createdAt values of 1000 and 1001 make the profiles
        // unequal, whatever slot 2 holds on either side.
        boolean this_present_createdAt = true;
        boolean that_present_createdAt = true;
        if (this_present_createdAt || that_present_createdAt) {
            if (!(this_present_createdAt && that_present_createdAt))
                return false;
            if (this.createdAt != that.createdAt)
                return false;
        }

        boolean this_present_updatedAt = true;
        boolean that_present_updatedAt = true;
        if (this_present_updatedAt || that_present_updatedAt) {
            if (!(this_present_updatedAt && that_present_updatedAt))
                return false;
            if (this.updatedAt != that.updatedAt)
                return false;
        }

        boolean this_present_website = this.hasWebsite();
        boolean that_present_website = that.hasWebsite();
        if (this_present_website || that_present_website) {
            if (!(this_present_website && that_present_website))
                return false;
            if (!this.website.equals(that.website))
                return false;
        }

        boolean this_present_score = true;
        boolean that_present_score = true;
        if (this_present_score || that_present_score) {
            if (!(this_present_score && that_present_score))
                return false;
            if (this.score != that.score)
                return false;
        }

        boolean this_present_signature = this.hasSignature();
        boolean that_present_signature = that.hasSignature();
        if (this_present_signature || that_present_signature) {
            if (!(this_present_signature && that_present_signature))
                return false;
            if (!this.signature.equals(that.signature))
                return false;
        }

        boolean this_present_lastSeen = true;
        boolean that_present_lastSeen = true;
        if (this_present_lastSeen || that_present_lastSeen) {
            if (!(this_present_lastSeen && that_present_lastSeen))
                return false;
            if (this.lastSeen != that.lastSeen)
                return false;
        }

        boolean this_present_joined = true;
        boolean that_present_joined = true;
        if (this_present_joined || that_present_joined) {
            if (!(this_present_joined && that_present_joined))
                return false;
            if (this.joined != that.joined)
                return false;
        }

        boolean this_present_city = this.hasCity();
        boolean that_present_city = that.hasCity();
        if (this_present_city || that_present_city) {
            if (!(this_present_city && that_present_city))
                return false;
            if (!this.city.equals(that.city))
                return false;
        }

        boolean this_present_country = this.hasCountry();
        boolean that_present_country = that.hasCountry();
        if (this_present_country || that_present_country) {
            if (!(this_present_country && that_present_country))
                return false;
            if (!this.country.equals(that.country))
                return false;
        }

        boolean this_present_region = this.hasRegion();
        boolean that_present_region = that.hasRegion();
        if (this_present_region || that_present_region) {
            if (!(this_present_region && that_present_region))
                return false;
            if (!this.region.equals(that.region))
                return false;
        }

        boolean this_present_zipCode = this.hasZipCode();
        boolean that_present_zipCode = that.hasZipCode();
        if (this_present_zipCode || that_present_zipCode) {
            if (!(this_present_zipCode && that_present_zipCode))
                return false;
            if (!this.zipCode.equals(that.zipCode))
                return false;
        }

        boolean this_present_phone = this.hasPhone();
        boolean that_present_phone = that.hasPhone();
        if (this_present_phone || that_present_phone) {
            if (!(this_present_phone && that_present_phone))
                return false;
            if (!this.phone.equals(that.phone))
                return false;
        }

        boolean this_present_address = this.hasAddress();
        boolean that_present_address = that.hasAddress();
        if (this_present_address || that_present_address) {
            if (!(this_present_address && that_present_address))
                return false;
            if (!this.address.equals(that.address))
                return false;
        }

        boolean this_present_status = true;
        boolean that_present_status = true;
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status))
                return false;
            if (this.status != that.status)
                return false;
        }

        boolean this_present_nickname = this.hasNickname();
        boolean that_present_nickname = that.hasNickname();
        if (this_present_nickname || that_present_nickname) {
            if (!(this_present_nickname && that_present_nickname))
                return false;
            if (!this.nickname.equals(that.nickname))
                return false;
        }

        boolean this_present_title = this.hasTitle();
        boolean that_present_title = that.hasTitle();
        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title))
                return false;
            if (!this.title.equals(that.title))
                return false;
        }

        boolean this_present_mobile = this.hasMobile();
        boolean that_present_mobile = that.hasMobile();
        if (this_present_mobile || that_present_mobile) {
            if (!(this_present_mobile && that_present_mobile))
                return false;
            if (!this.mobile.equals(that.mobile))
                return false;
        }

        boolean this_present_fax = this.hasFax();
        boolean that_present_fax = that.hasFax();
        if (this_present_fax || that_present_fax) {
            if (!(this_present_fax && that_present_fax))
                return false;
            if (!this.fax.equals(that.fax))
                return false;
        }

        boolean this_present_gender = true;
        boolean that_present_gender = true;
        if (this_present_gender || that_present_gender) {
            if (!(this_present_gender && that_present_gender))
                return false;
            if (this.gender != that.gender)
                return false;
        }

        boolean this_present_rank = true;
        boolean that_present_rank = true;
        if (this_present_rank || that_present_rank) {
            if (!(this_present_rank && that_present_rank))
                return false;
            if (this.rank != that.rank)
                return false;
        }

        boolean this_present_department = this.hasDepartment();
        boolean that_present_department = that.hasDepartment();
        if (this_present_department || that_present_department) {
            if (!(this_present_department && that_present_department))
                return false;
            if (!this.department.equals(that.department))
                return false;
        }

        // role is compared even though only read and fromJson fill it. Two profiles that differ
        // only in role are unequal.
        boolean this_present_role = this.hasRole();
        boolean that_present_role = that.hasRole();
        if (this_present_role || that_present_role) {
            if (!(this_present_role && that_present_role))
                return false;
            if (!this.role.equals(that.role))
                return false;
        }

        boolean this_present_team = this.hasTeam();
        boolean that_present_team = that.hasTeam();
        if (this_present_team || that_present_team) {
            if (!(this_present_team && that_present_team))
                return false;
            if (!this.team.equals(that.team))
                return false;
        }

        boolean this_present_project = this.hasProject();
        boolean that_present_project = that.hasProject();
        if (this_present_project || that_present_project) {
            if (!(this_present_project && that_present_project))
                return false;
            if (!this.project.equals(that.project))
                return false;
        }

        boolean this_present_tag = this.hasTag();
        boolean that_present_tag = that.hasTag();
        if (this_present_tag || that_present_tag) {
            if (!(this_present_tag && that_present_tag))
                return false;
            if (!this.tag.equals(that.tag))
                return false;
        }

        boolean this_present_note = this.hasNote();
        boolean that_present_note = that.hasNote();
        if (this_present_note || that_present_note) {
            if (!(this_present_note && that_present_note))
                return false;
            if (!this.note.equals(that.note))
                return false;
        }

        boolean this_present_extra = this.hasExtra();
        boolean that_present_extra = that.hasExtra();
        if (this_present_extra || that_present_extra) {
            if (!(this_present_extra && that_present_extra))
                return false;
            if (!this.extra.equals(that.extra))
                return false;
        }

        // Example: a called setFlag(5) and then setPresent10(false), while b never set flag.
        // Neither side has slot 10, so the block is skipped and the profiles can be equal even
        // though a holds 5 and b holds 0.
        boolean this_present_flag = this.hasFlag();
        boolean that_present_flag = that.hasFlag();
        if (this_present_flag || that_present_flag) {
            if (!(this_present_flag && that_present_flag))
                return false;
            if (this.flag != that.flag)
                return false;
        }

        boolean this_present_comment = this.hasComment();
        boolean that_present_comment = that.hasComment();
        if (this_present_comment || that_present_comment) {
            if (!(this_present_comment && that_present_comment))
                return false;
            if (!this.comment.equals(that.comment))
                return false;
        }

        boolean this_present_language = this.hasLanguage();
        boolean that_present_language = that.hasLanguage();
        if (this_present_language || that_present_language) {
            if (!(this_present_language && that_present_language))
                return false;
            if (!this.language.equals(that.language))
                return false;
        }

        boolean this_present_locale = this.hasLocale();
        boolean that_present_locale = that.hasLocale();
        if (this_present_locale || that_present_locale) {
            if (!(this_present_locale && that_present_locale))
                return false;
            if (!this.locale.equals(that.locale))
                return false;
        }

        boolean this_present_timezone = this.hasTimezone();
        boolean that_present_timezone = that.hasTimezone();
        if (this_present_timezone || that_present_timezone) {
            if (!(this_present_timezone && that_present_timezone))
                return false;
            if (!this.timezone.equals(that.timezone))
                return false;
        }

        boolean this_present_path = this.hasPath();
        boolean that_present_path = that.hasPath();
        if (this_present_path || that_present_path) {
            if (!(this_present_path && that_present_path))
                return false;
            if (!this.path.equals(that.path))
                return false;
        }

        boolean this_present_url = this.hasUrl();
        boolean that_present_url = that.hasUrl();
        if (this_present_url || that_present_url) {
            if (!(this_present_url && that_present_url))
                return false;
            if (!this.url.equals(that.url))
                return false;
        }

        // Doubles compare with !=, so 0.0 and -0.0 count as equal. A NaN latitude, which fromJson
        // can store, differs from every value, including another NaN.
        boolean this_present_latitude = true;
        boolean that_present_latitude = true;
        if (this_present_latitude || that_present_latitude) {
            if (!(this_present_latitude && that_present_latitude))
                return false;
            if (this.latitude != that.latitude)
                return false;
        }

        boolean this_present_longitude = true;
        boolean that_present_longitude = true;
        if (this_present_longitude || that_present_longitude) {
            if (!(this_present_longitude && that_present_longitude))
                return false;
            if (this.longitude != that.longitude)
                return false;
        }

        boolean this_present_code = this.hasCode();
        boolean that_present_code = that.hasCode();
        if (this_present_code || that_present_code) {
            if (!(this_present_code && that_present_code))
                return false;
            if (!this.code.equals(that.code))
                return false;
        }

        boolean this_present_size = true;
        boolean that_present_size = true;
        if (this_present_size || that_present_size) {
            if (!(this_present_size && that_present_size))
                return false;
            if (this.size != that.size)
                return false;
        }

        boolean this_present_label = this.hasLabel();
        boolean that_present_label = that.hasLabel();
        if (this_present_label || that_present_label) {
            if (!(this_present_label && that_present_label))
                return false;
            if (!this.label.equals(that.label))
                return false;
        }

        boolean this_present_weight = true;
        boolean that_present_weight = true;
        if (this_present_weight || that_present_weight) {
            if (!(this_present_weight && that_present_weight))
                return false;
            if (this.weight != that.weight)
                return false;
        }

        boolean this_present_height = true;
        boolean that_present_height = true;
        if (this_present_height || that_present_height) {
            if (!(this_present_height && that_present_height))
                return false;
            if (this.height != that.height)
                return false;
        }

        boolean this_present_width = true;
        boolean that_present_width = true;
        if (this_present_width || that_present_width) {
            if (!(this_present_width && that_present_width))
                return false;
            if (this.width != that.width)
                return false;
        }

        boolean this_present_depth = true;
        boolean that_present_depth = true;
        if (this_present_depth || that_present_depth) {
            if (!(this_present_depth && that_present_depth))
                return false;
            if (this.depth != that.depth)
                return false;
        }

        boolean this_present_color = true;
        boolean that_present_color = true;
        if (this_present_color || that_present_color) {
            if (!(this_present_color && that_present_color))
                return false;
            if (this.color != that.color)
                return false;
        }

        boolean this_present_shape = true;
        boolean that_present_shape = true;
        if (this_present_shape || that_present_shape) {
            if (!(this_present_shape && that_present_shape))
                return false;
            if (this.shape != that.shape)
                return false;
        }

        boolean this_present_priority = true;
        boolean that_present_priority = true;
        if (this_present_priority || that_present_priority) {
            if (!(this_present_priority && that_present_priority))
                return false;
            if (this.priority != that.priority)
                return false;
        }

        boolean this_present_levelBand = true;
        boolean that_present_levelBand = true;
        if (this_present_levelBand || that_present_levelBand) {
            if (!(this_present_levelBand && that_present_levelBand))
                return false;
            if (this.levelBand != that.levelBand)
                return false;
        }

        boolean this_present_sortKey = true;
        boolean that_present_sortKey = true;
        if (this_present_sortKey || that_present_sortKey) {
            if (!(this_present_sortKey && that_present_sortKey))
                return false;
            if (this.sortKey != that.sortKey)
                return false;
        }

        boolean this_present_order = true;
        boolean that_present_order = true;
        if (this_present_order || that_present_order) {
            if (!(this_present_order && that_present_order))
                return false;
            if (this.order != that.order)
                return false;
        }

        // hash, salt, token and secret are compared with String.equals like every other string, so
        // any character difference makes the profiles unequal.
        boolean this_present_hash = this.hasHash();
        boolean that_present_hash = that.hasHash();
        if (this_present_hash || that_present_hash) {
            if (!(this_present_hash && that_present_hash))
                return false;
            if (!this.hash.equals(that.hash))
                return false;
        }

        boolean this_present_salt = this.hasSalt();
        boolean that_present_salt = that.hasSalt();
        if (this_present_salt || that_present_salt) {
            if (!(this_present_salt && that_present_salt))
                return false;
            if (!this.salt.equals(that.salt))
                return false;
        }

        boolean this_present_token = this.hasToken();
        boolean that_present_token = that.hasToken();
        if (this_present_token || that_present_token) {
            if (!(this_present_token && that_present_token))
                return false;
            if (!this.token.equals(that.token))
                return false;
        }

        boolean this_present_secret = this.hasSecret();
        boolean that_present_secret = that.hasSecret();
        if (this_present_secret || that_present_secret) {
            if (!(this_present_secret && that_present_secret))
                return false;
            if (!this.secret.equals(that.secret))
                return false;
        }

        boolean this_present_version = true;
        boolean that_present_version = true;
        if (this_present_version || that_present_version) {
            if (!(this_present_version && that_present_version))
                return false;
            if (this.version != that.version)
                return false;
        }

        boolean this_present_stamp = this.hasStamp();
        boolean that_present_stamp = that.hasStamp();
        if (this_present_stamp || that_present_stamp) {
            if (!(this_present_stamp && that_present_stamp))
                return false;
            if (!this.stamp.equals(that.stamp))
                return false;
        }

        boolean this_present_remark = this.hasRemark();
        boolean that_present_remark = that.hasRemark();
        if (this_present_remark || that_present_remark) {
            if (!(this_present_remark && that_present_remark))
                return false;
            if (!this.remark.equals(that.remark))
                return false;
        }

        boolean this_present_revision = true;
        boolean that_present_revision = true;
        if (this_present_revision || that_present_revision) {
            if (!(this_present_revision && that_present_revision))
                return false;
            if (this.revision != that.revision)
                return false;
        }

        // Reached only when all 64 field checks pass.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // For any UserProfile, including a subclass instance, since instanceof is used, this
        // delegates to contentEquals. Any other type or null gives false.
        if (o == null)
            return false;
        if (o instanceof UserProfile)
            return this.contentEquals((UserProfile) o);
        return false;
    }

    @Override
    public int hashCode() {
        // One constant for every instance keeps hashCode consistent with equals, whatever fields
        // contentEquals compares. Any other hash would have to use only fields that equal profiles
        // are sure to share.
        return 0;
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        //以读开始
        iprot.readStructBegin();
        // Reads field headers until the stop header. Fields are not cleared first, so values set
        // before the call and absent from the stream survive. A repeated id overwrites the earlier
        // value with the later one.
        while (true) {
            //查看下一次信息类型是否为STOP,不是的话进入内容解析
            LazyDecryptedField schemeField = iprot.readFieldBegin();
            // A header whose flag is 0 ends the loop before the switch, so no readFieldEnd runs
            // for it. readStructEnd and validate follow.
            if (schemeField.flag == 0) {
                break;
            }

            // Case labels are the descriptor ids, and their order in the switch has no effect. So
            // ids 90 to 92 listed before 40 change nothing.
            switch (schemeField.code) {
                case 1: {
                    // Each case reads only when the header's flag equals the field's type byte.
                    // Otherwise ProtocolUtil.skip consumes the value by that flag and the field
                    // stays unchanged. Example: code 1 with flag 8 is skipped, and firstName keeps
                    // its old value.
                    if (schemeField.flag == 11) {
                        this.firstName = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 2: {
                    if (schemeField.flag == 11) {
                        this.lastName = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 3: {
                    if (schemeField.flag == 11) {
                        this.email = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 4: {
                    if (schemeField.flag == 8) {
                        this.age = iprot.readI32();
                        // The slot is marked only after readI32 returns. A mismatched flag under
                        // id 4 leaves both age and slot 0 as they were.
                        this.setPresent0(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 5: {
                    if (schemeField.flag == 11) {
                        this.avatarUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 6: {
                    if (schemeField.flag == 8) {
                        this.level = iprot.readI32();
                        this.setPresent1(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 7: {
                    if (schemeField.flag == 11) {
                        this.bio = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 8: {
                    // createdAt expects flag 10 and readI64. An int-typed header (flag 8) under id
                    // 8 is skipped, not widened.
                    if (schemeField.flag == 10) {
                        this.createdAt = iprot.readI64();
                        this.setPresent2(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 9: {
                    if (schemeField.flag == 10) {
                        this.updatedAt = iprot.readI64();
                        this.setPresent3(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 10: {
                    if (schemeField.flag == 11) {
                        this.website = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 12: {
                    if (schemeField.flag == 8) {
                        this.score = iprot.readI32();
                        this.setPresent4(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 13: {
                    if (schemeField.flag == 11) {
                        this.signature = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 14: {
                    if (schemeField.flag == 10) {
                        this.lastSeen = iprot.readI64();
                        this.setPresent5(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 15: {
                    if (schemeField.flag == 10) {
                        this.joined = iprot.readI64();
                        this.setPresent6(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 20: {
                    if (schemeField.flag == 11) {
                        this.city = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 21: {
                    if (schemeField.flag == 11) {
                        this.country = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 22: {
                    if (schemeField.flag == 11) {
                        this.region = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 23: {
                    if (schemeField.flag == 11) {
                        this.zipCode = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 24: {
                    if (schemeField.flag == 11) {
                        this.phone = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 25: {
                    if (schemeField.flag == 11) {
                        this.address = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 26: {
                    if (schemeField.flag == 8) {
                        this.status = iprot.readI32();
                        this.setPresent7(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 27: {
                    if (schemeField.flag == 11) {
                        this.nickname = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 28: {
                    if (schemeField.flag == 11) {
                        this.title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 29: {
                    if (schemeField.flag == 11) {
                        this.mobile = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 30: {
                    if (schemeField.flag == 11) {
                        this.fax = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 31: {
                    if (schemeField.flag == 8) {
                        this.gender = iprot.readI32();
                        this.setPresent8(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 32: {
                    if (schemeField.flag == 8) {
                        this.rank = iprot.readI32();
                        this.setPresent9(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 33: {
                    if (schemeField.flag == 11) {
                        this.department = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 35: {
                    if (schemeField.flag == 11) {
                        this.role = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 36: {
                    if (schemeField.flag == 11) {
                        this.team = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 37: {
                    if (schemeField.flag == 11) {
                        this.project = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 38: {
                    if (schemeField.flag == 11) {
                        this.tag = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 39: {
                    if (schemeField.flag == 11) {
                        this.note = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 90: {
                    if (schemeField.flag == 11) {
                        this.extra = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 91: {
                    if (schemeField.flag == 8) {
                        this.flag = iprot.readI32();
                        // Marks slot 10, so a flag that came over the stream is written again by
                        // write and emitted by toJson.
                        this.setPresent10(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 92: {
                    if (schemeField.flag == 11) {
                        this.comment = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 40: {
                    if (schemeField.flag == 11) {
                        this.language = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 41: {
                    if (schemeField.flag == 11) {
                        this.locale = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 42: {
                    if (schemeField.flag == 11) {
                        this.timezone = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 43: {
                    if (schemeField.flag == 11) {
                        this.path = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 44: {
                    if (schemeField.flag == 11) {
                        this.url = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 45: {
                    // Latitude needs flag 4 and readDouble. An int-typed header under id 45 is
                    // skipped rather than converted.
                    if (schemeField.flag == 4) {
                        this.latitude = iprot.readDouble();
                        this.setPresent11(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 46: {
                    if (schemeField.flag == 4) {
                        this.longitude = iprot.readDouble();
                        this.setPresent12(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 47: {
                    if (schemeField.flag == 11) {
                        this.code = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 60: {
                    if (schemeField.flag == 8) {
                        this.size = iprot.readI32();
                        this.setPresent13(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 61: {
                    if (schemeField.flag == 11) {
                        this.label = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 62: {
                    if (schemeField.flag == 8) {
                        this.weight = iprot.readI32();
                        this.setPresent14(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 63: {
                    if (schemeField.flag == 8) {
                        this.height = iprot.readI32();
                        this.setPresent15(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 64: {
                    if (schemeField.flag == 8) {
                        this.width = iprot.readI32();
                        this.setPresent16(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 65: {
                    if (schemeField.flag == 8) {
                        this.depth = iprot.readI32();
                        this.setPresent17(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 66: {
                    if (schemeField.flag == 8) {
                        this.color = iprot.readI32();
                        this.setPresent18(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 67: {
                    if (schemeField.flag == 8) {
                        this.shape = iprot.readI32();
                        this.setPresent19(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 68: {
                    if (schemeField.flag == 8) {
                        this.priority = iprot.readI32();
                        this.setPresent20(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 69: {
                    if (schemeField.flag == 8) {
                        this.levelBand = iprot.readI32();
                        this.setPresent21(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 70: {
                    if (schemeField.flag == 8) {
                        this.sortKey = iprot.readI32();
                        this.setPresent22(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 71: {
                    if (schemeField.flag == 8) {
                        this.order = iprot.readI32();
                        this.setPresent23(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 72: {
                    if (schemeField.flag == 11) {
                        this.hash = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 73: {
                    if (schemeField.flag == 11) {
                        this.salt = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 74: {
                    if (schemeField.flag == 11) {
                        this.token = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 75: {
                    if (schemeField.flag == 11) {
                        this.secret = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 80: {
                    if (schemeField.flag == 8) {
                        this.version = iprot.readI32();
                        this.setPresent24(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 81: {
                    if (schemeField.flag == 11) {
                        this.stamp = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 82: {
                    if (schemeField.flag == 11) {
                        this.remark = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                case 100: {
                    if (schemeField.flag == 8) {
                        this.revision = iprot.readI32();
                        this.setPresent25(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.flag);
                    }
                    break;
                }
                // Ids with no case, such as 11, 34 or 50, are skipped by their header's flag. This
                // keeps the stream positioned at the next header.
                default: {
                    ProtocolUtil.skip(iprot, schemeField.flag);
                }
            }
            // Runs after every field that did not end the loop, whether it was read or skipped,
            // pairing each such readFieldBegin.
            iprot.readFieldEnd();
        }
        //结束读取
        iprot.readStructEnd();
        //内容校验
        this.validate();
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        // validate runs before writeStructBegin, so if it throws, nothing has yet been written to
        // oprot.
        this.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // Null strings are left out entirely. Each present field is written as writeFieldBegin,
        // the value call, then writeFieldEnd.
        if (this.firstName != null) {
            oprot.writeFieldBegin(NAME_FIELD_DESC);
            oprot.writeString(this.firstName);
            oprot.writeFieldEnd();
        }
        if (this.lastName != null) {
            oprot.writeFieldBegin(SURNAME_FIELD_DESC);
            oprot.writeString(this.lastName);
            oprot.writeFieldEnd();
        }
        if (this.email != null) {
            oprot.writeFieldBegin(EMAIL_FIELD_DESC);
            oprot.writeString(this.email);
            oprot.writeFieldEnd();
        }
        // Numeric fields other than flag are written unconditionally. An age of 0 on a new object
        // goes out as a real value under id 4.
        oprot.writeFieldBegin(AGE_FIELD_DESC);
        oprot.writeI32(this.age);
        oprot.writeFieldEnd();
        if (this.avatarUrl != null) {
            oprot.writeFieldBegin(AVATAR_FIELD_DESC);
            oprot.writeString(this.avatarUrl);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(LEVEL_FIELD_DESC);
        oprot.writeI32(this.level);
        oprot.writeFieldEnd();
        if (this.bio != null) {
            oprot.writeFieldBegin(BIO_FIELD_DESC);
            oprot.writeString(this.bio);
            oprot.writeFieldEnd();
        }
        // Longs use writeI64, matching read's readI64 for ids 8, 9, 14 and 15.
        oprot.writeFieldBegin(CREATED_AT_FIELD_DESC);
        oprot.writeI64(this.createdAt);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(UPDATED_AT_FIELD_DESC);
        oprot.writeI64(this.updatedAt);
        oprot.writeFieldEnd();
        if (this.website != null) {
            oprot.writeFieldBegin(WEBSITE_FIELD_DESC);
            oprot.writeString(this.website);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SCORE_FIELD_DESC);
        oprot.writeI32(this.score);
        oprot.writeFieldEnd();
        if (this.signature != null) {
            oprot.writeFieldBegin(SIGNATURE_FIELD_DESC);
            oprot.writeString(this.signature);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(LAST_SEEN_FIELD_DESC);
        oprot.writeI64(this.lastSeen);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(JOINED_FIELD_DESC);
        oprot.writeI64(this.joined);
        oprot.writeFieldEnd();
        if (this.city != null) {
            oprot.writeFieldBegin(CITY_FIELD_DESC);
            oprot.writeString(this.city);
            oprot.writeFieldEnd();
        }
        if (this.country != null) {
            oprot.writeFieldBegin(COUNTRY_FIELD_DESC);
            oprot.writeString(this.country);
            oprot.writeFieldEnd();
        }
        if (this.region != null) {
            oprot.writeFieldBegin(REGION_FIELD_DESC);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }
        if (this.zipCode != null) {
            oprot.writeFieldBegin(ZIP_CODE_FIELD_DESC);
            oprot.writeString(this.zipCode);
            oprot.writeFieldEnd();
        }
        if (this.phone != null) {
            oprot.writeFieldBegin(PHONE_FIELD_DESC);
            oprot.writeString(this.phone);
            oprot.writeFieldEnd();
        }
        if (this.address != null) {
            oprot.writeFieldBegin(ADDRESS_FIELD_DESC);
            oprot.writeString(this.address);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(STATUS_FIELD_DESC);
        oprot.writeI32(this.status);
        oprot.writeFieldEnd();
        if (this.nickname != null) {
            oprot.writeFieldBegin(NICKNAME_FIELD_DESC);
            oprot.writeString(this.nickname);
            oprot.writeFieldEnd();
        }
        if (this.title != null) {
            oprot.writeFieldBegin(TITLE_FIELD_DESC);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        if (this.mobile != null) {
            oprot.writeFieldBegin(MOBILE_FIELD_DESC);
            oprot.writeString(this.mobile);
            oprot.writeFieldEnd();
        }
        if (this.fax != null) {
            oprot.writeFieldBegin(FAX_FIELD_DESC);
            oprot.writeString(this.fax);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(GENDER_FIELD_DESC);
        oprot.writeI32(this.gender);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RANK_FIELD_DESC);
        oprot.writeI32(this.rank);
        oprot.writeFieldEnd();
        if (this.department != null) {
            oprot.writeFieldBegin(DEPARTMENT_FIELD_DESC);
            oprot.writeString(this.department);
            oprot.writeFieldEnd();
        }
        if (this.role != null) {
            oprot.writeFieldBegin(ROLE_FIELD_DESC);
            oprot.writeString(this.role);
            oprot.writeFieldEnd();
        }
        if (this.team != null) {
            oprot.writeFieldBegin(TEAM_FIELD_DESC);
            oprot.writeString(this.team);
            oprot.writeFieldEnd();
        }
        if (this.project != null) {
            oprot.writeFieldBegin(PROJECT_FIELD_DESC);
            oprot.writeString(this.project);
            oprot.writeFieldEnd();
        }
        if (this.tag != null) {
            oprot.writeFieldBegin(TAG_FIELD_DESC);
            oprot.writeString(this.tag);
            oprot.writeFieldEnd();
        }
        if (this.note != null) {
            oprot.writeFieldBegin(NOTE_FIELD_DESC);
            oprot.writeString(this.note);
            oprot.writeFieldEnd();
        }
        if (this.language != null) {
            oprot.writeFieldBegin(LANGUAGE_FIELD_DESC);
            oprot.writeString(this.language);
            oprot.writeFieldEnd();
        }
        if (this.locale != null) {
            oprot.writeFieldBegin(LOCALE_FIELD_DESC);
            oprot.writeString(this.locale);
            oprot.writeFieldEnd();
        }
        if (this.timezone != null) {
            oprot.writeFieldBegin(TIMEZONE_FIELD_DESC);
            oprot.writeString(this.timezone);
            oprot.writeFieldEnd();
        }
        if (this.path != null) {
            oprot.writeFieldBegin(PATH_FIELD_DESC);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
        }
        if (this.url != null) {
            oprot.writeFieldBegin(URL_FIELD_DESC);
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }
        // Doubles use writeDouble, matching read's flag-4 check for ids 45 and 46.
        oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
        oprot.writeDouble(this.latitude);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
        oprot.writeDouble(this.longitude);
        oprot.writeFieldEnd();
        if (this.code != null) {
            oprot.writeFieldBegin(CODE_FIELD_DESC);
            oprot.writeString(this.code);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SIZE_FIELD_DESC);
        oprot.writeI32(this.size);
        oprot.writeFieldEnd();
        if (this.label != null) {
            oprot.writeFieldBegin(LABEL_FIELD_DESC);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(WEIGHT_FIELD_DESC);
        oprot.writeI32(this.weight);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(HEIGHT_FIELD_DESC);
        oprot.writeI32(this.height);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(WIDTH_FIELD_DESC);
        oprot.writeI32(this.width);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DEPTH_FIELD_DESC);
        oprot.writeI32(this.depth);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(COLOR_FIELD_DESC);
        oprot.writeI32(this.color);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SHAPE_FIELD_DESC);
        oprot.writeI32(this.shape);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRIORITY_FIELD_DESC);
        oprot.writeI32(this.priority);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LEVEL_BAND_FIELD_DESC);
        oprot.writeI32(this.levelBand);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SORT_KEY_FIELD_DESC);
        oprot.writeI32(this.sortKey);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ORDER_FIELD_DESC);
        oprot.writeI32(this.order);
        oprot.writeFieldEnd();
        if (this.hash != null) {
            oprot.writeFieldBegin(HASH_FIELD_DESC);
            oprot.writeString(this.hash);
            oprot.writeFieldEnd();
        }
        if (this.salt != null) {
            oprot.writeFieldBegin(SALT_FIELD_DESC);
            oprot.writeString(this.salt);
            oprot.writeFieldEnd();
        }
        if (this.token != null) {
            oprot.writeFieldBegin(TOKEN_FIELD_DESC);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        if (this.secret != null) {
            oprot.writeFieldBegin(SECRET_FIELD_DESC);
            oprot.writeString(this.secret);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(VERSION_FIELD_DESC);
        oprot.writeI32(this.version);
        oprot.writeFieldEnd();
        if (this.stamp != null) {
            oprot.writeFieldBegin(STAMP_FIELD_DESC);
            oprot.writeString(this.stamp);
            oprot.writeFieldEnd();
        }
        if (this.remark != null) {
            oprot.writeFieldBegin(REMARK_FIELD_DESC);
            oprot.writeString(this.remark);
            oprot.writeFieldEnd();
        }
        // extra, flag and comment come after remark, so ids 82, 90, 91, 92 and 100 leave in rising
        // order.
        if (this.extra != null) {
            oprot.writeFieldBegin(EXTRA_FIELD_DESC);
            oprot.writeString(this.extra);
            oprot.writeFieldEnd();
        }
        // hasFlag reads slot 10. An object that set flag and then called setPresent10(false) omits
        // it here, although the value is still held.
        if (this.hasFlag()) {
            oprot.writeFieldBegin(FLAG_FIELD_DESC);
            oprot.writeI32(this.flag);
            oprot.writeFieldEnd();
        }
        if (this.comment != null) {
            oprot.writeFieldBegin(COMMENT_FIELD_DESC);
            oprot.writeString(this.comment);
            oprot.writeFieldEnd();
        }
        // revision is always written and is the last field in the struct.
        oprot.writeFieldBegin(REVISION_FIELD_DESC);
        oprot.writeI32(this.revision);
        oprot.writeFieldEnd();
        // writeFieldStop closes the field list, the counterpart of read leaving its loop at a
        // flag-0 header. writeStructEnd follows, as readStructEnd does on the reading side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Called at the end of read and at the start of write, toJson and fromJson. Its body is
     * empty, so every mix of null strings and unset primitives passes.
     */
    public void validate() {
    }

    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        // validate runs before any key is read, so it sees the object's prior state, not the
        // incoming JSON.
        validate();
        // Any exception from getDecrypted or the JSON calls is wrapped below. Fields assigned
        // before the failure keep their new values, because nothing is rolled back.
        try {
            // Keys come from getDecrypted on each descriptor, the same calls toJson uses, so a
            // key maps to the same field in both directions.
            if (json.has(NAME_FIELD_DESC.getDecrypted())) {
                // optString turns non-string values into text. A JSON number 42 under this key
                // makes firstName the string 42 and hasFirstName true.
                this.firstName = json.optString(NAME_FIELD_DESC.getDecrypted());
            }
            if (json.has(SURNAME_FIELD_DESC.getDecrypted())) {
                this.lastName = json.optString(SURNAME_FIELD_DESC.getDecrypted());
            }
            if (json.has(EMAIL_FIELD_DESC.getDecrypted())) {
                this.email = json.optString(EMAIL_FIELD_DESC.getDecrypted());
            }
            if (json.has(AGE_FIELD_DESC.getDecrypted())) {
                // optInt converts numbers and numeric text: 7 or "7" give 7, and 3.9 gives 3.
                // Non-numeric text gives 0, yet slot 0 is still marked, because the key exists.
                this.age = json.optInt(AGE_FIELD_DESC.getDecrypted());
                setPresent0(true);
            }
            if (json.has(AVATAR_FIELD_DESC.getDecrypted())) {
                this.avatarUrl = json.optString(AVATAR_FIELD_DESC.getDecrypted());
            }
            if (json.has(LEVEL_FIELD_DESC.getDecrypted())) {
                this.level = json.optInt(LEVEL_FIELD_DESC.getDecrypted());
                setPresent1(true);
            }
            if (json.has(BIO_FIELD_DESC.getDecrypted())) {
                this.bio = json.optString(BIO_FIELD_DESC.getDecrypted());
            }
            if (json.has(CREATED_AT_FIELD_DESC.getDecrypted())) {
                // optLong reads createdAt the same way as optInt but keeps 64 bits, so a value
                // past the int range survives.
                this.createdAt = json.optLong(CREATED_AT_FIELD_DESC.getDecrypted());
                setPresent2(true);
            }
            if (json.has(UPDATED_AT_FIELD_DESC.getDecrypted())) {
                this.updatedAt = json.optLong(UPDATED_AT_FIELD_DESC.getDecrypted());
                setPresent3(true);
            }
            if (json.has(WEBSITE_FIELD_DESC.getDecrypted())) {
                this.website = json.optString(WEBSITE_FIELD_DESC.getDecrypted());
            }
            if (json.has(SCORE_FIELD_DESC.getDecrypted())) {
                this.score = json.optInt(SCORE_FIELD_DESC.getDecrypted());
                setPresent4(true);
            }
            if (json.has(SIGNATURE_FIELD_DESC.getDecrypted())) {
                this.signature = json.optString(SIGNATURE_FIELD_DESC.getDecrypted());
            }
            if (json.has(LAST_SEEN_FIELD_DESC.getDecrypted())) {
                this.lastSeen = json.optLong(LAST_SEEN_FIELD_DESC.getDecrypted());
                setPresent5(true);
            }
            if (json.has(JOINED_FIELD_DESC.getDecrypted())) {
                this.joined = json.optLong(JOINED_FIELD_DESC.getDecrypted());
                setPresent6(true);
            }
            if (json.has(CITY_FIELD_DESC.getDecrypted())) {
                this.city = json.optString(CITY_FIELD_DESC.getDecrypted());
            }
            if (json.has(COUNTRY_FIELD_DESC.getDecrypted())) {
                this.country = json.optString(COUNTRY_FIELD_DESC.getDecrypted());
            }
            if (json.has(REGION_FIELD_DESC.getDecrypted())) {
                this.region = json.optString(REGION_FIELD_DESC.getDecrypted());
            }
            if (json.has(ZIP_CODE_FIELD_DESC.getDecrypted())) {
                this.zipCode = json.optString(ZIP_CODE_FIELD_DESC.getDecrypted());
            }
            if (json.has(PHONE_FIELD_DESC.getDecrypted())) {
                this.phone = json.optString(PHONE_FIELD_DESC.getDecrypted());
            }
            if (json.has(ADDRESS_FIELD_DESC.getDecrypted())) {
                this.address = json.optString(ADDRESS_FIELD_DESC.getDecrypted());
            }
            if (json.has(STATUS_FIELD_DESC.getDecrypted())) {
                this.status = json.optInt(STATUS_FIELD_DESC.getDecrypted());
                setPresent7(true);
            }
            if (json.has(NICKNAME_FIELD_DESC.getDecrypted())) {
                this.nickname = json.optString(NICKNAME_FIELD_DESC.getDecrypted());
            }
            if (json.has(TITLE_FIELD_DESC.getDecrypted())) {
                this.title = json.optString(TITLE_FIELD_DESC.getDecrypted());
            }
            if (json.has(MOBILE_FIELD_DESC.getDecrypted())) {
                this.mobile = json.optString(MOBILE_FIELD_DESC.getDecrypted());
            }
            if (json.has(FAX_FIELD_DESC.getDecrypted())) {
                this.fax = json.optString(FAX_FIELD_DESC.getDecrypted());
            }
            if (json.has(GENDER_FIELD_DESC.getDecrypted())) {
                this.gender = json.optInt(GENDER_FIELD_DESC.getDecrypted());
                setPresent8(true);
            }
            if (json.has(RANK_FIELD_DESC.getDecrypted())) {
                this.rank = json.optInt(RANK_FIELD_DESC.getDecrypted());
                setPresent9(true);
            }
            if (json.has(DEPARTMENT_FIELD_DESC.getDecrypted())) {
                this.department = json.optString(DEPARTMENT_FIELD_DESC.getDecrypted());
            }
            if (json.has(ROLE_FIELD_DESC.getDecrypted())) {
                this.role = json.optString(ROLE_FIELD_DESC.getDecrypted());
            }
            if (json.has(TEAM_FIELD_DESC.getDecrypted())) {
                this.team = json.optString(TEAM_FIELD_DESC.getDecrypted());
            }
            if (json.has(PROJECT_FIELD_DESC.getDecrypted())) {
                this.project = json.optString(PROJECT_FIELD_DESC.getDecrypted());
            }
            if (json.has(TAG_FIELD_DESC.getDecrypted())) {
                this.tag = json.optString(TAG_FIELD_DESC.getDecrypted());
            }
            if (json.has(NOTE_FIELD_DESC.getDecrypted())) {
                this.note = json.optString(NOTE_FIELD_DESC.getDecrypted());
            }
            if (json.has(LANGUAGE_FIELD_DESC.getDecrypted())) {
                this.language = json.optString(LANGUAGE_FIELD_DESC.getDecrypted());
            }
            if (json.has(LOCALE_FIELD_DESC.getDecrypted())) {
                this.locale = json.optString(LOCALE_FIELD_DESC.getDecrypted());
            }
            if (json.has(TIMEZONE_FIELD_DESC.getDecrypted())) {
                this.timezone = json.optString(TIMEZONE_FIELD_DESC.getDecrypted());
            }
            if (json.has(PATH_FIELD_DESC.getDecrypted())) {
                this.path = json.optString(PATH_FIELD_DESC.getDecrypted());
            }
            if (json.has(URL_FIELD_DESC.getDecrypted())) {
                this.url = json.optString(URL_FIELD_DESC.getDecrypted());
            }
            if (json.has(LATITUDE_FIELD_DESC.getDecrypted())) {
                // optDouble yields NaN for a non-numeric value. A later toJson then fails on
                // that NaN, because org.json put rejects non-finite numbers.
                this.latitude = json.optDouble(LATITUDE_FIELD_DESC.getDecrypted());
                setPresent11(true);
            }
            if (json.has(LONGITUDE_FIELD_DESC.getDecrypted())) {
                this.longitude = json.optDouble(LONGITUDE_FIELD_DESC.getDecrypted());
                setPresent12(true);
            }
            if (json.has(CODE_FIELD_DESC.getDecrypted())) {
                this.code = json.optString(CODE_FIELD_DESC.getDecrypted());
            }
            if (json.has(SIZE_FIELD_DESC.getDecrypted())) {
                this.size = json.optInt(SIZE_FIELD_DESC.getDecrypted());
                setPresent13(true);
            }
            if (json.has(LABEL_FIELD_DESC.getDecrypted())) {
                this.label = json.optString(LABEL_FIELD_DESC.getDecrypted());
            }
            if (json.has(WEIGHT_FIELD_DESC.getDecrypted())) {
                this.weight = json.optInt(WEIGHT_FIELD_DESC.getDecrypted());
                setPresent14(true);
            }
            if (json.has(HEIGHT_FIELD_DESC.getDecrypted())) {
                this.height = json.optInt(HEIGHT_FIELD_DESC.getDecrypted());
                setPresent15(true);
            }
            if (json.has(WIDTH_FIELD_DESC.getDecrypted())) {
                this.width = json.optInt(WIDTH_FIELD_DESC.getDecrypted());
                setPresent16(true);
            }
            if (json.has(DEPTH_FIELD_DESC.getDecrypted())) {
                this.depth = json.optInt(DEPTH_FIELD_DESC.getDecrypted());
                setPresent17(true);
            }
            if (json.has(COLOR_FIELD_DESC.getDecrypted())) {
                this.color = json.optInt(COLOR_FIELD_DESC.getDecrypted());
                setPresent18(true);
            }
            if (json.has(SHAPE_FIELD_DESC.getDecrypted())) {
                this.shape = json.optInt(SHAPE_FIELD_DESC.getDecrypted());
                setPresent19(true);
            }
            if (json.has(PRIORITY_FIELD_DESC.getDecrypted())) {
                this.priority = json.optInt(PRIORITY_FIELD_DESC.getDecrypted());
                setPresent20(true);
            }
            if (json.has(LEVEL_BAND_FIELD_DESC.getDecrypted())) {
                this.levelBand = json.optInt(LEVEL_BAND_FIELD_DESC.getDecrypted());
                setPresent21(true);
            }
            if (json.has(SORT_KEY_FIELD_DESC.getDecrypted())) {
                this.sortKey = json.optInt(SORT_KEY_FIELD_DESC.getDecrypted());
                setPresent22(true);
            }
            if (json.has(ORDER_FIELD_DESC.getDecrypted())) {
                this.order = json.optInt(ORDER_FIELD_DESC.getDecrypted());
                setPresent23(true);
            }
            if (json.has(HASH_FIELD_DESC.getDecrypted())) {
                this.hash = json.optString(HASH_FIELD_DESC.getDecrypted());
            }
            if (json.has(SALT_FIELD_DESC.getDecrypted())) {
                this.salt = json.optString(SALT_FIELD_DESC.getDecrypted());
            }
            if (json.has(TOKEN_FIELD_DESC.getDecrypted())) {
                this.token = json.optString(TOKEN_FIELD_DESC.getDecrypted());
            }
            if (json.has(SECRET_FIELD_DESC.getDecrypted())) {
                this.secret = json.optString(SECRET_FIELD_DESC.getDecrypted());
            }
            if (json.has(VERSION_FIELD_DESC.getDecrypted())) {
                this.version = json.optInt(VERSION_FIELD_DESC.getDecrypted());
                setPresent24(true);
            }
            if (json.has(STAMP_FIELD_DESC.getDecrypted())) {
                this.stamp = json.optString(STAMP_FIELD_DESC.getDecrypted());
            }
            if (json.has(REMARK_FIELD_DESC.getDecrypted())) {
                this.remark = json.optString(REMARK_FIELD_DESC.getDecrypted());
            }
            // The order of these has-checks does not affect the result, since each key is looked
            // up and assigned on its own.
            if (json.has(EXTRA_FIELD_DESC.getDecrypted())) {
                this.extra = json.optString(EXTRA_FIELD_DESC.getDecrypted());
            }
            // Setting slot 10 here makes both write and toJson emit flag afterwards. Without
            // the key, slot 10 keeps its prior state.
            if (json.has(FLAG_FIELD_DESC.getDecrypted())) {
                this.flag = json.optInt(FLAG_FIELD_DESC.getDecrypted());
                setPresent10(true);
            }
            if (json.has(COMMENT_FIELD_DESC.getDecrypted())) {
                this.comment = json.optString(COMMENT_FIELD_DESC.getDecrypted());
            }
            // revision is the last key handled. Like every other numeric field, its slot is marked
            // only when the key exists.
            if (json.has(REVISION_FIELD_DESC.getDecrypted())) {
                this.revision = json.optInt(REVISION_FIELD_DESC.getDecrypted());
                setPresent25(true);
            }
        } catch (Exception e) {
            // Every failure leaves through the declared ProtocolException, with the caught
            // exception passed to its constructor.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        // validate runs before any put, so if it throws, the caller's JSONObject is left as it
        // was.
        validate();
        try {
            // put writes into the caller's JSONObject. An existing entry under the same key is
            // replaced, and unrelated keys stay, so the object can already hold other data.
            if (this.firstName != null) {
                json.put(NAME_FIELD_DESC.getDecrypted(), this.firstName);
            }
            if (this.lastName != null) {
                json.put(SURNAME_FIELD_DESC.getDecrypted(), this.lastName);
            }
            if (this.email != null) {
                json.put(EMAIL_FIELD_DESC.getDecrypted(), this.email);
            }
            // Numeric fields are boxed before put and emitted whether or not their slot is set, so
            // an unset age appears as 0.
            Integer age2 = Integer.valueOf(this.age);
            json.put(AGE_FIELD_DESC.getDecrypted(), age2);
            if (this.avatarUrl != null) {
                json.put(AVATAR_FIELD_DESC.getDecrypted(), this.avatarUrl);
            }
            Integer level2 = Integer.valueOf(this.level);
            json.put(LEVEL_FIELD_DESC.getDecrypted(), level2);
            if (this.bio != null) {
                json.put(BIO_FIELD_DESC.getDecrypted(), this.bio);
            }
            // Boxing as Long keeps createdAt's full 64-bit value in the JSON number, which
            // fromJson's optLong reads back.
            Long createdAt2 = Long.valueOf(this.createdAt);
            json.put(CREATED_AT_FIELD_DESC.getDecrypted(), createdAt2);
            Long updatedAt2 = Long.valueOf(this.updatedAt);
            json.put(UPDATED_AT_FIELD_DESC.getDecrypted(), updatedAt2);
            if (this.website != null) {
                json.put(WEBSITE_FIELD_DESC.getDecrypted(), this.website);
            }
            Integer score2 = Integer.valueOf(this.score);
            json.put(SCORE_FIELD_DESC.getDecrypted(), score2);
            if (this.signature != null) {
                json.put(SIGNATURE_FIELD_DESC.getDecrypted(), this.signature);
            }
            Long lastSeen2 = Long.valueOf(this.lastSeen);
            json.put(LAST_SEEN_FIELD_DESC.getDecrypted(), lastSeen2);
            Long joined2 = Long.valueOf(this.joined);
            json.put(JOINED_FIELD_DESC.getDecrypted(), joined2);
            if (this.city != null) {
                json.put(CITY_FIELD_DESC.getDecrypted(), this.city);
            }
            if (this.country != null) {
                json.put(COUNTRY_FIELD_DESC.getDecrypted(), this.country);
            }
            if (this.region != null) {
                json.put(REGION_FIELD_DESC.getDecrypted(), this.region);
            }
            if (this.zipCode != null) {
                json.put(ZIP_CODE_FIELD_DESC.getDecrypted(), this.zipCode);
            }
            if (this.phone != null) {
                json.put(PHONE_FIELD_DESC.getDecrypted(), this.phone);
            }
            if (this.address != null) {
                json.put(ADDRESS_FIELD_DESC.getDecrypted(), this.address);
            }
            Integer status2 = Integer.valueOf(this.status);
            json.put(STATUS_FIELD_DESC.getDecrypted(), status2);
            if (this.nickname != null) {
                json.put(NICKNAME_FIELD_DESC.getDecrypted(), this.nickname);
            }
            if (this.title != null) {
                json.put(TITLE_FIELD_DESC.getDecrypted(), this.title);
            }
            if (this.mobile != null) {
                json.put(MOBILE_FIELD_DESC.getDecrypted(), this.mobile);
            }
            if (this.fax != null) {
                json.put(FAX_FIELD_DESC.getDecrypted(), this.fax);
            }
            Integer gender2 = Integer.valueOf(this.gender);
            json.put(GENDER_FIELD_DESC.getDecrypted(), gender2);
            Integer rank2 = Integer.valueOf(this.rank);
            json.put(RANK_FIELD_DESC.getDecrypted(), rank2);
            if (this.department != null) {
                json.put(DEPARTMENT_FIELD_DESC.getDecrypted(), this.department);
            }
            if (this.role != null) {
                json.put(ROLE_FIELD_DESC.getDecrypted(), this.role);
            }
            if (this.team != null) {
                json.put(TEAM_FIELD_DESC.getDecrypted(), this.team);
            }
            if (this.project != null) {
                json.put(PROJECT_FIELD_DESC.getDecrypted(), this.project);
            }
            if (this.tag != null) {
                json.put(TAG_FIELD_DESC.getDecrypted(), this.tag);
            }
            if (this.note != null) {
                json.put(NOTE_FIELD_DESC.getDecrypted(), this.note);
            }
            if (this.language != null) {
                json.put(LANGUAGE_FIELD_DESC.getDecrypted(), this.language);
            }
            if (this.locale != null) {
                json.put(LOCALE_FIELD_DESC.getDecrypted(), this.locale);
            }
            if (this.timezone != null) {
                json.put(TIMEZONE_FIELD_DESC.getDecrypted(), this.timezone);
            }
            if (this.path != null) {
                json.put(PATH_FIELD_DESC.getDecrypted(), this.path);
            }
            if (this.url != null) {
                json.put(URL_FIELD_DESC.getDecrypted(), this.url);
            }
            // When put rejects latitude, the keys already put above remain in the caller's
            // JSONObject. The catch only converts the error and does not remove them.
            Double latitude2 = Double.valueOf(this.latitude);
            json.put(LATITUDE_FIELD_DESC.getDecrypted(), latitude2);
            Double longitude2 = Double.valueOf(this.longitude);
            json.put(LONGITUDE_FIELD_DESC.getDecrypted(), longitude2);
            if (this.code != null) {
                json.put(CODE_FIELD_DESC.getDecrypted(), this.code);
            }
            Integer size2 = Integer.valueOf(this.size);
            json.put(SIZE_FIELD_DESC.getDecrypted(), size2);
            if (this.label != null) {
                json.put(LABEL_FIELD_DESC.getDecrypted(), this.label);
            }
            Integer weight2 = Integer.valueOf(this.weight);
            json.put(WEIGHT_FIELD_DESC.getDecrypted(), weight2);
            Integer height2 = Integer.valueOf(this.height);
            json.put(HEIGHT_FIELD_DESC.getDecrypted(), height2);
            Integer width2 = Integer.valueOf(this.width);
            json.put(WIDTH_FIELD_DESC.getDecrypted(), width2);
            Integer depth2 = Integer.valueOf(this.depth);
            json.put(DEPTH_FIELD_DESC.getDecrypted(), depth2);
            Integer color2 = Integer.valueOf(this.color);
            json.put(COLOR_FIELD_DESC.getDecrypted(), color2);
            Integer shape2 = Integer.valueOf(this.shape);
            json.put(SHAPE_FIELD_DESC.getDecrypted(), shape2);
            Integer priority2 = Integer.valueOf(this.priority);
            json.put(PRIORITY_FIELD_DESC.getDecrypted(), priority2);
            Integer levelBand2 = Integer.valueOf(this.levelBand);
            json.put(LEVEL_BAND_FIELD_DESC.getDecrypted(), levelBand2);
            Integer sortKey2 = Integer.valueOf(this.sortKey);
            json.put(SORT_KEY_FIELD_DESC.getDecrypted(), sortKey2);
            Integer order2 = Integer.valueOf(this.order);
            json.put(ORDER_FIELD_DESC.getDecrypted(), order2);
            if (this.hash != null) {
                json.put(HASH_FIELD_DESC.getDecrypted(), this.hash);
            }
            if (this.salt != null) {
                json.put(SALT_FIELD_DESC.getDecrypted(), this.salt);
            }
            if (this.token != null) {
                json.put(TOKEN_FIELD_DESC.getDecrypted(), this.token);
            }
            if (this.secret != null) {
                json.put(SECRET_FIELD_DESC.getDecrypted(), this.secret);
            }
            Integer version2 = Integer.valueOf(this.version);
            json.put(VERSION_FIELD_DESC.getDecrypted(), version2);
            if (this.stamp != null) {
                json.put(STAMP_FIELD_DESC.getDecrypted(), this.stamp);
            }
            if (this.remark != null) {
                json.put(REMARK_FIELD_DESC.getDecrypted(), this.remark);
            }
            if (this.extra != null) {
                json.put(EXTRA_FIELD_DESC.getDecrypted(), this.extra);
            }
            // Flag is the only primitive key left out when unset. fromJson of this output then
            // leaves slot 10 false on the reading side.
            if (this.hasFlag()) {
                Integer flag2 = Integer.valueOf(this.flag);
                json.put(FLAG_FIELD_DESC.getDecrypted(), flag2);
            }
            if (this.comment != null) {
                json.put(COMMENT_FIELD_DESC.getDecrypted(), this.comment);
            }
            Integer revision2 = Integer.valueOf(this.revision);
            // revision is always put, and it is the last key.
            json.put(REVISION_FIELD_DESC.getDecrypted(), revision2);
        } catch (Exception e) {
            // Wraps any exception from put or getDecrypted so callers handle one checked type.
            throw new ProtocolException(e);
        }
    }

    /**
     * Sent under NAME_FIELD_DESC, id 1. It is the first field compared in contentEquals.
     */
    private String firstName;

    private String lastName;

    private String email;

    /**
     * Presence is kept in slot 0, though output and equality ignore that slot.
     */
    private int age;

    private String avatarUrl;

    private int level;

    private String bio;

    /**
     * createdAt, updatedAt, lastSeen and joined are longs under ids 8, 9, 14 and 15, and use I64
     * calls on the stream.
     */
    private long createdAt;

    private long updatedAt;

    private String website;

    private int score;

    private String signature;

    private long lastSeen;

    private long joined;

    private String city;

    private String country;

    private String region;

    private String zipCode;

    private String phone;

    private String address;

    private int status;

    private String nickname;

    private String title;

    private String mobile;

    private String fax;

    private int gender;

    private int rank;

    private String department;

    private String role;

    private String team;

    private String project;

    private String tag;

    private String note;

    private String extra;

    /**
     * Slot 10 decides whether this value is written, put or compared. The value alone does not.
     */
    private int flag;

    private String comment;

    private String language;

    private String locale;

    private String timezone;

    private String path;

    private String url;

    /**
     * Filled by read and fromJson, which mark slots 11 and 12 for latitude and longitude.
     */
    private double latitude;

    /**
     * Slot 12. contentEquals compares it with != like latitude, and toJson boxes it as Double.
     */
    private double longitude;

    private String code;

    /**
     * size through order are ints in slots 13 to 23, each always written and compared.
     */
    private int size;

    private String label;

    private int weight;

    private int height;

    private int width;

    private int depth;

    private int color;

    private int shape;

    private int priority;

    private int levelBand;

    private int sortKey;

    private int order;

    private String hash;

    private String salt;

    private String token;

    private String secret;

    private int version;

    private String stamp;

    private String remark;

    /**
     * Slot 25. It is the last field in both write and toJson.
     */
    private int revision;

}
