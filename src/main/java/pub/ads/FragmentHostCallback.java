package pub.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Host for {@link Fragment} structures, giving them access to a {@link Context},
 * an optional {@link Activity} and a {@link Handler}.
 */
public abstract class FragmentHostCallback<E> extends FragmentContainer {
    private final Activity activity;
    final Context context;
    private final Handler handler;
    final int windowAnimations;
    /**
     * Created together with the host and also returned by getFragmentManagerImpl.
     */
    public final FragmentManagerImpl fragmentManager = new FragmentManagerImpl();

    FragmentHostCallback(Activity activity, Context context,
                         Handler handler, int windowAnimations) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.windowAnimations = windowAnimations;
    }

    /**
     * The activity serves as both activity and context, and brings its mHandler. No window
     * animations are set.
     */
    FragmentHostCallback(FragmentActivity activity) {
        this(activity, activity, activity.mHandler, 0);
    }

    /**
     * Returns true by default; subclasses override this to refuse state saving.
     */
    public boolean allowsStateSaving() {
        return true;
    }

    /**
     * Return the actual host object that is interacting with Fragments.
     */
    public abstract E getHostObject();

    /**
     * Return the Activity object that is hosting this Fragment, if there is one.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Return the Context with which this host was initialized.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Return a Handler instance associated with the host, for posting messages.
     */
    public Handler getHandler() {
        return handler;
    }

    public void onReset() {
    }

    public void dump(String prefix, FileDescriptor fd,
                     PrintWriter writer, String[] args) {
    }

    void onAttachFragment(Fragment fragment) {
    }

    @Override
    public boolean onHasView() {
        return true;
    }

    @Override
    public View onFindViewById(int id) {
        // Finds no views by default, even though onHasView returns true.
        return null;
    }

    public boolean shouldSaveFragmentState(Fragment fragment) {
        return true;
    }

    /**
     * Return a <code>LayoutInflater</code> object to be used by the fragment. This
     * <code>LayoutInflater</code> can then be used to inflate any child views
     * that belong to the fragment.
     *
     * @return a <code>LayoutInflater</code> object that may be used to inflate
     *         child views of the fragment.
     */
    public LayoutInflater getLayoutInflater() {
        // By default we just get the layout inflater from the host context
        return LayoutInflater.from(context);
    }

    /**
     * Denies every permission by default until a subclass overrides it.
     */
    public boolean isPermissionGranted(String permission) {
        return false;
    }

    /**
     * Does nothing by default, so no permission result ever follows.
     */
    public void requestPermissionsFromFragment(Fragment fragment,
                                               String[] permissions, int requestCode) {
    }

    /**
     * Starts the given activity from the host context. Request codes other than -1
     * are not supported and cause an {@link IllegalStateException}.
     *
     * @param fragment The fragment requesting the start activity
     * @param intent The Intent to start.
     * @param requestCode Must be -1.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent,
                                          int requestCode, Bundle options) {
        // -1 means no result is expected. A host without a FragmentActivity has no way to deliver
        // a result.
        if (requestCode != -1) {
            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK on the intent when context is not an Activity.
        context.startActivity(intent);
    }

    /**
     * Starts the given intent sender from the hosting activity. Request codes other than -1
     * are not supported and cause an {@link IllegalStateException}.
     *
     * @param fragment The fragment requesting the start activity
     * @param intent The IntentSender to start.
     * @param requestCode Must be -1.
     * @param fillInIntent If non-null, this will be provided as the intent parameter to
     * IntentSender.sendIntent().
     * @param flagsMask Intent flags in the original IntentSender that you would like to change.
     * @param flagsValues Desired values for any bits set in flagsMask.
     * @param extraFlags Always set to 0.
     * @param options Additional options.
     *
     * @throws android.content.IntentSender.SendIntentException
     */
    public void startIntentSenderFromFragment(Fragment fragment,
                                              IntentSender intent, int requestCode, Intent fillInIntent,
                                              int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        // As above, only -1 is accepted, because no result can be delivered.
        if (requestCode != -1) {
            throw new IllegalStateException("Starting intent sender with a requestCode requires a FragmentActivity host");
        }
        // requestCode is always -1 here after the check above. activity may be null when the host
        // was built without one.
        ActivityLauncher.startIntentSenderForResult(activity, intent, requestCode, fillInIntent,
                flagsMask, flagsValues, extraFlags, options);
    }

    public int getWindowAnimations() {
        return windowAnimations;
    }

    FragmentManagerImpl getFragmentManagerImpl() {
        return fragmentManager;
    }
}
