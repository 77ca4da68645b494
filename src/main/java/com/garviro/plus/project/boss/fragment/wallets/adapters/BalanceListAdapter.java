/*
 * Binds balance-change entries into list rows and opens a detail page on tap. For each entry,
 * convert fills in the name, time and amount, and colours the amount by whether its text contains
 * a plus sign. A tap wraps the entry in a Bundle under "data" and asks the owning
 * BalanceListFragment to push a BalanceListInfoFragment.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.os.Bundle;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BalanceListBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceListFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceListInfoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 余额变动列表
 * <p>
 * 钱包部分
 */
public class BalanceListAdapter extends BaseQuickAdapter<BalanceListBean.DataBean.ListBean> {

    /**
     * Owning screen. The click handler calls its addFragment to navigate, so it must be non-null
     * for taps to do anything.
     */
    private BalanceListFragment fragment;

    public BalanceListAdapter(int layoutResId, List<BalanceListBean.DataBean.ListBean> data, BalanceListFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BalanceListBean.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.item_name, listBean.getName());
        baseViewHolder.setText(R.id.item_time, listBean.getTime());
        TextView item_money = (TextView) baseViewHolder.getView(R.id.item_money);
        item_money.setText(listBean.getPrice());
        // The sign is read from the text itself: "+12.00" takes the f5a623 colour, while anything
        // else, such as "-12.00", takes the dark text colour. getPrice must not return null here,
        // since contains is called on it.
        if (listBean.getPrice().contains("+")) {
            item_money.setTextColor(mContext.getResources().getColor(R.color.bg_yy_f5a623));
        } else {
            item_money.setTextColor(mContext.getResources().getColor(R.color.text_ff2d2d2d));
        }

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens one detail page, not two.
        RxView.clicks(baseViewHolder.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", listBean);
            fragment.addFragment(new BalanceListInfoFragment(), bundle);
        });
    }
}
