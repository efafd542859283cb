/*
 * Holds an optional list of name/value pairs and carries it to and from a binary stream as field 1
 * and a JSONObject as an array, with each element encoded by NamedValue itself. A null list means
 * absent and is left out of output, while an empty list is written with zero elements. The two
 * states therefore survive a round trip as different. size() and addItem spare callers the null
 * case.
 */
package pub.ads;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class NamedValueList implements AdStruct {
  private static final StructDesc structDesc = new StructDesc("");

  /**
   * Type 15 is the list type that read checks before reading a list header.
   */
  public static final LazyDecryptedField itemsField =
  new LazyDecryptedField("9F1B48A6224B9B97A15C625134EE9B02", (byte) 15, (short) 1, CryptoContext.getInstance());

  /**
   * Elements must be NamedValue, because write and toJson cast each one.
   */
  private Vector items;

  public NamedValueList() {
  }

  /** Nothing to validate. */
  public void validate() {
  }
  /**
   * Returns 0 both when the list is absent and when it is empty.
   */
  public int size() {
    return this.items == null ? 0 : this.items.size();
  }

  public boolean deepEquals(NamedValueList o) {
    if (o == null) return false;

    boolean thishasitems = hasItems();
    boolean thathasitems = o.hasItems();
    if (thishasitems || thathasitems) {
      if (!thishasitems || !thathasitems) return false;
      // Vector.equals compares element by element through NamedValue.equals, so order matters.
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

    if (o instanceof NamedValueList) {

      return deepEquals((NamedValueList)o);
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
          if (field.flag == 15) {
              ListHeader listHeader = iprot.readListBegin();
              // Replaces any earlier list rather than appending to it.
              this.items = new Vector(listHeader.size);
              for (int i = 0; i < listHeader.size; ++i)
              {
                NamedValue namedValue;
                namedValue = new NamedValue();
                // Each element is a nested struct read in full before the next one starts.
                namedValue.read(iprot);
                this.items.addElement(namedValue);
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

    oprot.writeStructBegin(NamedValueList.structDesc);
    if (this.items != null) {
      oprot.writeFieldBegin(NamedValueList.itemsField);
      // Element type 12 is the struct type, which matches how each NamedValue writes itself.
      oprot.writeListBegin(new ListHeader((byte) 12, this.items.size()));
      for (Enumeration elements = this.items.elements(); elements.hasMoreElements();) {
        NamedValue namedValue = (NamedValue) elements.nextElement();
        namedValue.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean hasItems() {
    return this.items != null;
  }

  /**
   * Returns the live Vector, not a copy, and it may be null.
   */
  public Vector getItems() {
    return this.items;
  }

  /**
   * Creates the Vector on the first add, so hasItems becomes true from then on.
   */
  public void addItem(NamedValue item) {
    if (this.items == null) {
      this.items = new Vector();
    }
    this.items.addElement(item);
  }

  @Override
  public void fromJson(JSONObject json) throws ProtocolException
  {
    validate();
    try
    {
      if (json.has(itemsField.getDecrypted())) {
        // optJSONArray gives null for a non-array value; items.length() then throws and the catch
        // wraps it.
        JSONArray items = json.optJSONArray(itemsField.getDecrypted());
          this.items = new Vector(items.length());
          for (int i = 0; i < items.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and that null is
            // passed to fromJson.
            JSONObject item = items.optJSONObject(i);
              NamedValue namedValue;
              namedValue = new NamedValue();
              namedValue.fromJson(item);
              this.items.addElement(namedValue);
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
      // An empty Vector still yields an empty array under the key, unlike a null one, which adds
      // nothing.
      if (this.items != null) {
        JSONArray items = new JSONArray();
        for (Enumeration elements = this.items.elements(); elements.hasMoreElements();) {
          NamedValue namedValue = (NamedValue) elements.nextElement();
          JSONObject item = new JSONObject();
          namedValue.toJson(item);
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
