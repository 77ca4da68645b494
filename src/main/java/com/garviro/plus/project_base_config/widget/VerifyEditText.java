/*
 * The constructor builds four EditText children, each limited to one number character and given an
 * equal share of the width. Each box's text watcher moves focus forward and calls checkComplete.
 * checkComplete joins all the box texts through getContent and calls the listener only when the
 * joined length equals the box count. Each box's key listener handles delete on an empty box by
 * clearing the previous box and focusing it.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for a verification code. Typing a digit moves to the next box, delete
 * on an empty box goes back one; when every box holds a digit the listener gets the whole code.
 */
public class VerifyEditText extends LinearLayout {
    /**
     * Number of boxes, and so the code length that checkComplete waits for.
     */
    private static final int INPUT_COUNT = 4;

    public interface InputCompleteListener {
        void inputComplete(VerifyEditText widget, String content);
    }

    private final EditText[] boxes = new EditText[INPUT_COUNT];
    private InputCompleteListener inputCompleteListener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < INPUT_COUNT; i++) {
            // Final copy of the loop index, so each anonymous listener knows its own box.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each box holds at most one character, so the joined length equals the number of
            // filled boxes.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a box that has just been filled moves on; clearing a box moves no
                    // focus. The last box keeps the focus and only checks for completion.
                    if (s.length() == 1) {
                        if (index < INPUT_COUNT - 1) {
                            boxes[index + 1].requestFocus();
                        }
                        // Checked on every entry, not only in the last box, because the boxes can
                        // be filled in any order. The listener fires each time all four are full,
                        // for example again after a digit is deleted and retyped.
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on the key-down of delete, only when this box is empty and not the
                    // first. A box that still holds a digit lets the EditText delete it as usual.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].getText().length() == 0 && index > 0) {
                        // One press both steps back and deletes: with "12" typed and focus on the
                        // third box, delete empties the second box and focuses it.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        // Consumes the event, so the empty box does not handle it as well.
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
            // Width 0 with weight 1 shares the row evenly among the boxes.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    /** The digits typed so far, in box order. */
    private String getContent() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            content.append(box.getText());
        }
        return content.toString();
    }

    private void checkComplete() {
        String content = getContent();
        // A length of 4 means every box holds a character, since none holds more than one.
        if (content.length() == INPUT_COUNT && inputCompleteListener != null) {
            inputCompleteListener.inputComplete(this, content);
        }
    }
}
