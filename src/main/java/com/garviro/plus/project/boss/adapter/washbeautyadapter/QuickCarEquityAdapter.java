/*
 * Binds package limit rows, each showing name, limit count and time in three columns with
 * alternating row backgrounds.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.graphics.Color;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.FlowPacketDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class QuickCarEquityAdapter extends BaseQuickAdapter<FlowPacketDetailBean.DataBean.LimitBean> {

    private int position = 0;

    public QuickCarEquityAdapter(int layoutResId, List<FlowPacketDetailBean.DataBean.LimitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowPacketDetailBean.DataBean.LimitBean item) {

        helper.setText(R.id.tvItemOne,item.getName());
        helper.setText(R.id.tvItemTwo,item.getLimit_count());
        helper.setText(R.id.tvItemThree,item.getTime());

        // Even layout positions (0, 2, ...) take the first color and odd ones the second; both
        // branches set a color so a recycled row never keeps its earlier stripe.
        if (helper.getLayoutPosition() % 2 == 0){
            helper.getView(R.id.llPackage).setBackgroundColor(Color.parseColor("#F8F8F8"));
        }else {
            helper.getView(R.id.llPackage).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
