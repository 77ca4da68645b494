/*
 * Lists the parts of one group, showing each part's name, its count and a ￥ price with two
 * decimals.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.text.TextUtils;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ContentBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ActivePartsAdapter extends BaseQuickAdapter<ContentBean.MustSubjectBean.PartsBean.PartListBean> {

    public ActivePartsAdapter(int layoutId, List<ContentBean.MustSubjectBean.PartsBean.PartListBean> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder holder, ContentBean.MustSubjectBean.PartsBean.PartListBean item) {
        holder.setText(R.id.tvItemName, item.getName());
        holder.setText(R.id.tvSubNum, item.getCount());
        // An empty or null price shows ￥0.00. Otherwise the string is parsed as a double, so
        // "12.5" shows ￥12.50, and a non-numeric price throws NumberFormatException.
        holder.setText(R.id.tvDiscountPrice, String.format("￥%s", TextUtils.isEmpty(item.getPrice()) ? "0.00" : formatPrice(Double.valueOf(item.getPrice()))));
    }

    private String formatPrice(double price) {
        // The pattern 0.00 keeps a leading digit, so 0.5 gives 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(price);
    }
}
