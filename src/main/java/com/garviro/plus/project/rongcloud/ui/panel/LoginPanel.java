package com.garviro.plus.project.rongcloud.ui.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel shown over the live video while the viewer is not logged in to the chat room; the
 * screen only shows and hides it.
 */
public class LoginPanel extends LinearLayout {

    public LoginPanel(Context context) {
        this(context, null);
    }

    public LoginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
