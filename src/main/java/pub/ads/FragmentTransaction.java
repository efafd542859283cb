/*
 * Declares an abstract fragment transaction whose add and remove return the transaction for
 * chaining, finished by one of three commit variants.
 */
package pub.ads;

import android.support.v4.app.Fragment;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction add(int container, Fragment view, String tag);
    public abstract FragmentTransaction remove(Fragment view);

    public abstract int commit();
    public abstract void commitNow();

    public abstract FragmentTransaction add(Fragment v, String tag);
    public abstract int commitAllowingStateLoss();
}
