/*
 * Binds each part line to an editable quote row: name, count with minus and plus buttons, a price
 * button, the discounted price and a swipe-to-delete action. Tapping the price opens
 * SetPriceFragment through the fragment given to setFragment, and its callback writes the new
 * price into the item and redraws this row. Each change (delete, price or count) updates the item
 * or list in place and posts a sticky EventBusBJPrice(1), so listeners can recompute from the
 * data. category, series, model and brand are only forwarded into the price page's
 * SetPartsPriceBean.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SetPartsPriceBean;
import com.garviro.plus.project.boss.fragment.openorder.loads.SlideViews;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.EventBusBJPrice;
import com.garviro.plus.project.boss.fragment.washbeauty.SetPriceFragment;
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
public class BJOrderAdapter extends BaseQuickAdapter<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean> {

    /**
     * Host used to push SetPriceFragment; it must be set before any price button is tapped.
     */
    private BaseFragment fragment;

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Parsed as a number on every bind that has a price and in the price callback, so it must be
     * set before priced rows are shown.
     */
    private String discount;

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    private String category;

    public void setCategory(String category) {
        this.category = category;
    }

    private String series;

    public void setSeries(String series) {
        this.series = series;
    }

    private String brand;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    private String model;

    public void setModel(String model) {
        this.model = model;
    }

    public BJOrderAdapter(int layoutResId, List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        TextView tvFee = (TextView) helper.getView(R.id.tvFee);
        TextView tvEndFee = (TextView) helper.getView(R.id.tvEndFee);
        TextView edtFee = (TextView) helper.getView(R.id.edtFee);//number
        edtFee.setText(item.getCount());
        tvName.setText(item.getName());


        // Each bind enables sliding and calls closeHiddenView, because RecyclerView reuses this
        // holder for other items.
        SlideViews swipe = (SlideViews) helper.getView(R.id.swipe);
        swipe.setSlide(true);
        swipe.closeHiddenView();
        // Removes the row at the holder's current position, so the item leaves the adapter's list
        // before the sticky event is posted.
        helper.setOnClickListener(R.id.tvDelete, v -> {
            remove(helper.getPosition());
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusBJPrice(1));
        });


        // An empty or null price shows "去报价>" on a yellow background, with "-" as the end fee in
        // dark grey; a set price shows e.g. "12.50>" on blue and the discounted fee in orange.
        tvFee.setText(!TextUtils.isEmpty(item.getPrice()) ? String.format("%s>", formatPrice(Double.valueOf(item.getPrice()))) : "去报价>");
        tvFee.setBackgroundResource(!TextUtils.isEmpty(item.getPrice()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

        if (TextUtils.isEmpty(item.getPrice())) {
            tvEndFee.setText("-");
        } else {
            // Example: price "120" and discount "9" give 120.00 × (9 × 10 / 100 = 0.9) = 108.0,
            // shown as "￥108.00".
            tvEndFee.setText("￥" + formatPrice(multiply(Double.parseDouble(formatPrice(Double.valueOf(item.getPrice())))
                    , (Double.parseDouble(discount) * 10) / 100)));
        }

        tvEndFee.setTextColor(!TextUtils.isEmpty(item.getPrice()) ? Color.parseColor("#F57123") : Color.parseColor("#2D2D2D"));
        item.setPrice(item.getPrice());
        //报价
        tvFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击某个价格编辑
                Bundle bundle = new Bundle();
                // The part name and the category, series, model and brand set on this adapter go
                // to the price page.
                bundle.putSerializable("bean", new SetPartsPriceBean(
                        item.getName(), category, series, model, brand, "0", "", ""));
                SetPriceFragment fragment = new SetPriceFragment();
                // Runs when the price page returns a price: it stores the price on the item,
                // repeats the display rules above on this row's views, then posts the sticky
                // event.
                fragment.setPriceListener(price -> {
                    item.setPrice(price);
                    tvFee.setText(!TextUtils.isEmpty(item.getPrice()) ? String.format("%s>", formatPrice(Double.valueOf(item.getPrice()))) : "去报价>");
                    tvFee.setBackgroundResource(!TextUtils.isEmpty(item.getPrice()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
                    tvEndFee.setText(!TextUtils.isEmpty(item.getPrice()) ? "￥" + formatPrice(multiply(Double.parseDouble(formatPrice(Double.valueOf(item.getPrice())))
                            , (Double.parseDouble(discount) * 10) / 100)) : "-");

                    tvEndFee.setTextColor(!TextUtils.isEmpty(item.getPrice()) ? Color.parseColor("#F57123") : Color.parseColor("#2D2D2D"));
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusBJPrice(1));
                });
                // The outer field is named explicitly because the local variable fragment, the new
                // SetPriceFragment, hides it.
                BJOrderAdapter.this.fragment.addFragment(fragment, bundle);
            }
        });

        //减法
        helper.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count below 1 only shows a toast; otherwise it drops by one, so this button
                // never takes it below 0: "1" becomes "0", and a further tap on "0" only shows the
                // toast.
                if (Integer.parseInt(item.getCount()) < 1) {
                    ToastUtil.showToast(mContext, "工时不可以小于0");
                } else {
                    item.setCount("" + (Integer.parseInt(item.getCount()) - 1));
                    helper.setText(R.id.edtFee, item.getCount());
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusBJPrice(1));
                }
            }
        });
        //加法
        helper.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound: the count string is parsed, increased by one and written back,
                // e.g. "2" becomes "3".
                item.setCount("" + (Integer.parseInt(item.getCount()) + 1));
                helper.setText(R.id.edtFee, "" + item.getCount());
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusBJPrice(1));
            }
        });



    }


    //格式化金额保留两位小数
    private String formatPrice(double aDouble) {
        // US symbols keep "." as the decimal separator, which matters because the formatted price
        // is parsed back with Double.parseDouble before the discount is applied.
        DecimalFormat dfs = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return dfs.format(aDouble);
    }


    /**
     * Multiplies through BigDecimal values built from Double.toString, so 0.1 × 3 gives 0.3
     * instead of the double result 0.30000000000000004.
     */
    public double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

}
