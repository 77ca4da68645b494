package com.garviro.plus.project_base_config.widget.numberprogressbar;

/**
 * Hears a NumberProgressBar's progress; the default does nothing.
 */
public interface OnProgressBarListener {

    default void onProgressChange(int current, int max) {
    }
}
