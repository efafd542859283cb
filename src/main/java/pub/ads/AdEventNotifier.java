/*
 * Sends an adapter's callbacks on to two listeners. Load results go to the load listener and
 * show-time events such as impression, reward, click, leaving the app, closing and show failure go
 * to the show listener. Each notify method checks for null, so events arriving before a listener
 * is set, or after clear, are dropped.
 */
package pub.ads;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.Map;

/**
 * Hands an adapter's events on: load events to the load listener, show events to the show
 * listener. Listeners left unset, or dropped by clear, hear nothing.
 */
public class AdEventNotifier<T extends AdAdapter> {
    private AdListener<T> loadListener;
    private AdListener<T> showListener;
    private Map<String, Object> extras;
    private T adapter;

    /**
     * Replaces any earlier load listener instead of adding a second one.
     */
    public void addListener(AdListener<T> listener) {
        this.loadListener = listener;
    }

    public void setListener(AdListener<T> listener) {
        this.showListener = listener;
    }

    /** The extras of the current load. */
    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setAdapter(T adapter) {
        this.adapter = adapter;
    }

    /** A load was requested of this adapter. */
    public void notifyRequested(T ad) {
        // notifyRequested, setCurrent and setAdapter all overwrite the same adapter field; the
        // last call wins.
        this.adapter = ad;
    }

    /** The show was started on this adapter. */
    public void setCurrent(T ad) {
        this.adapter = ad;
    }

    public void notifyLoaded(T ad, long elapsedMs) {
        if (loadListener != null) loadListener.onAdLoaded(ad);
    }

    public void notifyFailedToLoad(T ad, int errorCode, long elapsedMs) {
        if (loadListener != null) loadListener.onAdFailedToLoad(ad, errorCode);
    }

    public void notifyDisplayed(T ad) {
        if (showListener != null) showListener.onAdImpression(ad);
    }

    public void notifyRewarded(T ad, RewardItem item) {
        if (showListener != null) showListener.onRewarded(ad, item);
    }

    public void notifyClicked(T ad) {
        if (showListener != null) showListener.onAdClicked(ad);
    }

    public void notifyLeftApplication(T ad) {
        if (showListener != null) showListener.onAdLeftApplication(ad);
    }

    public void notifyClosed(T ad) {
        if (showListener != null) showListener.onAdClosed(ad);
    }

    public void notifyFailedToShow(T ad, int errorCode) {
        if (showListener != null) showListener.onAdFailedToShow(ad, errorCode);
    }

    /**
     * Drops both listeners, so a late callback from an adapter after this reaches nobody.
     */
    public void clear() {
        loadListener = null;
        showListener = null;
        extras = null;
        adapter = null;
    }
}
