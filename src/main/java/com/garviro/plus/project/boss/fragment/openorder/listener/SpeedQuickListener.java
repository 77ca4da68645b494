/*
 * Callback that hands back the SpeedQuickBean the user chose.
 */
package com.garviro.plus.project.boss.fragment.openorder.listener;

import com.garviro.plus.project.boss.fragment.openorder.beans.SpeedQuickBean;

public interface SpeedQuickListener {
    void onSpeedQuickSelected(SpeedQuickBean speedQuickBean);
}
