/*
 * Draws group headers over a RecyclerView. getItemOffsets reserves headerHeight of space above
 * position 0 and above each position the callback marks as a group start. onDrawOver paints a
 * header bar with the upper-cased group name for each visible child whose group differs from the
 * child before it. The first such header is pinned to the top of the list and is pushed up when
 * the next item belongs to another group.
 */
package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    //group背景Paint
    private Paint backgroundPaint;
    //group字体Paint
    private Paint textPaint;
    //组回调接口，获取
    private GroupCallback callback;
    //悬浮条目的高度
    private int headerHeight;

    public StickyItemDecoration(GroupCallback callback, int headerHeight, Paint backgroundPaint, Paint textPaint) {
        this.callback = callback;
        this.headerHeight = headerHeight;
        this.backgroundPaint = backgroundPaint;
        this.textPaint = textPaint;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();

        String preGroupName;
        String currentGroupName = null;

        for (int i = 0; i < childCount; i++) {
            View item = parent.getChildAt(i);
            final int viewBottom = item.getBottom();
            float top = item.getTop();
            final float textX = item.getLeft() + item.getPaddingLeft();
            final int position = parent.getChildAdapterPosition(item);

            preGroupName = currentGroupName;

            // Since currentGroupName starts as null, the first visible child gets a header
            // whenever its group name is non-null, even in mid-group; that is the header that
            // sticks.
            if (!TextUtils.equals(preGroupName, callback.getGroupName(position))) {
                currentGroupName = callback.getGroupName(position);//重新获取是否是一个新的组,为null则肯定不是一个新组
                float textY = viewBottom;

                // Raising top to at least headerHeight pins the header's bottom at headerHeight
                // while its item scrolls above that; with headerHeight 60 and an item top of -200
                // the header spans 0 to 60.
                top = Math.max(headerHeight, top);

                if (position + 1 < itemCount) {//下一个和当前不一样移动当前
                    String nextGroupName = callback.getGroupName(position + 1);
                    if (!TextUtils.equals(currentGroupName, nextGroupName)) {
                        // When the next item starts another group and this item's bottom has
                        // passed above the pinned line, the header follows that bottom up; a
                        // bottom of 40 with headerHeight 60 draws it from -20 to 40.
                        if (viewBottom < top) {
                            textY = viewBottom;
                        } else {
                            textY = top;
                        }
                    } else {
                        textY = top;
                    }
                } else {
                    textY = top;
                }

                //在粘性头部下边画一个粘性头部
                c.drawRect(left, textY - headerHeight, right, textY, backgroundPaint);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Centers the text by splitting the bar's spare height beyond the font's
                // top-to-bottom span evenly, then lifting the baseline by fontMetrics.bottom.
                float baseline = textY - (headerHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
                //修改text内容
                String group = currentGroupName.toUpperCase();
                c.drawText(group, textX, baseline, textPaint);
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //bottom在父类中默认0
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets header space even if the callback does not mark it as a group start.
        if (position == 0 || callback.isGroupStart(position)) {
            outRect.top = headerHeight;
        }
    }


    public interface GroupCallback {

        boolean isGroupStart(int position);

        String getGroupName(int position);
    }

}
