/*
 * Runs background tasks one at a time on one shared thread, and turns failing calls into a default
 * value.
 */
package pub.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work in order on one thread, and calls that fall back to a default.
 */
public class ThreadUtils {
    /**
     * One thread keeps tasks in submission order without overlap; nothing in this class shuts it
     * down.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    public static void runOnBackground(Runnable task) {
        background.execute(task);
    }

    /** The call's answer, or the default when the call throws. */
    public static <T> T callOrDefault(Callable<T> call, T defaultValue) {
        try {
            return call.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
