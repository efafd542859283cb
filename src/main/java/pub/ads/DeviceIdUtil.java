/*
 * Records the wall-clock time this install first asked and returns that same value on every later
 * call, read from the app's private preferences.
 */
package pub.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Identifies this install by the time it was first seen (wall clock, ms), kept in its own
 * preferences; frequency gaps measured from install start from it.
 */
public class DeviceIdUtil {
    static final String PREFS = "pub.ads.device";
    static final String FIRST_SEEN = "firstSeenMs";

    public static long deviceIdFor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long firstSeen = prefs.getLong(FIRST_SEEN, 0);
        // 0 marks the missing value. Example: the first call at 1700 stores and returns 1700, and
        // later calls return 1700.
        if (firstSeen == 0) {
            firstSeen = System.currentTimeMillis();
            // apply writes asynchronously, so a concurrent first call in another process could
            // record a slightly different time.
            prefs.edit().putLong(FIRST_SEEN, firstSeen).apply();
        }
        return firstSeen;
    }
}
