/*
 * Binds reference-price rows showing title and price. A use-price button passes the row's price
 * string to the listener assigned through setListener.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.PurcharsePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class PurchaseItemAdapter extends BaseQuickAdapter<PurcharsePriceBean.DataBean.ListBean.PriceListBean> {

    public PurchasePriceListener listener;

    public PurchaseItemAdapter(int layoutResId, List<PurcharsePriceBean.DataBean.ListBean.PriceListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PurcharsePriceBean.DataBean.ListBean.PriceListBean item) {
        helper.setText(R.id.tvRefName, item.getTitle())
                .setText(R.id.tvRefPrice, String.format("￥%s", item.getPrice()));
        // The lambda captures this bind's item and reads the listener at tap time, so a null
        // listener drops the tap.
        helper.getView(R.id.tvUsePrice).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPriceSelected(item.getPrice());
            }
        });
    }

    public interface PurchasePriceListener {
        void onPriceSelected(String pickPrice);
    }

    public void setListener(PurchasePriceListener listener) {
        this.listener = listener;
    }
}
