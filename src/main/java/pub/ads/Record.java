/*
 * Holds one record of string and int values and converts it both ways between a field-by-field
 * Protocol encoding and a JSONObject. Each value has a static LazyDecryptedField descriptor that
 * carries its numeric field id and a type flag: 11 for strings and 8 for ints. write and read use
 * the id and the flag, while fromJson and toJson use the descriptor's decrypted text as the JSON
 * key. A string counts as present only when it is non-null. Ints are always written and always
 * compared, and a seven-slot flag array records which ints were assigned. equals delegates to
 * matches, which applies these same presence rules field by field.
 */
package pub.ads;

import org.json.JSONObject;

/**
 * <p>Title: Record</p>
 */
public class Record implements pub.ads.AdStruct {

	/**
	 * String fields use null to mean absent: write, toJson and matches all test for null, and each
	 * hasX method reports the same thing.
	 */
	private String  title;//标题
	private String  name;//名称
	private String  code;//编码
	/**
	 * Int fields have no absent state. Their default 0 is written and put into JSON even when
	 * never assigned, and the matching flags slot only records whether a setter, read or fromJson
	 * assigned the field.
	 */
	private int     count;//数量
	private String  label;//标签
	private int     level;//级别
	private String  note;//说明
	private String  source;//来源
	private String  region;//区域
	private String  token;//令牌
	private int     index;//序号
	private String  detail;//详情
	private String  extra;//附加
	private String  host;//宿主
	private String  address;//地址
	private int     rank;//等级
	private int     size;//大小
	private String  summary;//摘要
	private String  url;//地址
	private int     score;//评分
	private String  unit;//单位
	private String  hint;//提示
	private int     weight;//权重

	/**
	 * One slot per int field, in declaration order: 0 count, 1 level, 2 index, 3 rank, 4 size, 5
	 * score, 6 weight. Each setXSet method writes only its own fixed slot.
	 */
	private boolean[] flags = new boolean[7];

	/**
	 * Shared header passed to writeStructBegin by every write call.
	 */
	private static final StructDesc structDesc = new StructDesc("");
	/**
	 * Each descriptor pairs an encrypted key string, a type flag and a field id, and is built with
	 * the shared CryptoContext instance; getDecrypted supplies the JSON key. The flag must agree
	 * with the Java type (11 with readString/writeString, 8 with readI32/writeI32), and the id
	 * must match a case label in read, or values written here are skipped when read back.
	 */
	public static final LazyDecryptedField titleDesc = new LazyDecryptedField("C0CF4F679162597FB17D899548C5A39A",(byte)11,(short)1, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField nameDesc = new LazyDecryptedField("76CB74353CBD5927211FAEEBA7E984C0",(byte)11,(short)2, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField codeDesc = new LazyDecryptedField("AE52B29F5388E3B62F7EF60CE9E41FE7",(byte)11,(short)3, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField countDesc = new LazyDecryptedField("036CC4832321BF1B2B96DDB8CB07ECD9",(byte)8,(short)4, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField labelDesc = new LazyDecryptedField("74BC31E848FF5ABA3872DE81F5778818",(byte)11,(short)5, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField levelDesc = new LazyDecryptedField("3914CBADCC338F2D888FD4121C72FF68",(byte)8,(short)6, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField noteDesc = new LazyDecryptedField("9CDB4AE7EF98504AB3F0DC34C9C4D3A0",(byte)11,(short)7, pub.ads.CryptoContext.getInstance());
	/**
	 * Ids are not contiguous (1 to 7, 20, 24 to 32, 40, 47, 80 to 82, 100). The gaps are harmless
	 * because read switches on the exact id and skips any id it has no case for.
	 */
	public static final LazyDecryptedField sourceDesc = new LazyDecryptedField("03276ACA1326413D74270D64EAB2437B",(byte)11,(short)20, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField regionDesc = new LazyDecryptedField("4D4DA6091033AC897FFA39E30ABC6D26",(byte)11,(short)24, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField tokenDesc = new LazyDecryptedField("49E1E509DA7B60D8D964C682CCD00806",(byte)11,(short)25, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField indexDesc = new LazyDecryptedField("F0A8B02DD2545FD7D16DE638F9377C51",(byte)8,(short)26, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField detailDesc = new LazyDecryptedField("974588CFD8B938EFD7BACFA51C62A57C",(byte)11,(short)27, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField extraDesc = new LazyDecryptedField("AB727E9590BC37407C9A8F1376D6ECC0",(byte)11,(short)28, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField hostDesc = new LazyDecryptedField("EC2FD6798A97DACD2DD412AEB32C4A85",(byte)11,(short)29, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField addressDesc = new LazyDecryptedField("AF6F8C45ACE8B82B8FD0993F9AB5B99F",(byte)11,(short)30, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField rankDesc = new LazyDecryptedField("419D65B6A36849C96750A7BEA8650598",(byte)8,(short)31, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField sizeDesc = new LazyDecryptedField("69095D155AC05707DF6034B504980F8F",(byte)8,(short)32, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField summaryDesc = new LazyDecryptedField("FCC65B3DBFCB2023F51D1785072ACFA6",(byte)11,(short)40, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField urlDesc = new LazyDecryptedField("5CCC206E7449CACF7304F4D0EE9CABA2",(byte)11,(short)47, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField scoreDesc = new LazyDecryptedField("A444D40B31A508DBF98AE2123DC2F0A0",(byte)8,(short)80, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField unitDesc = new LazyDecryptedField("B2F59D80476B6C9931714BDCDF2DC9E2",(byte)11,(short)81, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField hintDesc = new LazyDecryptedField("39D4BBCB92F430D9DE50FB98F4F77D4C",(byte)11,(short)82, pub.ads.CryptoContext.getInstance());
	public static final LazyDecryptedField weightDesc = new LazyDecryptedField("6F19B6360B7391049F1BC02A0BAA1B2B",(byte)8,(short)100, pub.ads.CryptoContext.getInstance());

	/**
	 * Called at the end of read and at the start of write, fromJson and toJson. Its empty body
	 * leaves every field as it is.
	 */
	public void init() {
	}
	/**
	 * read from Protocol encoding
	 * @param proto
	 * @throws ProtocolException
	 */
	@Override
	public void read(pub.ads.Protocol proto) throws ProtocolException {
		String strTemp;
		proto.readStructBegin();
		// Takes field headers in whatever order they arrive. A field that appears twice overwrites
		// its earlier value, and fields absent from the input keep whatever this object already
		// held, because nothing is reset before the loop.
		for (;;) {
			// The returned descriptor's flag holds the incoming value's type and its code holds
			// the field id; both drive the dispatch below.
			pub.ads.LazyDecryptedField field = proto.readFieldBegin();
			// type 0 marks the end of the fields
			if(field.flag == 0) {
				break;
			}
			// Dispatches on the field id. Within each case the type flag must match the expected
			// kind, or the value is skipped and the field is left untouched. Example: id 4
			// arriving with flag 11 fails the flag == 8 test, so ProtocolUtil.skip consumes the
			// value and count keeps its previous contents.
			switch (field.code) {
			case 1:
				if (field.flag == 11) {
					// Strings are stored exactly as read and have no flag slot; their presence is
					// simply being non-null.
					strTemp = proto.readString();
					title = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 2:
				if (field.flag == 11) {
					strTemp = proto.readString();
					name = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 3:
				if (field.flag == 11) {
					strTemp = proto.readString();
					code = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 4:
				if (field.flag == 8) {
					// Int cases also raise the field's flag slot, here flags[0], so a decoded 0 is
					// marked as assigned even though it equals the default.
					count = proto.readI32();
					setCountSet(true);
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 5:
				if (field.flag == 11) {
					strTemp = proto.readString();
					label = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 6:
				if (field.flag == 8) {
					level = proto.readI32();
					setLevelSet(true);
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 7:
				if (field.flag == 11) {
					strTemp = proto.readString();
					note = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 20:
				if (field.flag == 11) {
					strTemp = proto.readString();
					source = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 24:
				if (field.flag == 11) {
					strTemp = proto.readString();
					region = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 25:
				if (field.flag == 11) {
					strTemp = proto.readString();
					token = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 26:
				if (field.flag == 8) {
					index = proto.readI32();
					setIndexSet(true);
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 27:
				if (field.flag == 11) {
					strTemp = proto.readString();
					detail = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 28:
				if (field.flag == 11) {
					strTemp = proto.readString();
					extra = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 29:
				if (field.flag == 11) {
					strTemp = proto.readString();
					host = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 30:
				if (field.flag == 11) {
					strTemp = proto.readString();
					address = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 31:
				if (field.flag == 8) {
					rank = proto.readI32();
					setRankSet(true);
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 32:
				if (field.flag == 8) {
					size = proto.readI32();
					setSizeSet(true);
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 40:
				if (field.flag == 11) {
					strTemp = proto.readString();
					summary = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 47:
				if (field.flag == 11) {
					strTemp = proto.readString();
					url = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 80:
				if (field.flag == 8) {
					score = proto.readI32();
					setScoreSet(true);
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 81:
				if (field.flag == 11) {
					strTemp = proto.readString();
					unit = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 82:
				if (field.flag == 11) {
					strTemp = proto.readString();
					hint = strTemp;
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			case 100:
				if (field.flag == 8) {
					weight = proto.readI32();
					setWeightSet(true);
				} else {
					ProtocolUtil.skip(proto, field.flag);
				}
				break;
			// Unknown ids, for example 99, are skipped by their type flag so the stream stays
			// aligned for the next header.
			default:
				ProtocolUtil.skip(proto, field.flag);
			}
			// Each field, whether read or skipped, is closed before the next header is requested.
			proto.readFieldEnd();
		}
		proto.readStructEnd();
		// Runs only after the struct end has been consumed, so it sees every decoded value.
		init();
	}
	/**
	 * write to Protocol encoding
	 * @param proto
	 * @throws ProtocolException
	 */
	@Override
	public void write(pub.ads.Protocol proto) throws ProtocolException {
		// Fields go out in ascending id order. Strings are guarded by null checks, while the seven
		// ints are written unconditionally, so a never-set count still goes out as 0.
		init();
		proto.writeStructBegin(structDesc);
		if (title != null) {
			proto.writeFieldBegin(titleDesc);
			proto.writeString(title);
			proto.writeFieldEnd();
		}
		if (name != null) {
			proto.writeFieldBegin(nameDesc);
			proto.writeString(name);
			proto.writeFieldEnd();
		}
		if (code != null) {
			proto.writeFieldBegin(codeDesc);
			proto.writeString(code);
			proto.writeFieldEnd();
		}
		// count has no presence test, so a record with count unset and one with count set to 0
		// encode identically, and reading either back sets flags[0] true.
		proto.writeFieldBegin(countDesc);
		proto.writeI32(count);
		proto.writeFieldEnd();
		if (label != null) {
			proto.writeFieldBegin(labelDesc);
			proto.writeString(label);
			proto.writeFieldEnd();
		}
		proto.writeFieldBegin(levelDesc);
		proto.writeI32(level);
		proto.writeFieldEnd();
		if (note != null) {
			proto.writeFieldBegin(noteDesc);
			proto.writeString(note);
			proto.writeFieldEnd();
		}
		if (source != null) {
			proto.writeFieldBegin(sourceDesc);
			proto.writeString(source);
			proto.writeFieldEnd();
		}
		if (region != null) {
			proto.writeFieldBegin(regionDesc);
			proto.writeString(region);
			proto.writeFieldEnd();
		}
		if (token != null) {
			proto.writeFieldBegin(tokenDesc);
			proto.writeString(token);
			proto.writeFieldEnd();
		}
		proto.writeFieldBegin(indexDesc);
		proto.writeI32(index);
		proto.writeFieldEnd();
		if (detail != null) {
			proto.writeFieldBegin(detailDesc);
			proto.writeString(detail);
			proto.writeFieldEnd();
		}
		if (extra != null) {
			proto.writeFieldBegin(extraDesc);
			proto.writeString(extra);
			proto.writeFieldEnd();
		}
		if (host != null) {
			proto.writeFieldBegin(hostDesc);
			proto.writeString(host);
			proto.writeFieldEnd();
		}
		if (address != null) {
			proto.writeFieldBegin(addressDesc);
			proto.writeString(address);
			proto.writeFieldEnd();
		}
		proto.writeFieldBegin(rankDesc);
		proto.writeI32(rank);
		proto.writeFieldEnd();
		proto.writeFieldBegin(sizeDesc);
		proto.writeI32(size);
		proto.writeFieldEnd();
		if (summary != null) {
			proto.writeFieldBegin(summaryDesc);
			proto.writeString(summary);
			proto.writeFieldEnd();
		}
		if (url != null) {
			proto.writeFieldBegin(urlDesc);
			proto.writeString(url);
			proto.writeFieldEnd();
		}
		proto.writeFieldBegin(scoreDesc);
		proto.writeI32(score);
		proto.writeFieldEnd();
		if (unit != null) {
			proto.writeFieldBegin(unitDesc);
			proto.writeString(unit);
			proto.writeFieldEnd();
		}
		if (hint != null) {
			proto.writeFieldBegin(hintDesc);
			proto.writeString(hint);
			proto.writeFieldEnd();
		}
		proto.writeFieldBegin(weightDesc);
		proto.writeI32(weight);
		proto.writeFieldEnd();
		// Terminates the field list; without it a reader looping like read would find no
		// end-of-fields header to stop on.
		proto.writeFieldStop();
		proto.writeStructEnd();
	}
	/**
	 * fill self with JSONObject value
	 * @param jsonObject
	 * @throws ProtocolException 
	 */
	@Override
	public void fromJson(JSONObject jsonObject) throws ProtocolException {
		String strTemp;
		// Does not clear existing values first, so fromJson merges the JSON into whatever this
		// record already holds.
		init();
		// Anything thrown inside, including by getDecrypted or the JSON accessors, is rethrown
		// wrapped in ProtocolException.
		try {
			// Each key is checked with has before it is read, so keys missing from the JSON leave
			// current values in place. A present key is read with optString, which turns
			// non-string values such as numbers into their text.
			if (jsonObject.has(titleDesc.getDecrypted())) {
				strTemp = jsonObject.optString(titleDesc.getDecrypted());
				title = strTemp;
			}
			if (jsonObject.has(nameDesc.getDecrypted())) {
				strTemp = jsonObject.optString(nameDesc.getDecrypted());
				name = strTemp;
			}
			if (jsonObject.has(codeDesc.getDecrypted())) {
				strTemp = jsonObject.optString(codeDesc.getDecrypted());
				code = strTemp;
			}
			if (jsonObject.has(countDesc.getDecrypted())) {
				// optInt yields 0 for a value it cannot turn into a number, yet the flag is still
				// set because the key was present. Example: a count key holding the text abc
				// leaves count at 0 with flags[0] true.
				count = jsonObject.optInt(countDesc.getDecrypted());
				setCountSet(true);
			}
			if (jsonObject.has(labelDesc.getDecrypted())) {
				strTemp = jsonObject.optString(labelDesc.getDecrypted());
				label = strTemp;
			}
			if (jsonObject.has(levelDesc.getDecrypted())) {
				level = jsonObject.optInt(levelDesc.getDecrypted());
				setLevelSet(true);
			}
			if (jsonObject.has(noteDesc.getDecrypted())) {
				strTemp = jsonObject.optString(noteDesc.getDecrypted());
				note = strTemp;
			}
			if (jsonObject.has(sourceDesc.getDecrypted())) {
				strTemp = jsonObject.optString(sourceDesc.getDecrypted());
				source = strTemp;
			}
			if (jsonObject.has(regionDesc.getDecrypted())) {
				strTemp = jsonObject.optString(regionDesc.getDecrypted());
				region = strTemp;
			}
			if (jsonObject.has(tokenDesc.getDecrypted())) {
				strTemp = jsonObject.optString(tokenDesc.getDecrypted());
				token = strTemp;
			}
			if (jsonObject.has(indexDesc.getDecrypted())) {
				index = jsonObject.optInt(indexDesc.getDecrypted());
				setIndexSet(true);
			}
			if (jsonObject.has(detailDesc.getDecrypted())) {
				strTemp = jsonObject.optString(detailDesc.getDecrypted());
				detail = strTemp;
			}
			if (jsonObject.has(extraDesc.getDecrypted())) {
				strTemp = jsonObject.optString(extraDesc.getDecrypted());
				extra = strTemp;
			}
			if (jsonObject.has(hostDesc.getDecrypted())) {
				strTemp = jsonObject.optString(hostDesc.getDecrypted());
				host = strTemp;
			}
			if (jsonObject.has(addressDesc.getDecrypted())) {
				strTemp = jsonObject.optString(addressDesc.getDecrypted());
				address = strTemp;
			}
			if (jsonObject.has(rankDesc.getDecrypted())) {
				rank = jsonObject.optInt(rankDesc.getDecrypted());
				setRankSet(true);
			}
			if (jsonObject.has(sizeDesc.getDecrypted())) {
				size = jsonObject.optInt(sizeDesc.getDecrypted());
				setSizeSet(true);
			}
			if (jsonObject.has(summaryDesc.getDecrypted())) {
				strTemp = jsonObject.optString(summaryDesc.getDecrypted());
				summary = strTemp;
			}
			if (jsonObject.has(urlDesc.getDecrypted())) {
				strTemp = jsonObject.optString(urlDesc.getDecrypted());
				url = strTemp;
			}
			if (jsonObject.has(scoreDesc.getDecrypted())) {
				score = jsonObject.optInt(scoreDesc.getDecrypted());
				setScoreSet(true);
			}
			if (jsonObject.has(unitDesc.getDecrypted())) {
				strTemp = jsonObject.optString(unitDesc.getDecrypted());
				unit = strTemp;
			}
			if (jsonObject.has(hintDesc.getDecrypted())) {
				strTemp = jsonObject.optString(hintDesc.getDecrypted());
				hint = strTemp;
			}
			if (jsonObject.has(weightDesc.getDecrypted())) {
				weight = jsonObject.optInt(weightDesc.getDecrypted());
				setWeightSet(true);
			}
		} catch(Exception e) {
			throw new ProtocolException(e);
		}
	}
	/**
	 * fill JSONObject with self value
	 * @param jsonObject
	 * @throws ProtocolException 
	 */
	@Override
	public void toJson(JSONObject jsonObject) throws ProtocolException {
		String strTemp;
		// Writes into the caller's object, so keys already there under the same names are replaced
		// by put, and unrelated keys are kept.
		init();
		try {
			// Null strings are left out of the object, matching write.
			if (title != null) {
				strTemp = title;
				jsonObject.put(titleDesc.getDecrypted(), strTemp);
			}
			if (name != null) {
				strTemp = name;
				jsonObject.put(nameDesc.getDecrypted(), strTemp);
			}
			if (code != null) {
				strTemp = code;
				jsonObject.put(codeDesc.getDecrypted(), strTemp);
			}
			// count is put even at its default 0, so toJson on a fresh record followed by fromJson
			// on another sets flags[0] true there, although the source never set count.
			jsonObject.put(countDesc.getDecrypted(), Integer.valueOf(count));
			if (label != null) {
				strTemp = label;
				jsonObject.put(labelDesc.getDecrypted(), strTemp);
			}
			jsonObject.put(levelDesc.getDecrypted(), Integer.valueOf(level));
			if (note != null) {
				strTemp = note;
				jsonObject.put(noteDesc.getDecrypted(), strTemp);
			}
			if (source != null) {
				strTemp = source;
				jsonObject.put(sourceDesc.getDecrypted(), strTemp);
			}
			if (region != null) {
				strTemp = region;
				jsonObject.put(regionDesc.getDecrypted(), strTemp);
			}
			if (token != null) {
				strTemp = token;
				jsonObject.put(tokenDesc.getDecrypted(), strTemp);
			}
			jsonObject.put(indexDesc.getDecrypted(), Integer.valueOf(index));
			if (detail != null) {
				strTemp = detail;
				jsonObject.put(detailDesc.getDecrypted(), strTemp);
			}
			if (extra != null) {
				strTemp = extra;
				jsonObject.put(extraDesc.getDecrypted(), strTemp);
			}
			if (host != null) {
				strTemp = host;
				jsonObject.put(hostDesc.getDecrypted(), strTemp);
			}
			if (address != null) {
				strTemp = address;
				jsonObject.put(addressDesc.getDecrypted(), strTemp);
			}
			// rank and size, like every int, are always emitted, with no null or flag check.
			jsonObject.put(rankDesc.getDecrypted(), Integer.valueOf(rank));
			jsonObject.put(sizeDesc.getDecrypted(), Integer.valueOf(size));
			if (summary != null) {
				strTemp = summary;
				jsonObject.put(summaryDesc.getDecrypted(), strTemp);
			}
			if (url != null) {
				strTemp = url;
				jsonObject.put(urlDesc.getDecrypted(), strTemp);
			}
			jsonObject.put(scoreDesc.getDecrypted(), Integer.valueOf(score));
			if (unit != null) {
				strTemp = unit;
				jsonObject.put(unitDesc.getDecrypted(), strTemp);
			}
			if (hint != null) {
				strTemp = hint;
				jsonObject.put(hintDesc.getDecrypted(), strTemp);
			}
			jsonObject.put(weightDesc.getDecrypted(), Integer.valueOf(weight));
		} catch(Exception e) {
			// JSON failures reach the caller as ProtocolException, the same type read and write
			// declare.
			throw new ProtocolException(e);
		}
	}
	/**
	 * Returns the same constant for every record, which stays consistent with equals: any two
	 * records that match get equal hashes.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	/**
	 * A null argument or anything that is not a Record is unequal, while subclass instances pass
	 * the instanceof test; the remaining work is done by matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		if(!(obj instanceof Record)) {
			return false;
		}
		return this.matches((Record)obj);
	}
	/**
	 * Compares field by field and returns false at the first difference. For strings, both absent
	 * counts as equal, one present and one absent as different, and two present values are
	 * compared with String.equals. Ints are compared with != and ignore the flags array, so an
	 * unset count (0) matches a count explicitly set to 0.
	 */
	public boolean matches(Record other) {
		if(other == null) {
			return false;
		}
		// The presence checks come first so that title.equals is reached only when both titles are
		// non-null. Example: title "a" here and null in other gives thisField true and otherField
		// false, and the result is false.
		boolean thisField = hasTitle();
		boolean otherField = other.hasTitle();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(title.equals(other.title) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasName();
		otherField = other.hasName();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(name.equals(other.name) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasCode();
		otherField = other.hasCode();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(code.equals(other.code) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		// Int checks sit between the string checks in declaration order. Their position only
		// changes which difference is found first, not the result.
		if(count != other.count) {
			return false;
		}
		thisField = hasLabel();
		otherField = other.hasLabel();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(label.equals(other.label) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		if(level != other.level) {
			return false;
		}
		thisField = hasNote();
		otherField = other.hasNote();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(note.equals(other.note) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasSource();
		otherField = other.hasSource();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(source.equals(other.source) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasRegion();
		otherField = other.hasRegion();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(region.equals(other.region) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasToken();
		otherField = other.hasToken();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(token.equals(other.token) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		if(index != other.index) {
			return false;
		}
		thisField = hasDetail();
		otherField = other.hasDetail();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(detail.equals(other.detail) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasExtra();
		otherField = other.hasExtra();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(extra.equals(other.extra) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasHost();
		otherField = other.hasHost();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(host.equals(other.host) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasAddress();
		otherField = other.hasAddress();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(address.equals(other.address) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		if(rank != other.rank) {
			return false;
		}
		if(size != other.size) {
			return false;
		}
		thisField = hasSummary();
		otherField = other.hasSummary();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(summary.equals(other.summary) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasUrl();
		otherField = other.hasUrl();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(url.equals(other.url) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		if(score != other.score) {
			return false;
		}
		thisField = hasUnit();
		otherField = other.hasUnit();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(unit.equals(other.unit) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		thisField = hasHint();
		otherField = other.hasHint();
		if(thisField || otherField) {
			if(thisField && otherField) {
				if(hint.equals(other.hint) == false) {
					return false;
				}
			} else {
				return false;
			}
		}
		if(weight != other.weight) {
			return false;
		}
		// Reached only when all 16 strings agree in presence and value and all 7 ints are equal.
		return true;
	}
	/**
	 * Presence is just non-null; an empty string still counts as present, is written, and takes
	 * part in matches.
	 */
	public boolean hasTitle() {
		return this.title != null;
	}
	/**
	 * Passing null clears the field, so hasTitle turns false and write and toJson leave the title
	 * out.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean hasName() {
		return this.name != null;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean hasCode() {
		return this.code != null;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * Int setters store the value and raise the field's flag slot, flags[0] for count.
	 */
	public void setCount(int count) {
		this.count = count;
		setCountSet(true);
	}
	/**
	 * Sets or clears flags[0] without touching count. After clearing, the stored value remains,
	 * and write and toJson still emit it.
	 */
	public void setCountSet(boolean flag) {
		this.flags[0] = flag;
	}
	public boolean hasLabel() {
		return this.label != null;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * Stores level and marks flags[1], mirroring what read and fromJson do for field id 6.
	 */
	public void setLevel(int level) {
		this.level = level;
		setLevelSet(true);
	}
	public void setLevelSet(boolean flag) {
		this.flags[1] = flag;
	}
	public boolean hasNote() {
		return this.note != null;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public boolean hasSource() {
		return this.source != null;
	}
	public boolean hasRegion() {
		return this.region != null;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public boolean hasToken() {
		return this.token != null;
	}
	public void setToken(String token) {
		this.token = token;
	}
	/**
	 * Stores index and marks flags[2]; read sets the same slot for field id 26.
	 */
	public void setIndex(int index) {
		this.index = index;
		setIndexSet(true);
	}
	public void setIndexSet(boolean flag) {
		this.flags[2] = flag;
	}
	public boolean hasDetail() {
		return this.detail != null;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public boolean hasExtra() {
		return this.extra != null;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public boolean hasHost() {
		return this.host != null;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public boolean hasAddress() {
		return this.address != null;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Stores rank and marks flags[3]; read sets the same slot for field id 31.
	 */
	public void setRank(int rank) {
		this.rank = rank;
		setRankSet(true);
	}
	public void setRankSet(boolean flag) {
		this.flags[3] = flag;
	}
	/**
	 * Stores size and marks flags[4]; read sets the same slot for field id 32.
	 */
	public void setSize(int size) {
		this.size = size;
		setSizeSet(true);
	}
	public void setSizeSet(boolean flag) {
		this.flags[4] = flag;
	}
	public boolean hasSummary() {
		return this.summary != null;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public boolean hasUrl() {
		return this.url != null;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Stores score and marks flags[5]; read sets the same slot for field id 80.
	 */
	public void setScore(int score) {
		this.score = score;
		setScoreSet(true);
	}
	public void setScoreSet(boolean flag) {
		this.flags[5] = flag;
	}
	public boolean hasUnit() {
		return this.unit != null;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public boolean hasHint() {
		return this.hint != null;
	}
	public void setHint(String hint) {
		this.hint = hint;
	}
	/**
	 * Stores weight and marks flags[6]; read sets the same slot for field id 100.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
		setWeightSet(true);
	}
	/**
	 * Uses the last slot of the seven-element flags array; an index of 7 or more would throw
	 * ArrayIndexOutOfBoundsException unless the array is enlarged.
	 */
	public void setWeightSet(boolean flag) {
		this.flags[6] = flag;
	}
}
