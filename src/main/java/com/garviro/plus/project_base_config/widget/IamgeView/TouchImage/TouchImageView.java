/*
 * All display goes through one Matrix. fitImage resets it to a centred fit whenever the size or
 * the drawable changes, the scale listener scales it around the pinch focus, and one-finger moves
 * translate it; after each change fixTranslation corrects the offset before the matrix is applied.
 * The scale field tracks zoom relative to the fitted size, not the matrix's absolute scale.
 * onTouchEvent consumes every event, and a(int) lets a parent ask whether panning can continue.
 */
package com.garviro.plus.project_base_config.widget.IamgeView.TouchImage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image, zooms with two fingers (1x to 4x) and, while zoomed, pans with
 * one finger inside the image's bounds.
 */
public class TouchImageView extends ImageView {
    /**
     * These limits are relative to the fitted size, where 1 means unzoomed.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * A scratch array for Matrix.getValues, reused so no array is allocated on each touch event.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    /**
     * The relative zoom, which fitImage resets to 1.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The clamped target is turned back into the factor actually applied. Example: at
                // scale 3.5, a gesture factor of 1.5 aims for 5.25, which is clamped to 4, so the
                // matrix is scaled by 4 / 3.5 ≈ 1.143.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new drawable is refitted, which drops any zoom. While the view still has zero
        // size, fitImage returns early and onSizeChanged fits the image later.
        fitImage();
    }

    /** Centres the image at the largest size that fits the view, unzoomed. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1000x500 image in a 400x400 view gets fit 0.4 and becomes 400x200, shifted
        // 100 down.
        float fit = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(),
                getHeight() / (float) drawable.getIntrinsicHeight());
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * fit) / 2);
        scale = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // When zoomed, the parent is asked not to intercept, so a drag pans the image;
                // when unzoomed, the parent may take the gesture.
                getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch or at scale 1, but lastX and lastY are still
                // updated, so the next pan starts without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixTranslation();
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The anchor moves to a finger that is still down, so a later one-finger move
                // continues from that finger instead of jumping.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of the gesture, such as ACTION_MOVE after
        // ACTION_DOWN, coming to this view.
        return true;
    }

    /** Keeps the image covering the view where it is larger than it, centred where smaller. */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matrix.getValues(values);
        // The matrix scale times the intrinsic size gives the image's on-screen size.
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float imageHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = fixAxis(values[Matrix.MTRANS_X], getWidth(), imageWidth);
        float dy = fixAxis(values[Matrix.MTRANS_Y], getHeight(), imageHeight);
        matrix.postTranslate(dx, dy);
    }

    private static float fixAxis(float trans, float viewSize, float contentSize) {
        // When the image is no larger than the view on this axis, it is centred, and the return
        // value is the shift from the current offset.
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2 - trans;
        }
        // When the image is larger, no gap is allowed at either edge. Example: with a view of 400,
        // content of 800 and an offset of -500, the image ends at 300, so the shift is 100.
        if (trans > 0) {
            return -trans;
        }
        if (trans + contentSize < viewSize) {
            return viewSize - contentSize - trans;
        }
        return 0;
    }

    /**
     * canScrollHorizontally: whether the zoomed image can still pan in the given direction
     * (negative: towards its left edge, positive: towards its right edge).
     */
    public boolean a(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null || scale <= MIN_SCALE) {
            return false;
        }
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        if (imageWidth <= getWidth()) {
            return false;
        }
        // The 1px margin stops rounding from reporting less than a pixel of pan as scrollable.
        if (direction < 0) {
            return x < -1f;
        }
        return x + imageWidth > getWidth() + 1f;
    }
}
