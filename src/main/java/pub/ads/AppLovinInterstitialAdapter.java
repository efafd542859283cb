/*
 * Loads an AppLovin interstitial directly through the AppLovin SDK and shows it in a dialog. load
 * stores the application context and gets the SDK instance from the helper. It then asks the ad
 * service for the next ad, by zone id when one is set, and keeps the received ad in a field. show
 * builds a dialog from the same SDK and context, wires the display and click listeners to the
 * notifier, then renders the stored ad and drops it. As a result, each loaded ad is shown at most
 * once.
 */
package pub.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class AppLovinInterstitialAdapter implements InterstitialAdapter {

    private static final Logger LOG = LoggerFactory.getLogger(EncodedStrings.LOGGER_NAME);

    private final AdEventNotifier<AdAdapter> listeners = new AdEventNotifier<>();

    /**
     * Set by load and reused by show to build the dialog; show reaches it only when an ad is
     * stored, which requires a load that got past the settings check.
     */
    private AppLovinSdk sdk;

    /**
     * The ad from the last successful load. It is null before loading, after a show and after
     * destroy, and isReady reflects exactly that.
     */
    private AppLovinAd ad;

    /**
     * Stored as the application context, so the adapter keeps no reference to an activity passed
     * to load.
     */
    private Context context;

    /**
     * A Long timeout taken from the ad settings and returned by getExtra for EXTRA_ZONE_REWARD; it
     * stays null until load runs.
     */
    private Long timeout;

    public AppLovinInterstitialAdapter() {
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
        final CacheSettings settings = MediationExtras.parseSettings(extras);
        final AdSettings options = MediationExtras.parseAdSettings(extras);

        // The timeout and context are saved before the settings check, so they are set even when
        // load fails with 100001.
        this.timeout = options.getTimeout();
        this.context = context.getApplicationContext();

        // Fails straight to the caller, before the notifier holds it, when there is no value for
        // sdkKey.
        if (TextUtils.isEmpty(settings.getFilePath())) {
            callback.onAdFailedToLoad(this, 100001);
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("sdkKey", settings.getFilePath());
        bundle.putString("zone_id", options.getAdUnitId());
        bundle.putString("placement", request.getPlacement());

        // The helper receives the bundle with the SDK key and returns the SDK instance used for
        // both loading and showing.
        this.sdk = AppLovinSdkHelper.getSdk(bundle, this.context);

        final String zoneId = options.getAdUnitId();

        this.listeners.addListener(callback);
        this.listeners.setExtras(extras);
        this.listeners.setAdapter(this);

        // A local start time captured by the listener, so each load measures its own duration.
        final long startTime = SystemClock.elapsedRealtime();

        final AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // Stores the ad before notifying, so isReady is already true inside the loaded
                // callback.
                ad = appLovinAd;

                listeners.notifyLoaded(AppLovinInterstitialAdapter.this,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void failedToReceiveAd(int error) {
                // AppLovin's error code goes through the helper's mapping before it is reported,
                // unlike the banner adapters, which pass codes unchanged.
                listeners.notifyFailedToLoad(AppLovinInterstitialAdapter.this,
                        AppLovinSdkHelper.mapErrorCode(error),
                        SystemClock.elapsedRealtime() - startTime);
            }
        };

        // A non-empty zone id loads that zone's next ad; a null or empty one falls back to the
        // generic interstitial size.
        if (!TextUtils.isEmpty(zoneId)) {
            this.sdk.getAdService().loadNextAdForZoneId(zoneId, listener);
        } else {
            this.sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, listener);
        }
    }

    @Override
    public void show(AdRequest request, AdListener<AdAdapter> callback) {
        // The callback is registered even when no ad is stored, so the failure report below
        // reaches it.
        this.listeners.setListener(callback);

        // With no ad loaded, or after an earlier show or a destroy, show reports a failure to show
        // with code 100008 and stops.
        if (this.ad == null) {
            this.listeners.notifyFailedToShow(this, 100008);
            return;
        }

        // A new dialog is built on each show from the SDK and application context saved by load.
        final AppLovinInterstitialAdDialog interstitialAd =
                AppLovinInterstitialAd.create(this.sdk, this.context);

        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                listeners.notifyDisplayed(AppLovinInterstitialAdapter.this);
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                listeners.notifyClosed(AppLovinInterstitialAdapter.this);
            }
        });

        interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                listeners.notifyClicked(AppLovinInterstitialAdapter.this);
            }
        });

        // Playback events are ignored for interstitials; only display, hide and click events are
        // forwarded.
        interstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                // Do nothing.
            }

            @Override
            public void videoPlaybackEnded(
                    AppLovinAd appLovinAd, double playPercent, boolean fullyWatched) {
                // Do nothing.
            }
        });

        interstitialAd.showAndRender(this.ad);
        // The ad is rendered once, so it is dropped and isReady returns false.
        this.ad = null;
        this.listeners.setCurrent(this);
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override
    public void destroy() {
        this.ad = null;
        // Drops the ad so isReady turns false; the SDK and context stay referenced.
        this.listeners.clear();
    }
}
