/*
 * Declares every callback an ad adapter can report. Each one is an empty no-op, so subclasses
 * override only the events they need, and T fixes the adapter type passed in.
 */
package pub.ads;

import com.google.android.gms.ads.reward.RewardItem;

public class AdListener<T extends AdAdapter> {
    public void onAdClosed(T t) {
    }

    public void onAdLeftApplication(T t) {
    }

    public void onAdImpression(T t) {
    }

    public void onAdReady(T t) {
    }

    public void onRewarded(T t, RewardItem item) {
    }

    public void onAdFailedToShow(T t, int errorCode) {
    }

    public void onAdClicked(T t) {
    }

    public void onAdFailedToLoad(T t, int errorCode) {
    }

    public void onAdLoaded(T t) {
    }

    public void onAdDismissed(T t) {
    }

    public void onAdRemoved(T t) {
    }
}
