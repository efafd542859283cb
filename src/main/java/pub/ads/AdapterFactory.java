package pub.ads;

/**
 * Builds one adapter per ad format. AdapterRegistry picks which method to call from the unit's ad
 * type.
 */
public interface AdapterFactory {
    BannerAdapter createBanner(String clientId);

    InterstitialAdapter createInterstitial(String clientId, String unitId);

    NativeAdapter createNative(String clientId);

    RewardedAdapter createRewarded(String clientId, String unitId);
}
