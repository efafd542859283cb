/*
 * Creates a new Facebook-backed adapter for each ad format, native included; the client and unit
 * ids are ignored, and each adapter reads its settings from the extras at load.
 */
package pub.ads;

public class FacebookAdapterFactory implements AdapterFactory {

    @Override
    public BannerAdapter createBanner(String clientId) {
        return new FacebookBannerAdapter();
    }

    @Override
    public InterstitialAdapter createInterstitial(String clientId, String unitId) {
        return new FacebookInterstitialAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String clientId, String unitId) {
        return new FacebookRewardedAdapter();
    }

    @Override
    public NativeAdapter createNative(String clientId) {
        return new FacebookNativeAdapter();
    }
}
