/*
 * Binds reference price rows with a title and currency-prefixed price and forwards the raw price
 * to PriceListener when the use-price button is tapped.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.ReferencePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ReferencePriceAdapter extends BaseQuickAdapter<ReferencePriceBean.DataBean.PriceListBean> {


    /**
     * Public and nullable; read inside each click, so it can be set after rows are bound.
     */
    public PriceListener listener;

    public ReferencePriceAdapter(int layoutResId, List<ReferencePriceBean.DataBean.PriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferencePriceBean.DataBean.PriceListBean item) {

        helper.setText(R.id.tvRefName,item.getTitle());

        helper.setText(R.id.tvRefPrice,String.format("￥%s",item.getPrice()));

        // The click listener is reattached on each bind, so a recycled button always reports the
        // item it currently shows.
        helper.getView(R.id.tvUsePrice).setOnClickListener(v -> {
            if (listener != null){
                listener.onPriceSelected(item.getPrice());
            }
        });
    }

    public void setListener(PriceListener listener) {
        this.listener = listener;
    }

    public interface PriceListener{
        void onPriceSelected(String price);
    }
}
