/*
 * Per-fragment settings for swipe edges and transition animations; each BaseFragment creates its
 * own. Setters return this so that calls can be chained. BaseFragment reads the animation flags
 * and resource ids in onCreateAnimation and calls applyEdgeOrientation from onCreateView. An edge
 * change therefore takes effect only the next time the fragment's view is created.
 */
package com.garviro.plus.project_base_config.base;

import com.garviro.plus.R;

import me.yokeyword.swipebackfragment.SwipeBackLayout;

public class BaseFragmentHelp {

    public enum EdgeOrientation {
        EDGE_LEFT, EDGE_ALL, EDGE_RIGHT,STATE_IDLE;
    }

    /**
     * Both default to true, so a fragment animates in and out unless one is switched off.
     */
    private boolean enterAnimationEnabled = true, exitAnimationEnabled = true;
    private EdgeOrientation edgeOrientation = EdgeOrientation.EDGE_LEFT;
    /**
     * Public resource ids read by onCreateAnimation; the defaults are fragment_enter_from_right
     * and fragment_exit_from_right.
     */
    public int enterAnimRes = R.anim.fragment_enter_from_right, exitAnimRes = R.anim.fragment_exit_from_right;

    /**
     * 初始化fragment侧滑边界
     */
    public BaseFragmentHelp setEdgeOrientation2(EdgeOrientation edgeOrientation) {
        this.edgeOrientation = edgeOrientation;
        return this;
    }

    public EdgeOrientation getEdgeOrientation() {
        return edgeOrientation;
    }


    public boolean isEnterAnimationEnabled() {
        return enterAnimationEnabled;
    }

    public BaseFragmentHelp setEnterAnimationEnabled(boolean enterAnimationEnabled) {
        this.enterAnimationEnabled = enterAnimationEnabled;
        return this;
    }

    public boolean isExitAnimationEnabled() {
        return exitAnimationEnabled;
    }


    public BaseFragmentHelp setExitAnimationEnabled(boolean exitAnimationEnabled) {
        this.exitAnimationEnabled = exitAnimationEnabled;
        return this;
    }


    /**
     * fragment 边界左右滑
     */
    protected void applyEdgeOrientation(BaseFragment self) {
        // Maps the enum to SwipeBackLayout edge constants; STATE_IDLE passes 0 instead of a named
        // constant.
        switch (getEdgeOrientation()) {
            case EDGE_LEFT:
                self.getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_LEFT);
                break;
            case EDGE_ALL:
                self.getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_ALL);
                break;
            case EDGE_RIGHT:
                self.getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_RIGHT);
                break;
            case STATE_IDLE:
                self.getSwipeBackLayout().setEdgeOrientation(0);
                break;
        }
    }

}
