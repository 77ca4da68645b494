/*
 * Callback that delivers the car a user picked, as a CarInfoBean.
 */
package com.garviro.plus.project.boss.fragment.openorder.listener;

import com.garviro.plus.project.boss.bean.washbeautybean.CarInfoBean;

public interface CarInfoListener {
    void onCarSelected(CarInfoBean carInfo);
}
