/*
 * Marks adapters built for rewarded ads; adds nothing to AdAdapter.
 */
package pub.ads;

public interface RewardedAdapter extends AdAdapter {
}
