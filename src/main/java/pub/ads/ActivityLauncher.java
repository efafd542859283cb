/*
 * Passes an IntentSender start on to the given activity, unchanged.
 */
package pub.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Starts activities for a fragment host.
 */
class ActivityLauncher {
    /**
     * Any SendIntentException from the activity reaches the caller.
     */
    static void startIntentSenderForResult(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
