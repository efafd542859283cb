// Stand-in for the Google Mobile Ads mediation API (ad SDK, not rebuilt): a network's banner adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public interface MediationBannerAdapter {
    void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
            MediationAdRequest request, Bundle extras);

    View getBannerView();

    void onDestroy();
}
