/*
 * Builds a new AppLovin adapter for each banner, interstitial or rewarded request; the client and
 * unit ids are not used.
 */
package pub.ads;

public class AppLovinAdapterFactory implements AdapterFactory {

    @Override
    public BannerAdapter createBanner(String clientId) {
        return new AppLovinBannerAdapter();
    }

    @Override
    public InterstitialAdapter createInterstitial(String clientId, String unitId) {
        return new AppLovinInterstitialAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String clientId, String unitId) {
        return new AppLovinRewardedAdapter();
    }

    @Override
    public NativeAdapter createNative(String clientId) {
        // No AppLovin native adapter exists here, so callers get null and must check for it.
        return null;
    }
}
