package pub.ads;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host example: plays Unity's part under Robolectric. It starts an activity that holds a
 * UnityPlayer, calls the library's public static methods as Unity would, and prints every message
 * Unity receives (the UnityPlayer stand-in prints them). It asserts nothing; it is not a test.
 * Run: mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** Unity's activity: it keeps its player in a field of its own. */
    public static class UnityActivity extends Activity {
        UnityPlayer mUnityPlayer;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mUnityPlayer = new UnityPlayer(this);
            setContentView(mUnityPlayer);
        }
    }

    @Test
    public void play() {
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        System.out.println("player found on the activity: " + UnityMessenger.hasUnityPlayerField(activity));

        UnityMessenger.sendMessage("AdManager", "OnQueued", "sent before Unity is ready");
        UnityMessenger.markReady(activity);
        UnityMessenger.sendMessage("AdManager", "OnReady", "sent once Unity is ready");
        ShadowLooper.idleMainLooper();
    }
}
