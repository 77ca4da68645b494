/*
 * Rebuilds the text paint's shader whenever the size changes, so the gradient always spans the
 * view's current width.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is painted with a left-to-right colour gradient.
 */
public class GradientColorTextView extends TextView {

    public GradientColorTextView(Context context) {
        this(context, null);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from x = 0 to the full width. CLAMP keeps the end colours beyond that
        // range, and because the shader sits on the paint, every line of text shares it.
        getPaint().setShader(new LinearGradient(0, 0, w, 0,
                Color.rgb(0xff, 0x8a, 0x00), Color.rgb(0xff, 0x3d, 0x00), Shader.TileMode.CLAMP));
    }
}
