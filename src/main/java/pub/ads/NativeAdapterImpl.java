package pub.ads;

/**
 * MoPub's native ad, shown as the network's ad view in the request's container.
 */
public class NativeAdapterImpl extends MoPubBannerAdapter implements NativeAdapter {
}
