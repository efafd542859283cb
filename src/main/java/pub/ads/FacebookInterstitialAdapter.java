/*
 * Wraps FbAdapter as a Google mediation interstitial and relays its callbacks to the shared event
 * notifier. load sends the ad unit id under pubid and starts the request; the load callback sets a
 * flag that show and isReady read. show calls showInterstitial only when that flag is set and then
 * clears it, so one load allows one show.
 */
package pub.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.sadads.fb.FbAdapter;

import java.util.Map;

public class FacebookInterstitialAdapter implements InterstitialAdapter {

    private final AdEventNotifier<AdAdapter> listeners = new AdEventNotifier<>();

    private final MediationInterstitialAdapter interstitialAdapter;

    /**
     * Timeout saved by load and returned by getExtra for EXTRA_ZONE_REWARD; null before any load.
     */
    private Long timeout;

    /**
     * True between a successful load and the next show or destroy.
     */
    private boolean loaded = false;

    public FacebookInterstitialAdapter() {
        this.interstitialAdapter = new FbAdapter();
    }

    @Override
    public Object getExtra(String key) {
        if (EncodedStrings.EXTRA_ZONE_REWARD.equals(key)) {
            return this.timeout;
        }

        return null;
    }

    @Override
    public void load(final Context context, final AdRequest request,
                     final Map<String, Object> extras, final AdListener<AdAdapter> callback) {
        final AdSettings options = MediationExtras.parseAdSettings(extras);

        // There is no settings check here, so load always starts a request.
        this.timeout = options.getTimeout();

        final Bundle bundle = new Bundle();
        bundle.putString("pubid", options.getAdUnitId());

        this.listeners.addListener(callback);
        this.listeners.setExtras(extras);
        this.listeners.setAdapter(this);

        // A local start time captured by the listener for load and failure durations.
        final long startTime = SystemClock.elapsedRealtime();

        this.interstitialAdapter.requestInterstitialAd(context, new MediationInterstitialListener() {
            @Override
            public void onAdClicked(MediationInterstitialAdapter adapter) {
                listeners.notifyClicked(FacebookInterstitialAdapter.this);
            }

            @Override
            public void onAdClosed(MediationInterstitialAdapter adapter) {
                listeners.notifyClosed(FacebookInterstitialAdapter.this);
            }

            @Override
            public void onAdFailedToLoad(MediationInterstitialAdapter adapter, int error) {
                listeners.notifyFailedToLoad(FacebookInterstitialAdapter.this,
                        error, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLeftApplication(MediationInterstitialAdapter adapter) {
                listeners.notifyLeftApplication(FacebookInterstitialAdapter.this);
            }

            @Override
            public void onAdLoaded(MediationInterstitialAdapter adapter) {
                // Set before notifying, so isReady reports true inside the callback.
                loaded = true;

                listeners.notifyLoaded(FacebookInterstitialAdapter.this,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdOpened(MediationInterstitialAdapter adapter) {
                // Do nothing.
            }

        }, bundle, MediationExtras.createAdRequest(false), new Bundle());
    }

    @Override
    public void show(AdRequest request, AdListener<AdAdapter> callback) {
        // The callback is registered first, so a failure to show reaches it.
        this.listeners.setListener(callback);

        // Reports 100008 when nothing is loaded, which includes the time after a previous show.
        if (!this.loaded) {
            this.listeners.notifyFailedToShow(this, 100008);
            return;
        }

        this.interstitialAdapter.showInterstitial();
        // The ad shows once, so loaded is cleared.
        this.loaded = false;
        this.listeners.setCurrent(this);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void destroy() {
        // Releases the wrapped adapter and resets readiness and the listeners.
        this.interstitialAdapter.onDestroy();
        this.loaded = false;
        this.listeners.clear();
    }
}
