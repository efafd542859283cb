// Stand-in for the Google Mobile Ads mediation API (ad SDK, not rebuilt): what a mediation request asks for.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
    boolean isTesting();
}
