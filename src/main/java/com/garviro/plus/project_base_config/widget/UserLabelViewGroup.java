/*
 * Lays out checkable text labels from left to right and wraps them onto a new row when a row runs
 * out of width. setLables inflates one CheckedTextView per string and keeps the shared
 * selectedLabels list in step with clicks. onMeasure and onLayout each walk the children in order
 * with a wrapping test, first to size the group and then to place each child. horizontalSpacing is
 * used as the vertical gap between rows, and rowSpacing as the horizontal gap between labels on a
 * row.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.ArrayList;
import java.util.List;

/**
 * <流式布局>
 */
public class UserLabelViewGroup extends ViewGroup {

    /**
     * Added vertically between rows, in both onMeasure and onLayout.
     */
    private int horizontalSpacing;//水平间隙
    /**
     * Added horizontally after each label within a row.
     */
    private int rowSpacing;//行间隙

    /**
     * Created on the first setLables call; holds every label text shown, in view order.
     */
    private List<String> labels;
    /**
     * Shared by the click listeners and both getters, which return this same list rather than a
     * copy.
     */
    private List<String> selectedLabels = new ArrayList<>();//选中的标签

    public UserLabelViewGroup(Context context) {
        this(context, null);
    }

    public UserLabelViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLabelViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the two spacing attributes; the TypedArray must be recycled once read, as done
        // below.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LabelViewGroup);
        // These fallbacks are raw pixels, not dp. They apply when the attribute is absent.
        int px20 = 20;
        int px25 = 25;
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.LabelViewGroup_labelHorizontalSpacing, px20);
        rowSpacing = a.getDimensionPixelSize(R.styleable.LabelViewGroup_labelRowSpacing, px25);
        a.recycle();
        Log.v("LabelViewGroup", "ROW_SPACE=" + rowSpacing + "   LEFT_RIGHT_SPACE=" + horizontalSpacing);
    }


    /**
     * When isAppend is false, both lists and all child views are replaced and the given selection
     * is copied. When true, new views are added after the existing ones and selectedLables is not
     * read. Each new item starts checked if its text is already in selectedLabels.
     */
    public void setLables(List<String> labels, List<String> selectedLables, final boolean isAppend) {
        if (this.labels == null) {
            this.labels = new ArrayList<>();
        }

        if (isAppend) {
            this.labels.addAll(labels);
        } else {
            this.labels.clear();
            this.selectedLabels.clear();
            this.selectedLabels.addAll(selectedLables);
            this.labels.addAll(labels);
            LogStub.logInfo("label:", "lables" + labels.size());
        }
        // Views are built from the labels argument, not this.labels, so in append mode the earlier
        // views stay as they are.
        if (labels != null && labels.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (!isAppend) {
                removeAllViews();
            }
            for (final String label : labels) {
                // Inflated with no parent, so addView gives the item this ViewGroup's default
                // layout params.
                final CheckedTextView item = (CheckedTextView) inflater.inflate(R.layout.item_lable_user, null);
                item.setText(label);
                if (this.selectedLabels.contains(label)) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
                // Toggles the check state first, then mirrors it into selectedLabels. Because that
                // is a list, two items with the same text each add it, and unchecking one removes
                // a single occurrence.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChecked(!item.isChecked());
                        if (item.isChecked()) {
                            selectedLabels.add(label);
                        } else{
                            selectedLabels.remove(label);
                        }
                    }
                });
                addView(item);
            }
        }
    }

    /**
     * Returns the live list, so later clicks show up in it, and changes made by the caller affect
     * the check bookkeeping.
     */
    public List<String> getSelectedLables() {
        return this.selectedLabels;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width that we are going to use to layout our children.

        final int childCount = getChildCount();
        // Available row width inside the padding; rows wrap against this.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        View child;
        boolean newLine = true;
        int contentWidth = 0;
        int contentHeight = 0;
        int maxWidth = 0;
        int childrenHeight = 0;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);

            // Measure the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // Example with widthSize 300, rowSpacing 10 and widths 100, 120, 90: the first two
            // give contentWidth 110, then 240. Since 240 + 90 > 300, the third moves to a new row,
            // and maxWidth becomes 240.
            if (widthSize < contentWidth + child.getMeasuredWidth()) {
                // The current row is full, start a new row.
                childrenHeight += contentHeight + horizontalSpacing;
                maxWidth = Math.max(maxWidth, contentWidth);
                contentWidth = 0;
                contentHeight = 0;
                newLine = true;
            }

            // Row height is the height of the tallest child in the row.
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            if (newLine) {
                // Add the horizontal spacing
                contentWidth += rowSpacing + child.getMeasuredWidth();
                newLine = false;
            } else {
                // Add the horizontal spacing
                contentWidth += rowSpacing + child.getMeasuredWidth();
            }
        }

        // The last row is never folded into childrenHeight or maxWidth inside the loop, so it is
        // added here.
        setMeasuredDimension(
                resolveWidth(widthMeasureSpec, Math.max(maxWidth, contentWidth)),
                resolveHeight(heightMeasureSpec, childrenHeight + contentHeight)
        );
    }

    /**
     * Padding is added to the content width except under EXACTLY, where the parent's size wins.
     * For example, desired 240 with 20 px of padding under AT_MOST 300 gives 260. The result is
     * never below the suggested minimum width.
     */
    private int resolveWidth(int measureSpec, int desired) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(desired + getPaddingLeft() + getPaddingRight(), specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = desired + getPaddingLeft() + getPaddingRight();
                break;
        }

        return Math.max(result, getSuggestedMinimumWidth());
    }

    /**
     * Same rule as resolveWidth, applied to height with top and bottom padding.
     */
    private int resolveHeight(int measureSpec, int desired) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(desired + getPaddingTop() + getPaddingBottom(), specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = desired + getPaddingTop() + getPaddingBottom();
                break;
        }

        return Math.max(result, getSuggestedMinimumHeight());
    }

    /**
     * Repeats the measuring pass's wrapping, but tests against the full width minus the right
     * padding, with x starting at the left padding.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int width = r - l;
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int maxHeight = 0;

        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            // Example with width 320, padding 10 and rowSpacing 10: widths 100 and 120 land at x
            // 10 and x 120. Then 250 + 90 + 10 > 320 sends the 90-wide child to a new row.
            if (width < xpos + child.getMeasuredWidth() + getPaddingRight()) {
                xpos = getPaddingLeft();
                // The next row starts below the tallest child of the row just finished.
                ypos += horizontalSpacing + maxHeight;
                maxHeight = 0;
            }
            child.layout(xpos, ypos, xpos + child.getMeasuredWidth(), ypos + child.getMeasuredHeight());
            xpos += child.getMeasuredWidth() + rowSpacing;
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Returns the same list as getSelectedLables.
     */
    public List<String> getLableSelected(){
        return selectedLabels;
    }


}
