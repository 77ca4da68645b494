/*
 * Drives an in-app keyboard, drawn by a KeyboardView in the host activity's layout, that types
 * into one EditText instead of the system input method. The constructor looks up every view, loads
 * the letter, digit and symbol layouts, hooks the key listener and the tab group, and suppresses
 * the system keyboard for the field. After that, show and hide only toggle the panel's visibility
 * with an animation. Key presses go through keyListener, which edits the field's Editable at the
 * cursor or switches layouts. The symbolMode, uppercase and showExtraTabs fields record which
 * layout and case are active, and later key presses and show read them back.
 */
package com.garviro.plus.project_base_config.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CustomKeyboard {

    private RadioButton letterRadio;
    private RadioButton symbolRadio;
    private RadioButton otherRadio;

    private Context context;
    private Activity activity;
    private EditText editText;
    public KeyboardCallback keyCache;

    private RelativeLayout keyboardLayout;
    private RelativeLayout arrowLayout;
    private RadioGroup keyboardSwitchGroup;

    private TextView cancelView;
    private TextView confirmView;

    private KeyboardView keyboardView;
    private ImageView arrowImage;

    private Keyboard letterKeyboard;
    private Keyboard digitKeyboard;
    private Keyboard symbolKeyboard;

    /**
     * Set when the mode-change key swaps to the digit layout, so the next mode-change press
     * returns to letters; selecting the letter tab clears it too.
     */
    public boolean symbolMode = false;
    /**
     * Current shift state of the letter layout; toggleShift flips it and rewrites the letter keys
     * to match.
     */
    public boolean uppercase = false;
    /**
     * Decides whether the symbol and other tabs are visible at construction and which tab show
     * selects. The symbol tab sets it and one typed character clears it, so a single symbol is
     * entered before the letter layout returns.
     */
    public boolean showExtraTabs = false;
    private View spaceKey;
    private Resources resources;

    /**
     * Central key handler: each press is dispatched on primaryCode, where negative and special
     * codes edit or navigate and any other code is inserted as a character at the cursor.
     */
    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Log.e("TAG","===onKey==="+primaryCode);
            Editable editable = editText.getText();

            // Cursor position used by delete, insert and the two cursor-move codes; the delete and
            // left-move branches act only when it is above 0.
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                hide();
            } else if (primaryCode == -3) { //清空按钮
                editText.setText("");
            } else if (primaryCode == -7) { //向内容追加 文本
                editText.setText(editText.getText() + "应急");
                editText.setSelection(editText.getText().length());
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) { // 退格键=回删除
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        // Removes the character left of the cursor, e.g. "abcd" with the cursor at
                        // 3 becomes "abd".
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                toggleShift();
                // Shift always ends on the letter layout, whichever layout was showing, and
                // setting it again redraws the relabelled keys.
                keyboardView.setKeyboard(letterKeyboard);
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                if (symbolMode) {
                    symbolMode = false;
                    keyboardView.setKeyboard(letterKeyboard);
                } else {
                    symbolMode = true;
                    // Digit keys are reshuffled on every switch into digit mode, so their
                    // positions change each time.
                    shuffleDigitKeys();
                    keyboardView.setKeyboard(digitKeyboard);
                }
            } else if (primaryCode == 57419) {
                if (start > 0) {
                    editText.setSelection(start - 1);
                }
            } else if (primaryCode == 57421) {
                // Moves the cursor one place right, stopping at the end of the text.
                if (start < editText.length()) {
                    editText.setSelection(start + 1);
                }
            } else if (primaryCode == -101) {
                switchToSystemInput();
            } else {
                // The code is cast straight to a char, so a key code of 65 inserts "A".
                editable.insert(start, Character.toString((char) primaryCode));
                // Checking the letter tab fires the group listener, which swaps back to the letter
                // layout after a single character from the symbol tab.
                if (showExtraTabs) {
                    showExtraTabs = false;
                    letterRadio.setChecked(true);
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {
            Log.e("TAG","===onPress==="+primaryCode);
            vibrate(20);
            // Turns the key preview off on the first press, so the preview enabled in the
            // constructor stays off from then on.
            keyboardView.setPreviewEnabled(false);
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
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
    };

    /**
     * All views are looked up through the activity, so it must already hold a layout with these
     * ids; if the lookups return null, the first setter call throws.
     */
    public CustomKeyboard(Activity activity, Context context, EditText edit, boolean showTag) {
        this.activity = activity;
        this.context = context;
        this.editText = edit;
        this.showExtraTabs = showTag;
        keyCache = null;
        resources = context.getResources();

        letterKeyboard = new Keyboard(context, R.xml.qwerty);
        digitKeyboard = new Keyboard(context, R.xml.digit);
        symbolKeyboard = new Keyboard(context, R.xml.symbol);

        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);

        keyboardLayout = (RelativeLayout) activity.findViewById(R.id.rl_keyboard);
        arrowLayout = (RelativeLayout) activity.findViewById(R.id.rlKeyArrow);

        cancelView = activity.findViewById(R.id.tvCancel);
        confirmView = activity.findViewById(R.id.tvKeyConfirm);

        spaceKey = activity.findViewById(R.id.keySpace);
        arrowImage = activity.findViewById(R.id.imageArrow);
        LogStub.logInfo("KeyboardUtil","KeyboardUtil");
        //默认完成键可见
        confirmView.setVisibility(View.VISIBLE);
        //空格按钮隐藏
        spaceKey.setVisibility(View.GONE);

        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(true);
        keyboardView.setOnKeyboardActionListener(keyListener);

        keyboardSwitchGroup = (RadioGroup) activity.findViewById(R.id.rgChangeKeyboard);
        letterRadio = activity.findViewById(R.id.rb_letter);
        symbolRadio = activity.findViewById(R.id.rb_symbol);
        otherRadio = activity.findViewById(R.id.rb_other);

        // The tab row starts expanded, with the arrow pointing up to match.
        if (keyboardSwitchGroup.getVisibility() == View.GONE) {
            keyboardSwitchGroup.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(R.drawable.ic_key_arrow_top);
        }
        if (!this.showExtraTabs) {
            symbolRadio.setVisibility(View.GONE);
            otherRadio.setVisibility(View.GONE);
        } else {
            symbolRadio.setVisibility(View.VISIBLE);
            otherRadio.setVisibility(View.VISIBLE);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // Confirm hands input over to the system keyboard rather than only closing the panel.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToSystemInput();
            }
        });

        // Collapses or expands the tab row, swapping the arrow icon to reflect the new state.
        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardSwitchGroup.getVisibility() == View.GONE) {
                    keyboardSwitchGroup.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(R.drawable.ic_key_arrow_top);
                } else {
                    keyboardSwitchGroup.setVisibility(View.GONE);
                    arrowImage.setImageResource(R.drawable.ic_key_arrow_down);
                }
            }
        });

        // Tab changes pick the layout; the digit layout reached here is shown without reshuffling,
        // unlike with the mode-change key.
        keyboardSwitchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_letter) {
                    showExtraTabs = false;
                    symbolMode = false;
                    keyboardView.setKeyboard(letterKeyboard);
                } else if (checkedId == R.id.rb_symbol) {
                    showExtraTabs = true;
                    keyboardView.setKeyboard(symbolKeyboard);
                } else if (checkedId == R.id.rb_other) {
                    showExtraTabs = false;
                    keyboardView.setKeyboard(digitKeyboard);
                }
            }
        });

        //禁止系统输入法
        disableSystemKeyboard(this.editText);
    }

    /*随机键值*/
    private void shuffleDigitKeys() {
        // Collects keys whose label is a substring of "0123456789"; each collected key then gets
        // a fresh label and code.
        List<Keyboard.Key> keylist = digitKeyboard.getKeys();
        // Keys are collected in layout order, and that order decides which key receives each
        // shuffled value.
        List<Keyboard.Key> digitlist = new ArrayList<>();

        for (int i = 0; i < keylist.size(); i++) {
            if (keylist.get(i).label != null && isNumericKey(keylist.get(i).label.toString())) {
                digitlist.add(keylist.get(i));
            }
        }

        int count = digitlist.size();

        List<KeyCodeLabel> newlist = new ArrayList<>();
        List<KeyCodeLabel> sourcelist = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            // Pool of values to hand out: code 48 + i with label i, so ten digit keys get codes 48
            // to 57 and labels "0" to "9".
            KeyCodeLabel codeLabel = new KeyCodeLabel(48 + i, "" + i);
            sourcelist.add(codeLabel);
        }

        Random random = new Random();
        for (int j = 0; j < count; j++) {
            // Draws one remaining entry at random and removes it, so each value is used exactly
            // once; with 10 keys the bounds run 10, 9, ..., 1.
            int number = random.nextInt(count - j);
            KeyCodeLabel codeLabel = new KeyCodeLabel(sourcelist.get(number).getCode(), sourcelist.get(number).getLabel());
            newlist.add(codeLabel);
            sourcelist.remove(number);
        }


        // Writes the shuffled values into the shared Key objects in place, changing what the digit
        // layout shows and which code each key sends.
        for (int i = 0; i < digitlist.size(); i++) {
            digitlist.get(i).label = newlist.get(i).getLabel();
            digitlist.get(i).codes[0] = newlist.get(i).getCode();
        }
        keyboardView.setKeyboard(digitKeyboard);
    }

    /**
     * True when the label occurs anywhere in the digit string, so any single digit matches.
     */
    private boolean isNumericKey(String label) {
        String tmpStr = "0123456789";
        return tmpStr.contains(label);
    }

    /*大小写切换*/
    private void toggleShift() {
        // Letter keys are rewritten in place, and codes move by 32, the ASCII gap between cases:
        // 'a' at 97 becomes 'A' at 65 and back.
        List<Keyboard.Key> keylist = letterKeyboard.getKeys();
        if (uppercase) {
            uppercase = false;
            for (Keyboard.Key key : keylist) {
                // Labels are lowercased before the check so uppercase letters still match the
                // lowercase alphabet.
                if (key.label != null && isLetterKey(key.label.toString().toLowerCase())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;

                }else if (key.sticky && key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    key.icon = resources.getDrawable(R.drawable.sym_keyboard_shift_normal);
                }
            }

        } else {
            uppercase = true;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isLetterKey(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }else if (key.sticky && key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    key.icon = resources.getDrawable(R.drawable.sym_keyboard_shift_press);
                }
            }
        }
    }

    /**
     * Hides the system keyboard first, then checks the tab that showExtraTabs selects; the group
     * listener loads the matching layout when that check changes the selection.
     */
    public void show() {
        editText.setFocusable(true);
        hideSoftInput();
        int visibility = keyboardLayout.getVisibility();
        if (showExtraTabs) {
            symbolRadio.setChecked(true);
        } else {
            letterRadio.setChecked(true);
        }
        // The panel is animated in only when it is not already visible, so repeated calls do not
        // restart the animation.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.show_keyboard);
            keyboardLayout.startAnimation(animation);
        }
    }

    public void hide() {
        int visibility = keyboardLayout.getVisibility();
        // Hides to INVISIBLE, keeping the panel's space in the layout; show accepts both GONE and
        // INVISIBLE.
        if (visibility == View.VISIBLE) {
            keyboardLayout.setVisibility(View.INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.hide_keyboard);
            keyboardLayout.startAnimation(animation);
        }

    }

    /**
     * True when the label occurs within the lowercase alphabet string.
     */
    private boolean isLetterKey(String label) {
        String tmpStr = "abcdefghijklmnopqrstuvwxyz";
        return tmpStr.contains(label);
    }


    /*切换到系统键盘*/
    protected void switchToSystemInput() {
        // Closes the custom panel, then toggles the system soft input so it appears in its place.
        hide();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*隐藏系统键盘*/
    public void hideSoftInput() {
        View view;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input method is inactive or no view has focus, since the window
        // token comes from the focused view.
        if (imm.isActive()) {
            view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /*软键盘-震动*/
    protected void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        //第一个long为等待时长，第二个为震动时长，-1表示不重复
        long[] pattern = {0, milliseconds};
        // Called from onPress with 20 ms on each key press.
        vibrator.vibrate(pattern, -1);
    }

    /*隐藏手机键盘*/
    private void disableSystemKeyboard(EditText editText) {
        // The original input type is saved here and restored at the end in both branches.
        int inputType = editText.getInputType();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            // Newer releases keep the window's soft input hidden and turn off showing it on focus
            // through reflection; if the lookup or call fails, the stack trace is printed and
            // construction continues.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editText.setInputType(inputType);
    }

    public interface KeyboardCallback  {

    }

}
