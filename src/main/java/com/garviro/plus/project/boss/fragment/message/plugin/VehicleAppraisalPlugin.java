/*
 * Adds a vehicle-appraisal entry (车辆估价) to the Rong chat extension panel. Clicking it only posts
 * EventBusPlugnBean(1, 4) on the default EventBus, where 4 is this entry's code in the numbering
 * listed in onClick, and leaves the handling to the subscriber.
 */
package com.garviro.plus.project.boss.fragment.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnBean;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/** 车辆估价 */
public class VehicleAppraisalPlugin implements IPluginModule {

    /**
     * The icon is loaded from R.drawable.chat_cl through the given context on each call.
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chat_cl);
    }

    @Override
    public String obtainTitle(Context context) {
        return "车辆估价";
    }

    /** 点击事件 */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // 1.保险报价 2.工单发送 3.车检报告 4.车辆估价 6.保养推荐 7.查违章

        EventBus.getDefault().post(new EventBusPlugnBean(1,4));

    }

    /**
     * Empty because onClick starts no activity itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
