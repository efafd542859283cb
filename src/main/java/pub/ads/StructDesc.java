/*
 * Only name is read, by Protocol.writeStructBegin, to build a Thrift TStruct.
 */
package pub.ads;

/**
 * Names a struct where the protocol writes its start.
 */
public class StructDesc {
    public final String name;

    public StructDesc(String name) {
        this.name = name;
    }
}
