/*
 * Sends warnings to Android's log under the tag given at construction.
 */
package pub.ads;

import android.util.Log;

/**
 * A named logger over android.util.Log.
 */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        Log.w(tag, message);
    }
}
