package pub.ads;

/**
 * Builds one adapter per ad format. AdapterRegistry picks which method to call from the settings
 * label.
 */
public interface AdapterFactory {
    BannerAdapter createBanner(String unitId);

    InterstitialAdapter createInterstitial(String unitId, String clientId);

    NativeAdapter createNative(String unitId);

    RewardedAdapter createRewarded(String unitId, String clientId);
}
