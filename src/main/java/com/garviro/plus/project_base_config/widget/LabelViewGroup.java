package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The label flow layout (UserLabelViewGroup) used to show labels with none preselected.
 */
public class LabelViewGroup extends UserLabelViewGroup {

    public LabelViewGroup(Context context) {
        super(context);
    }

    public LabelViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows labels (appended to the ones shown when isAppend), none of them selected. */
    public void setLables(List<String> labels, boolean isAppend) {
        setLables(labels, new ArrayList<String>(), isAppend);
    }
}
