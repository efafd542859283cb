/*
 * Forwards a fragment host's lifecycle, menu, state and transaction calls to a support-library
 * FragmentController. attachHost must run first: it keeps the host and builds the controller from
 * an anonymous callback that routes each of the controller's questions back to that host. Most
 * methods then pass straight through, but the hidden-changed and destroy-options dispatches walk
 * the active fragments themselves, with null entries removed. State saving is skipped when the
 * host refuses it, and retained non-config state travels wrapped in FragmentManagerState.
 */
package pub.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentController;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;

/**
 * A fragment host's fragment manager: a bridge that hands the work to the support library's own
 * fragment controller, built around the host once attachHost is called. It is also the host's
 * LoaderManager.
 */
public class FragmentManagerImpl extends LoaderManager {
    /**
     * Read again after attachHost by saveAllState and dispatchCreateOptionsMenu, so those need
     * attachHost to have run.
     */
    private FragmentHostCallback<?> host;
    /**
     * Null until attachHost; every other method calls through it.
     */
    private FragmentController controller;

    /** Builds the support library's controller around the host, under the given parent fragment. */
    void attachHost(final FragmentHostCallback<?> host, FragmentContainer container, Fragment parent) {
        this.host = host;
        // The callback is built from the host's context, handler and window animations, and each
        // override below forwards one question to the host.
        controller = FragmentController.createController(
                new android.support.v4.app.FragmentHostCallback<Object>(host.getContext(), host.getHandler(), host.getWindowAnimations()) {
                    @Override
                    public Object onGetHost() {
                        // Fragments get the host's own object back as their host.
                        return host.getHostObject();
                    }

                    @Override
                    public LayoutInflater onGetLayoutInflater() {
                        return host.getLayoutInflater();
                    }

                    @Override
                    public View onFindViewById(int id) {
                        return host.onFindViewById(id);
                    }

                    @Override
                    public boolean onHasView() {
                        return host.onHasView();
                    }

                    @Override
                    public boolean onShouldSaveFragmentState(Fragment fragment) {
                        // The host decides per fragment whether its state is saved.
                        return host.shouldSaveFragmentState(fragment);
                    }

                    @Override
                    public void onStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
                        host.startActivityFromFragment(fragment, intent, requestCode, options);
                    }

                    @Override
                    public void onStartIntentSenderFromFragment(Fragment fragment, IntentSender intent, int requestCode,
                            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
                            throws IntentSender.SendIntentException {
                        // All flag and option arguments pass to the host unchanged; a
                        // SendIntentException the host throws propagates to the controller.
                        host.startIntentSenderFromFragment(fragment, intent, requestCode, fillInIntent, flagsMask,
                                flagsValues, extraFlags, options);
                    }

                    @Override
                    public void onRequestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
                        host.requestPermissionsFromFragment(fragment, permissions, requestCode);
                    }

                    @Override
                    public boolean onHasWindowAnimations() {
                        // Zero means no window animations, so any nonzero resource id counts as
                        // having them.
                        return host.getWindowAnimations() != 0;
                    }

                    @Override
                    public int onGetWindowAnimations() {
                        return host.getWindowAnimations();
                    }

                    @Override
                    public void onDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
                        host.dump(prefix, fd, writer, args);
                    }
                });
        // Attaching after creation hands the controller the parent fragment given to attachHost.
        controller.attachHost(parent);
    }

    Fragment findFragmentByWho(String who) {
        return controller.findFragmentByWho(who);
    }

    View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return controller.onCreateView(parent, name, context, attrs);
    }

    /** Saves nothing, and returns null, when the host refuses state saving. */
    Parcelable saveAllState() {
        if (!host.allowsStateSaving()) {
            return null;
        }
        return controller.saveAllState();
    }

    FragmentManagerState getSavedFragmentState() {
        // Wraps what the controller retains of nested fragments across a configuration change;
        // restoreAllState unwraps the same field.
        return new FragmentManagerState(controller.retainNestedNonConfig());
    }

    void restoreAllState(Parcelable state, FragmentManagerState nonConfig) {
        // A null FragmentManagerState reaches the controller as null, so restoring with no
        // retained state is accepted here.
        controller.restoreAllState(state, nonConfig != null ? nonConfig.nonConfig : null);
    }

    void dispatchCreate() {
        // The dispatch methods here add nothing of their own, so the lifecycle order is the
        // controller's, driven by the host's calls.
        controller.dispatchCreate();
    }

    void dispatchActivityCreated() {
        controller.dispatchActivityCreated();
    }

    void dispatchResume() {
        controller.dispatchResume();
    }

    void dispatchPause() {
        controller.dispatchPause();
    }

    void dispatchStop() {
        controller.dispatchStop();
    }

    void dispatchDestroy() {
        controller.dispatchDestroy();
    }

    void dispatchConfigurationChanged(Configuration configuration) {
        controller.dispatchConfigurationChanged(configuration);
    }

    void dispatchMultiWindowChanged(boolean multiWindow) {
        controller.dispatchMultiWindowModeChanged(multiWindow);
    }

    /** Tells every active fragment that the host was hidden or shown. */
    void dispatchHiddenChanged(boolean hidden) {
        // Calls onHiddenChanged on each fragment directly rather than through the controller.
        for (Fragment fragment : activeFragments()) {
            fragment.onHiddenChanged(hidden);
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu) {
        // Builds a MenuInflater from the host's context, then takes the same path as
        // createOptionsMenu.
        return createOptionsMenu(menu, new MenuInflater(host.getContext()));
    }

    boolean createOptionsMenu(Menu menu, MenuInflater inflater) {
        return controller.dispatchCreateOptionsMenu(menu, inflater);
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        return controller.dispatchOptionsItemSelected(item);
    }

    boolean dispatchContextItemSelected(MenuItem item) {
        return controller.dispatchContextItemSelected(item);
    }

    void dispatchOptionsMenuClosed(Menu menu) {
        controller.dispatchOptionsMenuClosed(menu);
    }

    /** Tells every active fragment that the options menu it added is going away. */
    void dispatchDestroyOptions() {
        for (Fragment fragment : activeFragments()) {
            fragment.onDestroyOptionsMenu();
        }
    }

    boolean isStateSaved() {
        // Answered by the support fragment manager that the controller owns.
        return controller.getSupportFragmentManager().isStateSaved();
    }

    void noteStateNotSaved() {
        controller.noteStateNotSaved();
    }

    void execPendingTransactions() {
        // Runs queued fragment transactions now rather than on a later pass of the handler.
        controller.execPendingActions();
    }

    void dispatchLoaderReset() {
        controller.doLoaderDestroy();
    }

    private List<Fragment> activeFragments() {
        List<Fragment> fragments = controller.getActiveFragments(null);
        // Null entries are removed in place from the returned list, so both loops above can call
        // each fragment without a null check; an empty list makes them do nothing.
        fragments.removeAll(Collections.singleton(null));
        return fragments;
    }
}
