/*
 * Binds IDCarBean items to rows showing their id name, and hands a tapped item to the listener
 * when one is set.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.IDCarBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class IDCarAdapter extends BaseQuickAdapter<IDCarBean.DataBean.ListBean >{
    public IDCarAdapter( int layoutResId, List<IDCarBean.DataBean.ListBean> data) {
        super( layoutResId, data);
    }
    /**
     * Public, and also set through setItemListener. A null listener makes taps do nothing.
     */
    public IdCarItemListener itemListener;
    @Override
    protected void convert(BaseViewHolder holder, final IDCarBean.DataBean.ListBean listBean) {
        holder.setText(R.id.name,listBean.getId_name());
        // A new click handler is set on each bind, so a reused row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemSelected(listBean);
                }
            }
        });
    }
    public void setItemListener(IdCarItemListener listener) {
        this.itemListener = listener;
    }
    public  interface IdCarItemListener{
         void onItemSelected(IDCarBean.DataBean.ListBean listBean);
    }

}
