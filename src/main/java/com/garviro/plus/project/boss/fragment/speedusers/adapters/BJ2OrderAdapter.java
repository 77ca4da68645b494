/*
 * Binds each GiftBean to a row with its name and, after a yuan sign, its price. The exact string
 * "0" is shown as "￥0.00" and any other price is shown unformatted, e.g. "30" as "￥30".
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 保养数据
 */
public class BJ2OrderAdapter extends BaseQuickAdapter<BJBean.DataBean.ContentBean.GiftBean> {

    public BJ2OrderAdapter(int layoutResId, List<BJBean.DataBean.ContentBean.GiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BJBean.DataBean.ContentBean.GiftBean item) {
        if (item.getPrice().equals("0")) {
            helper.setText(R.id.tvPrice, "￥0.00");
        } else {
            helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        }
        helper.setText(R.id.tvName,item.getName());
    }

}
