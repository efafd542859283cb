/*
 * Wraps an optional Hashtable of string keys to string values and carries it to and from a binary
 * stream and a JSONObject, both under field 1. A null map means absent: write and toJson then emit
 * nothing for it, and deepEquals treats two absent maps as equal. The copy constructor and put
 * build the table on demand. read and fromJson replace it with a fresh table rather than merging
 * into it.
 */
package pub.ads;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class HeaderMap implements AdStruct {
  private static final StructDesc structDesc = new StructDesc("");

  public static final LazyDecryptedField mapField =
  new LazyDecryptedField("9F1B48A6224B9B97A15C625134EE9B02", (byte) 13, (short) 1, CryptoContext.getInstance());

  /**
   * Keys and values are Strings. Hashtable rejects null keys and values with NullPointerException.
   */
  private Hashtable map;

  public HeaderMap() {
  }

  /**
   * Copies entries into a new table, so later puts on either object leave the other alone, though
   * the strings themselves are shared. A source without a map leaves this one null, and a null
   * argument throws at o.hasMap().
   */
  public HeaderMap(HeaderMap o) {
    if (o.hasMap()) {
      Hashtable mapCopy = new Hashtable();
      for (Enumeration e = o.map.keys(); e.hasMoreElements(); ) {
        String key = (String) e.nextElement();
        mapCopy.put(key, (String) o.map.get(key));
      }
      this.map = mapCopy;
    }
  }

  /** Nothing to validate. */
  public void validate() {
  }
  public boolean deepEquals(HeaderMap o) {
    if (o == null) return false;

    boolean thishasmap = hasMap();
    boolean thathasmap = o.hasMap();
    if (thishasmap || thathasmap) {
      if (!thishasmap || !thathasmap) return false;
      // Hashtable.equals compares entries regardless of iteration order.
      if (!this.map.equals(o.map)) return false;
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

    if (o instanceof HeaderMap) {

      return deepEquals((HeaderMap)o);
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
          if (field.flag == 13) {
              // Replaces any existing map, so a second map field in one stream wins outright.
              MapHeader mapHeader = iprot.readMapBegin();
              // Twice the entry count keeps the table under Hashtable's 0.75 load factor while
              // filling; for example, 10 entries get capacity 20.
              this.map = new Hashtable(2*mapHeader.size);
              for (int i = 0; i < mapHeader.size; ++i)
              {
                String key;
                String value;
                // Each entry is a key string followed by its value string, the same order write
                // emits.
                key = iprot.readString();
                value = iprot.readString();
                this.map.put(key, value);
              }
              iprot.readMapEnd();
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

    oprot.writeStructBegin(HeaderMap.structDesc);
    if (this.map != null) {
      oprot.writeFieldBegin(HeaderMap.mapField);
      // Declares type 11 for both keys and values, the string type, and takes the count from
      // size() before the loop.
      oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 11, this.map.size()));
      // Hashtable enumeration order need not match insertion order, and read rebuilds by key, so
      // order carries no meaning.
      for (Enumeration keys = this.map.keys(); keys.hasMoreElements();) {
        String key = (String) keys.nextElement();
        String value = (String)this.map.get(key);
        oprot.writeString(key);
        oprot.writeString(value);
      }
      oprot.writeMapEnd();
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean hasMap() {
    return this.map != null;
  }

  /**
   * Returns the live table, so changes made through it show up in later output; it may be null.
   */
  public Hashtable getMap() {
    return this.map;
  }

  /**
   * Creates the table on first use; a null key or item throws NullPointerException from Hashtable.
   */
  public void put(String key, String item) {
    if (this.map == null) {
      this.map = new Hashtable();
    }
    this.map.put(key, item);
  }

  @Override
  public void fromJson(JSONObject json) throws ProtocolException
  {
    validate();
    try
    {
      if (json.has(mapField.getDecrypted())) {
        // optJSONObject gives null when the value is not an object; map.length() then throws and
        // the catch wraps it.
        JSONObject map = json.optJSONObject(mapField.getDecrypted());
          this.map = new Hashtable(2*map.length());
          for(Iterator<String> j = map.keys(); j.hasNext();) {
            String jkey = j.next();
            // optString turns non-string values into their text form, so every stored value is a
            // String.
            String jval = map.optString(jkey);
              String key;
              String value;
              key = jkey;
              value = jval;
              this.map.put(key, value);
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
      if (this.map != null) {
        // Entries go into a nested object under the map key; an absent map adds no key at all.
        JSONObject map = new JSONObject();
        for (Enumeration keys = this.map.keys(); keys.hasMoreElements();) {
          String key = (String) keys.nextElement();
          String value = (String)this.map.get(key);
          map.put(key, value);
        }
        json.put(mapField.getDecrypted(), map);
      }
    }
    catch(Exception ex)
    {
      throw new ProtocolException(ex);
    }
  }
}
