/*
 * Marks adapters built for native ads; adds nothing to AdAdapter.
 */
package pub.ads;

public interface NativeAdapter extends AdAdapter {
}
