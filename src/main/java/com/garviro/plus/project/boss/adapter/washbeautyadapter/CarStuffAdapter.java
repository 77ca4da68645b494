/*
 * Read-only list of an order's parts. Each row shows a numbered name, the count, the fee with a ￥
 * prefix and a fixed self-paid label.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarStuffAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.PartsBean> {
    public CarStuffAdapter(int layoutResId, List<OrderDetailBean.DataBean.PartsBean> data) {
        super(layoutResId, data);
    }

    private int selectedPosition = 0;


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.PartsBean item) {
        // Position 0 gives "1、" plus the name, since the ints are added before the text is joined.
        helper.setText(R.id.tvProjName,   helper.getLayoutPosition() + 1 + "、" + item.getCname());
        helper.setText(R.id.tvCnt, "数量："+item.getCount());
        helper.setText(R.id.tvPrice, "费用：￥" + item.getFee());
        // Shown for every part regardless of the bean's contents.
        helper.setText(R.id.tvPayWay, "自费");

    }
}
