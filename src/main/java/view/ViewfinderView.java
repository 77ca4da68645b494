/*
 * Draws a scanning frame over a camera preview. A shaded mask covers everything outside a
 * rectangle, white corner brackets sit just inside it, and a thin grey line outlines it. The
 * rectangle is worked out on each draw from the view size given to the constructor. It is stored
 * in public fields and in frameRect, which stays null until the first onDraw, so readers see real
 * values only after that.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class ViewfinderView extends View {

    /**
     * Sizes given at construction, not the measured size of the view. onDraw uses only these.
     */
    public int viewWidth, viewHeight;
    public int frameLeft, frameTop, frameWidth, frameHeight;

    /**
     * True selects a square frame sized from the height. False selects a centered box half the
     * view size in each direction.
     */
    private boolean wideMode = true;

    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint();
    public Rect frameRect;

    public ViewfinderView(Context context, int viewWidth, int viewHeight,
                          boolean wideMode) {
        super(context);

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.wideMode = wideMode;
    }

    public void onDraw(Canvas canvas) {
        if (this.wideMode) {
            // Example for 1080x1920: top 384, side 768, left (1080 - 768) / 2 = 156.
            frameTop = this.viewHeight / 5;
            frameHeight = this.viewHeight * 2 / 5;
            frameLeft = (viewWidth - frameHeight) / 2;
            frameWidth = frameHeight;
        } else {
            // Example for 1080x1920: left 270, top 480, width 540, height 960.
            frameLeft = this.viewWidth / 4;
            frameTop = this.viewHeight / 4;
            frameWidth = this.viewWidth / 2;
            frameHeight = this.viewHeight / 2;
        }

        frameRect = new Rect(frameLeft, frameTop,
                frameLeft + frameWidth, frameTop + frameHeight);

        // Draw background shadow.
        this.maskPaint.setColor(Color.parseColor("#aa000000"));
        // The four rectangles cover the areas above, left of, right of and below the frame,
        // leaving the frame itself unshaded.
        canvas.drawRect(0, 0, this.viewWidth, frameRect.top, maskPaint);
        canvas.drawRect(0, frameRect.top, frameRect.left,
                frameRect.bottom, maskPaint);
        canvas.drawRect(frameRect.right, frameRect.top, this.viewWidth,
                frameRect.bottom, maskPaint);
        canvas.drawRect(0, frameRect.bottom, this.viewWidth, this.viewHeight,
                maskPaint);

        // Draw white lines.
        this.linePaint.setColor(Color.parseColor("#FFFFFF"));
        this.linePaint.setStrokeWidth(5);
        this.linePaint.setAntiAlias(true);

        // Each corner bracket is two 50 px arms meeting at a point inset 2 px from the frame
        // corner.
        int paddingH = 2;
        int paddingV = 2;
        int lineLength = 50;

        int pixL, pixR, pixT, pixB;
        pixL = frameRect.left + paddingH;
        pixR = frameRect.right - paddingH;
        pixT = frameRect.top + paddingV;
        pixB = frameRect.bottom - paddingV;

        canvas.drawLine(pixL, pixT, pixL + lineLength, pixT, this.linePaint);
        canvas.drawLine(pixL, pixT, pixL, pixT + lineLength, this.linePaint);
        canvas.drawLine(pixR, pixT, pixR - lineLength, pixT, this.linePaint);
        canvas.drawLine(pixR, pixT, pixR, pixT + lineLength, this.linePaint);
        canvas.drawLine(pixL, pixB, pixL + lineLength, pixB, this.linePaint);
        canvas.drawLine(pixL, pixB, pixL, pixB - lineLength, this.linePaint);
        canvas.drawLine(pixR, pixB, pixR - lineLength, pixB, this.linePaint);
        canvas.drawLine(pixR, pixB, pixR, pixB - lineLength, this.linePaint);

        // Draw borders.
        this.linePaint.setColor(Color.parseColor("#979797"));
        this.linePaint.setStrokeWidth(2);
        this.linePaint.setAntiAlias(true);

        canvas.drawLine(frameRect.left, frameRect.top,
                frameRect.right, frameRect.top, linePaint);
        // The side lines start 2 px above the top edge, and the bottom line starts 2 px left of
        // the frame. Extending past the corners closes the joins between the 2 px strokes.
        canvas.drawLine(frameRect.left, frameRect.top - 2,
                frameRect.left, frameRect.bottom, linePaint);
        canvas.drawLine(frameRect.left - 2, frameRect.bottom,
                frameRect.right, frameRect.bottom, linePaint);
        canvas.drawLine(frameRect.right, frameRect.top - 2,
                frameRect.right, frameRect.bottom + 2, linePaint);

        if (frameRect == null) {
        }

    }

}
