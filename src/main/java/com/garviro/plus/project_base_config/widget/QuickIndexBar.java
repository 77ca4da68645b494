/*
 * Draws the 26 letters in equal-height cells and maps each touch to a cell with the same division,
 * so the touched index matches the drawn letter. touchedIndex holds the cell under the finger. It
 * drives the blue highlight in onDraw and keeps the listener from firing twice for the same letter
 * during a slide. It goes back to -1 when the gesture ends.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z bar beside a list sorted by first letter; touching or sliding over a letter
 * reports it to the listener, once per letter reached.
 */
public class QuickIndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchLetterListener {
        void onLetterSelected(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener onTouchLetterListener;
    /**
     * -1 while nothing is touched; otherwise an index into LETTERS.
     */
    private int touchedIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp turned into pixels with the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline is the cell centre plus a third of the text size, which sets capital
            // letters roughly in the middle of their cell.
            float y = cellHeight * i + cellHeight / 2 + paint.getTextSize() / 3;
            paint.setColor(i == touchedIndex ? Color.BLUE : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cell comes from the finger's share of the height. On a 520 px bar each cell
                // is 20 px, so y = 45 gives 2, "C". A finger below the bottom gives 26 or more and
                // is ignored.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
                    touchedIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onLetterSelected(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for the down event keeps the move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the index lets the same letter be reported again on the next touch.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
