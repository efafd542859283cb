// Stand-in for the AppLovin SDK (ad SDK, not rebuilt): the listener of an ad shown and hidden.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
