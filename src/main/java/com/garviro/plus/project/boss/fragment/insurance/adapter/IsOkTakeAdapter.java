/*
 * Binds IsOkTakePriceBean items to rows showing car number, policy holder, quote status, model
 * name and quote time, and passes a tapped item to an optional listener.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.IsOkTakePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class IsOkTakeAdapter extends BaseQuickAdapter<IsOkTakePriceBean.DataBean.ListBean >{
    public IsOkTakeAdapter( int layoutResId, List<IsOkTakePriceBean.DataBean.ListBean> data) {
        super( layoutResId, data);
    }
    public IsOkTakeItemListener itemListener;
    @Override
    protected void convert(BaseViewHolder holder, final IsOkTakePriceBean.DataBean.ListBean listBean) {
        holder.setText(R.id.item_name,listBean.getCar_number());
        holder.setText(R.id.item_people,"投保人:"+listBean.getCar_owner());

        // Only status "1" shows the pending text. Every other value, including an empty one, shows
        // the quoted text, and a null status throws NullPointerException.
        if(listBean.getStatus().equals("1")){
            holder.setText(R.id.item_dtake_p,"待报价");
        }else{
            holder.setText(R.id.item_dtake_p,"已报价");
        }
        holder.setText(R.id.item_band,listBean.getModel_name());
        // The listener is read at tap time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemSelected(listBean);
                }
            }
        });
        //item_tian
        holder.setText(R.id.item_tian,listBean.getQuote_time());
    }
    public void setItemListener(IsOkTakeItemListener listener) {
        this.itemListener = listener;
    }
    public  interface IsOkTakeItemListener{
         void onItemSelected(IsOkTakePriceBean.DataBean.ListBean listBean);
    }

}
