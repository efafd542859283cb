/*
 * Polls a config service for one key's value and caches the answer. fetch starts the first tick
 * once; each tick sends the HTTP request on a background thread, posts the answer to the main
 * looper and schedules the next tick. take compares the answer with the cached value, reports
 * config_fetched with a "changed" flag or config_fetch_failed, and fires the update listener only
 * when the value changed. Polling, once started, is never stopped by this code.
 */
package pub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one remote config value up to date: once started by fetch, it asks the config service at
 * its address for the key's value after the initial delay and then every interval. The request
 * runs off the main thread; the answer is taken on the main looper, where a value that differs
 * from the cached one replaces it and fires onUpdate. Each fetch is reported to the event
 * callback; a failed one leaves the cached value as it was.
 */
public class ConfigFetcher {
    static final String EVENT_FETCHED = "config_fetched";
    static final String EVENT_FAILED = "config_fetch_failed";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String address;
    private final String appKey;
    private final int version;
    private final String sdkVersion;
    private final String key;
    private final EventCallback eventCallback;
    private final long initialDelay;
    private final long interval;
    /**
     * Volatile because fetch and getCachedValue may read it from any thread while take writes it
     * on the main looper.
     */
    private volatile String cachedValue;
    private UpdateListener updateListener;
    /**
     * Guarded by this object's lock in fetch.
     */
    private boolean started;

    public interface EventCallback {
        void onEvent(String eventName, Map<String, Object> parameters);
    }

    public interface UpdateListener {
        void onUpdate();
    }

    private ConfigFetcher(Builder<?> builder) {
        address = builder.address;
        appKey = builder.appKey;
        version = builder.version;
        sdkVersion = builder.sdkVersion;
        key = builder.key;
        eventCallback = builder.eventCallback;
        initialDelay = builder.initialDelay;
        interval = builder.interval;
    }

    public static class Builder<T> {
        private final String address;
        private final String appKey;
        private final int version;
        private final String sdkVersion;
        private String key;
        private EventCallback eventCallback;
        private long initialDelay;
        private long interval;

        /** address and appKey name the config service and this app's credentials on it. */
        public Builder(Context context, String address, String appKey, String key, int version, String sdkVersion) {
            this.address = address;
            this.appKey = appKey;
            this.key = key;
            this.version = version;
            this.sdkVersion = sdkVersion;
        }

        public Builder<T> setKey(String key) {
            // Overrides the key passed to the Builder constructor.
            this.key = key;
            return this;
        }

        public Builder<T> setEventCallback(EventCallback eventCallback) {
            this.eventCallback = eventCallback;
            return this;
        }

        public Builder<T> setInitialDelay(long initialDelayMs) {
            this.initialDelay = initialDelayMs;
            return this;
        }

        public Builder<T> setInterval(long intervalMs) {
            this.interval = intervalMs;
            return this;
        }

        public ConfigFetcher build() {
            return new ConfigFetcher(this);
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /** Starts fetching, once, and returns the value cached so far. */
    public String fetch() {
        // The lock makes the check and set of started atomic, so concurrent first calls schedule
        // only one tick.
        synchronized (this) {
            if (!started) {
                started = true;
                // With no initial delay set, the first tick is posted with a delay of 0.
                mainHandler.postDelayed(tick, initialDelay);
            }
        }
        // Returns null until the first successful answer has been taken.
        return cachedValue;
    }

    public String getCachedValue() {
        return cachedValue;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The request runs on a background thread so the main looper never waits on the
            // network.
            ThreadUtils.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    final String value = request();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            take(value);
                        }
                    });
                }
            });
            // The next tick is scheduled without waiting for this request's answer, so with a
            // short interval several requests can be in flight and their answers can be taken out
            // of order.
            mainHandler.postDelayed(this, interval);
        }
    };

    private void take(String value) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("key", key);
        // A failed request leaves cachedValue and the update listener untouched.
        if (value == null) {
            report(EVENT_FAILED, parameters);
            return;
        }
        // The first successful answer always counts as changed because cachedValue starts null.
        // Example: cached "a" and answer "a" give changed false and no onUpdate.
        boolean changed = !value.equals(cachedValue);
        parameters.put("changed", changed);
        report(EVENT_FETCHED, parameters);
        if (changed) {
            // The value is stored before onUpdate runs, so a listener that calls getCachedValue
            // sees the new value.
            cachedValue = value;
            if (updateListener != null) {
                updateListener.onUpdate();
            }
        }
    }

    private void report(String event, Map<String, Object> parameters) {
        if (eventCallback != null) {
            eventCallback.onEvent(event, parameters);
        }
    }

    /** The key's value on the service, or null when it cannot be had. */
    private String request() {
        try {
            // Each parameter is URL-encoded; version is an int and is appended as it is.
            return HttpUtil.getText(address + "?appKey=" + URLEncoder.encode(String.valueOf(appKey), "UTF-8")
                    + "&key=" + URLEncoder.encode(key, "UTF-8")
                    + "&version=" + version + "&sdk=" + URLEncoder.encode(sdkVersion, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // HttpUtil.getText signals its own failures by returning null, which take reports as a
            // failed fetch.
            return null;
        }
    }
}
