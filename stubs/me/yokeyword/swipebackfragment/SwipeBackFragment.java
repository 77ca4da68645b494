// Stand-in for SwipeBackFragment (YoKeyword): a support Fragment whose view sits in a
// SwipeBackLayout; swiping from the enabled edge drags the page away and pops the fragment.
package me.yokeyword.swipebackfragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class SwipeBackFragment extends Fragment {
    private SwipeBackLayout swipeBackLayout;

    /** The layout the fragment's view is put in (made on first use). */
    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(getActivity());
        }
        return swipeBackLayout;
    }

    /** Puts the view in the swipe-back layout and answers the layout. */
    protected View attachToSwipeBack(View view) {
        SwipeBackLayout layout = getSwipeBackLayout();
        layout.attachToFragment(this, view);
        return layout;
    }
}
