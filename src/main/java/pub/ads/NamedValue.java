/*
 * Pairs an optional name string with an optional value string and moves them to and from a binary
 * stream, as fields 1 and 2 of string type 11, and a JSONObject. Null marks absence throughout:
 * write and toJson leave out a null field, read and fromJson assign only fields that appear, and
 * deepEquals counts two nulls as a match.
 */
package pub.ads;

import org.json.JSONObject;

public class NamedValue implements AdStruct {
  private static final StructDesc structDesc = new StructDesc("");

  public static final LazyDecryptedField nameField =
  new LazyDecryptedField("853D294388C12B310DE1295DB4E06BE1", (byte) 11, (short) 1, CryptoContext.getInstance());

  public static final LazyDecryptedField valueField =
  new LazyDecryptedField("9740C15A1456A5CBF6F62BCEFA4F5FA6", (byte) 11, (short) 2, CryptoContext.getInstance());

  private String name;

  private String value;

  public NamedValue() {
  }

  /**
   * Either argument may be null, which leaves that field absent in all output.
   */
  public NamedValue(
      String name, String value) {
    this();
    this.name = name;
    this.value = value;
  }

  /** Nothing to validate. */
  public void validate() {
  }
  /**
   * For example, ("a", null) equals ("a", null) but not ("a", ""), because null and empty are
   * distinct states.
   */
  public boolean deepEquals(NamedValue o) {
    if (o == null) return false;

    boolean thishasname = hasName();
    boolean thathasname = o.hasName();
    if (thishasname || thathasname) {
      if (!thishasname || !thathasname) return false;
      if (!this.name.equals(o.name)) return false;
    }

    boolean thishasvalue = hasValue();
    boolean thathasvalue = o.hasValue();
    if (thishasvalue || thathasvalue) {
      if (!thishasvalue || !thathasvalue) return false;
      if (!this.value.equals(o.value)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns 0 for every pair, which stays consistent with equals.
    int result = 0;

    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    if (o instanceof NamedValue) {

      return deepEquals((NamedValue)o);
    }
    else{
      return false;
    }
  }
  @Override
  public void read(Protocol iprot) throws ProtocolException {
    iprot.readStructBegin();
    while(true)
    {
      LazyDecryptedField field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.flag == 0) {
        break;
      }
      
      // Unknown field numbers are skipped by type, so streams that carry extra fields still read.
      switch (field.code)
      {
        case 1:
          if (field.flag == 11) {
            this.name = iprot.readString();
          } else {
            ProtocolUtil.skip(iprot, field.flag);
          }
          break;
        case 2:
          if (field.flag == 11) {
            // A repeated field overwrites the earlier value.
            this.value = iprot.readString();
          } else {
            ProtocolUtil.skip(iprot, field.flag);
          }
          break;
        default:
          ProtocolUtil.skip(iprot, field.flag);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  @Override
  public void write(Protocol oprot) throws ProtocolException {
    validate();

    oprot.writeStructBegin(NamedValue.structDesc);
    // Name precedes value on output; read matches by number, so it does not rely on this order.
    if (this.name != null) {
      oprot.writeFieldBegin(NamedValue.nameField);
      oprot.writeString(this.name);
      oprot.writeFieldEnd();
    }
    if (this.value != null) {
      oprot.writeFieldBegin(NamedValue.valueField);
      oprot.writeString(this.value);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean hasName() {
    return this.name != null;
  }

  public boolean hasValue() {
    return this.value != null;
  }

  public String getName() {
    return this.name;
  }

  public String getValue() {
    return this.value;
  }

  @Override
  public void fromJson(JSONObject json) throws ProtocolException
  {
    validate();
    try
    {
      if (json.has(nameField.getDecrypted())) {
        // optString turns non-string values into text; for example, a JSON 5 becomes "5".
        String name = json.optString(nameField.getDecrypted());
          this.name = name;
      }
      if (json.has(valueField.getDecrypted())) {
        String value = json.optString(valueField.getDecrypted());
          this.value = value;
      }
    }
    catch(Exception ex)
    {
      // Any failure, including a null json, surfaces as ProtocolException.
      throw new ProtocolException(ex);
    }
  }

  @Override
  public void toJson(JSONObject json) throws ProtocolException
  {

    validate();
    try
    {
      if (this.name != null) {
        json.put(nameField.getDecrypted(), this.name);
      }
      if (this.value != null) {
        json.put(valueField.getDecrypted(), this.value);
      }
    }
    catch(Exception ex)
    {
      throw new ProtocolException(ex);
    }
  }
}
