/*
 * Implements the AdapterFactory hooks with no fields, so calls share no state; banner and
 * interstitial adapters come from MoPub's mediation adapter, while native and rewarded come from
 * NativeAdapterImpl and AdapterRegistry.
 */
package pub.ads;

/**
 * The client id is ignored. Each call returns a fresh adapter of one fixed class, and the
 * rewarded adapter is looked up by unit id.
 */
public class MoPubAdapterFactory implements AdapterFactory
{
    @Override
    public BannerAdapter createBanner(final String clientId) {
        return new MoPubBannerAdapter();
    }
    
    @Override
    public InterstitialAdapter createInterstitial(final String clientId, final String unitId) {
        return new MoPubInterstitialAdapter();
    }
    
    @Override
    public NativeAdapter createNative(final String clientId) {
        return new NativeAdapterImpl();
    }
    
    @Override
    public RewardedAdapter createRewarded(final String clientId, final String unitId) {
        return AdapterRegistry.getRewarded(unitId);
    }
}
