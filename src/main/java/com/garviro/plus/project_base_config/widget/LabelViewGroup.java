package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The label flow layout (UserLabelViewGroup) used to show labels with none preselected.
 */
public class LabelViewGroup extends UserLabelViewGroup {

    /** Whether each row of labels starts at the left; otherwise rows are flush with the right. */
    private boolean left;

    public LabelViewGroup(Context context) {
        super(context);
    }

    public LabelViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows labels (appended to the ones shown when isAppend), none of them selected. */
    public void setLables(List<String> labels, boolean isAppend) {
        setLables(labels, new ArrayList<String>(), isAppend);
    }

    /** Lays the labels out from the left (true) or flush with the right edge (false). */
    public void setLeft(boolean left) {
        this.left = left;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (left) {
            return;
        }
        // Shift each row (children sharing a top) so that its last child ends at the right padding.
        int count = getChildCount();
        int rowStart = 0;
        while (rowStart < count) {
            int top = getChildAt(rowStart).getTop();
            int rowEnd = rowStart;
            while (rowEnd + 1 < count && getChildAt(rowEnd + 1).getTop() == top) {
                rowEnd++;
            }
            int shift = (r - l) - getPaddingRight() - getChildAt(rowEnd).getRight();
            if (shift > 0) {
                for (int i = rowStart; i <= rowEnd; i++) {
                    View child = getChildAt(i);
                    child.offsetLeftAndRight(shift);
                }
            }
            rowStart = rowEnd + 1;
        }
    }
}
