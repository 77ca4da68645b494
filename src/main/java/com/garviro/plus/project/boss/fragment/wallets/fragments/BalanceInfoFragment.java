/*
 * Shows the wallet balance and opens the balance list, recharge, withdrawal, SmartPackageFragment
 * and FQAFragment screens. The balance first comes from the "purse_data" argument. An EventBus
 * event with code 4610 fetches it again through loadBalance, which also caches the result in
 * PaymentVerifier, so the recharge and withdrawal buttons pass on the latest purse. balanceChanged
 * records that such an event arrived, so onDestroy can post an event with code 589842 once.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.YyBalanceInfoFragmentBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.washbeauty.SmartPackageFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 钱包 fragment
 */
public class BalanceInfoFragment extends BaseFragment {
    private PurseBean purseBean;
    /**
     * Set when an event with code 4610 arrives; read and reset in onDestroy.
     */
    private boolean balanceChanged = false; //余额是否发生变化
    private YyBalanceInfoFragmentBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_balance_info, container, false);

        // Requires non-null arguments; without "purse_data" purseBean stays null and the balance
        // text keeps its layout value.
        if (getArguments().containsKey("purse_data")) {
            purseBean = (PurseBean) getArguments().getSerializable("purse_data");
        }

        bindPurseData();
        bindClickListeners();

        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(MessageEvent messageEvent) {
        // Reloads with refresh false, so stateLayout is not switched to loading or error for this
        // update.
        if (messageEvent.code == 4610) {
            ToastUtil2.showToast(getContext(), "余额有变动");
            loadBalance(false);
            balanceChanged = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (balanceChanged) {
            balanceChanged = false;
            // Posted once per destruction, and only if the balance changed while this screen was
            // open.
            EventBus.getDefault().post(new MessageEvent(589842));
        }
    }

    /**
     * With refresh true, stateLayout goes to loading and then to content or error; with false,
     * only the balance text is updated.
     */
    public void loadBalance(boolean refresh) {
        if (refresh)
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/wallet/get_wallet_main_info")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                        exception.printStackTrace();
                        if (refresh)
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        PurseBean bean = CommonHelper.parseResponse(getContext(), response, PurseBean.class);
                        // PaymentVerifier.setPurse receives the parsed bean even when it is null.
                        PaymentVerifier.setPurse(bean);
                        if (bean != null && bean.getData() != null) {
                            String num = bean.getData().getRemain_money();
                            if (num != null) {
                                // A null or empty amount shows 0.00; any other value goes through
                                // CommonHelper.formatPrice with false. Without data, the text is
                                // left unchanged.
                                binding.balanceNum.setText(num.equals("") ? "0.00" : CommonHelper.formatPrice(num, false));
                            } else {
                                binding.balanceNum.setText("0.00");
                            }
                        }
                        // Content is shown after any response that reaches this callback,
                        // including one that parsed to null.
                        if (refresh)
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    }
                });
    }

    @Override
    public void loadData() {

    }


    private void bindPurseData() {
        // TextUtils.isEmpty treats null and empty amounts alike, so both show 0.00; without purse
        // data the text is left untouched.
        if (purseBean != null && purseBean.getData() != null) {
            String num = purseBean.getData().getRemain_money();
            if (!TextUtils.isEmpty(num))
                binding.balanceNum.setText(CommonHelper.formatPrice(num, false));
            else
                binding.balanceNum.setText("0.00");
        }

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickListeners() {
        // Each click stream keeps only the first click in any one second, so a double tap opens a
        // screen only once.
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());

        // 余额明细
        RxView.clicks(binding.balanceList).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> addFragment(new BalanceListFragment(), null));

        // 支付充值
        RxView.clicks(binding.balanceRecharge).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            Bundle bundle = new Bundle();
            // Passes the purse cached in PaymentVerifier rather than purseBean, so the balance
            // fetched after a 4610 event reaches the next screen.
            bundle.putSerializable("purse_data", PaymentVerifier.getPurse());
            addFragment(new RechargeFragment(), bundle);
        });

        // 余额提现
        RxView.clicks(binding.balanceDeposit).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("purse_data", PaymentVerifier.getPurse());
            addFragment(new FetchFragment(), bundle);
        });

        // 套餐优惠
        RxView.clicks(binding.balanceDiscounts).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {

            addFragment(new SmartPackageFragment(), null);
        });

        RxView.clicks(binding.query).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> addFragment(new FQAFragment(), new Bundle()));
    }

}
