// Stand-in for the Facebook network's mediation adapter (ad SDK, not rebuilt); see
// PlainMediationAdapter. The unit id is the server parameter "pubid".
package com.sadads.fb;

import com.google.android.gms.ads.mediation.PlainMediationAdapter;

public class FbAdapter extends PlainMediationAdapter {
    public FbAdapter() {
        super("pubid");
    }
}
