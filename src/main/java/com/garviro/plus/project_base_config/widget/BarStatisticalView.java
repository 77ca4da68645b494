/*
 * A custom View that draws a bar chart of TurnoverBean turnover values: lineCount horizontal grid
 * lines (a solid baseline, dashed lines above it), one bar per item scaled against a rounded-up
 * maximum, and date and value labels. setItems stores the list and a label mode and resets the
 * animation flag, and the next onDraw starts a ValueAnimator that grows the bars from half to full
 * height. drawGrid recomputes the shared geometry (startX, endX, baseY, lineSpacing, labelHeight)
 * on every frame, and drawBars and drawLabels read it, so drawGrid must run first.
 */
package com.garviro.plus.project_base_config.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garviro.plus.project.boss.bean.otherbean.TurnoverBean;

import java.text.DecimalFormat;
import java.util.List;

public class BarStatisticalView extends View {

    private Paint paint;
    /**
     * These values are recomputed by drawGrid on each draw and read by drawBars and drawLabels.
     */
    private float startX, endX, baseY, lineSpacing;
    private int lineCount = 4;
    private float labelMargin = dpToPx(10);
    private float textSize = dpToPx(12);

    private float labelHeight;
    private int viewWidth;
    private int viewHeight;
    private float columnWidth;
    private List<TurnoverBean> items;
    private Path path;
    /**
     * This string is only measured, to derive labelHeight.
     */
    private String sampleDate = "03-01";
    private int maxNiceValue = 0;
    /**
     * The width is in pixels and is applied as the stroke width, so each bar is drawn as one thick
     * line.
     */
    private float  barWidth = 80.0f;

    private DecimalFormat valueFormat;
    private boolean animStarted = false;
    /**
     * The field starts at 0, so on the very first frame the bars have zero height until the
     * animator's first update arrives.
     */
    private int animPercent;
    /**
     * Mode 2 labels only items 1 and 3, mode 3 labels only items 1, 2 and 3, and any other value
     * labels every item.
     */
    private int labelMode;

    public BarStatisticalView(Context context) {
        this(context, null);
    }

    public BarStatisticalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarStatisticalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        valueFormat = new DecimalFormat("0.00");
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When a dimension is wrap_content (AT_MOST), it takes the full size the parent
        // allows. Exact specs keep super's result.
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        if (items != null) {
            drawBars(canvas);
            drawLabels(canvas);
        }
    }

    private void drawGrid(Canvas canvas) {
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setTextSize(textSize);
        // The average glyph width of "03-01" at textSize stands in for the text height. If the
        // string measures 60px, labelHeight is 60/5 = 12px.
        labelHeight = paint.measureText(sampleDate) / sampleDate.length();
        Log.i("val", "lineNearTextMargin:" + labelMargin);
        Log.i("val", "ceilHeight:" + labelHeight);
        Log.i("val", "mHeight:" + viewHeight);
        // Three label bands of (labelHeight + labelMargin) are reserved, and the rest is split
        // into lineCount-1 gaps. With viewHeight 600 and a band of 40: spacing = (600 - 120) / 3 =
        // 160, baseY = 560, and the top line sits at 80, leaving two bands above it for value
        // labels.
        lineSpacing = (viewHeight - (labelHeight + labelMargin) * 3) / (lineCount - 1);
        Log.i("val", "space:" + lineSpacing);
        startX = getPaddingLeft();
        endX = viewWidth - getPaddingRight();
        baseY = viewHeight - (labelHeight + labelMargin);
        for (int i = 0; i < lineCount; i++) {
            if (i == 0) {
                canvas.drawLine(startX, baseY, endX, baseY, paint);
                Log.i("draw", "drawLine");
            } else {
                paint.setPathEffect(new DashPathEffect(new float[]{15,5},0));
                path = new Path();
                path.reset();
                path.moveTo(startX, baseY - lineSpacing * i);
                path.lineTo(endX, baseY - lineSpacing * i);
                canvas.drawPath(path,paint);
                Log.i("draw", "drawPath");
            }
        }
    }

    private void drawBars(Canvas canvas) {
        // The flag starts the animator once per setItems. Without it, every invalidate from the
        // animator would start a new animation.
        if (!animStarted) {
            animStarted = true;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(50, 100);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animPercent = (int)animation.getAnimatedValue();
                    invalidate();
                }
            });
            valueAnimator.setRepeatCount(0);
            valueAnimator.start();
        }
        paint.setPathEffect(null);

        // The first item seeds the maximum. With an empty list it stays 0 and no bars or labels
        // are drawn.
        double max = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                max = items.get(i).getTurnover();
            } else {
                if (items.get(i).getTurnover() > max) {
                    max = items.get(i).getTurnover();
                }
            }
        }
        // The maximum is truncated to an int before rounding, so 349.9 rounds from 349 up to 400.
        maxNiceValue = roundUpToNice((int) max);
        Log.i("val", "" + max);
        Log.i("val", "" + maxNiceValue);
        // With ten columns, bar i is centred at startX + columnWidth*(1+2i), which places five
        // items at columns 1, 3, 5, 7 and 9 within the span.
        columnWidth = (endX - startX) / 10;
        paint.setStrokeWidth(barWidth);
        paint.setColor(Color.parseColor("#4A90E2"));
        for (int i = 0; i < items.size(); i++) {
            Log.i("val", "mPercent:" + animPercent);
            // Bar height is the grid height times turnover/maxNiceValue times animPercent/100.
            // With spacing 160, turnover 350 and max 400: 480 * 0.875 = 420px at 100%, and 210px
            // at 50%.
            canvas.drawLine(startX + columnWidth * (1 + i * 2), baseY, startX + columnWidth * (1 + i * 2),
                   (float) (baseY - lineSpacing * (lineCount - 1) * ((items.get(i).getTurnover() / maxNiceValue)*animPercent/100.0)), paint);
        }
    }

    private void drawLabels(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#000000"));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            // modes 2 and 3 label only some of the columns
            if (labelMode == 2) {
                if (i == 1 || i == 3) {
                    // In mode 2 the date baseline is raised by 8px compared with the other modes.
                    canvas.drawText(items.get(i).getDate(), startX + columnWidth * (1 + i * 2), (float) (baseY + labelMargin + labelHeight-8.0f), paint);
                    // The value text sits labelMargin above the bar's current top, so it follows
                    // the animation.
                    canvas.drawText(valueFormat.format(items.get(i).getTurnover()), startX + columnWidth * (1 + i * 2), (float) (baseY - lineSpacing * (lineCount - 1) * ((items.get(i).getTurnover() / maxNiceValue)*animPercent/100.0) - labelMargin), paint);
                }
            } else if (labelMode == 3) {
                if (i == 1 || i == 2 || i == 3) {
                    canvas.drawText(items.get(i).getDate(), startX + columnWidth * (1 + i * 2), (float) (baseY + labelMargin + labelHeight), paint);
                    canvas.drawText(valueFormat.format(items.get(i).getTurnover()), startX + columnWidth * (1 + i * 2), (float) (baseY - lineSpacing * (lineCount - 1) * ((items.get(i).getTurnover() / maxNiceValue)*animPercent/100.0) - labelMargin), paint);
                }
            } else {
                canvas.drawText(items.get(i).getDate(), startX + columnWidth * (1 + i * 2), (float) (baseY + labelMargin + labelHeight), paint);
                canvas.drawText(valueFormat.format(items.get(i).getTurnover()), startX + columnWidth * (1 + i * 2), (float) (baseY - lineSpacing * (lineCount - 1) * ((items.get(i).getTurnover() / maxNiceValue)*animPercent/100.0) - labelMargin), paint);
            }
        }
    }

    /**
     * System resources are used, so this static method can serve field initializers before any
     * Context is available.
     */
    private static float dpToPx(float dp) {
        return getScreenDensity() * dp;
    }

    private static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public List<TurnoverBean> getItems() {
        return items;
    }

    /**
     * Resetting animStarted makes the next draw replay the grow animation for the new data.
     */
    public void setItems(List<TurnoverBean> items, int labelMode) {
        this.items = items;
        this.labelMode = labelMode;
        animStarted = false;
        invalidate();
    }

    /**
     * The result is the leading digit plus one, followed by as many zeros as there are remaining
     * digits: 350 becomes 400, 999 becomes 1000, and 0 becomes 1.
     */
    private int roundUpToNice(int value) {
        String valueString = String.valueOf(value);
        String maxNiceString = String.valueOf(Integer.parseInt(String.valueOf(valueString.charAt(0))) + 1);
        for (int i = 0; i < (valueString.length() - 1); i++) {
            maxNiceString += "0";
        }
        return Integer.parseInt(maxNiceString);
    }
}
