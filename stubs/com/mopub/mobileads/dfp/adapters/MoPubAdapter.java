// Stand-in for MoPub's mediation adapter (ad SDK, not rebuilt); see PlainMediationAdapter. The
// unit id is the server parameter "adUnitId".
package com.mopub.mobileads.dfp.adapters;

import com.google.android.gms.ads.mediation.PlainMediationAdapter;

public class MoPubAdapter extends PlainMediationAdapter {
    public MoPubAdapter() {
        super("adUnitId");
    }
}
