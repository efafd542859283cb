/*
 * Adds only a Handler, bound to the looper of the thread that constructs the activity, to the
 * support library class.
 */
package pub.ads;

import android.os.Handler;

/**
 * An activity that hosts fragments through a FragmentDelegate: its handler runs the fragment work
 * on its main thread. It is the support library's FragmentActivity, which support fragments expect
 * as their activity.
 */
public class FragmentActivity extends android.support.v4.app.FragmentActivity {
    final Handler mHandler = new Handler();
}
