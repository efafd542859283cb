// Stand-in for AppLovin's mediation adapter (ad SDK, not rebuilt); see PlainMediationAdapter. The
// unit id is the server parameter "zone_id".
package com.applovin.mediation;

import com.google.android.gms.ads.mediation.PlainMediationAdapter;

public class ApplovinAdapter extends PlainMediationAdapter {
    public ApplovinAdapter() {
        super("zone_id");
    }
}
