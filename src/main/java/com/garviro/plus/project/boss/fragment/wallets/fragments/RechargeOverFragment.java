/*
 * Shows the outcome of a top-up: the payment label and the amount passed in by RechargeFragment,
 * with two buttons that both go back. Leaving this screen posts MessageEvent(4610) once, either
 * when a pop-to-tag happens or when the fragment is destroyed, whichever comes first.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.RechargeOverBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class RechargeOverFragment extends BaseFragment {
    private RechargeOverBinding binding;
    /**
     * Starts true and becomes false after the first post. This keeps popToTag and onDestroy from
     * both posting the event.
     */
    private boolean notified = true;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_yy_recharge_over, viewGroup, false);


        showResult();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void showResult() {
        // Reads the three keys that RechargeFragment puts in the bundle. For example, money "50"
        // and bank_name set to the type-1 label show that label and "￥50".
        String money = getArguments().getString("money");
        String bankName = getArguments().getString("bank_name");
        String num = getArguments().getString("acct_id");
        binding.rechargeName.setText(bankName);
        binding.rechargeNum.setText("￥"+money);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });

        RxView.clicks(binding.rechargeNext).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
    }

    @Override
    public void popToTag(String tag, FragmentController.popType poptype) {
        super.popToTag(tag, poptype);
        // popToTag calls the superclass before posting, so listeners receive the event after the
        // navigation has been started.
        if (notified) {
            notified = false;
            EventBus.getDefault().post(new MessageEvent(4610));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs only if popToTag never ran. It then pops back as well before posting, so the
        // back stack is adjusted once in either path.
        if (notified) {
            notified = false;
            popBack();
            EventBus.getDefault().post(new MessageEvent(4610));
        }
    }
}
