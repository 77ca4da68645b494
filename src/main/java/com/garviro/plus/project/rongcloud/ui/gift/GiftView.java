package com.garviro.plus.project.rongcloud.ui.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The column of gift notices over the live video: init() lays out as many rows as setViewCount
 * asked for (two by default), each hidden until it shows a gift.
 */
public class GiftView extends LinearLayout {
    private int viewCount = 2;

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** How many gift rows show at once; takes effect at init(). */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void init() {
        removeAllViews();
        for (int i = 0; i < viewCount; i++) {
            TextView row = new TextView(getContext());
            row.setVisibility(View.INVISIBLE);
            addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
