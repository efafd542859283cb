/*
 * Holds one event's integer code, optional label, timestamp and optional text, and moves them
 * between this object, a binary field stream through Protocol, and a JSONObject. Each field has a
 * static descriptor that carries its wire type and field number for binary headers, and its
 * getDecrypted() value serves as the JSON key. Code and timestamp are always written, while label
 * and text are written only when non-null. read leaves absent or mistyped fields at their prior
 * values, and fromJson leaves absent keys untouched.
 */
package pub.ads;

import org.json.JSONObject;

public class EventRecord implements AdStruct {
  private static final StructDesc structDesc = new StructDesc("");

  /**
   * Field 1 with type 8, the type read pairs with readI32. The same descriptor heads the binary
   * field and supplies the JSON key through getDecrypted().
   */
  public static final LazyDecryptedField codeField =
  new LazyDecryptedField("E116BF7C493FAD4828252D64A539653E", (byte) 8, (short) 1, CryptoContext.getInstance());

  public static final LazyDecryptedField labelField =
  new LazyDecryptedField("F057D4C74A0AA6DF60D6A6A9FC370B3E", (byte) 11, (short) 2, CryptoContext.getInstance());

  public static final LazyDecryptedField timestampField =
  new LazyDecryptedField("CD311DB475495C54CBF60507A0CB8173", (byte) 10, (short) 3, CryptoContext.getInstance());

  public static final LazyDecryptedField textField =
  new LazyDecryptedField("C45CD55D181694B45588B64697BF6287", (byte) 11, (short) 4, CryptoContext.getInstance());

  /**
   * Defaults to 0 until read or fromJson assigns it.
   */
  private long timestamp;

  private String label;

  private String text;

  /**
   * isSet[0] is set when code arrives and isSet[1] when timestamp does, because primitives have no
   * null to mark absence. label and text use null for that instead, and deepEquals ignores these
   * flags.
   */
  private boolean[] isSet = new boolean[2];
  /**
   * Stays -1 until read or fromJson assigns it, and write and toJson send it even then.
   */
  private int code = -1;

  public EventRecord() {
  }

  /** Nothing to validate. */
  public void validate() {
  }
  public boolean hasText() {
    return this.text != null;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  /**
   * Two records are equal when code and timestamp match and label and text are each either null on
   * both sides or equal strings. A null label against an empty one is unequal.
   */
  public boolean deepEquals(EventRecord o) {
    if (o == null) return false;

    if (this.code != o.code) return false;

    boolean thishaslabel = hasLabel();
    boolean thathaslabel = o.hasLabel();
    if (thishaslabel || thathaslabel) {
      if (!thishaslabel || !thathaslabel) return false;
      if (!this.label.equals(o.label)) return false;
    }

    if (this.timestamp != o.timestamp) return false;

    boolean thishastext = hasText();
    boolean thathastext = o.hasText();
    if (thishastext || thathastext) {
      if (!thishastext || !thathastext) return false;
      if (!this.text.equals(o.text)) return false;
    }

    return true;
  }

  /**
   * Returns 0 for every record, which keeps it consistent with equals whatever the fields hold.
   */
  @Override
  public int hashCode() {
    int result = 0;

    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    if (o instanceof EventRecord) {

      return deepEquals((EventRecord)o);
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
      // The descriptor's flag is the wire type and its code is the field number. Fields are
      // matched by number, so their order in the stream does not matter.
      LazyDecryptedField field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.flag == 0) {
        break;
      }
      
      // A known number with an unexpected type, or an unknown number, is skipped by its type so
      // the stream stays aligned on the next field header.
      switch (field.code)
      {
        case 1:
          if (field.flag == 8) {
            this.code = iprot.readI32();
          this.markCodeSet(true);
          } else {
            ProtocolUtil.skip(iprot, field.flag);
          }
          break;
        case 2:
          if (field.flag == 11) {
            this.label = iprot.readString();
          } else {
            ProtocolUtil.skip(iprot, field.flag);
          }
          break;
        case 3:
          if (field.flag == 10) {
            this.timestamp = iprot.readI64();
          this.markTimestampSet(true);
          } else {
            ProtocolUtil.skip(iprot, field.flag);
          }
          break;
        case 4:
          if (field.flag == 11) {
            this.text = iprot.readString();
          } else {
            ProtocolUtil.skip(iprot, field.flag);
          }
          break;
        default:
          ProtocolUtil.skip(iprot, field.flag);
          break;
      }
      // Runs after every field, skipped ones included.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  @Override
  public void write(Protocol oprot) throws ProtocolException {
    validate();

    oprot.writeStructBegin(EventRecord.structDesc);
    // Written unconditionally, so a record never given a code goes out as -1.
    oprot.writeFieldBegin(EventRecord.codeField);
    oprot.writeI32(this.code);
    oprot.writeFieldEnd();
    if (this.label != null) {
      oprot.writeFieldBegin(EventRecord.labelField);
      oprot.writeString(this.label);
      oprot.writeFieldEnd();
    }
    // Also unconditional, so an unset timestamp is sent as 0.
    oprot.writeFieldBegin(EventRecord.timestampField);
    oprot.writeI64(this.timestamp);
    oprot.writeFieldEnd();
    if (this.text != null) {
      oprot.writeFieldBegin(EventRecord.textField);
      oprot.writeString(this.text);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public void markCodeSet(boolean isset) {
    this.isSet[0] = isset;
  }

  public int getCode() {
    return this.code;
  }

  public boolean hasLabel() {
    return this.label != null;
  }

  public void markTimestampSet(boolean isset) {
    this.isSet[1] = isset;
  }

  public String getText() {
    return this.text;
  }

  @Override
  public void fromJson(JSONObject json) throws ProtocolException
  {
    validate();
    try
    {
      // Only keys present in json overwrite fields. A present key whose value is not numeric
      // yields optInt's default of 0 instead of an error.
      if (json.has(codeField.getDecrypted())) {
        int code = json.optInt(codeField.getDecrypted());
          this.code = code;
        this.markCodeSet(true);
      }
      if (json.has(labelField.getDecrypted())) {
        String label = json.optString(labelField.getDecrypted());
          this.label = label;
      }
      if (json.has(timestampField.getDecrypted())) {
        long timestamp = json.optLong(timestampField.getDecrypted());
          this.timestamp = timestamp;
        this.markTimestampSet(true);
      }
      if (json.has(textField.getDecrypted())) {
        String text = json.optString(textField.getDecrypted());
          this.text = text;
      }
    }
    catch(Exception ex)
    {
      // Any failure, including a null json reaching json.has, surfaces as ProtocolException.
      throw new ProtocolException(ex);
    }
  }

  @Override
  public void toJson(JSONObject json) throws ProtocolException
  {

    validate();
    try
    {
      json.put(codeField.getDecrypted(), this.code);
      if (this.label != null) {
        json.put(labelField.getDecrypted(), this.label);
      }
      json.put(timestampField.getDecrypted(), this.timestamp);
      if (this.text != null) {
        json.put(textField.getDecrypted(), this.text);
      }
    }
    catch(Exception ex)
    {
      throw new ProtocolException(ex);
    }
  }
}
