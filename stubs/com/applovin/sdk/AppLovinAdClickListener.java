// Stand-in for the AppLovin SDK (ad SDK, not rebuilt): the listener of a click.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
