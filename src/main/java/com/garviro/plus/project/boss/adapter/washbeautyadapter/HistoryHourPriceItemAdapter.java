/*
 * Binds rows of part name and price. Each row has a use-price button that passes the row's price
 * string to the listener.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.HistoryHourPriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryHourPriceItemAdapter extends BaseQuickAdapter<HistoryHourPriceBean.DataBean.ListBean> {


    public HourPriceItemListener listener;

    public void setListener(HourPriceItemListener listener) {
        this.listener = listener;
    }

    public interface HourPriceItemListener {
        void onPriceSelected(String price);
    }


    public HistoryHourPriceItemAdapter(int layoutResId, List<HistoryHourPriceBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHourPriceBean.DataBean.ListBean item) {
        helper.setText(R.id.tvHisPartName,item.getSubject_name())
                .setText(R.id.tvHisPartFee,String.format("￥%s",item.getPrice()));
        // The lambda captures this bind's item, so on a reused row the tap reports the current
        // row's price. The listener is checked at tap time, and while it is null nothing happens.
        helper.getView(R.id.tvUsePrice).setOnClickListener(v->{
            if (listener!=null){
                listener.onPriceSelected(item.getPrice());
            }
        });
    }
}
