// Stand-in shared by the networks' mediation adapters (ad SDKs, not rebuilt): a load needs no
// network and gives a banner a plain coloured view; a request whose unit id is empty fails with
// code 1 (invalid request); an interstitial's show opens and then closes. Every answer comes on
// the main looper.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public abstract class PlainMediationAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String unitIdKey;
    private View bannerView;
    private MediationInterstitialListener interstitialListener;

    protected PlainMediationAdapter(String unitIdKey) {
        this.unitIdKey = unitIdKey;
    }

    private boolean hasUnitId(Bundle serverParameters) {
        return !TextUtils.isEmpty(serverParameters.getString(unitIdKey));
    }

    @Override
    public void requestBannerAd(final Context context, final MediationBannerListener listener, final Bundle serverParameters,
            final AdSize adSize, MediationAdRequest request, Bundle extras) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!hasUnitId(serverParameters)) {
                    listener.onAdFailedToLoad(PlainMediationAdapter.this, ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                float density = context.getResources().getDisplayMetrics().density;
                bannerView = new View(context);
                bannerView.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
                bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                        (int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
                listener.onAdLoaded(PlainMediationAdapter.this);
            }
        });
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void requestInterstitialAd(Context context, final MediationInterstitialListener listener,
            final Bundle serverParameters, MediationAdRequest request, Bundle extras) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!hasUnitId(serverParameters)) {
                    listener.onAdFailedToLoad(PlainMediationAdapter.this, ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                interstitialListener = listener;
                listener.onAdLoaded(PlainMediationAdapter.this);
            }
        });
    }

    @Override
    public void showInterstitial() {
        final MediationInterstitialListener listener = interstitialListener;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened(PlainMediationAdapter.this);
                listener.onAdClosed(PlainMediationAdapter.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        bannerView = null;
        interstitialListener = null;
    }
}
