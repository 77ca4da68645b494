/*
 * Shows an on-screen keyboard loaded from R.xml.item_yy_keyboard and acts as its own action
 * listener, turning key presses into calls on a PasswordView.PasswordListener2. Both constructors
 * run the same setup, which turns off key previews. setListener must be called before the first
 * key press, since onKey calls the listener directly.
 */
package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.garviro.plus.R;

public class PasswordKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    private PasswordView.PasswordListener2 listener;


    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupKeyboard(context);
    }


    public PasswordKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupKeyboard(context);
    }



    public void setListener(PasswordView.PasswordListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onPress(int i) {

    }

    @Override
    public void onRelease(int i) {

    }

    @Override
    public void onKey(int key, int[] ints) {
        // -5 is the delete key
        if (key == -5) {
            listener.onDelete();
        } else {
            listener.onInput(String.valueOf((char) key));
        }
    }


    @Override
    public void onText(CharSequence charSequence) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }


    private void setupKeyboard(Context context) {
        setKeyboard(new Keyboard(context, R.xml.item_yy_keyboard));
        setEnabled(true);
        setFocusable(true);
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);

    }

}
