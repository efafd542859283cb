/*
 * Lets an interstitial adapter serve where a rewarded one is expected. destroy, getExtra, isReady
 * and load go straight to the wrapped interstitial, while each listener is wrapped in Forward so
 * every event names this wrapper, not the inner adapter. Only show's listener adds the reward:
 * when the shown ad closes, the listener hears onRewarded and then onAdClosed, with nothing
 * checking how much was watched.
 */
package pub.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.Map;

/**
 * A rewarded ad played through a network's interstitial: its events are reported as this
 * adapter's, and the reward (one unit) is granted when the ad closes.
 */
class RewardedInterstitialAdapter implements RewardedAdapter {
    /**
     * One shared reward with an empty type and an amount of 1, which tests record as rewarded 1.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private final InterstitialAdapter interstitial;

    RewardedInterstitialAdapter(InterstitialAdapter interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void destroy() {
        interstitial.destroy();
    }

    @Override
    public Object getExtra(String key) {
        return interstitial.getExtra(key);
    }

    @Override
    public boolean isReady() {
        return interstitial.isReady();
    }

    @Override
    public void load(Context context, AdRequest request, Map<String, Object> extras, AdListener<AdAdapter> listener) {
        // A plain Forward here, so a close reported while loading passes on without a reward.
        interstitial.load(context, request, extras, new Forward(listener));
    }

    @Override
    public void show(AdRequest request, final AdListener<AdAdapter> listener) {
        interstitial.show(request, new Forward(listener) {
            @Override
            public void onAdClosed(AdAdapter ad) {
                // Reward first, then close: AdBridgeTest expects rewarded just before closed in
                // what Unity receives.
                listener.onRewarded(RewardedInterstitialAdapter.this, REWARD);
                listener.onAdClosed(RewardedInterstitialAdapter.this);
            }
        });
    }

    /** Hands the interstitial's events on as this adapter's. */
    private class Forward extends AdListener<AdAdapter> {
        final AdListener<AdAdapter> listener;

        Forward(AdListener<AdAdapter> listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(AdAdapter ad) {
            // Each callback ignores the ad it is given and reports the wrapper, so callers
            // comparing adapters see the object they hold.
            listener.onAdLoaded(RewardedInterstitialAdapter.this);
        }

        @Override
        public void onAdFailedToLoad(AdAdapter ad, int errorCode) {
            listener.onAdFailedToLoad(RewardedInterstitialAdapter.this, errorCode);
        }

        @Override
        public void onAdImpression(AdAdapter ad) {
            listener.onAdImpression(RewardedInterstitialAdapter.this);
        }

        @Override
        public void onAdClicked(AdAdapter ad) {
            listener.onAdClicked(RewardedInterstitialAdapter.this);
        }

        @Override
        public void onAdLeftApplication(AdAdapter ad) {
            listener.onAdLeftApplication(RewardedInterstitialAdapter.this);
        }

        @Override
        public void onAdClosed(AdAdapter ad) {
            listener.onAdClosed(RewardedInterstitialAdapter.this);
        }

        @Override
        public void onAdFailedToShow(AdAdapter ad, int errorCode) {
            listener.onAdFailedToShow(RewardedInterstitialAdapter.this, errorCode);
        }
    }
}
