// Stand-in for the Google Mobile Ads mediation API (ad SDK, not rebuilt): the reward a rewarded ad grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
