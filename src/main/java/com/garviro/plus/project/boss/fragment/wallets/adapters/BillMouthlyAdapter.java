/*
 * Draws one bar per month for a monthly bill chart, with the amount above the bar and the month
 * and year below it. Bar height comes from the entry's price divided by maxPrice and is animated
 * in by animateHeight. The bar for selectedMonth gets the solid blue background and every other
 * bar gets the lighter blue. Both selectedMonth and maxPrice are read during each bind, so changes
 * made through the setters show only on rows bound afterwards.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BilMouthlyBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BillMouthlyFragment;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 每月账单柱状图列表
 * <p>
 * 钱包部分
 */
public class BillMouthlyAdapter extends BaseQuickAdapter<BilMouthlyBean.DataBean.ListBean> {

    private BillMouthlyFragment fragment;
    /**
     * Empty until set, so no bar is highlighted by default. It is compared by equals with each
     * entry's month string.
     */
    private String selectedMonth = "";
    /**
     * Divisor for the bar heights. When it is zero the height animation is skipped, so no division
     * by zero happens.
     */
    private double maxPrice;

    public BillMouthlyAdapter(int layoutResId, List<BilMouthlyBean.DataBean.ListBean> data, BillMouthlyFragment fragment, double maxPrice) {
        super(layoutResId, data);
        this.fragment = fragment;
        this.maxPrice = maxPrice;
    }

    public void setSelectedMonth(String selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BilMouthlyBean.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.bill_m_money, "¥" + listBean.getPrice());
        TextView pillarView = (TextView) baseViewHolder.getView(R.id.bill_m_pillar);
        //判断最大的账单数
        if (maxPrice != 0) {
            // The price must parse as a double, or Double.valueOf throws. A negative or zero ratio
            // is clamped to 0.
            double pillarHeight = Double.valueOf(listBean.getPrice()) / maxPrice;
            if (pillarHeight <= 0) {
                pillarHeight = 0;
            }
            animateHeight(pillarView, pillarHeight);
        }
        if (selectedMonth.equals(listBean.getMonth())) {
            pillarView.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
        } else {
            pillarView.setBackgroundColor(mContext.getResources().getColor(R.color.blue_40));
        }
        baseViewHolder.setText(R.id.bill_monthly_m, listBean.getMonth() + "月");
        TextView billMonthlyYear = (TextView) baseViewHolder.getView(R.id.bill_monthly_y);
        baseViewHolder.getView(R.id.bill_monthly_line);
        baseViewHolder.setText(R.id.bill_monthly_y, listBean.getYear() + "年");
        billMonthlyYear.setVisibility(View.VISIBLE);
    }

    /**
     * Animates the layout height from 0 to the integer part of pillarHeight over 2000 ms, writing
     * new params on every frame. The bar must sit in a LinearLayout for the LayoutParams cast to
     * hold.
     */
    private void animateHeight(final TextView pillarView, double pillarHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) pillarHeight);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pillarView.getLayoutParams();
                layoutParams.height = animatedValue;
                pillarView.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

}
