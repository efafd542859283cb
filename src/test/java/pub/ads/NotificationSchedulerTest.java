/*
 * Drives NotificationScheduler under Robolectric through a notification's whole life and checks
 * each step by the analytics lines AnalyticsLogger leaves in ShadowLog. A test schedules through
 * the static scheduler and reads the alarm from the shadow AlarmManager. It fires the alarm and
 * idles the main looper, so the posted notification appears in the shadow NotificationManager. It
 * then sends the notification's intents and follows the activities they start. The scheduler is
 * set up afresh before every test, and event pulls one logged event's parameters by id and suffix.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sugame.unity.notification.NotificationReceiverActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the static scheduler has an application and a config before any
        // schedule or cancel call; an empty JSON object is enough for these tests.
        NotificationScheduler.init(app, new JSONObject());
    }

    /** The parameters of the analytics event for the notification id and suffix, or null. */
    static String event(int id, String suffix) {
        // The trailing space keeps one suffix from matching a longer suffix that starts with it,
        // and marks where the parameters begin.
        String name = ExtraKeys.resultPrefix + id + "_" + suffix + " ";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsLogger.TAG)) {
            // Logs are scanned in the order written, so when an event is logged twice for one id
            // its earliest parameters are returned.
            if (item.msg.startsWith(name)) return item.msg.substring(name.length());
        }
        return null;
    }

    @Test
    public void scheduledNotificationFiresShowsAndIsTappedOrDismissed() throws Exception {
        long before = ShadowSystem.currentTimeMillis();
        // Id 7, a delay of 60000 ms and the payload "extra"; scheduling alone already logs the
        // payload event that carries the title.
        NotificationScheduler.scheduleNotification(7, "Title", "Text", 60000, "extra");
        assertTrue(event(7, ExtraKeys.resultSuffixPayload).contains("Title"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The trigger is checked against the clock read before scheduling, so any trigger at least
        // 60000 ms after that point passes.
        assertTrue(alarm.getTriggerAtMs() >= before + 60000);
        shadowOf(alarms).fireAlarm(alarm);
        // Firing only delivers the alarm's broadcast; idling the main looper lets the receiver run
        // and post notification 7.
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf(notifications).getNotification(7);
        assertEquals("Title", shadowOf(shown).getContentTitle());
        assertEquals("Text", shadowOf(shown).getContentText());
        assertTrue(event(7, ExtraKeys.actionAlarm).contains("extra"));

        // Sending the delete intent must log the actionClick event for id 7.
        shown.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(event(7, ExtraKeys.actionClick));

        ComponentName launcher = new ComponentName(app, "pub.ads.Game");
        // The receiver activity hands the tap on to the app's launcher activity, so one is
        // registered with a MAIN/LAUNCHER filter before the content intent is sent.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        shown.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationReceiverActivity.class.getName(), tap.getComponent().getClassName());
        // Building the activity runs its setup; it must finish itself at once, start the launcher
        // with the notification id 7 under sourceKeyOne, and log the progress event carrying the
        // text.
        NotificationReceiverActivity opened = Robolectric.buildActivity(NotificationReceiverActivity.class, tap).setup().get();
        assertTrue(opened.isFinishing());
        Intent handedOn = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher, handedOn.getComponent());
        assertEquals(7, handedOn.getIntExtra(ExtraKeys.sourceKeyOne, -1));
        assertTrue(event(7, ExtraKeys.resultSuffixProgress).contains("Text"));
    }

    @Test
    public void cancelRemovesThePendingAlarm() {
        NotificationScheduler.scheduleNotification(8, "T", "M", 1000, null);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        // Cancelling id 8 leaves no alarm pending and logs the clear event, whose parameters read
        // "null" for this null payload.
        NotificationScheduler.cancelNotification(8);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals("null", event(8, ExtraKeys.resultSuffixClear));
    }

    @Test
    public void scheduleFromJsonReportsTheIdOrMinusOne() throws Exception {
        NotificationScheduler.scheduleFromJson(new JSONObject().put(ExtraKeys.keyId, 9).put(ExtraKeys.keyTitle, "J").toString());
        assertTrue(event(9, ExtraKeys.resultSuffixJson).contains("J"));
        // Text that is not JSON is still reported, under id -1 with "null" parameters, instead of
        // throwing out of the test.
        NotificationScheduler.scheduleFromJson("not json");
        assertEquals("null", event(-1, ExtraKeys.resultSuffixJson));
    }
}
