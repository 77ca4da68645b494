package com.garviro.plus.project_base_config.utill;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field to at most the given count of decimal places: extra digits after the
 * point are cut, a leading "." becomes "0." and a leading zero is not followed by another digit.
 * The listener hears each phase of every change.
 */
public class DecimalInputWatcher implements TextWatcher {

    private final EditText editText;
    private final int decimals;
    private final Listener listener;

    private DecimalInputWatcher(EditText editText, int decimals, Listener listener) {
        this.editText = editText;
        this.decimals = decimals;
        this.listener = listener;
    }

    public static DecimalInputWatcher attach(EditText editText, int decimals, Listener listener) {
        DecimalInputWatcher watcher = new DecimalInputWatcher(editText, decimals, listener);
        editText.addTextChangedListener(watcher);
        return watcher;
    }

    public static DecimalInputWatcher watch(EditText editText, int decimals, Listener listener) {
        return attach(editText, decimals, listener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            listener.onBeforeChange();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        if (fixed.contains(".") && fixed.length() - 1 - fixed.indexOf(".") > decimals) {
            fixed = fixed.substring(0, fixed.indexOf(".") + decimals + 1);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
        if (listener != null) {
            listener.onChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onAfterChange();
        }
    }

    public interface Listener {
        void onBeforeChange();

        void onChanged();

        void onAfterChange();
    }
}
