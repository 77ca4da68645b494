package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same input field as ClearEditText (a clear icon empties it), under the name some layouts use.
 */
public class CleanEditText extends ClearEditText {

    public CleanEditText(Context context) {
        super(context);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
