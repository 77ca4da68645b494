/*
 * Lists contacts with title, link name and mobile. A tap on the phone icon, not on the whole row,
 * passes that row's mobile to an optional listener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceIngBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class TakePriceIngAdapter extends BaseQuickAdapter<TakePriceIngBean.DataBean.ListBean> {
    public TakePriceIngAdapter(int layoutResId, List<TakePriceIngBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, final TakePriceIngBean.DataBean.ListBean bean) {
        holder.setText(R.id.item_take_title, bean.getSupplier_avatar());
        holder.setText(R.id.item_take_name, bean.getLink_name());
        holder.setText(R.id.item_take_number, bean.getMobile());


        // Only the phone view gets a click handler. The listener is read at click time, so one set
        // after binding still takes effect.
        holder.getView(R.id.item_take_iamge_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneListener!= null) {
                    phoneListener.onPhoneClick(bean.getMobile());
                }
            }
        });
    }
    // 电话点击回调接口
    public interface OnPhoneClickListener {
        /**
         * The mobile passed here is the same value shown in item_take_number.
         */
        void onPhoneClick(String mobile);
    }

    OnPhoneClickListener phoneListener;
    
    public void setPhoneListener(OnPhoneClickListener listener) {
        this.phoneListener = listener;
    }
}
