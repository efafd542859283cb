/*
 * Wraps a Google mediation banner adapter backed by the AppLovin mediation class and turns its
 * callbacks into events on the shared notifier. load reads settings from the extras, builds a
 * server-parameter bundle, picks a size and starts the request, recording the start time. The
 * anonymous listener sets the loaded flag and reports elapsed times. show attaches the banner view
 * to the request's container and tracks the impression. destroy releases the wrapped adapter and
 * clears the listeners. show reads the start time that load sets.
 */
package pub.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

import java.util.Map;

public class AppLovinBannerAdapter implements BannerAdapter {

    private static final Logger LOG = LoggerFactory.getLogger(EncodedStrings.LOGGER_NAME);

    /**
     * Holds the callback and extras given to load and forwards banner events to them; show hands
     * its callback over through setListener.
     */
    private final AdEventNotifier<AdAdapter> listeners = new AdEventNotifier<>();

    private final MediationBannerAdapter bannerAdapter;

    /**
     * loaded turns true only in the wrapped adapter's load callback and back to false in destroy;
     * adaptive keeps the profile flag for show to use when the request gives none.
     */
    private boolean loaded = false, adaptive = false;

    private String keyword;

    // Time at which the last load request started
    private long startTime;

    public AppLovinBannerAdapter() {
        this.bannerAdapter = new ApplovinAdapter();
    }

    /**
     * Returns the ad settings keyword saved by load for EXTRA_CREATIVE_ID, null before any load,
     * and null for every other key.
     */
    @Override
    public Object getExtra(String key) {
        if (EncodedStrings.EXTRA_CREATIVE_ID.equals(key)) {
            return this.keyword;
        }

        return null;
    }

    @Override
    public void load(final Context context, final AdRequest request,
                     final Map<String, Object> extras, final AdListener<AdAdapter> callback) {
        final CacheSettings settings = MediationExtras.parseSettings(extras);
        final Profile profile = MediationExtras.parseProfile(extras);
        final AdSettings options = MediationExtras.parseAdSettings(extras);

        // With no value to put under sdkKey, load fails at once with code 100001. The callback is
        // told directly, before the notifier registers it, and no SDK request starts.
        if (TextUtils.isEmpty(settings.getFilePath())) {
            callback.onAdFailedToLoad(this, 100001);
            return;
        }

        // Server parameters for the wrapped adapter: the settings path value as sdkKey, the ad
        // unit id as zone_id, and the request placement.
        final Bundle bundle = new Bundle();
        bundle.putString("sdkKey", settings.getFilePath());
        bundle.putString("zone_id", options.getAdUnitId());
        bundle.putString("placement", request.getPlacement());

        // The size comes from the extras' size info, with MEDIUM_RECTANGLE (300x250) passed as the
        // size to fall back on.
        final AdSize size = MediationExtras.chooseAdSize(MediationExtras.getSizeInfo(extras),
                AdSize.MEDIUM_RECTANGLE);

        this.adaptive = profile.isActive();
        this.keyword = options.getKeyword();

        // Registered before the request starts, so callbacks fired by requestBannerAd can reach
        // the caller.
        this.listeners.addListener(callback);
        this.listeners.setExtras(extras);
        this.listeners.setAdapter(this);

        // elapsedRealtime is monotonic, so load and failure durations are not affected by
        // wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();

        // The arguments are the listener, the server bundle, the chosen size, the request built by
        // createAdRequest(false) and an empty extras bundle.
        this.bannerAdapter.requestBannerAd(context, new MediationBannerListener() {
            @Override
            public void onAdClicked(MediationBannerAdapter adapter) {
                listeners.notifyClicked(AppLovinBannerAdapter.this);
            }

            @Override
            public void onAdClosed(MediationBannerAdapter adapter) {
                listeners.notifyClosed(AppLovinBannerAdapter.this);
            }

            @Override
            public void onAdFailedToLoad(MediationBannerAdapter adapter, int error) {
                // Passes the wrapped adapter's error code unchanged, with the time since
                // startTime; for example, a start at 5000 ms and a failure at 5750 ms gives 750.
                listeners.notifyFailedToLoad(AppLovinBannerAdapter.this,
                        error, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLeftApplication(MediationBannerAdapter adapter) {
                listeners.notifyLeftApplication(AppLovinBannerAdapter.this);
            }

            @Override
            public void onAdLoaded(MediationBannerAdapter adapter) {
                // Set before notifying, so a listener that calls isReady inside notifyLoaded
                // already sees true.
                loaded = true;
                listeners.notifyLoaded(AppLovinBannerAdapter.this,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdOpened(MediationBannerAdapter adapter) {
                // Do nothing.
            }

            @Override
            public void zza(MediationBannerAdapter adapter, String error, String message) {
                // Do nothing.
            }
        }, bundle, size, MediationExtras.createAdRequest(false), new Bundle());
    }

    @Override
    public void show(AdRequest request, AdListener<AdAdapter> callback) {
        final ViewGroup container = request.getContainer();
        // Without a container there is nothing to attach, so show returns without registering the
        // callback or reporting anything.
        if (container == null) {
            return;
        }

        this.listeners.setListener(callback);

        final View view = this.bannerAdapter.getBannerView();

        if (request.isVisible()) {
            container.setVisibility(View.VISIBLE);
        }

        // Centering runs before the parent check, so a repeat show into the same container still
        // reapplies it.
        if (request.isCentered()) {
            ViewUtils.prepareContainer(container, view);
        }

        // A view already in this container was shown before. Returning here avoids tracking the
        // impression twice and avoids adding a child that already has a parent, which Android
        // rejects with an exception.
        if (view.getParent() == container) {
            return;
        }

        // A non-null adaptive setting on the request overrides the profile flag saved by load.
        final boolean adaptive = request.getAdaptive() != null ?
                request.getAdaptive() : this.adaptive;

        // Impression tracking starts before the view is prepared and added to the container.
        MediationExtras.trackImpression(LOG, this.startTime, view, this, this.listeners, adaptive, null);
        ViewUtils.prepareView(view);
        container.addView(view);
    }

    @Override
    public boolean isReady() {
        // True from a successful load until destroy; show does not reset it.
        return this.loaded;
    }

    @Override
    public void destroy() {
        // Releases the wrapped adapter, then resets readiness and drops the notifier's listeners.
        this.bannerAdapter.onDestroy();
        this.loaded = false;
        this.listeners.clear();
    }
}
