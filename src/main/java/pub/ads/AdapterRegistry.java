package pub.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a network name to the factory that builds its adapters.
 */
public class AdapterRegistry {
    private final Map<String, AdapterFactory> adapters = new HashMap<String, AdapterFactory>();
    private static final Map<String, RewardedAdapter> rewarded = new HashMap<String, RewardedAdapter>();

    /**
     * MoPub keeps one rewarded ad per unit id, so every caller gets that unit's one adapter. The
     * ad cache holds it from the start of its load.
     */
    static synchronized RewardedAdapter getRewarded(String unitId) {
        RewardedAdapter adapter = rewarded.get(unitId);
        if (adapter == null) {
            adapter = new SharedRewardedAdapter();
            rewarded.put(unitId, adapter);
        }
        return adapter;
    }

    static class SharedRewardedAdapter extends RewardedInterstitialAdapter implements CachedAd {
        SharedRewardedAdapter() {
            super(new MoPubInterstitialAdapter());
        }
    }

    /**
     * Returns null for an unregistered network or an unknown ad type. Types match
     * case-insensitively. Only interstitial and rewarded receive the fourth argument.
     */
    public AdAdapter createAd(String network, String adType, String clientId, String unitId) {
        AdapterFactory adapterFactory = adapters.get(network);
        if (adapterFactory == null) {
            return null;
        }

        if (EncodedStrings.BANNER_TYPE.equalsIgnoreCase(adType)) {
            return adapterFactory.createBanner(clientId);

        } else if (EncodedStrings.INTERSTITIAL_TYPE.equalsIgnoreCase(adType)) {
            return adapterFactory.createInterstitial(clientId, unitId);

        } else if (EncodedStrings.NATIVE_TYPE.equalsIgnoreCase(adType)) {
            return adapterFactory.createNative(clientId);

        } else if (EncodedStrings.REWARDED_TYPE.equalsIgnoreCase(adType)) {
            return adapterFactory.createRewarded(clientId, unitId);

        } else {
            return null;
        }
    }

    /**
     * An empty name or a null factory is silently ignored. Registering the same name again
     * replaces the earlier factory.
     */
    public void register(String network, AdapterFactory adapterFactory) {
        if (!TextUtils.isEmpty(network) &&
                adapterFactory != null) {
            adapters.put(network, adapterFactory);
        }
    }
}
