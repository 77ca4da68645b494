/*
 * Callback that delivers a chosen user together with the selected car in one call.
 */
package com.garviro.plus.project.boss.fragment.openorder.listener;

import com.garviro.plus.project.boss.bean.washbeautybean.CarInfoBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;

public interface UserCarListener {
    void onSelected(UserInfo userInfo, CarInfoBean carInfo);
}
