/*
 * Reads and writes a batch made of a nested profile struct and a list of counter records, handing
 * each element's encoding to that element's own read/write or fromJson/toJson. The profile travels
 * as one struct field, and the records as a list header followed by each record in turn. read and
 * fromJson create fresh objects for what they find and leave absent fields untouched. Equality
 * checks the profile with contentEquals and the list with Vector.equals, which calls each record's
 * equals in order.
 */
package pub.ads;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds an optional UserProfile under field code 1 and an optional list of CounterRecord under field
 * code 20. A null field means absent and is left out of both the binary and the JSON output.
 */
public class ItemBatch implements AdStruct {
  private static final StructDesc structDesc = new StructDesc("");

  /**
   * Type 12 is the struct type that read checks before handing the stream to UserProfile.read.
   */
  public static final LazyDecryptedField detailsField =
  new LazyDecryptedField("C8E35C2D32D8C112AE2AFA94A235664C", (byte) 12, (short) 1, CryptoContext.getInstance());

  /**
   * Type 15 is the list type, and the field number is 20, which read's switch matches on.
   */
  public static final LazyDecryptedField itemsField =
  new LazyDecryptedField("68BA87A4AC89D4711BF3F4AD21807750", (byte) 15, (short) 20, CryptoContext.getInstance());

  /**
   * Elements must be CounterRecord, because write and toJson cast each one and a foreign element
   * throws ClassCastException.
   */
  private Vector items;

  private UserProfile details;

  public ItemBatch() {
  }

  /** Nothing to validate. */
  public void validate() {
  }
  public boolean deepEquals(ItemBatch o) {
    if (o == null) return false;

    boolean thishasdetails = hasDetails();
    boolean thathasdetails = o.hasDetails();
    if (thishasdetails || thathasdetails) {
      if (!thishasdetails || !thathasdetails) return false;
      if (!this.details.contentEquals(o.details)) return false;
    }

    boolean thishasitems = hasItems();
    boolean thathasitems = o.hasItems();
    if (thishasitems || thathasitems) {
      if (!thishasitems || !thathasitems) return false;
      // Vector.equals compares sizes and then each pair in order, so the same records in another
      // order are unequal.
      if (!this.items.equals(o.items)) return false;
    }

    return true;
  }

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

    if (o instanceof ItemBatch) {

      return deepEquals((ItemBatch)o);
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
      
      switch (field.code)
      {
        case 1:
          if (field.flag == 12) {
            // A fresh profile replaces any earlier one and reads its own fields from the same
            // stream.
            details = new UserProfile();
            details.read(iprot);
          } else {
            ProtocolUtil.skip(iprot, field.flag);
          }
          break;
        case 20:
          if (field.flag == 15) {
              ListHeader listHeader = iprot.readListBegin();
              // Capacity is the declared count, and the loop reads exactly that many records
              // before readListEnd.
              this.items = new Vector(listHeader.size);
              for (int i = 0; i < listHeader.size; ++i)
              {
                CounterRecord record;
                record = new CounterRecord();
                record.read(iprot);
                this.items.addElement(record);
              }
              iprot.readListEnd();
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

    oprot.writeStructBegin(ItemBatch.structDesc);
    if (this.details != null) {
      oprot.writeFieldBegin(ItemBatch.detailsField);
      this.details.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.items != null) {
      oprot.writeFieldBegin(ItemBatch.itemsField);
      // Element type 12 marks struct elements. The count is taken from size() before iterating, so
      // the Vector must not change during write.
      oprot.writeListBegin(new ListHeader((byte) 12, this.items.size()));
      for (Enumeration elements = this.items.elements(); elements.hasMoreElements();) {
        CounterRecord record = (CounterRecord) elements.nextElement();
        record.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean hasDetails() {
    return this.details != null;
  }

  public boolean hasItems() {
    return this.items != null;
  }

  public void setDetails(UserProfile details) {
    this.details = details;
  }

  /**
   * Stores the given Vector itself, so later changes by the caller show up in output.
   */
  public void setItems(Vector items)
  {
    this.items = items;
  }

  @Override
  public void fromJson(JSONObject json) throws ProtocolException
  {
    validate();
    try
    {
      if (json.has(detailsField.getDecrypted())) {
        // optJSONObject yields null for a non-object value, and that null is passed on to
        // UserProfile.fromJson.
        JSONObject item = json.optJSONObject(detailsField.getDecrypted());
        details = new UserProfile();
        details.fromJson(item);
      }
      if (json.has(itemsField.getDecrypted())) {
          JSONArray items = json.optJSONArray(itemsField.getDecrypted());
          // optJSONArray gives null for a non-array value; items.length() then throws and the
          // catch wraps it in ProtocolException.
          this.items = new Vector(items.length());
          for (int i = 0; i < items.length(); i++) {
            // A non-object element becomes null and is handed to CounterRecord.fromJson as is.
            JSONObject item = items.optJSONObject(i);
              CounterRecord record;
              record = new CounterRecord();
              record.fromJson(item);
              this.items.addElement(record);
          }
      }
    }
    catch(Exception ex)
    {
      throw new ProtocolException(ex);
    }
  }

  @Override
  public void toJson(JSONObject json) throws ProtocolException
  {

    validate();
    try
    {
      if (this.details != null) {
        // Each nested value is serialized into its own new JSONObject before being attached under
        // its key.
        JSONObject item = new JSONObject();
        this.details.toJson(item);
        json.put(detailsField.getDecrypted(), item);
      }
      if (this.items != null) {
        JSONArray items = new JSONArray();
        for (Enumeration elements = this.items.elements(); elements.hasMoreElements();) {
          CounterRecord record = (CounterRecord) elements.nextElement();
          JSONObject item = new JSONObject();
          record.toJson(item);
          items.put(item);
        }
        json.put(itemsField.getDecrypted(), items);
      }
    }
    catch(Exception ex)
    {
      throw new ProtocolException(ex);
    }
  }
}
