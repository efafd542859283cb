/*
 * Loads an interstitial through a MoPubAdapter and shows it once. load reads the unit settings and
 * test flag from the extras, records the timeout, reports the request and starts the network
 * request with an Activity made from the given context; the network callbacks become notifier
 * events, with load times measured from the start. show reports a failure when nothing is loaded,
 * otherwise shows the ad, clears the ready flag and reports it displayed.
 */
package pub.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import java.util.Map;

/**
 * Holds one MoPubAdapter, a ready flag and one notifier for its whole life; isReady is true only
 * between a successful load and the next show or destroy.
 */
public class MoPubInterstitialAdapter implements InterstitialAdapter
{
    private boolean loaded;
    /**
     * Boxed so getExtra can return it as an Object; replaced at every load.
     */
    private Long timeout;
    private final AdEventNotifier<AdAdapter> listeners;
    private final MediationInterstitialAdapter interstitialView;
    
    public MoPubInterstitialAdapter() {
        this.loaded = false;
        this.listeners = new AdEventNotifier<AdAdapter>();
        this.interstitialView = new MoPubAdapter();
    }
    
    // wraps a non-activity context in an Activity that forwards to it
    private static Activity toActivity(final Context context) {
        // An Activity is passed through as is, and no wrapper is built.
        if (context instanceof Activity) {
            return (Activity)context;
        }
        // The wrapper is never started as a real Activity. System services and the window manager
        // are therefore forwarded to the wrapped context instead of coming from the Activity
        // itself.
        return new Activity() {
            {
                // attachBaseContext, called in the instance initializer, makes the wrapper's
                // ContextWrapper methods such as getResources reach the given context.
                this.attachBaseContext(context);
            }
            
            @Override
            public Object getSystemService(final String serviceName) {
                return context.getSystemService(serviceName);
            }
            
            @Override
            public WindowManager getWindowManager() {
                return (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            }
            
            @Override
            public void startActivity(final Intent intent) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
    }
    
    @Override
    public Object getExtra(final String key) {
        // Only the timeout key has an answer; any other key gives null.
        if (EncodedStrings.TIMEOUT_KEY.equals(key)) {
            return this.timeout;
        }
        return null;
    }
    
    @Override
    public void load(final Context context, final AdRequest request, final Map<String, Object> parentExtra, final AdListener<AdAdapter> listener) {
        final AdSettings settings = MediationExtras.parseAdSettings(parentExtra);
        // Boxed copy of the timeout from settings. getExtra returns null before the first load,
        // and -1 when settings never set a timeout.
        this.timeout = settings.getTimeout();
        // The unit id reaches the network in this Bundle under "adUnitId", as in the banner
        // adapter.
        final Bundle extra = new Bundle();
        extra.putString("adUnitId", settings.getAdUnitId());
        // Listener and extras are registered before the request, so callbacks arriving during
        // requestInterstitialAd still reach them.
        this.listeners.addListener(listener);
        this.listeners.setExtras(parentExtra);
        this.listeners.notifyRequested(this);
        final long startTime = SystemClock.elapsedRealtime();
        // The context goes through toActivity, so the network always receives an Activity.
        this.interstitialView.requestInterstitialAd(toActivity(context), new MediationInterstitialListener() {
            @Override
            public void onAdClicked(final MediationInterstitialAdapter ad) {
                MoPubInterstitialAdapter.this.listeners.notifyClicked(MoPubInterstitialAdapter.this);
            }
            
            @Override
            public void onAdClosed(final MediationInterstitialAdapter ad) {
                MoPubInterstitialAdapter.this.listeners.notifyClosed(MoPubInterstitialAdapter.this);
            }
            
            @Override
            public void onAdFailedToLoad(final MediationInterstitialAdapter ad, final int code) {
                // A failure leaves loaded unchanged, so an earlier load that was not yet shown
                // stays ready.
                MoPubInterstitialAdapter.this.listeners.notifyFailedToLoad(MoPubInterstitialAdapter.this, code, SystemClock.elapsedRealtime() - startTime);
            }
            
            @Override
            public void onAdLeftApplication(final MediationInterstitialAdapter ad) {
                MoPubInterstitialAdapter.this.listeners.notifyLeftApplication(MoPubInterstitialAdapter.this);
            }
            
            @Override
            public void onAdLoaded(final MediationInterstitialAdapter ad) {
                MoPubInterstitialAdapter.this.loaded = true;
                MoPubInterstitialAdapter.this.listeners.notifyLoaded(MoPubInterstitialAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }
            
            @Override
            public void onAdOpened(final MediationInterstitialAdapter ad) {
            }
        }, extra, MediationExtras.createAdRequest(MediationExtras.isTestMode(parentExtra)), new Bundle());
    }
    
    @Override
    public void show(final AdRequest request, final AdListener<AdAdapter> listener) {
        this.listeners.setListener(listener);
        // The show listener is registered before this check, so the failure reaches this caller.
        if (!this.loaded) {
            // The failure goes out with the fixed code 100008, and the network is not asked to
            // show.
            this.listeners.notifyFailedToShow(this, 100008);
            return;
        }
        this.interstitialView.showInterstitial();
        // The ad shows once, so loaded is cleared. Shown is reported as soon as showInterstitial
        // returns; onAdOpened does nothing.
        this.loaded = false;
        this.listeners.notifyDisplayed(this);
    }
    
    @Override
    public boolean isReady() {
        return this.loaded;
    }
    
    @Override
    public void destroy() {
        // The network ad is destroyed first; then the flag and listeners are reset, so isReady is
        // false until another load succeeds.
        this.interstitialView.onDestroy();
        this.loaded = false;
        this.listeners.clear();
    }
}
