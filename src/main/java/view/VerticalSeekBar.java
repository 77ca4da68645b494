/*
 * Makes a standard SeekBar vertical. It swaps width and height when measuring and resizing, and
 * rotates the canvas before the base class draws. Touch-down and touch-up are reported to a
 * CameraFragment as the start and end of dragging. onTouchEvent dereferences that fragment, so
 * setFragment has to run before the bar is touched.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import utills.CameraFragment;

/**
 * Vertical seek bar.
 */
public class VerticalSeekBar extends SeekBar {

    private CameraFragment fragment;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public VerticalSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    /**
     * Passing the sizes swapped lets the base class lay its track out along the view's height.
     */
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
            int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onDraw(Canvas c) {
        // Rotating by -90 and then shifting by minus the height maps the base bar's left-to-right
        // track onto bottom-to-top.
        c.rotate(-90); 
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running the size handling after each progress change makes the base class place the
        // thumb again for the rotated layout.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.fragment.setSeekBarDragging(true);
                    break;

                case MotionEvent.ACTION_UP:
                    this.fragment.setSeekBarDragging(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Inverts the touch y so the top is max and the bottom is 0. With max 100 and
                    // height 400, y = 100 gives 100 - 25 = 75.
                    int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                    setProgress(progress);


                    onSizeChanged(getWidth(), getHeight(), 0, 0);

                    break;
            }

            // Every event is consumed while the bar is enabled.
            return true;
        }

    }

    /**
     * Set the related CameraFragment object.
     * @param fragment The given camera fragment object.
     */
    public void setFragment(CameraFragment fragment) {
        this.fragment = fragment;
    }
}
