/*
 * Binds package-detail rows that show the discount, current price and count, with the original
 * price struck through.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.FlowPacketDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class FlowPacketDetailAdapter extends BaseQuickAdapter<FlowPacketDetailBean.DataBean.DetailBean> {

    public FlowPacketDetailAdapter(int layoutResId, List<FlowPacketDetailBean.DataBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowPacketDetailBean.DataBean.DetailBean item) {
        // OR-ing the flag is idempotent, so rebinding a reused row leaves a single strike-through.
        TextView tvOriginalPrice = (TextView) helper.getView(R.id.tvOriginalPrice);
        // Strike-through is added to the paint's flags, keeping the others (anti-aliasing).
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each value is inserted through %s after its currency sign or label prefix, so the bean's
        // string form is shown unchanged.
        helper.setText(R.id.tvDiscount, item.getDiscount())
                .setText(R.id.tvNowPrice, String.format("￥%s",item.getNow_price()))
                .setText(R.id.tvOriginalPrice, String.format("原价：￥%s",item.getOriginal_price()))
                .setText(R.id.tvCount, String.format("次数：%s",item.getNum()));
    }
}
