/*
 * Makes sure an ad view ends up as its container's only child and has no other parent first.
 */
package pub.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts an ad view into its container.
 */
public class ViewUtils {
    /** Removes every child of the container but the view. */
    public static void prepareContainer(ViewGroup container, View view) {
        // Walks from the last index down so that removing a child doesn't shift those not yet
        // checked.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) != view) {
                container.removeViewAt(i);
            }
        }
    }

    /** Takes the view out of its parent, if it has one, so it can be added elsewhere. */
    public static void prepareView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
