/*
 * Returns the AppLovin SDK for the "sdkKey" server parameter and maps AppLovin error codes to the
 * mediation codes.
 */
package pub.ads;

import android.content.Context;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;

/**
 * Gets the AppLovin SDK for a load's server parameters and turns its error codes into the
 * mediation API's: 0 internal error, 1 invalid request, 2 network error, 3 no fill.
 */
public class AppLovinSdkHelper {
    public static AppLovinSdk getSdk(Bundle serverParameters, Context context) {
        // When the bundle has no "sdkKey", getString returns null and that null goes to
        // getInstance.
        return AppLovinSdk.getInstance(serverParameters.getString("sdkKey"), context);
    }

    public static int mapErrorCode(int appLovinError) {
        switch (appLovinError) {
            // Example: 204 maps to 3 (no fill), and -102 to 2. Any code not listed here maps to 0.
            case 204:
                return 3;
            case -1009:
            case -102:
            case -103:
                return 2;
            case -7:
            case -8:
                return 1;
            default:
                return 0;
        }
    }
}
