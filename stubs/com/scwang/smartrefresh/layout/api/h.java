// Stand-in for SmartRefreshLayout's RefreshInternal: what headers (e) and footers (d) share.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface h {
    /** The view shown. */
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Added to the layout. */
    void a(g kernel, int height, int maxDragHeight);

    /** The refresh (or load) started. */
    void a(RefreshLayout layout, int height, int maxDragHeight);

    /** The refresh (or load) finished; answers the delay in ms before it springs back. */
    int a(RefreshLayout layout, boolean success);

    /** Dragged sideways: percent, offset, offset max. */
    void a(float percentX, int offsetX, int offsetMax);

    /** Whether sideways drags are reported. */
    boolean a();

    /** The layout's state changed. */
    void a(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Pulled: percent of its height (0..1 and beyond), offset, height, extra height. */
    void a(float percent, int offset, int height, int extendHeight);

    /** Released and springing back: percent, offset, height, extra height. */
    void b(float percent, int offset, int height, int extendHeight);
}
