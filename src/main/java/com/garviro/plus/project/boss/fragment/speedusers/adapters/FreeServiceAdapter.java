/*
 * Shows each free service's name and its price as ¥ with two decimals, e.g. "30.5" as "¥30.50".
 * helper.a for R.id.line gets false on the last row and true on every other.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.text.TextUtils;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.ActivityDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class FreeServiceAdapter extends BaseQuickAdapter<ActivityDetailBean.DataBean.ContentBean.GiveServiceBean> {

    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public FreeServiceAdapter(int layoutResId, List<ActivityDetailBean.DataBean.ContentBean.GiveServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetailBean.DataBean.ContentBean.GiveServiceBean item) {
        helper.setText(R.id.tvName, item.getName());
        if (TextUtils.isEmpty(item.getPrice())) {
            // Stored back on the item, so later binds and readers of the list see "0.00" rather
            // than an empty price.
            item.setPrice("0.00");
        }
        helper.setText(R.id.tvPrice, "¥" + priceFormat.format(Double.parseDouble(item.getPrice())));
        if (helper.getLayoutPosition() != mData.size() - 1) {
            helper.a(R.id.line, true);
        } else {
            helper.a(R.id.line, false);
        }
    }
}
