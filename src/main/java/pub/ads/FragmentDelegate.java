/*
 * Forwards fragment lifecycle, state, view and menu calls to the fragment manager of a
 * FragmentHostCallback, so a host can drive its fragments through one object. Each method is a
 * single pass-through with no state beyond the host, and nothing here checks the order in which
 * lifecycle events are dispatched.
 */
package pub.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class FragmentDelegate {
    private final FragmentHostCallback<?> host;

    private FragmentDelegate(FragmentHostCallback<?> callback) {
        this.host = callback;
    }

    /**
     * The constructor is private, so instances come only from here, and every method later
     * dereferences the callback given.
     */
    public static FragmentDelegate create(FragmentHostCallback<?> callback) {
        return new FragmentDelegate(callback);
    }

    public void dispatchActivityCreated() {
        this.host.fragmentManager.dispatchActivityCreated();
    }

    public Parcelable saveAllState() {
        return this.host.fragmentManager.saveAllState();
    }

    public void dispatchDestroy() {
        this.host.fragmentManager.dispatchDestroy();
    }

    public Fragment findFragmentByWho(String who) {
        return this.host.fragmentManager.findFragmentByWho(who);
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return this.host.fragmentManager.onCreateView(parent, name, context, attrs);
    }

    /**
     * Goes through getFragmentManagerImpl rather than the fragmentManager field used by every
     * other method.
     */
    public LoaderManager getLoaderManager() {
        return this.host.getFragmentManagerImpl();
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        this.host.fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    public void restoreAllState(Parcelable state, FragmentManagerState nonConfig) {
        this.host.fragmentManager.restoreAllState(state, nonConfig);
    }

    /**
     * The host is passed twice, once as host and once as container, together with the parent
     * fragment.
     */
    public void attachFragment(Fragment parent) {
        this.host.fragmentManager.attachHost(this.host, this.host, parent);
    }

    public void dispatchMultiWindowChanged(boolean isInMultiWindowMode) {
        this.host.fragmentManager.dispatchMultiWindowChanged(isInMultiWindowMode);
    }

    public boolean dispatchCreateOptionsMenu(Menu menu) {
        return this.host.fragmentManager.dispatchCreateOptionsMenu(menu);
    }

    public boolean createOptionsMenu(Menu menu, MenuInflater inflater) {
        return this.host.fragmentManager.createOptionsMenu(menu, inflater);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return this.host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    public void dispatchPause() {
        this.host.fragmentManager.dispatchPause();
    }

    public void dispatchOptionsMenuClosed(Menu menu) {
        this.host.fragmentManager.dispatchOptionsMenuClosed(menu);
    }

    public void dispatchHiddenChanged(boolean hidden) {
        this.host.fragmentManager.dispatchHiddenChanged(hidden);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return this.host.fragmentManager.dispatchContextItemSelected(item);
    }

    public void dispatchStop() {
        this.host.fragmentManager.dispatchStop();
    }

    public void dispatchResume() {
        this.host.fragmentManager.dispatchResume();
    }

    public FragmentManagerState getSavedFragmentState() {
        return this.host.fragmentManager.getSavedFragmentState();
    }

    public void dispatchCreate() {
        this.host.fragmentManager.dispatchCreate();
    }

    public void dispatchDestroyOptions() {
        this.host.fragmentManager.dispatchDestroyOptions();
    }

    public boolean isStateSaved() {
        return this.host.fragmentManager.isStateSaved();
    }

    public void noteStateNotSaved() {
        this.host.fragmentManager.noteStateNotSaved();
    }

    public void execPendingTransactions() {
        this.host.fragmentManager.execPendingTransactions();
    }

    public void dispatchLoaderReset() {
        this.host.fragmentManager.dispatchLoaderReset();
    }
}
