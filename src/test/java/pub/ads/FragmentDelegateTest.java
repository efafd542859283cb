/*
 * Exercises FragmentDelegate the way an activity host would. A host callback is wrapped and
 * attached, then dispatch calls are issued in lifecycle order while onCreateView inflates a
 * fragment declared through a built attribute set. The framework, not the test, instantiates
 * RecordingFragment from its class name, so the test sees it only through the static events list
 * and the created reference set in onCreate. The tests cover lifecycle order and pending
 * transactions, saving and restoring state across a second delegate, and menu routing.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FragmentDelegateTest {
    /**
     * Static because each RecordingFragment is created by the framework; setUp clears it before
     * every test.
     */
    static final List<String> events = new ArrayList<>();
    /**
     * Reassigned in every onCreate, so after a restore it refers to the restored instance.
     */
    static RecordingFragment created;

    /** The fragment a layout declares; it records its lifecycle and menu calls. */
    public static class RecordingFragment extends Fragment {
        /**
         * Public and static with the implicit no-argument constructor so the framework can
         * instantiate it; setHasOptionsMenu(true) is what lets dispatchCreateOptionsMenu reach
         * onCreateOptionsMenu.
         */
        @Override public void onCreate(Bundle state) { super.onCreate(state); setHasOptionsMenu(true); created = this; events.add("create"); }
        /**
         * Returns a plain, non-null view so the declared fragment has something to place in the
         * layout.
         */
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { events.add("view"); return new View(getContext()); }
        @Override public void onActivityCreated(Bundle state) { super.onActivityCreated(state); events.add("activityCreated"); }
        @Override public void onResume() { super.onResume(); events.add("resume"); }
        @Override public void onPause() { super.onPause(); events.add("pause"); }
        @Override public void onStop() { super.onStop(); events.add("stop"); }
        @Override public void onDestroy() { super.onDestroy(); events.add("destroy"); }
        @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { events.add("createMenu"); }
        /**
         * Returning true marks the item handled, which the delegate's dispatch methods report back
         * as true.
         */
        @Override public boolean onOptionsItemSelected(MenuItem item) { events.add("option " + item.getItemId()); return true; }
        @Override public boolean onContextItemSelected(MenuItem item) { events.add("context " + item.getItemId()); return true; }
    }

    private FragmentActivity activity;
    private FrameLayout parent;
    private AttributeSet declaration;

    @Before
    public void setUp() {
        events.clear();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        parent = new FrameLayout(activity);
        // A declared fragment must be identifiable. The parent gets an id and the declaration a
        // tag, "recording", and redeclaring that tag later matches the restored fragment.
        parent.setId(7);
        // Mimics a fragment element in a layout: the name attribute carries the class the
        // framework instantiates.
        declaration = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.name, RecordingFragment.class.getName())
                .addAttribute(android.R.attr.tag, "recording")
                .build();
    }

    FragmentDelegate delegate() {
        return delegate(true);
    }

    /** A caller's host around the activity, wrapped by the delegate and attached. */
    FragmentDelegate delegate(final boolean allowsStateSaving) {
        // The anonymous host reports whether state may be saved, returns the activity as its host
        // object, and clones the activity's inflater for the fragments.
        FragmentDelegate delegate = FragmentDelegate.create(
                new FragmentHostCallback<Object>(activity) {
                    @Override
                    public boolean allowsStateSaving() {
                        return allowsStateSaving;
                    }

                    @Override
                    public Object getHostObject() {
                        return activity;
                    }

                    @Override
                    public LayoutInflater getLayoutInflater() {
                        return activity.getLayoutInflater().cloneInContext(activity);
                    }
                });
        // Attaches with no parent fragment before any test issues a lifecycle dispatch.
        delegate.attachFragment(null);
        return delegate;
    }

    static String who(Fragment fragment) throws Exception {
        // Reads the private mWho identifier by reflection; the saved state carries it, and
        // findFragmentByWho looks fragments up by it.
        Field who = Fragment.class.getDeclaredField("mWho");
        who.setAccessible(true);
        return (String) who.get(fragment);
    }

    @Test
    public void aDeclaredFragmentFollowsTheDispatchedLifecycle() throws Exception {
        FragmentDelegate delegate = delegate();
        delegate.dispatchCreate();
        // Inflated after dispatchCreate, so the fragment's onCreate and onCreateView run in that
        // order and record "create" before "view".
        assertNotNull(delegate.onCreateView(parent, "fragment", activity, declaration));
        delegate.dispatchActivityCreated();
        delegate.dispatchResume();
        assertEquals(List.of("create", "view", "activityCreated", "resume"), events);

        // commit only queues the add; the fragment cannot be found until execPendingTransactions
        // runs the queue.
        created.getFragmentManager().beginTransaction().add(new Fragment(), "queued").commit();
        assertEquals(null, created.getFragmentManager().findFragmentByTag("queued"));
        delegate.execPendingTransactions();
        assertNotNull(created.getFragmentManager().findFragmentByTag("queued"));

        events.clear();
        delegate.dispatchPause();
        delegate.dispatchStop();
        delegate.dispatchDestroy();
        assertEquals(List.of("pause", "stop", "destroy"), events);
    }

    @Test
    public void saveAndRestoreCarryTheFragmentAcrossARecreation() throws Exception {
        FragmentDelegate first = delegate();
        first.dispatchCreate();
        first.onCreateView(parent, "fragment", activity, declaration);
        first.dispatchActivityCreated();
        first.dispatchResume();
        first.dispatchPause();
        String who = who(created);
        // Saved after pause, as an activity would; saveAllState sets the state-saved flag and
        // noteStateNotSaved clears it before stop and destroy.
        Parcelable state = first.saveAllState();
        assertTrue(first.isStateSaved());
        first.noteStateNotSaved();
        assertFalse(first.isStateSaved());
        first.dispatchStop();
        first.dispatchDestroy();

        events.clear();
        FragmentDelegate second = delegate();
        // restoreAllState comes before dispatchCreate, which recreates the saved fragment and runs
        // its onCreate, reassigning created.
        second.restoreAllState(state, null);
        second.dispatchCreate();
        Fragment restored = second.findFragmentByWho(who);
        assertTrue(restored instanceof RecordingFragment);
        // Redeclaring the same tag reuses the restored fragment instead of instantiating another,
        // which assertSame confirms; events therefore hold one "create".
        second.onCreateView(parent, "fragment", activity, declaration);
        second.dispatchActivityCreated();
        assertSame(restored, created);
        assertEquals(List.of("create", "view", "activityCreated"), events);

        FragmentDelegate refusing = delegate(false);
        refusing.dispatchCreate();
        refusing.onCreateView(parent, "fragment", activity, declaration);
        // With allowsStateSaving false the delegate saves nothing and returns null.
        assertNull(refusing.saveAllState());
    }

    @Test
    public void menuAndContextItemsReachTheFragment() {
        FragmentDelegate delegate = delegate();
        delegate.dispatchCreate();
        delegate.onCreateView(parent, "fragment", activity, declaration);
        delegate.dispatchActivityCreated();
        delegate.dispatchResume();
        events.clear();
        // The item ids 3 and 4 show that each item reached its matching handler on the fragment.
        assertTrue(delegate.dispatchCreateOptionsMenu(new RoboMenu(activity)));
        assertTrue(delegate.dispatchOptionsItemSelected(new RoboMenuItem(3)));
        assertTrue(delegate.dispatchContextItemSelected(new RoboMenuItem(4)));
        assertEquals(List.of("createMenu", "option 3", "context 4"), events);
    }
}
