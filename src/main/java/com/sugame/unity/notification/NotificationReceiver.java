/*
 * Posts a scheduled notification when its alarm broadcast arrives and reports the dismissal of one
 * that was shown. Both paths read the notification id from the intent and hand the intent on to
 * IntentBridge; any other action is ignored.
 */
package com.sugame.unity.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pub.ads.ExtraKeys;
import pub.ads.IntentBridge;
import pub.ads.NotificationScheduler;

/**
 * Receives the broadcasts NotificationScheduler sets up: the alarm, which posts the notification
 * it carries under its id, and the dismissal of a shown notification.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The id defaults to -1 when the intent lacks it, so both branches still run and use -1 as
        // the notification id.
        int id = intent.getIntExtra(NotificationScheduler.keyId, -1);
        if (ExtraKeys.actionAlarm.equals(intent.getAction())) {
            Notification notification = intent.getParcelableExtra(NotificationScheduler.keyNotification);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
            // The status is reported only after notify has returned, so the listener hears of the
            // notification once it has been posted.
            IntentBridge.sendStatus(id, intent);
        } else if (ExtraKeys.actionClick.equals(intent.getAction())) {
            IntentBridge.sendResult(id, intent);
        }
    }
}
