/*
 * Draws a light grey full ring, then over it a blue arc that starts at twelve o'clock and runs
 * clockwise. The arc sweeps part/total of 360 degrees. setValues stores both counts and redraws.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring chart of two counts: the whole ring stands for the total (sign-ups), the coloured arc for
 * the part of it (arrivals in store).
 */
public class SimpleCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int total;
    private int part;

    public SimpleCircleView(Context context) {
        this(context, null);
    }

    public SimpleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setValues(int total, int part) {
        this.total = total;
        this.part = part;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is an eighth of the smaller side, and the radius is pulled in by half the
        // stroke, so the ring's outer edge meets the view's edge.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        // A total of zero or less draws no arc, which also avoids dividing by zero. part is capped
        // at total, so the arc never goes past a full circle: total 40 and part 10 sweep 90
        // degrees.
        if (total > 0) {
            paint.setColor(Color.rgb(0x33, 0x99, 0xff));
            canvas.drawArc(oval, -90, 360f * Math.min(part, total) / total, false, paint);
        }
    }
}
