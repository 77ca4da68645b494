/*
 * Binds service-item rows into the order-detail row layout, showing name, hours, labour fee and
 * payer. The count field and the parts pay-way section are hidden.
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

public class OrderDetailProjectAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubjectBean> {

    public OrderDetailProjectAdapter(int layoutResId, List<OrderDetailBean.DataBean.SubjectBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubjectBean item) {
        helper.setText(R.id.tvItemProjName, item.getSubject())
                .setText(R.id.tvItemWorkTime, String.format("工时：%s", item.getHour()))
                .setText(R.id.tvItemPrice, String.format("工时费：%s", item.getFee()));
        // The visibility of each section is set on every bind, so the row shows only the service
        // payer section regardless of layout defaults.
        helper.getView(R.id.tvItemCount).setVisibility(View.GONE);
        helper.getView(R.id.llSubPayWay).setVisibility(View.VISIBLE);
        helper.getView(R.id.llPartsPayWay).setVisibility(View.GONE);
        TextView tvSubItemPayWayValue = (TextView) helper.getView(R.id.tvSubItemPayWayValue);
        tvSubItemPayWayValue.setText(item.getSub_nature());
        // Only the exact value "自费" gets the first color; any other value, including null, gets
        // the second, since TextUtils.equals accepts null.
        tvSubItemPayWayValue.setTextColor(TextUtils.equals(item.getSub_nature(), "自费")
                ? Color.parseColor("#F57123")
                : Color.parseColor("#858488"));;
    }
}
