/*
 * Delivers (target, method, data) messages to Unity through UnityPlayer.UnitySendMessage, queuing
 * them in a static FIFO until a readiness flag allows sending. markReady, onResume and sendMessage
 * each drain the queue while the flag is set, so queued messages go out in arrival order. Two
 * reflection helpers look in an Activity's own declared fields for one whose type is exactly
 * UnityPlayer.
 */
package pub.ads;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.LinkedList;

/**
 * Queues messages for Unity and delivers them once Unity is marked ready.
 */
public class UnityMessenger {
    /**
     * One queued call, holding the three UnitySendMessage arguments exactly as they were given to
     * sendMessage.
     */
    static class PendingMessage {
        private final String target;
        private final String methodName;
        private final String data;

        private PendingMessage(String target, String methodName, String data) {
            this.target = target;
            this.methodName = methodName;
            this.data = data;
        }
    }

    /**
     * Shared FIFO of messages not yet sent; offer adds at the tail and poll removes from the head,
     * which keeps the send order.
     */
    private static final LinkedList<PendingMessage> pendingMessages = new LinkedList<>();
    private static boolean resumed;
    private static boolean unityReady;

    /**
     * Sets the flag first so that flushMessages, which returns early while it is false, sends
     * everything queued so far.
     */
    public static void markReady(Activity currentActivity) {
        unityReady = true;
        flushMessages();
    }

    public static void markNotReady(Activity currentActivity) {
        unityReady = false;
    }

    /**
     * Drains the queue only if markReady has already been called; the resumed flag does not affect
     * whether messages are sent.
     */
    public static void onResume(Activity currentActivity) {
        resumed = true;
        flushMessages();
    }

    public static void onPause(Activity currentActivity) {
        resumed = false;
    }

    /**
     * poll returns null once the queue is empty, which ends the loop; while not ready, messages
     * stay queued.
     */
    public static void flushMessages() {
        if (!unityReady) return;
        PendingMessage message;
        while ((message = pendingMessages.poll()) != null) {
            UnityPlayer.UnitySendMessage(message.target, message.methodName, message.data);
        }
    }

    /**
     * Enqueues before checking readiness, so any messages still waiting are sent before this one.
     */
    public static void sendMessage(String target, String methodName, String data) {
        pendingMessages.offer(new PendingMessage(target, methodName, data));
        if (!unityReady) return;
        PendingMessage message;
        while ((message = pendingMessages.poll()) != null) {
            UnityPlayer.UnitySendMessage(message.target, message.methodName, message.data);
        }
    }

    /**
     * getDeclaredFields covers only the activity's own class, not its superclasses, and the ==
     * check rejects subclasses of UnityPlayer. Any exception gives false.
     */
    public static boolean hasUnityPlayerField(Activity activity) {
        try {
            Field[] fields = activity.getClass().getDeclaredFields();
            for (Field f : fields) {
                if (f.getType() == UnityPlayer.class) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns the value of the first matching field, which may be null; returns null when no field
     * matches or reflection throws.
     */
    public static UnityPlayer findUnityPlayer(Activity activity) {
        try {
            Field[] allFields = activity.getClass().getDeclaredFields();
            for (Field field : allFields) {
                if (field.getType() == UnityPlayer.class) {
                    field.setAccessible(true);
                    return (UnityPlayer) field.get(activity);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
