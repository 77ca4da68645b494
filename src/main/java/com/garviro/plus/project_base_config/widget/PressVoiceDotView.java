package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dot of the press-to-talk dialog: grey while idle, red while recording, with a halo whose
 * size follows the voice level given by setRadius.
 */
public class PressVoiceDotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean recording;
    private int radius;

    public PressVoiceDotView(Context context) {
        this(context, null);
    }

    public PressVoiceDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        if (!recording) {
            radius = 0;
        }
        invalidate();
    }

    /** The extra radius of the halo, in pixels (the voice level while recording, 0 to hide it). */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dot = Math.min(getWidth(), getHeight()) / 4f;
        int color = recording ? Color.RED : Color.GRAY;
        if (radius > 0) {
            paint.setColor(color);
            paint.setAlpha(80);
            canvas.drawCircle(cx, cy, Math.min(dot + radius, Math.min(cx, cy)), paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, dot, paint);
    }
}
