/*
 * Adds a work-order entry (工单发送) to the Rong chat extension panel. Clicking it writes an info log
 * line and then posts an event on the default EventBus, leaving the handling to the subscriber.
 */
package com.garviro.plus.project.boss.fragment.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnBean;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/** 工单发送 */
public class WorkOrderPlugin implements IPluginModule {

    /**
     * The icon is loaded from R.drawable.chat_gd through the given context on each call.
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chat_gd);
    }

    @Override
    public String obtainTitle(Context context) {
        return "工单发送";
    }

    /** 点击事件 */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // 1.保险报价 2.工单发送 3.车检报告 4.车辆估价 6.保养推荐 7.查违章
        Log.i("queoiuwqoi", "onMainEventBus: 工单发送");

        // The second argument, 2, is this entry's code in the numbering above. The first argument
        // is 1, as in the sibling plugins.
        EventBus.getDefault().post(new EventBusPlugnBean(1,2));

    }

    /**
     * Empty because onClick starts no activity itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
