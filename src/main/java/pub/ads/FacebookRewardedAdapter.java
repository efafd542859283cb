/*
 * Hands a fresh FacebookInterstitialAdapter to the RewardedInterstitialAdapter base, which plays
 * the rewarded ad through it.
 */
package pub.ads;

/**
 * The Facebook network's rewarded ad, played through its interstitial.
 */
public class FacebookRewardedAdapter extends RewardedInterstitialAdapter {
    public FacebookRewardedAdapter() {
        super(new FacebookInterstitialAdapter());
    }
}
