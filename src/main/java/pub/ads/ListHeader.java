/*
 * Pairs the element type flag with the element count, both fixed when built.
 */
package pub.ads;

/**
 * The start of a list: the type flag of its elements and how many follow.
 */
public class ListHeader {
    public final byte elemType;
    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
