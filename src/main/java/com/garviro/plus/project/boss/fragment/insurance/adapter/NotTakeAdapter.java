/*
 * Binds NotOkTakePriceBean items to rows showing car number, policy holder, quote status and
 * model, plus a day count derived from diff_time, and forwards taps to an optional listener.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.text.TextUtils;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.NotOkTakePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class NotTakeAdapter extends BaseQuickAdapter<NotOkTakePriceBean.DataBean.ListBean >{
    public NotTakeAdapter( int layoutResId, List<NotOkTakePriceBean.DataBean.ListBean> data) {
        super( layoutResId, data);
    }
    public NotTakeItemListener itemListener;
    @Override
    protected void convert(BaseViewHolder holder, final NotOkTakePriceBean.DataBean.ListBean listBean) {
        holder.setText(R.id.item_name,listBean.getCar_number());
        holder.setText(R.id.item_people,"投保人:"+listBean.getCar_owner());

        // Status "1" is shown as pending and every other value as quoted. A null status throws
        // NullPointerException.
        if(listBean.getStatus().equals("1")){
            holder.setText(R.id.item_dtake_p,"待报价");
        }else{
            holder.setText(R.id.item_dtake_p,"已报价");
        }
        holder.setText(R.id.item_band,listBean.getModel_name());
        // A null or empty diff_time shows the unknown text and hides the number and its label.
        // INVISIBLE keeps their space in the layout.
        if(TextUtils.isEmpty(listBean.getDiff_time())){
            holder.setText(R.id.item_tian,"未知");
            holder.getView(R.id.item_valus).setVisibility(View.INVISIBLE);
            holder.getView(R.id.item_text_lrft).setVisibility(View.INVISIBLE);
        }else{
            // diff_time must be a decimal integer string. Anything else throws
            // NumberFormatException here.
            int dayse=Integer.parseInt(listBean.getDiff_time());
             // Zero or fewer days, such as "0" or "-3", shows the lapsed text with the number
             // hidden. A value such as "15" instead shows 15 followed by the day unit, with both
             // views made visible again for reused rows.
             if (dayse <= 0){
                 holder.setText(R.id.item_tian,"已脱保");
                holder.getView(R.id.item_valus).setVisibility(View.INVISIBLE);
                holder.getView(R.id.item_text_lrft).setVisibility(View.INVISIBLE);
             }else{
                 holder.setText(R.id.item_tian,"天");
                 holder.getView(R.id.item_valus).setVisibility(View.VISIBLE);
                 holder.setText(R.id.item_valus,""+dayse);
                 holder.getView(R.id.item_text_lrft).setVisibility(View.VISIBLE);
             }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemSelected(listBean);
                }
            }
        });

    }
    /**
     * Replaces any previous listener. Passing null stops taps from being reported.
     */
    public void setItemListener(NotTakeItemListener listener) {
        this.itemListener = listener;
    }
    public  interface NotTakeItemListener{
         void onItemSelected(NotOkTakePriceBean.DataBean.ListBean listBean);
    }

}
