// Stand-in for Android-PickerView's OptionsPickerBuilder: b(colour) the picked row's text colour,
// c(colour) the other rows' text colour, a(size) text size in sp, a() builds the picker.
package com.b.a.b;

import android.content.Context;

import com.b.a.d.d;

public class a {
    private final Context context;
    private final d listener;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int textSize = 18;

    public a(Context context, d listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picked row's text colour. */
    public a b(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** The other rows' text colour. */
    public a c(int color) {
        this.textColorOut = color;
        return this;
    }

    /** The rows' text size, in sp. */
    public a a(int sp) {
        this.textSize = sp;
        return this;
    }

    public com.b.a.f.b a() {
        return new com.b.a.f.b(context, listener, textColorCenter, textColorOut, textSize);
    }
}
