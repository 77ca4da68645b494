/*
 * Binds part rows into the order-detail row layout, showing name, code, unit price and quantity.
 * The parts pay-way section is shown and the service section is hidden.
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

public class OrderDetailPartsAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.PartsBean> {

    public OrderDetailPartsAdapter(int layoutResId, List<OrderDetailBean.DataBean.PartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.PartsBean item) {
        // The work-time field shows order_subject_id as the code, and the price field shows the
        // unit price.
        helper.setText(R.id.tvItemProjName,item.getCname())
                .setText(R.id.tvItemWorkTime,String.format("编码：%s",item.getOrder_subject_id()))
                .setText(R.id.tvItemPrice,String.format("单价：%s",item.getFee()));
        TextView tvItemCount = (TextView) helper.getView(R.id.tvItemCount);
        // Made visible on each bind rather than relying on the layout's default, since the
        // layout's service-row uses hide this field.
        tvItemCount.setVisibility(View.VISIBLE);
        tvItemCount.setText(String.format("数量：%s", item.getCount()));
        helper.getView(R.id.llSubPayWay).setVisibility(View.GONE);
        helper.getView(R.id.llPartsPayWay).setVisibility(View.VISIBLE);
        TextView tvPartsItemPayWayValue = (TextView) helper.getView(R.id.tvPartsItemPayWayValue);
        tvPartsItemPayWayValue.setText(item.getSub_nature());
        // TextUtils.equals accepts null, so only the exact value "自费" gets the first color and
        // everything else, null included, gets the second.
        tvPartsItemPayWayValue.setTextColor(TextUtils.equals(item.getSub_nature(), "自费")
                ? Color.parseColor("#F57123")
                : Color.parseColor("#858488"));;
    }
}
