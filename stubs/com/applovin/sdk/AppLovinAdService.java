// Stand-in for the AppLovin SDK (ad SDK, not rebuilt): loads an ad for a zone at once; an empty zone id fails as an invalid zone (-7).
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AppLovinAdService {
    public static final int INVALID_ZONE = -7;

    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(zoneId)) {
                    listener.failedToReceiveAd(INVALID_ZONE);
                } else {
                    listener.adReceived(new AppLovinAd(zoneId));
                }
            }
        });
    }

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(new AppLovinAd(null));
            }
        });
    }
}
