package com.garviro.plus.project_base_config.widget;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lower-case letters as capitals (VIN and engine numbers are written in capitals);
 * the text itself keeps what was typed.
 */
public class MaskTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
