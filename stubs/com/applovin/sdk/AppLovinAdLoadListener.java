// Stand-in for the AppLovin SDK (ad SDK, not rebuilt): the listener of a load's answer.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
