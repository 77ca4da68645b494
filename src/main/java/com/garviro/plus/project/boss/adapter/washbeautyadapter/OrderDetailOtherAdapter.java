/*
 * Binds extra-charge rows into the order-detail row layout, showing name and fee. It hides the
 * price and count fields and shows the service pay-way section.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class OrderDetailOtherAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubjectBean> {

    public OrderDetailOtherAdapter(int layoutResId, List<OrderDetailBean.DataBean.SubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubjectBean item) {
        // The work-time field is reused here to show the fee.
        helper.setText(R.id.tvItemProjName,item.getSubject())
                .setText(R.id.tvItemWorkTime,String.format("费用：%s",item.getFee()))
                .getView(R.id.tvItemPrice).setVisibility(View.GONE);
        helper.getView(R.id.tvItemCount).setVisibility(View.GONE);
        // The visibility of each section is set on every bind, so the row shows only the service
        // payer section whatever the layout's defaults are.
        helper.getView(R.id.llSubPayWay).setVisibility(View.VISIBLE);
        helper.getView(R.id.llPartsPayWay).setVisibility(View.GONE);
        TextView tvSubItemPayWayValue = (TextView) helper.getView(R.id.tvSubItemPayWayValue);
        tvSubItemPayWayValue.setText(item.getSub_nature());
        // TextUtils.equals accepts null, so a missing payer value takes the second color like any
        // value other than "自费".
        tvSubItemPayWayValue.setTextColor(TextUtils.equals(item.getSub_nature(), "自费")
                ? Color.parseColor("#F57123")
                : Color.parseColor("#858488"));;
    }
}
