// Stand-in for the AppLovin SDK (ad SDK, not rebuilt): a loaded ad of a zone.
package com.applovin.sdk;

public class AppLovinAd {
    private final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}
