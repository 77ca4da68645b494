/*
 * Splits its height into 27 equal cells, A to Z then "#", and turns the touch's y into a cell.
 * Every touch is handled in dispatchTouchEvent without calling super, so onTouchEvent and click
 * handling never run. The choose field holds the touched cell. It highlights that letter and stops
 * repeated callbacks while the finger stays in one cell. On up or cancel it goes back to -1 and
 * the hint view is hidden.
 */
package com.garviro.plus.project_base_config.widget.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside the contact list: touching a letter shows it in the hint TextView and
 * reports it to the listener; lifting the finger hides the hint.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Optional; while it is null, only the listener and the highlight react to touches.
     */
    private TextView textDialog;
    /**
     * -1 for none; otherwise an index into LETTERS.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The view that shows the touched letter large in the middle of the screen. */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float singleHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
            // The baseline is the cell centre plus a third of the text size, which sets the letter
            // roughly in the middle of its cell.
            float y = singleHeight * i + singleHeight / 2 + paint.getTextSize() / 3;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Computed for every event. On a 540 px bar each cell is 20 px, so y = 530 gives 26, "#".
        // A finger below the bottom gives 27 or more, which the default branch ignores.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                break;
            // Down, move and every other action land here, so a letter is reported as soon as the
            // finger touches.
            default:
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[c]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    // Stored after the callbacks, so the listener runs once per cell entered.
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always true, so this view claims the whole gesture, including touches that select
        // nothing.
        return true;
    }
}
