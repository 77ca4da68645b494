/*
 * Draws a horizontally scrollable bar chart on a gray background. Each bar takes a color from a
 * fixed palette, with its value printed above it and its name slanted below it. Masks, the two
 * axes, arrow bitmaps and the Y-axis tick labels are then painted on top. setItems finds the
 * largest value, computeAxisScale rounds it up to an axis maximum and sizes the left margin from
 * the widest tick label, and computeLayout sizes bars and gaps; layoutAxes runs once, on the first
 * onDraw, to fix the vertical geometry. Dragging shifts scrollX, and releasing starts a background
 * fling thread that decays the speed and writes the same scrollX, which clampScroll keeps within
 * the content.
 */
package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garviro.plus.R;
import com.zhy.autolayout.c.e;

public class HistogramView extends View {

    private BarItem[] items;          //所有的柱状图bar

    /*柱状图的画笔*/
    private Paint barPaint;
    private Paint linePaint;
    private Paint textPaint;
    private Rect barRect;
    private Rect axisBgRect;
    private Rect rightMaskRect;
    private Path path;

    private int paddingH;             //水平内边距
    private int paddingV;             //垂直内边距
    private int textPadding;          //文本内边距
    private int barWidth;             //柱状图条目的宽度
    private int barGap;               //柱状图条目的间距
    private int strokeWidth;          //画笔的宽度
    private float maxValue;           //数据中包含的最大值
    private float baseY;              //Y坐标原点值
    private float originX;            //X坐标原点值
    private float axisStep;           //X-Y坐标轴显示的最大值

    private int contentWidth;         //图表总内容的宽度
    private int viewportWidth;        //剔除右对齐图表剩余的空间，允许的最大滚动宽度
    private int viewHeight;
    private int viewWidth;
    /**
     * Shared by the UI thread (touch and onDraw) and the fling thread; onDraw subtracts it from
     * every bar's left edge.
     */
    private float scrollX;            //滚动值
    private float lastTouchX;         //上一次触摸的x坐标
    private float velocity = 0;
    /**
     * Only the latest fling is kept; ACTION_DOWN and ACTION_UP clear its running flag so an older
     * thread leaves its loop.
     */
    private FlingRunnable flingRunnable;

    private int chartHeight;          //图表中Bar的高度,根据Y轴的比例，计算得到

    private Rect yArrowRect;          //Y轴箭头矩形区域
    private Rect xArrowRect;
    private Bitmap arrowBitmap;       //Y-X轴箭头的bitmap

    /**
     * Stays false until the first onDraw has run layoutAxes, so the vertical geometry is computed
     * once.
     */
    private boolean initialized;      //标识是否初始化
    private static final int grayColor = Color.parseColor("#E5E5E5");
    /**
     * Bar i takes color i modulo the array length, so the six colors repeat from the seventh bar
     * on.
     */
    private int barColors[] = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Width and height come from the first two entries of the array returned by e.a, not from
     * measured view bounds. setItems is called last because its layout math reads the padding,
     * strokeWidth and viewWidth set above.
     */
    private void initView(Context context) {
        int[] screen = e.a(context, false);
        viewWidth = screen[0];
        viewHeight = screen[1];

        paddingH = dpToPx(16);
        paddingV = dpToPx(40);
        textPadding = dpToPx(6);

        barPaint = new Paint();
        barPaint.setColor(barColors[0]);

        linePaint = new Paint();
        strokeWidth = dpToPx(1);
        linePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        barRect = new Rect(0, 0, 0, 0);
        path = new Path();

        axisBgRect = new Rect(0, 0, 0, viewHeight);
        rightMaskRect = new Rect(viewWidth - paddingH, 0, viewWidth, viewHeight);
        arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_line);
        setItems(null);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // layoutAxes is deferred to the first draw, and the barRect.bottom, chartHeight, baseY and
        // yArrowRect it sets are all read further down.
        if (!initialized) {
            layoutAxes();
            initialized = true;
        }
        canvas.drawColor(grayColor);
        // Clamping here also bounds drag input, which onTouchEvent adds to scrollX without limits.
        clampScroll();

        //绘制所有bar条目
        textPaint.setTextSize(dpToPx(16));
        for (int i = 0; i < items.length; i++) {
            // Bar i starts after i bars and i+1 gaps from the axis, shifted left by the scroll;
            // with originX 60, barWidth 100, barGap 80 and scrollX 0, bar 1 starts at 60+100+160 =
            // 320.
            barRect.left = (int) originX + barWidth * i + barGap * (i + 1) - (int) scrollX;
            // Height is proportional to value/maxValue, so the largest item reaches paddingV*2 and
            // a half-max item starts halfway down chartHeight; barRect.bottom is never set here
            // and stays at the baseline from layoutAxes.
            barRect.top = paddingV * 2 + (int) (chartHeight * (1 - items[i].value / maxValue));
            barRect.right = barRect.left + barWidth;

            barPaint.setColor(barColors[i % barColors.length]);
            canvas.drawRect(barRect, barPaint);

            String text = items[i].name;
            double theta = Math.PI / 6;
            // The name runs along a line tilted 30 degrees from vertical, starting at the bar's
            // bottom center shifted left by sin(30°) times half a glyph width; the 1000 px segment
            // only has to be longer than any label.
            float x = barRect.left + barWidth / 2 - (float) Math.sin(theta) * textPaint.measureText("好") / 2;
            float y = barRect.bottom;
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x + (float) (1000 * Math.tan(theta)), y + 1000);
            canvas.drawTextOnPath(text, path, 1.5f * textPadding, textPadding * 2, textPaint);

            String textNum = String.valueOf(items[i].value);
            // Centers the number over the bar by moving left half of the amount its width exceeds
            // barWidth, with the baseline textPadding above the bar top.
            canvas.drawText(textNum, barRect.left - (textPaint.measureText(textNum) - barWidth) / 2, barRect.top - textPadding, textPaint);
        }

        //截去超出轴线的条目
        int savedColor = barPaint.getColor();
        // Bars are drawn before these masks, so any part scrolled left of the Y axis or into the
        // right padding is painted over in the background color.
        barPaint.setColor(grayColor);
        axisBgRect.right = (int) originX;
        canvas.drawRect(axisBgRect, barPaint);
        canvas.drawRect(rightMaskRect, barPaint);
        barPaint.setColor(savedColor);

        //重绘坐标轴
        canvas.drawLine(originX - strokeWidth / 2, baseY, viewWidth - paddingH, baseY, linePaint);
        canvas.drawLine(originX, baseY + strokeWidth / 2, originX, paddingV / 2, linePaint);

        //绘制坐标轴箭头
        canvas.drawBitmap(arrowBitmap, null, xArrowRect, null);
        canvas.save();
        // The same arrow bitmap is rotated 90 degrees about yArrowRect's center; save/restore
        // keeps the rotation off the tick drawing below.
        canvas.rotate(90, (yArrowRect.left + yArrowRect.right) / 2, (yArrowRect.top + yArrowRect.bottom) / 2);
        canvas.drawBitmap(arrowBitmap, null, yArrowRect, null);
        canvas.restore();

        //绘制Y轴刻度线
        float tickY;
        int intervals = 10;
        // Pixel height of axisStep on the bar scale. With maxValue 300 and axisStep 400, a
        // chartHeight of 1000 gives 1333, so ticks step by 133 px and read 40 to 400, and ticks
        // past the top are cut by the break below.
        int max = (int) (chartHeight * 1.0f / maxValue * axisStep);
        textPaint.setTextSize(dpToPx(10));
        for (int i = 1; i <= intervals; i++) {
            tickY = barRect.bottom - max * (1f / 10) * i;
            // Stops once a tick would rise above the top end of the Y axis line at paddingV/2.
            if (tickY < paddingV / 2) break;
            canvas.drawLine(originX, tickY, originX + 10, tickY, linePaint);
            // Labels are tenths of axisStep, the same strings maxLabelWidth measured to place
            // originX.
            String num = String.valueOf(axisStep * (1f / 10) * i);

            // Right-aligned 5 px left of the axis; adding half the width of "0" roughly centers
            // the digits vertically on the tick.
            canvas.drawText(num, originX - textPaint.measureText(num) - 5, tickY + textPaint.measureText("0") / 2, textPaint);//y轴刻度值
        }

    }

    /**
     * Uses raw screen X. Each move adds the finger's leftward travel to scrollX and stores it as
     * velocity, so the fling starts at the speed of the last move event.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch halts the running fling and clears the speed, so a tap with no
                // movement yields a fling that stops after one step.
                if (flingRunnable != null) flingRunnable.running = false;
                velocity = 0;
                lastTouchX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getRawX();
                velocity = lastTouchX - currentX;
                scrollX += velocity;
                lastTouchX = currentX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release stops any running fling and starts a new fling thread, with the last
                // move delta as its start speed.
                if (flingRunnable != null) flingRunnable.running = false;
                flingRunnable = new FlingRunnable(velocity);
                new Thread(flingRunnable).start();
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Keeps scrollX within 0 to contentWidth - viewportWidth; if contentWidth is below
     * viewportWidth, the second check runs last and leaves scrollX at that negative bound.
     */
    private void clampScroll() {
        if (scrollX < 0) scrollX = 0;
        if (scrollX > (contentWidth - viewportWidth)) scrollX = contentWidth - viewportWidth;
    }

    /**
     * Every 20 ms or so it multiplies the speed by 0.9, truncates it to a whole number, moves and
     * clamps scrollX, and posts a redraw from off the UI thread. Starting at 40, the steps are 36,
     * 32, 28, 25 and so on, until the speed falls below 5 or a newer touch clears running.
     */
    private class FlingRunnable implements Runnable {
        /**
         * volatile so a flag cleared on the UI thread is seen by the loop on its next pass.
         */
        volatile boolean running = true;
        float v;

        private FlingRunnable(float velocity) {
            this.v = velocity;
            running = true;
        }

        @Override
        public void run() {
            while (running) {
                long t1 = System.currentTimeMillis();
                v = (int) (v * 0.9f);

                scrollX = scrollX + v;
                clampScroll();
                postInvalidate();
                if (Math.abs(v) < 5)
                    running = false;

                long t2 = System.currentTimeMillis();
                // Sleeps only for what remains of the 20 ms frame, so slow iterations are not
                // delayed further.
                if (t2 - t1 < 20) {
                    try {
                        Thread.sleep(20 - ((t2 - t1)));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * One bar: its name is the slanted label, and its value sets both the bar height and the
     * number drawn above it.
     */
    static class BarItem {
        private String name;
        private float value;

        public BarItem(String name, float value) {
            this.name = name;
            this.value = value;
        }
    }

    public BarItem[] getItems() {
        return items;
    }

    public void setItems(BarItem[] items) {
        //自动创建数据
        if (true) {
            items = new BarItem[]{
                    new BarItem("餐饮", 300), new BarItem("学习", 200), new BarItem("旅行", 270), new BarItem("购物", 110),
                    new BarItem("人际关系", 120), new BarItem("娱乐", 80), new BarItem("投资", 110), new BarItem("教育", 280)};
        }

        if (items == null) {
            throw new RuntimeException("setItems(): the param items cannot be null.");
        }
        if (items.length == 0) return;
        this.items = items;
        // Starts from the first value and keeps the largest; bar heights and the axis scale are
        // all relative to this maxValue.
        maxValue = items[0].value;

        for (BarItem item : items) {
            if (item.value > maxValue) {
                maxValue = item.value;
            }
        }
        // computeAxisScale must run first because it sets originX, which computeLayout adds into
        // contentWidth.
        computeAxisScale(maxValue, 0);
        computeLayout(viewWidth, items.length);
        invalidate();
    }

    //计算层次布局
    private void computeLayout(int viewWidth, int count) {
        // First fits all bars inside the padded width, with barWidth as 1/(count+3) of it and the
        // rest split into count+1 gaps; for 1080 px, paddingH 48 and 8 bars that gives 984/11 = 89
        // and (984-712)/9 = 30. contentWidth and viewportWidth at the end fix the range
        // clampScroll allows.
        int minBarWidth = dpToPx(40);
        int minBarGap = dpToPx(30);
        //1. 先假定条目和间距占满
        barWidth = (viewWidth - paddingH * 2) / (count + 3);
        barGap = (viewWidth - paddingH * 2 - barWidth * count) / (count + 1);

        //2. 如果条目不满足最小宽度，则重新计算
        if (barWidth < minBarWidth || barGap < minBarGap) {
            // If either size is below its minimum, both take the minimums, and the content grows
            // wider than the view and scrolls; at density 3 minBarGap is 90, so the example above
            // falls back.
            barWidth = minBarWidth;
            barGap = minBarGap;
        }

        //3. 留白+内容=总内容宽度
        contentWidth = (int) originX + strokeWidth + items.length * (barGap + barWidth);
        //4. 可视区域宽度
        viewportWidth = viewWidth - paddingH - barGap;
    }


    /**
     * Subtracts two values from e.a from the height taken in initView, then sets the bars to span
     * from paddingV*2 down to paddingV*3 above the bottom, with that bottom as the baseline. It
     * runs only once because a second run would subtract again.
     */
    private void layoutAxes() {
        int navigationHeight = e.a(getContext());
        int statusHeight = e.a(getContext());
        viewHeight = viewHeight - navigationHeight - statusHeight;

        //柱状图的顶部，距离顶部的高度
        barRect.top = paddingV * 2;
        //bar/连线的底部，距离底部的高度
        barRect.bottom = viewHeight - paddingV * 3;
        //图表实际显示的范围高度
        chartHeight = barRect.bottom - barRect.top;
        //基线,最大max的bar
        baseY = barRect.bottom;
        //箭头矩形
        yArrowRect = new Rect(viewWidth - paddingH, (int) (baseY - 10), viewWidth - paddingH + 10, (int) (baseY + 10));
    }


    //自动计算Y轴刻度，并获取刻度的最大值
    private void computeAxisScale(float maxValue, float minValue) {
        // Splits maxValue into a power of ten and a mantissa in [1,10), raises the mantissa with
        // niceStep and recombines; 300 gives n1 = 2, mantissa 3, niceStep 4, so axisStep = 400.
        int n1 = (int) Math.floor(Math.log10(maxValue));
        double n2 = maxValue / Math.pow(10, n1);

        double n3 = niceStep((float) n2);
        //最大的刻度单位
        axisStep = (float) (Math.pow(10, n1) * n3);

        // The Y axis sits 10 px right of the widest tick label; xArrowRect is a 10 by 20 px box
        // whose bottom is the top end of the vertical axis line.
        originX = maxLabelWidth(axisStep) + 10;
        xArrowRect = new Rect((int) (originX - 5), paddingV / 2 - 20, (int) (originX + 5), paddingV / 2);

    }


    //将小数点部分做个简单的四舍五入
    private float niceStep(float n) {
        // Returns the smallest of 1.2, 1.5, 2, 3, 4, 5, 6, 8, 10 that is strictly greater than n,
        // or 10 for n of 8 or more, so an exact 3 becomes 4.
        return n < 1.2d ? 1.2f : n < 1.5d ? 1.5f : n < 2 ? 2 : n < 3 ? 3 : n < 4 ? 4 : n < 5 ? 5 : n < 6 ? 6 : n < 8 ? 8 : 10;
    }


    //获取Y轴最大刻度值得宽度
    private float maxLabelWidth(float axisStep) {
        // Measures the ten tick strings at the 10 dp size onDraw uses and returns the widest.
        Paint paint = new Paint();
        paint.setTextSize(dpToPx(10));
        float result = paint.measureText(String.valueOf(axisStep * (1.0f / 10)));
        for (int i = 2; i <= 10; i++) {
            result = paint.measureText(String.valueOf(axisStep * (1f / 10) * i)) > result ? paint.measureText(String.valueOf(axisStep * (1f / 10) * i)) : result;
        }
        return result;
    }


    private int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; at density 1.5, 1 dp becomes 2
        // px and 6 dp becomes 9 px.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

}
