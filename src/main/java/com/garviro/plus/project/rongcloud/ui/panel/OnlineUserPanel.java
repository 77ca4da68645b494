package com.garviro.plus.project.rongcloud.ui.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of the chat room's online users over the live video; the screen only shows and hides it.
 */
public class OnlineUserPanel extends LinearLayout {

    public OnlineUserPanel(Context context) {
        this(context, null);
    }

    public OnlineUserPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
