/*
 * Holds max and progress, and draws them on one line. A reached bar runs from the left padding,
 * the whole-number percentage comes right after it, and a grey unreached bar runs from the end of
 * the text to the right padding. The text width is taken out of the track before scaling, so at
 * 100% the text ends at the right edge. setProgress and incrementProgressBy reject values outside
 * 0..max. An accepted value redraws the bar and is passed to the listener.
 */
package com.garviro.plus.project_base_config.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written after the reached part.
 */
public class NumberProgressBar extends View {

    /**
     * Kept above zero by setMax, which onDraw relies on when it divides.
     */
    private int max = 100;
    private int progress = 0;
    private OnProgressBarListener listener;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * density);
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    /**
     * Values of 0 or less are ignored. progress is left as it is.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are dropped without notice. With progress 95, max 100 and
        // incrementProgressBy(10), the sum is 105 and nothing changes.
        if (progress < 0 || progress > max) {
            return;
        }
        this.progress = progress;
        invalidate();
        // The listener hears every accepted call, even when the value has not changed.
        if (listener != null) {
            listener.onProgressChange(progress, max);
        }
    }

    public void incrementProgressBy(int by) {
        setProgress(progress + by);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 1.6 times the text size plus the vertical padding. The width always
        // takes the size given by the parent's spec.
        int height = (int) (textPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Whole-number percentage, rounded down: progress 1 of max 3 gives "33%".
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barHeight = textPaint.getTextSize() / 4f;
        // The bar scales over the track minus the text width. Width 300, no padding, text 30 px
        // wide, progress 50 of 100: the bar ends at 135, and the text spans 135 to 165.
        float reachedEnd = left + (right - left - textWidth) * progress / max;
        canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        // ascent is negative and larger than descent, so subtracting half their sum lowers the
        // baseline until the glyphs are centred on centerY.
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, reachedEnd, textY, textPaint);
        float unreachedStart = reachedEnd + textWidth;
        // At 100% the text reaches the right edge, and no unreached bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
