/*
 * Carries a FragmentManagerNonConfig between getSavedFragmentState, which creates it, and
 * restoreAllState, which reads its field.
 */
package pub.ads;

import android.support.v4.app.FragmentManagerNonConfig;

/**
 * The fragments' state that survives a configuration change without being parcelled.
 */
public class FragmentManagerState {
    final FragmentManagerNonConfig nonConfig;

    FragmentManagerState(FragmentManagerNonConfig nonConfig) {
        this.nonConfig = nonConfig;
    }
}
