/*
 * Shows the details of one balance record that an earlier screen passed in under the "data"
 * argument, without fetching anything. createContentView reads that record, copies its fields into
 * the text views and wires the back button.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.YyBalanceListInfoFragmentBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.BalanceListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BalanceListInfoFragment extends BaseFragment {

    private YyBalanceListInfoFragmentBinding binding;
    /**
     * Stays null when the arguments carry no "data" entry; fillDetails then leaves every text view
     * as the layout defined it.
     */
    private BalanceListBean.DataBean.ListBean listBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_balance_list_info, container, false);
        if (getArguments().containsKey("data"))
            listBean = (BalanceListBean.DataBean.ListBean) getArguments().getSerializable("data");
        fillDetails();
        bindBackClick();
        return binding.getRoot();
    }

    /**
     * Empty because the record arrives through the arguments, so there is nothing to load.
     */
    @Override
    public void loadData() {

    }

    private void fillDetails() {
        if (listBean != null) {
            // Each field is set only when it is non-null, so a missing field keeps the layout's
            // default text instead of being cleared.
            if (listBean.getPrice() != null) {
                binding.priceText.setText(listBean.getPrice());
            }
            if (listBean.getName() != null) {
                binding.nameText.setText(listBean.getName());
            }
            if (listBean.getTime() != null) {
                binding.timeText.setText(listBean.getTime());
            }
            if (listBean.getStore_amount() != null) {
                binding.storeAmountText.setText(listBean.getStore_amount());
            }
            if (listBean.getTrade_no() != null) {
                binding.tradeNoText.setText(listBean.getTrade_no());
            }
            if (listBean.getRemark() != null) {
                binding.remarkText.setText(listBean.getRemark());
            }
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindBackClick() {
        // At most one back click per second reaches popBack, on the main thread.
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
    }
}
