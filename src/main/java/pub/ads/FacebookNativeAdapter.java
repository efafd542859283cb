package pub.ads;

/**
 * The Facebook network's native ad, shown as the network's ad view in the request's container.
 */
public class FacebookNativeAdapter extends FacebookBannerAdapter implements NativeAdapter {
}
