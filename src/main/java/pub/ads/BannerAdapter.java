/*
 * Marks adapters built for banner ads; adds nothing to AdAdapter.
 */
package pub.ads;

public interface BannerAdapter extends AdAdapter {
}
