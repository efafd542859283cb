/*
 * Subclasses answer view lookups by id and say whether the host has a view.
 */
package pub.ads;

import android.view.View;

/**
 * Where a fragment host's views are found.
 */
public abstract class FragmentContainer {
    public abstract View onFindViewById(int id);

    public abstract boolean onHasView();
}
