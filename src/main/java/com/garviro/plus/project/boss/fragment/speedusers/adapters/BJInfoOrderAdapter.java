/*
 * Binds each part line to a read-only row showing its name, "*" plus its count, its unit price and
 * a discounted price, both prices with two decimals. The discount comes from setDiscount and must
 * be set before rows are bound, since convert parses it for every row.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.graphics.Color;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 保养数据
 */
public class BJInfoOrderAdapter extends BaseQuickAdapter<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean> {

    private BaseFragment fragment;
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }
    private String discount;
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public BJInfoOrderAdapter(int layoutResId, List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        TextView tvNumber = (TextView) helper.getView(R.id.tvNumber);
        TextView tvFeeInfo = (TextView) helper.getView(R.id.tvFeeInfo);
        TextView tvEndFee = (TextView) helper.getView(R.id.tvEndFee);
        tvName.setText(item.getName());
        tvNumber.setText("*" + item.getCount());
        tvFeeInfo.setText("￥" + formatPrice(Double.parseDouble(item.getPrice())));
        tvFeeInfo.setTextColor(Color.parseColor("#2D2D2D"));
        // The unit price is first rounded to two decimals, then multiplied by discount * 10 / 100.
        // Example: price "100" and discount "8.5" give 100.00 × 0.85 = 85.0, shown as "￥85.00".
        // The count does not enter this figure.
        tvEndFee.setText("￥" + formatPrice(multiply(Double.parseDouble(formatPrice(Double.valueOf(item.getPrice())))
                , (Double.parseDouble(discount) * 10) / 100)));
    }

    //格式化金额保留两位小数
    private String formatPrice(double aDouble) {
        // The US symbols keep "." as the decimal separator on any device locale, which matters
        // because convert parses the formatted text back with Double.parseDouble.
        DecimalFormat dfs = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return dfs.format(aDouble);
    }


    /**
     * Multiplies through BigDecimal values built from Double.toString, so 0.1 × 3 gives 0.3 rather
     * than the double result 0.30000000000000004.
     */
    public double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

}
