/*
 * Lists people by real name and mobile, and passes the whole tapped bean to an optional listener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeBugPeoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class TakeBugPeopleAdapter extends BaseQuickAdapter<TakeBugPeoBean.DataBean> {
    public TakeBugPeopleAdapter(int layoutResId, List<TakeBugPeoBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, final TakeBugPeoBean.DataBean bean) {
        holder.setText(R.id.item_take_title,bean.getReal_name());
        holder.setText(R.id.item_take_number,bean.getMobile());

        // The listener field is read at tap time, so it can be set after the list is shown. With
        // no listener, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personListener!= null) {
                    personListener.onPersonClick(bean);
                }
            }
        });
    }
    // 点击回调接口
    public interface OnPersonClickListener {
        /**
         * Receives the full bean rather than single fields, so the handler can read any of its
         * properties.
         */
        void onPersonClick(TakeBugPeoBean.DataBean bean);
    }

    OnPersonClickListener personListener;
    
    public void setPersonListener(OnPersonClickListener listener) {
        this.personListener = listener;
    }
}
