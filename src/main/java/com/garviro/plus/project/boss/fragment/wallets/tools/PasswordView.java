/*
 * The typed text lives in one StringBuilder that the key listeners, clearPassword and onDraw all
 * share. Each key listener from getMyKeyListener edits that buffer and calls changed, which
 * redraws and then informs the PasswordListener; clearPassword empties it and reports a clear
 * instead. onMeasure asks for six square cells of passwordSize, and onDraw fits them into whatever
 * space the layout gave.
 */
package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six-digit payment password box: one cell per digit, a dot for each digit typed. Digits come in
 * through the listener from getMyKeyListener (the PasswordKeyboardView's keys); the
 * PasswordListener hears every change, a clear, and the full input.
 */
public class PasswordView extends View {

    /**
     * Hears the password as it is typed.
     */
    public interface PasswordListener {
        void onInputChanged(String text);

        void onInputCleared();

        /**
         * @param isComplete true when all six digits are in
         */
        void onInputFinished(String text, boolean isComplete);
    }

    /**
     * Key input into the box: a digit, or the delete key.
     */
    public interface PasswordListener2 {
        void onInput(String text);

        void onDelete();
    }

    private static final int PASSWORD_LENGTH = 6;

    private final StringBuilder password = new StringBuilder();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;
    /**
     * Cell edge in pixels, converted from dp, 40dp by default.
     */
    private int passwordSize;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
        passwordSize = dp(40);
    }

    /**
     * Sets the size of each digit cell, in dp.
     */
    public void setPasswordSize(int sizeDp) {
        // requestLayout is needed because onMeasure reads passwordSize; invalidate alone would
        // redraw at the old size.
        passwordSize = dp(sizeDp);
        requestLayout();
        invalidate();
    }

    public void setPasswordListener(PasswordListener listener) {
        this.passwordListener = listener;
    }

    /**
     * Each call returns a new listener, but all of them edit the same buffer.
     */
    public PasswordListener2 getMyKeyListener() {
        return new PasswordListener2() {
            @Override
            public void onInput(String text) {
                // At six characters further input is dropped without a callback; the length is
                // checked before the append, and the text goes in whole.
                if (password.length() >= PASSWORD_LENGTH) {
                    return;
                }
                password.append(text);
                changed();
            }

            @Override
            public void onDelete() {
                // Delete on an empty box does nothing and reports nothing.
                if (password.length() == 0) {
                    return;
                }
                password.deleteCharAt(password.length() - 1);
                changed();
            }
        };
    }

    public String getPassword() {
        return password.toString();
    }

    public void clearPassword() {
        // Reports onInputCleared, not onInputChanged.
        password.setLength(0);
        invalidate();
        if (passwordListener != null) {
            passwordListener.onInputCleared();
        }
    }

    private void changed() {
        // The redraw happens even when no listener is set.
        invalidate();
        if (passwordListener == null) {
            return;
        }
        String text = password.toString();
        passwordListener.onInputChanged(text);
        // Fires each time the length reaches six, so deleting one digit and typing again reports
        // the full input again; isComplete is only ever passed as true here.
        if (password.length() == PASSWORD_LENGTH) {
            passwordListener.onInputFinished(text, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 40dp at density 2 gives an 80px cell and a wanted width of 480px plus padding;
        // resolveSize lets the parent's limits win.
        int width = resolveSize(passwordSize * PASSWORD_LENGTH + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(passwordSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cell is the smaller of a sixth of the width and the full height, so cells stay
        // square; e.g. 500 by 90 with no padding gives 83.
        int cell = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / PASSWORD_LENGTH,
                getHeight() - getPaddingTop() - getPaddingBottom());
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            canvas.drawRect(left + i * cell, top, left + (i + 1) * cell, top + cell, linePaint);
            if (i < password.length()) {
                // A dot goes only in cells below the typed length, with a radius of an eighth of
                // the cell.
                canvas.drawCircle(left + i * cell + cell / 2f, top + cell / 2f, cell / 8f, dotPaint);
            }
        }
    }

    private int dp(int value) {
        // Adds 0.5 before the cast to round to the nearest pixel, e.g. 15 at density 1.5 gives 23.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
