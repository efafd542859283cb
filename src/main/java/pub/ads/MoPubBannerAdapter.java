/*
 * Loads a banner through a MoPubAdapter and later places its view in a request's container. load
 * reads the profile, unit settings, size and test flag from the extras, reports the request and
 * starts the network request, whose callbacks become notifier events timed from the start. show
 * places the view and arms impression tracking.
 */
package pub.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import java.util.Map;

/**
 * Banner adapter that drives a MoPubAdapter through the mediation banner interface. isReady
 * becomes true on a successful load and only destroy sets it back to false.
 */
public class MoPubBannerAdapter implements BannerAdapter
{
    /**
     * Assigned in the static block at the end of the class and passed to trackImpression, which
     * warns through it when an adaptive banner is attached but hidden.
     */
    private static final Logger logger;
    /** The banner format's label; it tags this adapter's impressions. */
    static final String AD_TYPE = EncodedStrings.BANNER_TYPE;
    private boolean loaded;
    /**
     * Shared by load, the network callbacks and show: load adds the load listener and extras, show
     * sets the show listener, and destroy clears them.
     */
    private final AdEventNotifier<AdAdapter> listeners;
    /**
     * Taken from the profile at each load; show may override it from the request for that one call
     * without changing this field.
     */
    private boolean adaptive;
    /**
     * Null until the first load; then the latest unit's keyword, which getExtra returns.
     */
    private String keyword;
    private final MediationBannerAdapter bannerView;
    
    public MoPubBannerAdapter() {
        this.loaded = false;
        this.listeners = new AdEventNotifier<AdAdapter>();
        this.adaptive = false;
        // The same MoPubAdapter serves every load and show of this adapter, so show always places
        // the view of the latest request.
        this.bannerView = new MoPubAdapter();
    }
    
    @Override
    public Object getExtra(final String key) {
        if (EncodedStrings.KEYWORD_KEY.equals(key)) {
            return this.keyword;
        }
        return null;
    }
    
    @Override
    public void load(final Context context, final AdRequest request, final Map<String, Object> parentExtra, final AdListener<AdAdapter> listener) {
        final Profile profile = MediationExtras.parseProfile(parentExtra);
        final AdSettings settings = MediationExtras.parseAdSettings(parentExtra);
        final Bundle extra = new Bundle();
        // Bundle handed to requestBannerAd, carrying the ad unit id from settings.
        extra.putString("adUnitId", settings.getAdUnitId());
        // Example: a bannerSize of "320x50" asks for a 320 by 50 dp banner; a missing or
        // unreadable size asks for the 300 by 250 medium rectangle.
        final AdSize sizes = MediationExtras.chooseAdSize(MediationExtras.getSizeInfo(parentExtra), AdSize.MEDIUM_RECTANGLE);
        // The profile flag captured here is the one show uses, unless the request supplies its
        // own.
        this.adaptive = profile.isActive();
        this.keyword = settings.getKeyword();
        // The listener and extras are registered before the request starts, so a callback that
        // arrives during requestBannerAd still finds them.
        this.listeners.addListener(listener);
        this.listeners.setExtras(parentExtra);
        // Requested is reported before the ad request starts, so it precedes any load or failure
        // callback.
        this.listeners.notifyRequested(this);
        // Load and failure callbacks report time measured from here. elapsedRealtime is used so
        // wall-clock changes do not affect the figure.
        final long startTime = SystemClock.elapsedRealtime();
        this.bannerView.requestBannerAd(context, new MediationBannerListener() {
            @Override
            public void onAdClicked(final MediationBannerAdapter ad) {
                MoPubBannerAdapter.this.listeners.notifyClicked(MoPubBannerAdapter.this);
            }
            
            @Override
            public void onAdClosed(final MediationBannerAdapter ad) {
                MoPubBannerAdapter.this.listeners.notifyClosed(MoPubBannerAdapter.this);
            }
            
            @Override
            public void onAdFailedToLoad(final MediationBannerAdapter ad, final int code) {
                // A failure leaves loaded as it was, so an earlier successful load keeps isReady
                // true.
                MoPubBannerAdapter.this.listeners.notifyFailedToLoad(MoPubBannerAdapter.this, code, SystemClock.elapsedRealtime() - startTime);
            }
            
            @Override
            public void onAdLeftApplication(final MediationBannerAdapter ad) {
                MoPubBannerAdapter.this.listeners.notifyLeftApplication(MoPubBannerAdapter.this);
            }
            
            @Override
            public void onAdLoaded(final MediationBannerAdapter ad) {
                MoPubBannerAdapter.this.loaded = true;
                MoPubBannerAdapter.this.listeners.notifyLoaded(MoPubBannerAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }
            
            // Opening is not reported; only clicks, closes, leaving the app, loads and failures
            // reach the notifier.
            @Override
            public void onAdOpened(final MediationBannerAdapter ad) {
            }
            
            @Override
            public void zza(final MediationBannerAdapter ad, final String parentPackage, final String data) {
            }
        }, extra, sizes, MediationExtras.createAdRequest(MediationExtras.isTestMode(parentExtra)), new Bundle());
    }
    
    @Override
    public void show(final AdRequest request, final AdListener<AdAdapter> listener) {
        final ViewGroup container = request.getContainer();
        // With no container, show does nothing and does not register the show listener.
        if (container == null) {
            return;
        }
        this.listeners.setListener(listener);
        // The view is fetched on every show; a view in another container is detached below and
        // moved here.
        final View view = this.bannerView.getBannerView();
        if (request.isVisible()) {
            container.setVisibility(View.VISIBLE);
        }
        if (request.isCentered()) {
            ViewUtils.prepareContainer(container, view);
        }
        // already attached to this container
        if (view.getParent() == container) {
            return;
        }
        // the request's own flag, when given, overrides the profile's
        boolean adaptive = this.adaptive;
        if (request.getAdaptive() != null) {
            adaptive = request.getAdaptive();
        }
        // Tracking starts before the view is moved into the container.
        MediationExtras.trackImpression(MoPubBannerAdapter.logger, MoPubBannerAdapter.AD_TYPE, view, this, this.listeners, adaptive, null);
        // Android throws IllegalStateException when adding a view that already has a parent, so
        // the view is detached first.
        ViewUtils.prepareView(view);
        container.addView(view);
    }
    
    @Override
    public boolean isReady() {
        return this.loaded;
    }
    
    @Override
    public void destroy() {
        this.bannerView.onDestroy();
        // isReady reports false from here until another load succeeds.
        this.loaded = false;
        this.listeners.clear();
    }
    
    static {
        logger = LoggerFactory.getLogger(EncodedStrings.BANNER_LOG_TAG);
    }
}
