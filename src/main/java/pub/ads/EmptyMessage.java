/*
 * A message type with no fields that still keeps the AdStruct contract. read consumes and discards
 * whatever fields arrive until the stop marker, write emits only a stop marker, and all instances
 * are equal with hash 0. afterRead is an empty hook that every conversion calls.
 */
package pub.ads;

import org.json.JSONObject;

public class EmptyMessage implements AdStruct {
    private static final StructDesc structName = new StructDesc("");

    public void afterRead() {
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && (o instanceof EmptyMessage && this.isSameAs((EmptyMessage) o));
    }

    @Override
    public void fromJson(final JSONObject jsonObject) {
        this.afterRead();
    }

    @Override
    public void read(final Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            final LazyDecryptedField fieldBegin = protocol.readFieldBegin();
            // Type code 0 is the stop marker that ends the struct.
            if (fieldBegin.flag == 0) {
                break;
            }
            switch (fieldBegin.code) {
                default: {
                    // No field is known here, so each value is skipped by its type code to keep
                    // the stream aligned for the next field header.
                    ProtocolUtil.skip(protocol, fieldBegin.flag);
                    protocol.readFieldEnd();
                    continue;
                }
            }
        }
        protocol.readStructEnd();
        this.afterRead();
    }

    public boolean isSameAs(final EmptyMessage emptyMessage) {
        if (emptyMessage == null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void toJson(final JSONObject jsonObject) {
        this.afterRead();
    }

    @Override
    public void write(final Protocol protocol) throws ProtocolException {
        this.afterRead();
        protocol.writeStructBegin(EmptyMessage.structName);
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
