/*
 * Lists balance entries with their name, time and amount. A throttled click opens
 * BalanceListInfoFragment through the owning BalanceListFragment, with the tapped item in its
 * arguments.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.os.Bundle;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BalanceListBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceListFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceListInfoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BalanceListAdapter extends BaseQuickAdapter<BalanceListBean.DataBean.ListBean> {
    private BalanceListFragment fragment;

    @Override
    protected void convert(BaseViewHolder holder, BalanceListBean.DataBean.ListBean item) {
        holder.setText(R.id.item_name, item.getName());
        holder.setText(R.id.item_time, item.getTime());
        // The amount is shown as the bean's price string, without formatting.
        holder.setText(R.id.item_money, item.getPrice());

        RxView.clicks(holder.a())
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Bundle args = new Bundle();
                    // The detail screen is filled from the tapped item under "data"; amount_id and
                    // type are taken from it too.
                    args.putString("amount_id", item.getAmount_id());
                    args.putString("type", item.getType());
                    args.putSerializable("data", item);
                    // Relies on the fragment passed to the constructor, which must not be null by
                    // the time a row is tapped.
                    fragment.addFragment(new BalanceListInfoFragment(), args);
                });
    }

    /**
     * The constructor is protected, with a fixed layout and no initial data, so rows appear only
     * after data is set. It keeps the host fragment that opens the detail screen.
     */
    protected BalanceListAdapter(BalanceListFragment fragment) {
        super(R.layout.item_yy_balance_list, null);
        this.fragment = fragment;
    }
}
