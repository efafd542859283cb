package pub.ads;

/**
 * Factory for Facebook adapters, native included. Every create method ignores its arguments.
 */
public class FacebookAdapterFactory implements AdapterFactory {

    @Override
    public BannerAdapter createBanner(String format) {
        return new FacebookBannerAdapter();
    }

    @Override
    public InterstitialAdapter createInterstitial(String style, String metrics) {
        return new FacebookInterstitialAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String style, String choice) {
        return new FacebookRewardedAdapter();
    }

    @Override
    public NativeAdapter createNative(String reaction) {
        return new FacebookNativeAdapter();
    }
}
