// Stand-in for SwipeBackFragment (YoKeyword): a support Fragment whose view sits in a
// SwipeBackLayout; swiping from the enabled edge drags the page away and pops the fragment. A view
// with no background of its own (or a transparent colour, as StateLayout sets) gets the window's,
// so the page covers the one under it.
package me.yokeyword.swipebackfragment;

import android.content.res.TypedArray;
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
        android.graphics.drawable.Drawable background = view.getBackground();
        if (background == null || background instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) background).getAlpha() == 0) {
            TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            view.setBackgroundResource(a.getResourceId(0, 0));
            a.recycle();
        }
        layout.attachToFragment(this, view);
        return layout;
    }
}
