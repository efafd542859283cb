package pub.ads;

/**
 * The network argument is ignored. Each call returns a fresh adapter of one fixed class, and the
 * rewarded adapter is looked up by access.
 */
public class MoPubAdapterFactory implements AdapterFactory
{
    @Override
    public BannerAdapter createBanner(final String network) {
        return new MoPubBannerAdapter();
    }
    
    @Override
    public InterstitialAdapter createInterstitial(final String network, final String access) {
        return new MoPubInterstitialAdapter();
    }
    
    @Override
    public NativeAdapter createNative(final String network) {
        return new NativeAdapterImpl();
    }
    
    @Override
    public RewardedAdapter createRewarded(final String network, final String access) {
        return AdapterRegistry.getRewarded(access);
    }
}
