package pub.ads;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * What the structs read and write through: Thrift's binary protocol over a stream.
 */
public class Protocol {
    final TProtocol protocol;

    /** Reads structs from the stream. */
    public Protocol(InputStream in) throws ProtocolException {
        try {
            protocol = new TBinaryProtocol(new TIOStreamTransport(in));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    /** Writes structs to the stream. */
    public Protocol(OutputStream out) throws ProtocolException {
        try {
            protocol = new TBinaryProtocol(new TIOStreamTransport(out));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readStructBegin() throws ProtocolException {
        try {
            protocol.readStructBegin();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readStructEnd() throws ProtocolException {
        try {
            protocol.readStructEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public LazyDecryptedField readFieldBegin() throws ProtocolException {
        try {
            TField field = protocol.readFieldBegin();
            return new LazyDecryptedField(field.name, field.type, field.id, null);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readFieldEnd() throws ProtocolException {
        try {
            protocol.readFieldEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public ListHeader readListBegin() throws ProtocolException {
        try {
            TList list = protocol.readListBegin();
            return new ListHeader(list.elemType, list.size);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readListEnd() throws ProtocolException {
        try {
            protocol.readListEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public MapHeader readMapBegin() throws ProtocolException {
        try {
            TMap map = protocol.readMapBegin();
            return new MapHeader(map.keyType, map.valueType, map.size);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readMapEnd() throws ProtocolException {
        try {
            protocol.readMapEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public String readString() throws ProtocolException {
        try {
            return protocol.readString();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public int readI32() throws ProtocolException {
        try {
            return protocol.readI32();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public long readI64() throws ProtocolException {
        try {
            return protocol.readI64();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public boolean readBool() throws ProtocolException {
        try {
            return protocol.readBool();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public double readDouble() throws ProtocolException {
        try {
            return protocol.readDouble();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeStructBegin(StructDesc struct) throws ProtocolException {
        try {
            protocol.writeStructBegin(new TStruct(struct.name));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeStructEnd() throws ProtocolException {
        try {
            protocol.writeStructEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldBegin(LazyDecryptedField field) throws ProtocolException {
        try {
            protocol.writeFieldBegin(new TField(field.getDecrypted(), field.flag, field.code));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldEnd() throws ProtocolException {
        try {
            protocol.writeFieldEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldStop() throws ProtocolException {
        try {
            protocol.writeFieldStop();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeListBegin(ListHeader list) throws ProtocolException {
        try {
            protocol.writeListBegin(new TList(list.elemType, list.size));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeListEnd() throws ProtocolException {
        try {
            protocol.writeListEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeMapBegin(MapHeader map) throws ProtocolException {
        try {
            protocol.writeMapBegin(new TMap(map.keyType, map.valueType, map.size));
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeMapEnd() throws ProtocolException {
        try {
            protocol.writeMapEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeString(String value) throws ProtocolException {
        try {
            protocol.writeString(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeI32(int value) throws ProtocolException {
        try {
            protocol.writeI32(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeI64(long value) throws ProtocolException {
        try {
            protocol.writeI64(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeBool(boolean value) throws ProtocolException {
        try {
            protocol.writeBool(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeDouble(double value) throws ProtocolException {
        try {
            protocol.writeDouble(value);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }
}
