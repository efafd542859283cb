/*
 * Exposes static entry points that the Unity side calls to start the ad SDK, show and hide banner
 * and recommend ads, show rewarded ads, and read counts and strings from AdManager. init must run
 * first: it stores the application context that every other method passes to AdManager. It also
 * registers activity callbacks that keep a weak reference to the current UnityPlayer, and a
 * receiver that forwards broadcasts to Unity. View work and most AdManager calls are posted to the
 * main thread through uiHandler. The show methods return a random session id at once, the
 * getConfig methods block until the main thread answers, and getThrottledInt answers from a cache.
 */
package pub.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.reward.RewardItem;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 来自Unity的调用
 */
public class AdBridge {
    /**
     * The logger tag is the same unity object name that every message to Unity targets.
     */
    private static final Logger logger = LoggerFactory.getLogger(StringKeys.unityObject);
    /**
     * Holds null until init runs. Every method that reaches AdManager passes this context, so init
     * must come first.
     */
    private static Context applicationContext;
    /**
     * Bound to the main looper. Runnables posted here run in the order they were posted, so a hide
     * called after a show runs after that show has added its parent view.
     */
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so the bridge does not keep a player alive. Once it is cleared, both container getters
     * return null and the show and hide methods only log.
     */
    private static WeakReference<UnityPlayer> unityPlayerRef;
    /**
     * Per-key cache for getThrottledInt. The lock guards only lookup and insert; the entry fields
     * themselves are volatile.
     */
    private static final HashMap<String, CacheEntry>  configCache = new HashMap<>();

    public static void init(Context application, JSONObject jsonObject) {
        // Keeps the application context rather than the passed one, because it is stored
        // statically and is cast to Application below.
        applicationContext = application.getApplicationContext();
        final AdConfig config = JsonParser.parse(jsonObject, AdConfig.class);
        AdManager.Config.Builder builder = new AdManager.Config.Builder();
        // AdManager events are forwarded unchanged to AnalyticsLogger.
        builder.setListener(new AdManager.EventListener() {
            @Override
            public void onEvent(String eventName, Map<String, Object> params) {
                AnalyticsLogger.logEventWithParams(eventName, params);
            }
        });
        builder.setBaseUrl(config.getBaseUrl());
        builder.setApiKey(config.getApiKey());
        // App name, test device id and test mode reach the builder only when present, so the
        // builder keeps its own defaults otherwise. Base URL and API key are always passed, even
        // when their getters return null.
        if (config.hasAppName()) {
            builder.setAppName(config.getAppName());
        }
        if (config.hasTestDeviceId()) {
            builder.setTestDeviceId(config.getTestDeviceId());
        }
        if (config.isTestModeSet()) {
            builder.setDebugMode(config.isTestMode());
        }
        builder.setEnableSdk(true);
        AdManager.getInstance(applicationContext).initialize(builder.build());

        ((Application)applicationContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                // Posting defers the lookup until onActivityCreated and the activity's onCreate
                // have returned, so the views set up there are already in place.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        restoreUnityPlayer(activity);
                    }
                });
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        {
            // Listens for connectivity changes plus two actions named in StringKeys. The receiver
            // is registered on the application context and is not unregistered here.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(StringKeys.watchedAction);
            filter.addAction(StringKeys.otherWatchedAction);
            applicationContext.registerReceiver(new BroadcastReceiver() {
                // 记录注册时间 忽略注册后1秒内收到的网络广播
                final long createTime = System.currentTimeMillis();
                // Every branch sends Unity a JSON event with empty session, placement and id and
                // error code 0; only the method name differs. Any exception, including one from a
                // missing ConnectivityManager, is swallowed, so a broadcast cannot crash the app.
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent != null ? intent.getAction() : null;
                    try {
                        // True for the first 1000 ms after the receiver was created. For example,
                        // with creation at 5000 and a broadcast at 5600 the gap is 600, so the
                        // broadcast is dropped. Only the connectivity branch checks this flag; the
                        // two watched actions pass through at any time.
                        boolean slowReceiver = System.currentTimeMillis() - createTime < 1000;
                        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && !slowReceiver) {
                            ConnectivityManager cm =
                                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                            // Only a connected active network is reported; a disconnect sends
                            // nothing.
                            if (activeNetwork != null && activeNetwork.isConnected()) {
                                UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.networkConnectedMethod, buildEventJson("", "", "", 0));
                            }
                        } else if (StringKeys.watchedAction.equals(action)) {
                            UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.watchedActionMethod, buildEventJson("", "", "", 0));
                        } else if (StringKeys.otherWatchedAction.equals(action)) {
                            UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.otherWatchedActionMethod, buildEventJson("", "", "", 0));
                        }
                    } catch (Exception unused) {}
                }
            }, filter);
        }
    }

    /**
     * A null player is ignored, so an earlier valid reference is not cleared.
     */
    public static void setUnityPlayer(UnityPlayer player) {
        if (player == null) {
            return;
        }
        unityPlayerRef = new WeakReference<>(player);
    }

    /**
     * 用于从unity传递数据到sdk
     */
    public static void setMetaData(String key, String value) {
        // Passes the pair straight to AdManager on the calling thread.
        AdManager.getInstance(applicationContext).dispatchToAds(key, value);
    }

    /**
     * Returns a new session id at once. For banners the id appears only in log lines, because the
     * banner listener sends nothing back to Unity.
     */
    public static String showBanner(final String placement) {
        final String sessionId = UUID.randomUUID().toString();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Finds or creates the container inside the UnityPlayer, or gets null when no
                // player is known.
                final ViewGroup adBannerContainer = getBannerContainer();
                if (adBannerContainer == null) {
                    logger.warn("showBanner no adBannerContainer: session:" + sessionId + " placement:" + placement);
                    return;
                }
                // Each call adds a fresh parent, so several parents can coexist while loads are
                // pending. Inflating with attachToRoot false applies the container's layout
                // params, and addView then attaches the parent.
                final ViewGroup adViewParent =
                        (ViewGroup)LayoutInflater.from(adBannerContainer.getContext()).inflate(R.layout.unity_ad_banner_parent, adBannerContainer, false);
                adBannerContainer.addView(adViewParent);
                final AdRequest request = new AdRequest.AdRequestBuilder(applicationContext, placement)
                        .setContainer(adViewParent).setAutoShow(true).setRewarded(false).build();
                AdManager.getInstance(applicationContext).showAd(applicationContext, request, new AdListener<AdAdapter>() {
                    @Override
                    public void onAdLoaded(final AdAdapter ad) {
                        // The newest loaded ad wins: all other parents, including older loaded
                        // ads, are removed before showing. The same listener is passed on, so the
                        // later callbacks arrive here.
                        removeOtherViews(adBannerContainer, adViewParent);
                        AdManager.showWithLoading(applicationContext, ad, request, this);
                    }

                    @Override
                    public void onAdClicked(AdAdapter ad) {}

                    @Override
                    public void onAdImpression(AdAdapter ad) {}

                    @Override
                    public void onAdFailedToLoad(AdAdapter ad, int errorCode) {}
                });
            }
        });
        return sessionId;
    }

    /**
     * Clears every banner parent, whether loaded or still pending.
     */
    public static void hideBanner() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup adBannerContainer = getBannerContainer();
                if (adBannerContainer == null) {
                    logger.warn("hideBanner no adBannerContainer");
                    return;
                }
                // Also removes parents whose ads are still loading. Their load callback later
                // finds the parent detached and leaves the container alone.
                adBannerContainer.removeAllViews();
            }
        });
    }

    /**
     * x,y 是广告中心点坐标(原点在左下角)
     * @return 会话id
     */
    public static String showRecommend(final String placement, final int x, final int y) {
        // The recommend flow works like showBanner, except that the loaded ad fades in and is then
        // positioned around (x, y).
        final String sessionId = UUID.randomUUID().toString();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup adRecommendContainer = getRecommendContainer();
                if (adRecommendContainer == null) {
                    logger.warn("showRecommend no adRecommendContainer: session:" + sessionId + " placement:" + placement);
                    return;
                }
                final ViewGroup adViewParent =
                        (ViewGroup)LayoutInflater.from(adRecommendContainer.getContext()).inflate(R.layout.unity_ad_recommend_parent, adRecommendContainer, false);
                adRecommendContainer.addView(adViewParent);
                final AdRequest request = new AdRequest.AdRequestBuilder(applicationContext, placement)
                        .setContainer(adViewParent).setAutoShow(true).setRewarded(false).build();
                AdManager.getInstance(applicationContext).showAd(applicationContext, request, new AdListener<AdAdapter>() {
                    @Override
                    public void onAdLoaded(final AdAdapter ad) {
                        // As in showBanner, every other recommend parent is dropped before this ad
                        // is shown.
                        removeOtherViews(adRecommendContainer, adViewParent);
                        AdManager.showWithLoading(applicationContext, ad, request, this);
                        // 淡入动画
                        final AnimatorSet animResolve = new AnimatorSet();
                        animResolve.playTogether(ObjectAnimator.ofFloat(adViewParent, "alpha", 0.0f, 1.0f).setDuration(800));
                        animResolve.start();
                        // The listener stays registered, so every layout pass re-centres the
                        // parent on (x, y) using its measured size, which is known only after
                        // layout.
                        adViewParent.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                final ViewGroup.LayoutParams layoutParams = adViewParent.getLayoutParams();
                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                    DisplayMetrics dm = adViewParent.getResources().getDisplayMetrics();
                                    final int width = adViewParent.getWidth();
                                    final int height = adViewParent.getHeight();
                                    // 以(x, y)为中心 左边距和下边距 限制在屏幕内
                                    int left = x - width / 2;
                                    int top = y - height / 2;
                                    // Example: screen 1080 by 1920, ad 300 by 200, x 1000 and y
                                    // 100. This gives left 850 and top 0. Because left plus width
                                    // is 1150, which exceeds 1080, left becomes 780, and top stays
                                    // 0.
                                    if (left + width > dm.widthPixels) {
                                        left = dm.widthPixels - width;
                                    }
                                    if (top + height > dm.heightPixels) {
                                        top = dm.heightPixels - height;
                                    }
                                    // The low-side clamps run after the high-side ones, so an ad
                                    // larger than the screen is pinned at 0 instead of being
                                    // pushed past the left or bottom edge.
                                    if (left < 0) {
                                        left = 0;
                                    }
                                    if (top < 0) {
                                        top = 0;
                                    }
                                    // Because y counts from the bottom, top is applied as the
                                    // bottom margin; the existing top and right margins are kept.
                                    final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
                                    // Only changed margins call setLayoutParams, which requests
                                    // another layout and so another onGlobalLayout. Without this
                                    // check the listener would re-trigger itself on every pass.
                                    if (left != params.leftMargin || top != params.bottomMargin) {
                                        params.setMargins(left, params.topMargin, params.rightMargin, top);
                                        adViewParent.setLayoutParams(params);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdClicked(AdAdapter ad) {}

                    @Override
                    public void onAdImpression(AdAdapter ad) {}

                    @Override
                    public void onAdFailedToLoad(AdAdapter ad, int errorCode) {}
                });
            }
        });
        return sessionId;
    }

    /**
     * Clears every recommend parent, loaded or pending, and follows the same posting order as
     * hideBanner.
     */
    public static void hideRecommend() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup adRecommendContainer = getRecommendContainer();
                if (adRecommendContainer == null) {
                    logger.warn("hideRecommend no adRecommendContainer");
                    return;
                }
                adRecommendContainer.removeAllViews();
            }
        });
    }

    /**
     * No container is set and the request is rewarded. Every listener callback is reported to
     * Unity with this session id, the placement and extra (sent as the event id), so Unity can
     * match events to this call.
     */
    public static String showRewardedAd(final String placement, final Long timeout, final Long cacheTimeMillis, final String extra) {
        final String sessionId = UUID.randomUUID().toString();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final AdRequest.AdRequestBuilder builder =
                        new AdRequest.AdRequestBuilder(applicationContext, placement).setRewarded(true);
                // A null timeout or cache time leaves the builder's own default in place.
                if (timeout != null) {
                    builder.setTimeout(timeout);
                }
                if (cacheTimeMillis != null) {
                    builder.setCacheTime(cacheTimeMillis);
                }
                final AdRequest request = builder.build();
                AdManager.getInstance(applicationContext).showAd(applicationContext, request, new AdListener<AdAdapter>() {
                    @Override
                    public void onAdClosed(AdAdapter ad) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.closedMethod, buildEventJson(sessionId, placement, extra, 0));
                    }

                    @Override
                    public void onAdLeftApplication(AdAdapter ad) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.leftApplicationMethod, buildEventJson(sessionId, placement, extra, 0));
                    }

                    @Override
                    public void onAdImpression(AdAdapter ad) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.impressionMethod, buildEventJson(sessionId, placement, extra, 0));
                    }

                    @Override
                    public void onRewarded(AdAdapter ad, RewardItem rewardItem) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.rewardedMethod, buildEventJson(sessionId, placement, extra, 0));
                    }

                    @Override
                    public void onAdClicked(AdAdapter ad) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.clickedMethod, buildEventJson(sessionId, placement, extra, 0));
                    }

                    @Override
                    public void onAdFailedToLoad(AdAdapter ad, int errorCode) {
                        // Only failures carry a non-zero code; every other event sends 0.
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.failedToLoadMethod, buildEventJson(sessionId, placement, extra, errorCode));
                    }

                    @Override
                    public void onAdLoaded(AdAdapter ad) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.loadedMethod, buildEventJson(sessionId, placement, extra, 0));
                    }

                    @Override
                    public void onAdDismissed(AdAdapter ad) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.dismissedMethod, buildEventJson(sessionId, placement, extra, 0));
                    }

                    @Override
                    public void onAdRemoved(AdAdapter ad) {
                        UnityMessenger.sendMessage(StringKeys.unityObject, StringKeys.removedMethod, buildEventJson(sessionId, placement, extra, 0));
                    }
                });
            }
        });
        return sessionId;
    }

    /**
     * Blocks the calling thread until the main thread has read the loaded count for the placement.
     * If AdManager throws inside the runnable, no notify is sent.
     */
    public static int getConfigValue(final String placement) {
        final IntResult result = new IntResult();
        final Object monitor = result;
        // The caller takes the monitor before posting. The runnable cannot enter its synchronized
        // block until wait releases the monitor, so its notifyAll cannot happen before the caller
        // is waiting.
        synchronized (monitor) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (monitor) {
                        result.result = AdManager.getInstance(applicationContext).getLoadedCount(placement);
                        monitor.notifyAll();
                    }
                }
            });
            try {
                result.wait();
            } catch (Exception e) {
                // An interrupt while waiting surfaces as an unchecked RuntimeException wrapping
                // the InterruptedException.
                throw new RuntimeException(e);
            }
        }
        return result.result;
    }

    /**
     * Uses the same blocking handoff as getConfigValue, reading AdManager.getCount for the status
     * name.
     */
    public static int getConfigInt(final String statusName) {
        final IntResult result = new IntResult();
        final Object monitor = result;
        synchronized (monitor) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (monitor) {
                        result.result = AdManager.getInstance(applicationContext).getCount(statusName);
                        monitor.notifyAll();
                    }
                }
            });
            try {
                result.wait();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result.result;
    }

    /**
     * Uses the same handoff; the default goes to AdManager, which decides when to return it.
     */
    public static int getConfigIntOrDefault(final String statusName, final int defaultValue) {
        final IntResult result = new IntResult();
        final Object monitor = result;
        synchronized (monitor) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (monitor) {
                        result.result = AdManager.getInstance(applicationContext).getCountForStatus(statusName, defaultValue);
                        monitor.notifyAll();
                    }
                }
            });
            try {
                result.wait();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result.result;
    }

    /**
     * Uses the same handoff for a string. The result is whatever getAdType returns, which replaces
     * StringResult's initial text.
     */
    public static String getConfigString(final String key) {
        final StringResult result = new StringResult();
        final Object monitor = result;
        synchronized (monitor) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (monitor) {
                        result.result = AdManager.getInstance(applicationContext).getAdType(key);
                        monitor.notifyAll();
                    }
                }
            });
            try {
                result.wait();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result.result;
    }

    public static String getVersion() {
        // Unlike the getters above, this calls AdManager directly on the calling thread and
        // returns its session id.
        return AdManager.getInstance(applicationContext).getSessionId();
    }

    /**
     * Non-blocking: returns the cached value and refreshes it in the background once it is stale.
     */
    public static int getThrottledInt(final String key, final long expiryMs) {
        CacheEntry entry;
        final long nowMs = System.currentTimeMillis();
        // Only lookup and insert are locked, so callers asking for a new key share one entry. A
        // new entry has value 0 and both times 0, so the first call returns 0 and posts a refresh.
        synchronized (configCache) {
            entry = configCache.get(key);
            if (entry == null) {
                entry = new CacheEntry(0, 0, 0);
                configCache.put(key, entry);
            }
        }
        final CacheEntry pending = entry;
        // Example: expiryMs 5000, fetchedAt 10000, requestedAt 10000, now 16000. Both gaps are
        // 6000, so a refresh is posted.
        if (nowMs - pending.fetchedAt > expiryMs &&
                nowMs - pending.requestedAt > expiryMs) {
            // 缓存过期且近期未发起请求时 在主线程刷新 先返回旧值
            pending.requestedAt = nowMs;
            // With requestedAt set to now, calls within the next expiryMs fail the second test and
            // post nothing more. Another refresh needs both gaps to exceed expiryMs again.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    int result = AdManager.getInstance(applicationContext).getCount(key);
                    long nowMs = System.currentTimeMillis();
                    // value is written before fetchedAt, and both are volatile, so a thread that
                    // sees the new fetchedAt also sees the new value.
                    pending.value = result;
                    pending.fetchedAt = nowMs;
                }
            });
        }
        // This is the value present now, which is the previous one whenever a refresh was just
        // posted.
        return pending.value;
    }

    /**
     * Leaves adViewParent as the container's only child. If it is no longer a child, a newer ad
     * or a hide has replaced it, and the container is left as it is.
     */
    private static void removeOtherViews(final ViewGroup adBannerContainer, final View adViewParent) {
        final int indexOfChild = adBannerContainer.indexOfChild(adViewParent);
        if (indexOfChild < 0) {
            return;
        }
        // 只保留adViewParent 移除其两侧的view
        adBannerContainer.removeViews(0, indexOfChild);
        // After the first removal adViewParent sits at index 0, so every child from index 1 on
        // follows it. Example: children A, P, B, C with P at 1. Removing one view from 0 drops A,
        // then removing 3 minus 1, which is 2, from index 1 leaves only P.
        adBannerContainer.removeViews(1, adBannerContainer.getChildCount() - 1);
    }

    /**
     * Builds the payload sent to Unity: session, placement, event id, error code and the current
     * time in milliseconds. If building fails it prints the trace and returns null.
     */
    private static String buildEventJson(String session, String placement, String eventId, int errorCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringKeys.sessionKey, session);
            jsonObject.put(StringKeys.placementKey, placement);
            jsonObject.put(StringKeys.eventIdKey, eventId);
            jsonObject.put(StringKeys.errorCodeKey, errorCode);
            jsonObject.put(StringKeys.timestampKey, System.currentTimeMillis());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Must run on the main thread. It looks for the container by id anywhere under the
     * UnityPlayer, and otherwise inflates one and adds it as the player's last child, where later
     * calls find it again.
     */
    private static ViewGroup getBannerContainer() {
        final UnityPlayer unityPlayer = unityPlayerRef != null ? unityPlayerRef.get() : null;
        if (unityPlayer == null) {
            return null;
        }
        ViewGroup adBannerContainer = (ViewGroup)unityPlayer.findViewById(R.id.unity_ad_banner_container);
        if (adBannerContainer == null) {
            adBannerContainer = (ViewGroup)LayoutInflater.from(unityPlayer.getContext()).inflate(R.layout.unity_ad_banner_container, unityPlayer, false);
            unityPlayer.addView(adBannerContainer);
        }
        return adBannerContainer;
    }

    /**
     * Same lookup-or-create as getBannerContainer but with the recommend layout and id, so banners
     * and recommends live in separate containers.
     */
    private static ViewGroup getRecommendContainer() {
        final UnityPlayer unityPlayer = unityPlayerRef != null ? unityPlayerRef.get() : null;
        if (unityPlayer == null) {
            return null;
        }
        ViewGroup adRecommendContainer = (ViewGroup)unityPlayer.findViewById(R.id.unity_ad_recommend_container);
        if (adRecommendContainer == null) {
            adRecommendContainer = (ViewGroup)LayoutInflater.from(unityPlayer.getContext()).inflate(R.layout.unity_ad_recommend_container, unityPlayer, false);
            unityPlayer.addView(adRecommendContainer);
        }
        return adRecommendContainer;
    }

    private static void restoreUnityPlayer(Activity activity) {
        // If the activity has no UnityPlayer, the current reference is kept unchanged.
        final UnityPlayer player = UnityMessenger.findUnityPlayer(activity);
        if (player == null) {
            return;
        }
        setUnityPlayer(player);
    }

    /**
     * Mutable holder that lets the posted runnable hand an int back to the blocked caller. Its own
     * monitor guards result between the two threads.
     */
    static class IntResult {
        private int result = 0;

        private IntResult() {}
    }

    /**
     * String counterpart of IntResult. It starts as the literal text null, not a null reference.
     */
    static class StringResult {
        private String result = "null";

        private StringResult() {}
    }

    /**
     * Holds a cached value, the time of the last posted refresh and the time a refresh finished.
     * The fields are volatile because the caller's thread reads them while the main thread writes
     * them.
     */
    static class CacheEntry {
        public volatile int value;
        public volatile long requestedAt;
        public volatile long fetchedAt;

        private CacheEntry(int value, long requestedAt, long fetchedAt) {
            this.value = value;
            this.requestedAt = requestedAt;
            this.fetchedAt = fetchedAt;
        }
    }
}
