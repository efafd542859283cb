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

/**
 * Forwards every call to the host's fragmentManager and keeps no state of its own. The order of
 * the lifecycle dispatch calls is left entirely to the caller.
 */
public class FragmentDelegate {
    private final FragmentHostCallback<?> host;

    private FragmentDelegate(FragmentHostCallback<?> callback) {
        this.host = callback;
    }

    /**
     * The only way to construct one. Each call returns a new wrapper around the given callback.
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

    /**
     * Looks a fragment up by its "who" identifier rather than by id or tag.
     */
    public Fragment findFragmentByWho(String buffer) {
        return this.host.fragmentManager.findFragmentByWho(buffer);
    }

    public View onCreateView(View paramView, String paramString, Context paramContext, AttributeSet paramAttributeSet) {
        return this.host.fragmentManager.onCreateView(paramView, paramString, paramContext, paramAttributeSet);
    }

    /**
     * This returns the host's getFragmentManagerImpl() result, not a member of fragmentManager
     * like the other methods.
     */
    public LoaderManager getLoaderManager() {
        return this.host.getFragmentManagerImpl();
    }

    public void dispatchConfigurationChanged(Configuration paramConfiguration) {
        this.host.fragmentManager.dispatchConfigurationChanged(paramConfiguration);
    }

    /**
     * Takes the Parcelable from saveAllState() and the FragmentManagerState from
     * getSavedFragmentState(), and passes them on unchanged.
     */
    public void restoreAllState(Parcelable paramParcelable, FragmentManagerState paramFragmentManagerState) {
        this.host.fragmentManager.restoreAllState(paramParcelable, paramFragmentManagerState);
    }

    public void attachFragment(Fragment paramFragment) {
        // The host is passed in both of the first two argument positions.
        this.host.fragmentManager.attachHost(this.host, this.host, paramFragment);
    }

    public void dispatchMultiWindowChanged(boolean paramBoolean) {
        this.host.fragmentManager.dispatchMultiWindowChanged(paramBoolean);
    }

    public boolean dispatchCreateOptionsMenu(Menu paramMenu) {
        return this.host.fragmentManager.dispatchCreateOptionsMenu(paramMenu);
    }

    public boolean createOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater) {
        return this.host.fragmentManager.createOptionsMenu(paramMenu, paramMenuInflater);
    }

    public boolean dispatchOptionsItemSelected(MenuItem paramMenuItem) {
        return this.host.fragmentManager.dispatchOptionsItemSelected(paramMenuItem);
    }

    public void dispatchPause() {
        this.host.fragmentManager.dispatchPause();
    }

    public void dispatchOptionsMenuClosed(Menu paramMenu) {
        this.host.fragmentManager.dispatchOptionsMenuClosed(paramMenu);
    }

    public void dispatchHiddenChanged(boolean paramBoolean) {
        this.host.fragmentManager.dispatchHiddenChanged(paramBoolean);
    }

    public boolean dispatchContextItemSelected(MenuItem paramMenuItem) {
        return this.host.fragmentManager.dispatchContextItemSelected(paramMenuItem);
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

    /**
     * Reports the manager's saved-state flag. noteStateNotSaved() clears it before fragment
     * operations resume.
     */
    public boolean isStateSaved() {
        return this.host.fragmentManager.isStateSaved();
    }

    public void noteStateNotSaved() {
        this.host.fragmentManager.noteStateNotSaved();
    }

    /**
     * Runs any queued fragment transactions now instead of waiting for them to run on their own.
     */
    public void execPendingTransactions() {
        this.host.fragmentManager.execPendingTransactions();
    }

    public void dispatchLoaderReset() {
        this.host.fragmentManager.dispatchLoaderReset();
    }
}
