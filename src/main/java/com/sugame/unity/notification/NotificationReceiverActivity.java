/*
 * Runs when a notification is tapped. It reports the tap with the notification id through
 * IntentBridge, starts the app's launch intent with that id attached as an extra, and closes
 * itself.
 */
package com.sugame.unity.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pub.ads.ExtraKeys;
import pub.ads.IntentBridge;
import pub.ads.NotificationScheduler;

/**
 * Opened by a tap on a notification: reports the tap, then hands on to the app's launch activity,
 * telling it which notification opened it, and finishes.
 */
public class NotificationReceiverActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra(NotificationScheduler.keyId, -1);
        IntentBridge.sendProgress(id, getIntent());
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // The launch intent is null when the package has no launcher activity; then only the tap
        // is reported.
        if (launch != null) {
            launch.putExtra(ExtraKeys.sourceKeyOne, id);
            startActivity(launch);
        }
        // Finishing on both paths keeps this screenless activity from staying on the back stack.
        finish();
    }
}
