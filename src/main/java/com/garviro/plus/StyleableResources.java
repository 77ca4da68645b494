package com.garviro.plus;

/**
 * Attribute sets that custom views read with obtainStyledAttributes; an attribute's index in its
 * array is the index the view reads it at.
 */
public final class StyleableResources {

    public static final class Styleable {
        /** UserLabelViewGroup: 0 labelHorizontalSpacing, 1 labelRowSpacing. */
        public static final int[] LabelViewGroup = {R.attr.labelHorizontalSpacing, R.attr.labelRowSpacing};
    }
}
