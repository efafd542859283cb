/*
 * Adapts Thrift's binary protocol over a stream to the read and write calls the structs use,
 * turning every TException into ProtocolException. An instance only reads or only writes,
 * depending on which constructor built it. Every public method delegates through call, for methods
 * with a result, or step, for void ones, so the wrapping lives in one place. Callers must keep
 * Thrift's order: struct begin, fields each wrapped in begin and end, a field stop, then struct
 * end.
 */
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
    /**
     * Package-visible so ProtocolUtil can pass the underlying Thrift protocol to
     * TProtocolUtil.skip.
     */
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

    /** A call on Thrift's protocol. */
    private interface Call<T> {
        T run() throws TException;
    }

    /** A call on Thrift's protocol that answers nothing. */
    private interface Step {
        /**
         * Kept apart from Call because a void Thrift method can't satisfy an interface that
         * returns a result.
         */
        void run() throws TException;
    }

    /**
     * Runs the call and rethrows any TException as ProtocolException with the original as its
     * cause; other exceptions pass through unchanged.
     */
    private static <T> T call(Call<T> call) throws ProtocolException {
        try {
            return call.run();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    private static void step(Step step) throws ProtocolException {
        try {
            step.run();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readStructBegin() throws ProtocolException {
        step(protocol::readStructBegin);
    }

    public void readStructEnd() throws ProtocolException {
        step(protocol::readStructEnd);
    }

    public LazyDecryptedField readFieldBegin() throws ProtocolException {
        // Thrift's field type and id go into the result unchanged; a type of TType.STOP marks the
        // end of the struct, so readers loop until they see it and skip ids they don't know.
        TField field = call(protocol::readFieldBegin);
        return new LazyDecryptedField(field.name, field.type, field.id, null);
    }

    public void readFieldEnd() throws ProtocolException {
        step(protocol::readFieldEnd);
    }

    public ListHeader readListBegin() throws ProtocolException {
        // The size counts elements; the caller reads exactly that many values before readListEnd.
        TList list = call(protocol::readListBegin);
        return new ListHeader(list.elemType, list.size);
    }

    public void readListEnd() throws ProtocolException {
        step(protocol::readListEnd);
    }

    public MapHeader readMapBegin() throws ProtocolException {
        // Here size counts key and value pairs, so twice that many values follow.
        TMap map = call(protocol::readMapBegin);
        return new MapHeader(map.keyType, map.valueType, map.size);
    }

    public void readMapEnd() throws ProtocolException {
        step(protocol::readMapEnd);
    }

    public String readString() throws ProtocolException {
        return call(protocol::readString);
    }

    public int readI32() throws ProtocolException {
        return call(protocol::readI32);
    }

    public long readI64() throws ProtocolException {
        return call(protocol::readI64);
    }

    public boolean readBool() throws ProtocolException {
        return call(protocol::readBool);
    }

    public double readDouble() throws ProtocolException {
        return call(protocol::readDouble);
    }

    public void writeStructBegin(StructDesc struct) throws ProtocolException {
        // Only the name is used, and the binary protocol writes nothing for it to the stream.
        step(() -> protocol.writeStructBegin(new TStruct(struct.name)));
    }

    public void writeStructEnd() throws ProtocolException {
        step(protocol::writeStructEnd);
    }

    public void writeFieldBegin(LazyDecryptedField field) throws ProtocolException {
        // The decrypted text becomes the Thrift field name, flag the type and code the id; in
        // binary form only type and id reach the stream, so the id must match what readers expect.
        step(() -> protocol.writeFieldBegin(new TField(field.getDecrypted(), field.flag, field.code)));
    }

    public void writeFieldEnd() throws ProtocolException {
        step(protocol::writeFieldEnd);
    }

    /**
     * Must come after the last field and before writeStructEnd; without it a reader runs past the
     * struct.
     */
    public void writeFieldStop() throws ProtocolException {
        step(protocol::writeFieldStop);
    }

    public void writeListBegin(ListHeader list) throws ProtocolException {
        // The header's size must equal the number of elements written next, since readers trust
        // it.
        step(() -> protocol.writeListBegin(new TList(list.elemType, list.size)));
    }

    public void writeListEnd() throws ProtocolException {
        step(protocol::writeListEnd);
    }

    public void writeMapBegin(MapHeader map) throws ProtocolException {
        step(() -> protocol.writeMapBegin(new TMap(map.keyType, map.valueType, map.size)));
    }

    public void writeMapEnd() throws ProtocolException {
        step(protocol::writeMapEnd);
    }

    public void writeString(String value) throws ProtocolException {
        step(() -> protocol.writeString(value));
    }

    public void writeI32(int value) throws ProtocolException {
        step(() -> protocol.writeI32(value));
    }

    public void writeI64(long value) throws ProtocolException {
        step(() -> protocol.writeI64(value));
    }

    public void writeBool(boolean value) throws ProtocolException {
        step(() -> protocol.writeBool(value));
    }

    public void writeDouble(double value) throws ProtocolException {
        step(() -> protocol.writeDouble(value));
    }
}
