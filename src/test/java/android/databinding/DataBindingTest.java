/*
 * Checks under Robolectric that the generated binding classes inflate each layout into their own
 * type and wire up the views. The first test inflates five layouts through DataBindingUtil, checks
 * each one with assertBound, and then idles the main looper to see the first rebind run. The
 * second test checks that bind refuses a view whose tag names another layout.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garviro.plus.FragmentWorkBinding;
import com.garviro.plus.FragmentWorkStationNewBinding;
import com.garviro.plus.FragmentYySpeedListBinding;
import com.garviro.plus.PhotoDialogBinding;
import com.garviro.plus.R;
import com.garviro.plus.YyRepairRatetBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Every layout in both tests is inflated through this AppCompat-themed context rather than the
     * bare application.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));

    /** The root is the binding's, its layout tag is gone, and each view is the one with its id. */
    private static void assertBound(ViewDataBinding binding, View root, Object[] viewsAndIds) {
        assertSame(root, binding.getRoot());
        // The binding must be stored on its root under R.id.dataBinding, which is where
        // DataBindingUtil looks a binding up again.
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertNull(root.getTag());
        // viewsAndIds holds pairs: a binding field at each even index and its id at the next odd
        // one. An odd-length array would throw on i + 1. For example, {photo.photograph,
        // R.id.tvPhotograph} is one pair, so i takes only the value 0.
        for (int i = 0; i < viewsAndIds.length; i += 2) {
            // A non-Integer entry in an id slot fails here with a ClassCastException rather than
            // an assertion.
            View view = root.findViewById((Integer) viewsAndIds[i + 1]);
            assertTrue(view != null);
            assertSame(view, viewsAndIds[i]);
        }
    }

    @Test
    public void inflateBindsEachRootKindToItsBindingClass() {
        // RelativeLayout root
        PhotoDialogBinding photo = DataBindingUtil.inflate(inflater, R.layout.photo_dialog, null, false);
        assertBound(photo, photo.getRoot(), new Object[]{photo.photograph, R.id.tvPhotograph, photo.localPhotos, R.id.tvLocalPhotos});

        // LinearLayout root, into a parent it is attached to
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent true the layout is added to parent, yet the returned binding's root
        // is still the layout's own root, not parent.
        YyRepairRatetBinding repair = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_repair_ratet, parent, true);
        assertSame(parent.getChildAt(0), repair.getRoot());
        assertBound(repair, repair.getRoot(), new Object[]{repair.icBark, R.id.ic_bark, repair.repairList, R.id.repair_list, repair.repairYes, R.id.repair_yes});

        // SmartRefreshLayout root
        FragmentYySpeedListBinding speed = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_speed_list, null, false);
        // For this layout the root is expected to be the smartRefreshLayout field itself, so that
        // field is passed as root.
        assertBound(speed, speed.smartRefreshLayout, new Object[]{speed.speedList, R.id.speedList});

        // CoordinatorLayout root, a binding whose bind is named bindView
        FragmentWorkBinding work = DataBindingUtil.inflate(inflater, R.layout.fragemnt_work, null, false);
        assertBound(work, work.getRoot(), new Object[]{work.reTop, R.id.re_top, work.oneContents, R.id.one_contents, work.caigou, R.id.caigou});

        // AutoRelativeLayout root
        FragmentWorkStationNewBinding station = DataBindingUtil.inflate(inflater, R.layout.fragment_work_station_new, null, false);
        assertBound(station, station.getRoot(), new Object[]{station.coordinatorLayout, R.id.coordinatorLayout,
                station.tagLayout, R.id.tagLayout, station.viewPager, R.id.viewPager, station.imageBack, R.id.imageBack});

        // a new binding is dirty until the main looper runs its rebind
        assertTrue(photo.hasPendingBindings());
        // The rebind runs as a task posted to the main looper; until it runs, hasPendingBindings
        // stays true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.hasPendingBindings());
        // One idle also clears the other bindings created earlier, not only the first one.
        assertFalse(station.hasPendingBindings());
    }

    @Test
    public void bindThrowsOnAViewWithTheWrongTag() {
        View view = inflater.inflate(R.layout.photo_dialog, null, false);
        // The tag belongs to another layout, so bind sees a mismatch.
        view.setTag("layout/dialog_share_0");
        try {
            PhotoDialogBinding.bind(view, null);
            fail();
        } catch (RuntimeException expected) {
            // The exact message is asserted, so any change to the generated wording breaks this
            // test.
            assertEquals("view tag isn't correct on view:layout/dialog_share_0", expected.getMessage());
        }
    }
}
