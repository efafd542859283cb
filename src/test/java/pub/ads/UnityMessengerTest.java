/*
 * Tests UnityMessenger, whose static state holds messages for Unity until it is marked ready.
 * UnityPlayer.received records each delivery as "object.method(argument)". clear resets that
 * shared state before every test, and the activity test checks that the player is found through an
 * activity's mUnityPlayer field.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityMessengerTest {
    @Before
    public void clear() {
        // The messenger's state is static and outlives a test, so it is made not ready and
        // flushed, and anything the flush delivered is wiped from received.
        UnityMessenger.markNotReady(null);
        UnityMessenger.flushMessages();
        UnityPlayer.received.clear();
    }

    @Test
    public void queuesUntilReadyThenFlushesInOrder() {
        UnityMessenger.sendMessage("Obj", "A", "1");
        UnityMessenger.sendMessage("Obj", "B", "2");
        assertTrue(UnityPlayer.received.isEmpty());
        // onResume alone releases nothing.
        UnityMessenger.onResume(null);
        assertTrue(UnityPlayer.received.isEmpty());

        UnityMessenger.markReady(null);
        UnityMessenger.sendMessage("Obj", "C", "3");
        // By the time C is sent after markReady, the two queued messages have gone out first, in
        // the order they were sent.
        assertEquals(Arrays.asList("Obj.A(1)", "Obj.B(2)", "Obj.C(3)"), UnityPlayer.received);

        UnityMessenger.markNotReady(null);
        // Once not ready again, new messages are held instead of delivered, so the count stays at
        // 3.
        UnityMessenger.sendMessage("Obj", "D", "4");
        assertEquals(3, UnityPlayer.received.size());
    }

    @Test
    public void findsThePlayerOnTheActivitysOwnField() {
        HostExample.UnityActivity activity = Robolectric.buildActivity(HostExample.UnityActivity.class).setup().get();
        assertTrue(UnityMessenger.hasUnityPlayerField(activity));
        // The result is the very object in the activity's field; a plain Activity without that
        // field gives false and null.
        assertSame(activity.mUnityPlayer, UnityMessenger.findUnityPlayer(activity));

        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(UnityMessenger.hasUnityPlayerField(plain));
        assertNull(UnityMessenger.findUnityPlayer(plain));
    }
}
