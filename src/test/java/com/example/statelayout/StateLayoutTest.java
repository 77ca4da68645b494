/*
 * Tests StateLayout under Robolectric: a content view stays at index 0 while each state's view
 * sits at index 1 and replaces the state view shown before. Refresh taps on the no-network and
 * error views call the callback given to the constructor. ShowContentState removes the state view
 * and leaves only the content.
 */
package com.example.statelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.statelayout.allstate.StateLayout;
import com.example.statelayout.anystate.EmptyStateLayout;
import com.example.statelayout.anystate.ErrorStateLayout;
import com.example.statelayout.anystate.LoadingStateLayout;
import com.example.statelayout.anystate.NotNetWorkStateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateLayoutTest {

    @Test
    public void showsEachStateOverTheContentAndCallsBackOnRefresh() {
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] refreshes = {0};
        StateLayout layout = new StateLayout(RuntimeEnvironment.getApplication(), () -> refreshes[0]++);
        TextView content = new TextView(RuntimeEnvironment.getApplication());
        layout.addView(content);

        layout.show(StateLayout.StateLayoutType.LoadingState);
        // Two children means the content plus one state view.
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(1) instanceof LoadingStateLayout);

        layout.show(StateLayout.StateLayoutType.EmptyState);
        // The count is still 2, so the loading view was replaced, not stacked.
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(1) instanceof EmptyStateLayout);

        layout.show(StateLayout.StateLayoutType.NotNetWorkState);
        assertTrue(layout.getChildAt(1) instanceof NotNetWorkStateLayout);
        // R here is the library's own R, resolved from this test's package.
        layout.getChildAt(1).findViewById(R.id.refresh).performClick();
        assertEquals(1, refreshes[0]);

        layout.show(StateLayout.StateLayoutType.ErrorState);
        assertTrue(layout.getChildAt(1) instanceof ErrorStateLayout);
        View refresh = layout.getChildAt(1).findViewById(R.id.refresh);
        refresh.performClick();
        assertEquals(2, refreshes[0]);

        layout.show(StateLayout.StateLayoutType.ShowContentState);
        // Only the content is left, back at index 0.
        assertEquals(1, layout.getChildCount());
        assertEquals(content, layout.getChildAt(0));
    }
}
