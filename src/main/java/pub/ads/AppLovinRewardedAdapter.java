/*
 * Loads and shows an AppLovin rewarded video through an incentivized interstitial object and
 * reports its events to the notifier. load saves the timeout and application context, gets the SDK
 * from the helper, creates the incentivized object for the zone and preloads it. Readiness is not
 * stored in a field: show and isReady both ask that object whether an ad can be displayed. show
 * passes reward, playback, display and click listeners, and the reward is granted only from the
 * playback callback.
 */
package pub.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.reward.RewardItem;

import java.util.Map;

public class AppLovinRewardedAdapter implements RewardedAdapter {

    private static final Logger LOG = LoggerFactory.getLogger(EncodedStrings.LOGGER_NAME);

    private final AdEventNotifier<AdAdapter> listeners = new AdEventNotifier<>();

    /**
     * Created anew by each load that passes the settings check and null until then; show and
     * isReady both guard against null.
     */
    private AppLovinIncentivizedInterstitial incentivized;

    private AppLovinSdk sdk;

    private Context context;

    /**
     * Timeout from the ad settings, returned by getExtra for EXTRA_ZONE_REWARD.
     */
    private Long timeout;

    public AppLovinRewardedAdapter() {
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

        // Saved before the settings check, so they hold even when load fails below.
        this.timeout = options.getTimeout();
        this.context = context.getApplicationContext();

        // Read before the check and handed to create as it is, even when null or empty.
        final String zoneId = options.getAdUnitId();

        // Fails to the callback directly with 100001, before listeners are registered and before
        // any SDK object is made, so an incentivized object from an earlier load stays in place.
        if (TextUtils.isEmpty(settings.getFilePath())) {
            callback.onAdFailedToLoad(this, 100001);
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("sdkKey", settings.getFilePath());
        bundle.putString("zone_id", options.getAdUnitId());
        bundle.putString("placement", request.getPlacement());

        // The helper receives the bundle with the SDK key, zone id and placement, and returns the
        // SDK instance.
        this.sdk = AppLovinSdkHelper.getSdk(bundle, this.context);
        // Replacing the object on each load makes readiness refer to the latest load.
        this.incentivized = AppLovinIncentivizedInterstitial.create(zoneId, sdk);

        this.listeners.addListener(callback);
        this.listeners.setExtras(extras);
        this.listeners.setAdapter(this);

        // Start time captured by the preload listener, so durations are measured per load.
        final long startTime = SystemClock.elapsedRealtime();

        this.incentivized.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // The received ad is not kept here; the incentivized object holds it for show.
                listeners.notifyLoaded(AppLovinRewardedAdapter.this,
                        SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void failedToReceiveAd(int error) {
                // Maps AppLovin's error code through the helper before it is reported.
                listeners.notifyFailedToLoad(AppLovinRewardedAdapter.this,
                        AppLovinSdkHelper.mapErrorCode(error),
                        SystemClock.elapsedRealtime() - startTime);
            }
        });
    }

    @Override
    public void show(AdRequest request, AdListener<AdAdapter> callback) {
        // The callback is registered before the readiness check, so a failure to show also reaches
        // it.
        this.listeners.setListener(callback);

        if (this.incentivized != null && this.incentivized.isAdReadyToDisplay()) {
            // The arguments are the saved application context, then the reward, playback, display
            // and click listeners. Every reward verification callback is ignored, so rewarding
            // depends only on playback.
            this.incentivized.show(this.context, new AppLovinAdRewardListener() {
                @Override
                public void userDeclinedToViewAd(AppLovinAd ad) {
                    // Do nothing.
                }

                @Override
                public void userOverQuota(AppLovinAd ad, Map response) {
                    // Do nothing.
                }

                @Override
                public void userRewardRejected(AppLovinAd ad, Map response) {
                    // Do nothing.
                }

                @Override
                public void userRewardVerified(AppLovinAd ad, Map response) {
                    // Do nothing.
                }

                @Override
                public void validationRequestFailed(AppLovinAd ad, int error) {
                    // Do nothing.
                }
            }, new AppLovinAdVideoPlaybackListener() {
                @Override
                public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                    // Do nothing.
                }

                @Override
                public void videoPlaybackEnded(
                        AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                    // Rewards a fully watched video only, with an empty type and an amount of 1.
                    if (!fullyWatched) {
                        return;
                    }
                    // percentViewed is ignored and only the fullyWatched flag decides: a playback
                    // at 99 percent with fullyWatched false earns nothing. A new RewardItem is
                    // sent for each fully watched playback.
                    listeners.notifyRewarded(AppLovinRewardedAdapter.this, new RewardItem() {
                        @Override
                        public String getType() {
                            return "";
                        }

                        @Override
                        public int getAmount() {
                            return 1;
                        }
                    });
                }

            }, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    listeners.notifyDisplayed(AppLovinRewardedAdapter.this);
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    listeners.notifyClosed(AppLovinRewardedAdapter.this);
                }
            }, new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd ad) {
                    listeners.notifyClicked(AppLovinRewardedAdapter.this);
                }
            });

            // Marks this adapter as current in the notifier; the return skips the failure report
            // below.
            this.listeners.setCurrent(this);
            return;
        }

        // Reached when no incentivized object exists or it has no ad ready; reports a failure to
        // show with 100008.
        this.listeners.notifyFailedToShow(this, 100008);
    }

    @Override
    public boolean isReady() {
        // Readiness follows the incentivized object rather than a stored flag.
        return this.incentivized != null && this.incentivized.isAdReadyToDisplay();
    }

    @Override
    public void destroy() {
        // Only clears listeners; the incentivized object is kept, so isReady can still return true
        // afterwards.
        this.listeners.clear();
    }
}
