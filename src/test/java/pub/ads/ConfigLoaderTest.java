/*
 * Tests ConfigLoader against a local ConfigServer. Values set on the server are fetched on a
 * background thread, cached for peekValue, and pushed to Unity as messages that updates() decodes.
 * setUp seeds the initial key before init, so the fetch init starts finds it. runUntil drives
 * time: it advances the main looper's clock by fetch intervals, then waits in real time for the
 * fetch thread to deliver.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    /**
     * Passed to init as the refresh interval; the tests advance the looper by this many
     * milliseconds to reach each following fetch.
     */
    static final long INTERVAL = 300000;
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = new ConfigServer("api-key", "app-key");
        server.setValue(KeyStrings.initialConfigKey, "initial");
        UnityMessenger.markReady(null);
        UnityPlayer.received.clear();
        init(server.url() + "/config");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void init(String address) throws Exception {
        ConfigLoader.init(RuntimeEnvironment.getApplication(), new JSONObject()
                .put(SyncConfig.addressField.getDecrypted(), address)
                .put(SyncConfig.appKeyField.getDecrypted(), "app-key")
                .put(SyncConfig.intervalField.getDecrypted(), INTERVAL));
    }

    /** Runs the main looper for ms of its time, then until the condition holds (fetches run on a thread of their own). */
    static void runUntil(long ms, BooleanSupplier condition) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // At most 400 polls with 5 ms sleeps, about two seconds; a condition that never holds, as
        // in the unreachable-server test, simply uses the whole wait.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> updates() throws Exception {
        List<String> updates = new ArrayList<>();
        // Iterates a snapshot because the fetch thread may add lines meanwhile; each update
        // becomes "key=value", with optString giving an empty value when the payload has none,
        // e.g. "coins=10".
        for (String line : new ArrayList<>(UnityPlayer.received)) {
            String prefix = KeyStrings.messageTarget + "." + KeyStrings.messageMethod + "(";
            if (line.startsWith(prefix)) {
                JSONObject payload = new JSONObject(line.substring(prefix.length(), line.length() - 1));
                updates.add(payload.getString(KeyStrings.payloadKeyName) + "=" + payload.optString(KeyStrings.payloadValueName));
            }
        }
        return updates;
    }

    @Test
    public void initFetchesTheInitialKeyAndNewKeysStartTheirFetchers() throws Exception {
        runUntil(10, () -> "initial".equals(ConfigLoader.peekValue(KeyStrings.initialConfigKey)));
        assertEquals("initial", ConfigLoader.peekValue(KeyStrings.initialConfigKey));

        server.setValue("coins", "10");
        // peekValue only reads the cache; fetchValue also returns null for a key not yet fetched,
        // but it starts that key's fetch, which the next runUntil waits for.
        assertNull(ConfigLoader.peekValue("coins"));
        assertNull(ConfigLoader.fetchValue("coins"));
        runUntil(10, () -> ConfigLoader.peekValue("coins") != null);
        assertEquals("10", ConfigLoader.fetchValue("coins"));
        assertEquals(List.of("coins=10"), updates().subList(updates().size() - 1, updates().size()));
    }

    @Test
    public void aChangedValueReachesUnityOnce() throws Exception {
        server.setValue("gems", "1");
        ConfigLoader.fetchValue("gems");
        runUntil(10, () -> ConfigLoader.peekValue("gems") != null);
        // A full interval passes with nothing changed, so refetching the same "1" must not send a
        // second update.
        runUntil(INTERVAL, () -> true);
        server.setValue("gems", "2");
        // The next interval's fetch picks up "2"; one more quiet interval then checks that "2" is
        // also sent only once.
        runUntil(INTERVAL, () -> "2".equals(ConfigLoader.peekValue("gems")));
        runUntil(INTERVAL, () -> true);
        List<String> gems = new ArrayList<>(updates());
        gems.removeIf(update -> !update.startsWith("gems="));
        assertEquals(List.of("gems=1", "gems=2"), gems);
    }

    @Test
    public void anUnreachableServerKeepsTheCachedValueAndSendsNothing() throws Exception {
        server.setValue("lives", "3");
        ConfigLoader.fetchValue("lives");
        runUntil(10, () -> ConfigLoader.peekValue("lives") != null);
        // With the server gone and earlier messages cleared, a failed refetch must keep the cached
        // "3" and send no update.
        server.stop();
        UnityPlayer.received.clear();
        runUntil(INTERVAL, () -> false);
        assertEquals("3", ConfigLoader.peekValue("lives"));
        assertEquals(List.of(), updates());
    }
}
