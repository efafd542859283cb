package pub.ads;

/**
 * Factory for AppLovin adapters. Every create method ignores its arguments and returns a new
 * instance.
 */
public class AppLovinAdapterFactory implements AdapterFactory {

    @Override
    public BannerAdapter createBanner(String format) {
        return new AppLovinBannerAdapter();
    }

    @Override
    public InterstitialAdapter createInterstitial(String style, String metrics) {
        return new AppLovinInterstitialAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String style, String choice) {
        return new AppLovinRewardedAdapter();
    }

    /**
     * AppLovin has no native adapter, so callers get null here and must handle it.
     */
    @Override
    public NativeAdapter createNative(String reaction) {
        return null;
    }
}
