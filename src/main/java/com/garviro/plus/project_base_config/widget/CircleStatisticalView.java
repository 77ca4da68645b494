/*
 * Draws the items in equal-width cells. A text band of 1.5 text sizes is reserved above and below,
 * the circles sit on the centre line between the bands, and each label is placed relative to its
 * own circle's radius. setStatisticalItems keeps the list by reference and redraws; nothing is
 * drawn for a null or empty list.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garviro.plus.project.boss.bean.otherbean.StatisticalItem;

import java.util.List;

/**
 * A row of circles, one per item, each with a diameter of its percent of the view height, in its
 * colour, with its top mark text above and its bottom mark text below.
 */
public class CircleStatisticalView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<StatisticalItem> items;

    public CircleStatisticalView(Context context) {
        this(context, null);
    }

    public CircleStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted to pixels with scaledDensity, so the labels follow the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setStatisticalItems(List<StatisticalItem> items) {
        this.items = items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: a text size of 36px gives a 54px band, so a view 300px high leaves circleArea
        // 192 and puts cy at 54 + 96 = 150.
        float textHeight = paint.getTextSize() * 1.5f;
        float circleArea = getHeight() - 2 * textHeight;
        float cellWidth = getWidth() / (float) items.size();
        float cy = textHeight + circleArea / 2;
        for (int i = 0; i < items.size(); i++) {
            StatisticalItem item = items.get(i);
            float cx = cellWidth * i + cellWidth / 2;
            // The diameter is the tighter of the circle area and the cell width, times the
            // percent. For example, area 192, cell 100 and percent 0.5 give a radius of 25.
            float radius = Math.min(circleArea, cellWidth) * item.getPercent() / 2;
            paint.setColor(item.getColor());
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.DKGRAY);
            if (item.getTopMarkText() != null) {
                // The baseline sits half a text size above the circle's top, so the label clears
                // the circle.
                canvas.drawText(item.getTopMarkText(), cx, cy - radius - paint.getTextSize() / 2, paint);
            }
            if (item.getBottomMarkText() != null) {
                // Text grows upward from its baseline, so the baseline sits a full text size below
                // the circle's bottom.
                canvas.drawText(item.getBottomMarkText(), cx, cy + radius + paint.getTextSize(), paint);
            }
        }
    }
}
