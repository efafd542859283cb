// Stand-in for the AppLovin SDK (ad SDK, not rebuilt): an ad's size.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
