/*
 * Fixes the key and value type flags and the pair count when built; the fields are public finals
 * for readers.
 */
package pub.ads;

/**
 * The start of a map: the type flags of its keys and values and how many pairs follow.
 */
public class MapHeader {
    public final byte keyType;
    public final byte valueType;
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
