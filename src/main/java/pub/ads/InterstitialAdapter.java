/*
 * Marks adapters built for interstitial ads; adds nothing to AdAdapter.
 */
package pub.ads;

public interface InterstitialAdapter extends AdAdapter {
}
