// Stand-in for SwipeBackFragment's SwipeBackLayout: a FrameLayout holding a fragment's view.
// A horizontal drag that starts at the enabled edge (setEdgeOrientation: 0 none, 1 left,
// 2 right, 3 both) moves the view; let go past a third of the width, the fragment is popped
// (or the activity closed, when its swipeBackPriority() says so).
package me.yokeyword.swipebackfragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

    private int edgeOrientation = EDGE_LEFT;
    private Fragment fragment;
    private View content;
    private final int edgeSize;
    private final int touchSlop;
    private float downX;
    private int dragEdge;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeOrientation(int orientation) {
        this.edgeOrientation = orientation;
    }

    void attachToFragment(Fragment fragment, View view) {
        this.fragment = fragment;
        this.content = view;
        removeAllViews();
        addView(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragEdge = 0;
                dragging = false;
                if ((edgeOrientation & EDGE_LEFT) != 0 && downX <= edgeSize) dragEdge = EDGE_LEFT;
                else if ((edgeOrientation & EDGE_RIGHT) != 0 && downX >= getWidth() - edgeSize) dragEdge = EDGE_RIGHT;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if ((dragEdge == EDGE_LEFT && dx > touchSlop) || (dragEdge == EDGE_RIGHT && dx < -touchSlop)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragEdge == 0 || content == null) return super.onTouchEvent(ev);
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dragEdge == EDGE_LEFT ? Math.max(0, dx) : Math.min(0, dx));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(content.getTranslationX()) > getWidth() / 3f && fragment != null
                        && fragment.getFragmentManager() != null) {
                    if (fragment.getActivity() instanceof SwipeBackActivity
                            && ((SwipeBackActivity) fragment.getActivity()).swipeBackPriority()) {
                        fragment.getActivity().finish();
                    } else {
                        FragmentManager manager = fragment.getFragmentManager();
                        manager.popBackStack();
                    }
                } else {
                    content.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
