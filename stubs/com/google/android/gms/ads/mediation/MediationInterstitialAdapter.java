// Stand-in for the Google Mobile Ads mediation API (ad SDK, not rebuilt): a network's interstitial adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
            MediationAdRequest request, Bundle extras);

    void showInterstitial();

    void onDestroy();
}
