/*
 * Schedules local notifications through AlarmManager, cancels them, and logs each step through
 * IntentBridge. init must run first: it stores the application context that every other method
 * reads, and before it runs the context calls fail on null. The int id is the request code of
 * every PendingIntent. It ties together an alarm, its tap and dismiss intents, and a later
 * cancelNotification for that id.
 */
package pub.ads;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sugame.unity.notification.NotificationReceiver;
import com.sugame.unity.notification.NotificationReceiverActivity;

import org.json.JSONObject;

public class NotificationScheduler {
    private static Context appContext;
    static final String keyKind;
    public static final String keyId;
    public static final String keyNotification;
    public static final String keyTitle;
    public static final String keyMessage;
    public static final String keyTime;
    public static final String keyExtra;
    private static final Logger log;

    static {
        // Copied from ExtraKeys, so the extras written here are read back by
        // IntentBridge.intentToMap under the same names. Loading this class also initializes
        // ExtraKeys.
        keyKind = ExtraKeys.keyKind;
        keyId = ExtraKeys.keyId;
        keyNotification = ExtraKeys.keyNotification;
        keyTitle = ExtraKeys.keyTitle;
        keyMessage = ExtraKeys.keyMessage;
        keyTime = ExtraKeys.keyTime;
        keyExtra = ExtraKeys.keyExtra;
        log = LoggerFactory.getLogger(ExtraKeys.loggerTag);
    }

    public static void cancelNotification(final int id) {
        final Context androidContext = NotificationScheduler.appContext;
        // Matches the scheduled alarm by component, action and request code. Extras play no part
        // in PendingIntent matching, so none are needed here.
        final Intent alarmIntent = new Intent(androidContext, NotificationReceiver.class);
        alarmIntent.setAction(ExtraKeys.actionAlarm);
        final PendingIntent broadcast = PendingIntent.getBroadcast(androidContext, id, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) androidContext.getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
        IntentBridge.clearResult(id);
    }

    public static void scheduleNotification(final int id, final String contentTitle, final String contentText, final long delayMillis, final String extra) {
        final Context androidContext = NotificationScheduler.appContext;
        // On Android 8.0 and later the channel is created once, with this id also used as its
        // name. Older versions skip the channel step.
        final String channelId = "default";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) androidContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(channelId) == null) {
                final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(androidContext, channelId).setContentTitle(contentTitle).setContentText(contentText).setAutoCancel(true).setSmallIcon(androidContext.getApplicationInfo().icon);

        // opens the activity when the notification is tapped
        final Intent targetIntent = new Intent(androidContext, NotificationReceiverActivity.class);
        targetIntent.putExtra(keyId, id);
        targetIntent.putExtra(keyTitle, contentTitle);
        targetIntent.putExtra(keyMessage, contentText);
        targetIntent.putExtra(keyTime, delayMillis);
        targetIntent.putExtra(keyExtra, extra);
        // getActivity keeps this tap intent separate from the two broadcasts that share the same
        // id.
        builder.setContentIntent(PendingIntent.getActivity(androidContext, id, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT));

        // broadcast sent when the notification is dismissed
        final Intent deleteIntent = new Intent(androidContext, NotificationReceiver.class);
        deleteIntent.setAction(ExtraKeys.actionClick);
        deleteIntent.putExtra(keyKind, ExtraKeys.actionClick);
        deleteIntent.putExtra(keyId, id);
        deleteIntent.putExtra(keyNotification, ExtraKeys.keyNotification);
        deleteIntent.putExtra(keyTitle, contentTitle);
        deleteIntent.putExtra(keyMessage, contentText);
        deleteIntent.putExtra(keyTime, delayMillis);
        deleteIntent.putExtra(keyExtra, extra);
        builder.setDeleteIntent(PendingIntent.getBroadcast(androidContext, id, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT));

        // Built before the alarm intent, because that intent carries the finished Notification as
        // an extra for NotificationReceiver.
        final Notification notification = builder.build();

        // alarm broadcast carrying the built notification
        final Intent alarmIntent = new Intent(androidContext, NotificationReceiver.class);
        alarmIntent.setAction(ExtraKeys.actionAlarm);
        alarmIntent.putExtra(keyKind, ExtraKeys.actionAlarm);
        alarmIntent.putExtra(keyId, id);
        alarmIntent.putExtra(keyNotification, notification);
        alarmIntent.putExtra(keyTitle, contentTitle);
        alarmIntent.putExtra(keyMessage, contentText);
        alarmIntent.putExtra(keyTime, delayMillis);
        alarmIntent.putExtra(keyExtra, extra);
        // Fires at wall-clock now plus the delay and wakes the device, so delayMillis 60000 fires
        // about a minute after this call. keyTime holds that delay, not the trigger time.
        final PendingIntent broadcast = PendingIntent.getBroadcast(androidContext, id, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) androidContext.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, broadcast);
        IntentBridge.sendPayload(id, targetIntent);
    }

    public static void init(Context context, JSONObject jsonObject) {
        NotificationScheduler.appContext = context.getApplicationContext();
        // Passes the JSON to JsonParser.parse with EmptyMessage as the target type, and the result
        // is discarded.
        JsonParser.parse(jsonObject, EmptyMessage.class);
    }

    public static void scheduleFromJson(String json) {
        int id;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            // A missing or non-numeric id gives -1, and so does input that is not valid JSON.
            id = jsonObject.optInt(ExtraKeys.keyId, -1);
        } catch (Exception ex) {
            // jsonObject stays null here, so jsonToMap returns null and the event is logged
            // without parameters.
            id = -1;
        }
        IntentBridge.sendJsonPayload(id, jsonObject);
    }
}
