/*
 * Binds history rows made of a time label and a nested vertical list. Each bind gives the nested
 * list a new item adapter, whose price taps are forwarded to this adapter's listener.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.HistoryBean;
import com.garviro.plus.project.boss.bean.washbeautybean.HistoryHourPriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;

public class HistoryHourPriceAdapter extends BaseQuickAdapter<HistoryBean> {


    /**
     * Has no setter, so callers assign it directly. The forwarding lambda reads it at tap time,
     * and while it is null the tap is dropped.
     */
    public HourPriceListener listener;

    public interface HourPriceListener {
        void onPriceSelected(String pickHourPrice);
    }

    /**
     * Starts with no data; rows are supplied later through the base adapter.
     */
    protected HistoryHourPriceAdapter() {
        super(R.layout.fragment_jsc_history_hour_price_time_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean item) {
        helper.setText(R.id.tvHisHourTime, item.getTime());
        RecyclerView recyclerview = (RecyclerView) helper.getView(R.id.recyclerView);
        setupInnerList(recyclerview);
    }

    private void setupInnerList(RecyclerView recyclerview) {

        // A new adapter and layout manager are created on every bind, replacing whatever the
        // reused RecyclerView held.
        HistoryHourPriceItemAdapter adapter = new HistoryHourPriceItemAdapter(R.layout.fragment_jsc_history_man_hour_fee_list_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter.setListener(price -> {
            if (listener != null) {
                listener.onPriceSelected(price);
            }
        });

        recyclerview.setAdapter(adapter);
        // The nested list gets a fresh empty list, so it shows no rows unless data is set on it
        // afterwards.
        adapter.setNewData(new ArrayList<HistoryHourPriceBean.DataBean.ListBean>());
    }


}
