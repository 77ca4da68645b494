/*
 * Binds reference hour-price rows showing a subject name and a currency-prefixed price, and
 * reports the raw price string when the row's use-price button is tapped.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.ReferenceHourPriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ReferenceHourPriceAdapter extends BaseQuickAdapter<ReferenceHourPriceBean.DataBean.ListBean> {


    public HourPriceListener listener;

    public ReferenceHourPriceAdapter(int layoutResId, List<ReferenceHourPriceBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferenceHourPriceBean.DataBean.ListBean item) {

        helper.setText(R.id.tvRefName,item.getSubject_name());

        // The tip view is hidden on every bind, so no row shows it.
        helper.getView(R.id.tvRefTip).setVisibility(View.GONE);

        helper.setText(R.id.tvRefPrice,String.format("￥%s",item.getPrice()));

        // Passes item.getPrice() as is, so the receiver gets the value without the currency sign
        // added for display; with a null listener the tap does nothing.
        helper.getView(R.id.tvUsePrice).setOnClickListener(v -> {
            if (listener != null){
                listener.onPriceSelected(item.getPrice());
            }
        });
    }


    public void setListener(HourPriceListener listener) {
        this.listener = listener;
    }

    public interface HourPriceListener{
        void onPriceSelected(String price);
    }
}
