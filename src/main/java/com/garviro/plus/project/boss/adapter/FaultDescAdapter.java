/*
 * Binds fault-description rows, each with a formatted time and text, and reports delete and edit
 * taps as FaultDescCleanBean events on the default EventBus instead of through callbacks. A delete
 * changes the adapter's own list in place. The code that is posted depends on whether the list
 * became empty and on the edit-mode flag given at construction.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.FaultDescCleanBean;
import com.garviro.plus.project.boss.bean.urlbean.FaultDescBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

public class FaultDescAdapter extends BaseQuickAdapter<FaultDescBean> {

    private final boolean isEditMode;

    public FaultDescAdapter(int list_item_fault_desc, List<FaultDescBean> desc_list, boolean isEditMode) {
        super(list_item_fault_desc, desc_list);
        this.isEditMode = isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FaultDescBean bean) {

        //时间戳转date
        String time = new SimpleDateFormat("MM-dd HH:mm").format(Long.parseLong(bean.getTime()) * 1000);
        holder.setText(R.id.tvTime, time);
        holder.setText(R.id.tvDesc, bean.getInfo());

        holder.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first element equal to this row's bean, then redraws the list. The
                // size check below runs after the removal, so deleting the last remaining row
                // posts "8" in edit mode or "1" otherwise, and any other delete posts "7" or "0".
                mData.remove(bean);
                notifyDataSetChanged();
                if (mData.size() == 0){
                    if (isEditMode){
                        EventBus.getDefault().post(new FaultDescCleanBean("8"));
                    }else {
                        EventBus.getDefault().post(new FaultDescCleanBean("1"));
                    }
                }else {
                    if (isEditMode){
                        EventBus.getDefault().post(new FaultDescCleanBean("7"));
                    }else {
                        EventBus.getDefault().post(new FaultDescCleanBean("0"));
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaultDescCleanBean cleanBean;
                //是否处于编辑模式
                if (isEditMode){
                    cleanBean = new FaultDescCleanBean("10");
                }else {
                    cleanBean = new FaultDescCleanBean("9");
                }
                //获取当前的长列表点击位置
                cleanBean.setPosition(holder.getLayoutPosition());
                EventBus.getDefault().post(cleanBean);
            }
        });
    }
}
