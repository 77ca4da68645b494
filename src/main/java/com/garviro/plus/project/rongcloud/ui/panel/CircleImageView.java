package com.garviro.plus.project.rongcloud.ui.panel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat room's round avatar view: the project's CircleImageView under the name the chat room
 * layouts use.
 */
public class CircleImageView extends com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
