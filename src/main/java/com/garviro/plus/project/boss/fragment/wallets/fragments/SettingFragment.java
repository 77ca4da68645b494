/*
 * Shows the wallet settings and switches them on whether a PurseBean was passed in. With one, the
 * auth row shows as done and leads to CertificateSucceedFragment. Without one, the three password
 * and logout rows are hidden and the auth row leads to CertificateFragment. EventBus codes 592161
 * and 592162 mark the state as changed, and 592162 also resets the screen to the unauthenticated
 * look. On leaving, through popBack or onDestroy, a single MessageEvent(589842) is posted if
 * anything changed.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYySettingBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PABResult;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.PayVerifyCallback;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class SettingFragment extends BaseFragment {
    private FragmentYySettingBinding binding;
    private PurseBean purseBean;
    /**
     * Set by either handled event code. It is cleared right before posting, so popBack and
     * onDestroy together post at most once.
     */
    private boolean authChanged = false;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_yy_setting, viewGroup, false);

        // No key check is made here, unlike in RechargeFragment. A missing entry leaves purseBean
        // null and the screen in the unauthenticated state.
        purseBean = (PurseBean) getArguments().getSerializable("purse_bean");
        updateAuthStatus();
        bindClicks();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(MessageEvent messageEvent) {
        // Codes other than the two cases fall through the switch with no effect.
        switch (messageEvent.code) {

            case 592161:

                authChanged = true;
                ToastUtil2.showToast(this.getContext(), "实名认证成功.");
                break;
            case 592162:

                authChanged = true;
                ToastUtil2.showToast(this.getContext(), "注销成功.");
                // Clearing the field makes a later tap on the auth row take the
                // CertificateFragment branch. The UI changes below match the null branch of
                // updateAuthStatus.
                purseBean = null;
                binding.settingAutonymState.setTextColor(getResources().getColor(R.color.text_gray));
                binding.settingAutonymState.setText("立即认证");
                //注销处理：
                //隐藏：
                binding.settingAlterPassword.setVisibility(View.GONE);
                binding.settingForgetPassword.setVisibility(View.GONE);
                binding.settingLogoutPay.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void loadData() {
    }

    private void updateAuthStatus() {
        // A non-null bean alone counts as authenticated; its contents are not inspected.
        if (purseBean != null) {
            binding.settingAutonymState.setTextColor(getResources().getColor(R.color.text_green));
            binding.settingAutonymState.setText("已认证");
        } else {
            binding.settingAutonymState.setTextColor(getResources().getColor(R.color.text_gray));
            binding.settingAutonymState.setText("立即认证");
            //未认证的时候
            //隐藏：
            binding.settingAlterPassword.setVisibility(View.GONE);
            binding.settingForgetPassword.setVisibility(View.GONE);//忘记密码
            binding.settingLogoutPay.setVisibility(View.GONE);
        }
        // The auth row is made visible in both branches.
        binding.settingAutonym.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors popBack, so the change event is posted whichever exit path runs first.
        if (authChanged) {
            authChanged = false;
            EventBus.getDefault().post(new MessageEvent(589842));
        }
    }

    @Override
    public void popBack() {
        super.popBack();
        // The superclass pops first, then the event is posted.
        if (authChanged) {
            authChanged = false;
            EventBus.getDefault().post(new MessageEvent(589842));
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

        RxView.clicks(binding.settingAutonym).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // The authenticated branch passes the current bean. The other branch builds a fresh
            // bean whose data has account type "SH".
            if (purseBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("purse_bean", purseBean);
                addFragment(new CertificateSucceedFragment(), bundle);//已认证
            } else {
                Bundle bundle = new Bundle();
                // Kept local, so the field stays null and a later tap opens the certificate
                // screen again.
                PurseBean newBean = new PurseBean();
                PurseBean.DataBean dataBean = new PurseBean.DataBean();
                dataBean.setAccount_type("SH");
                newBean.setData(dataBean);
                bundle.putSerializable("purse_bean", newBean);
                addFragment(new CertificateFragment(), bundle);//未认证
            }

        });
        // The alter-password row runs startRealNameAuth, and the forget-password row runs
        // startCancelAuth. Each builds its own PaymentVerifier.
        RxView.clicks(binding.settingAlterPassword).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            startRealNameAuth();
        });
        RxView.clicks(binding.settingForgetPassword).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            startCancelAuth();
        });
        RxView.clicks(binding.settingLogoutPay).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {

            Bundle bundle = new Bundle();
            bundle.putString("source", "setting");
            // purseBean is non-null here only while this row is visible, because each path that
            // nulls it also hides the row.
            bundle.putSerializable("purse_bean", purseBean);
            addFragment(new LogoutCarPayFragment(), bundle);//注销
        });
    }

    /**
     * Builds a verifier whose callbacks only show toasts, the results showing the remark from
     * PABResult. It sends an empty parameter map through sendCheck, and only when isPassed(false)
     * returns true.
     */
    public void startRealNameAuth() {
        PaymentVerifier mPaymentVerifier = new PaymentVerifier(getActivity(), new PayVerifyCallback() {
            @Override
            public void onStart() {
                ToastUtil2.showToast(SettingFragment.this.getContext(), "取消");
            }

            @Override
            public void onSuccess(PABResult data) {
                ToastUtil2.showToast(SettingFragment.this.getContext(), data.getRemark());
            }

            @Override
            public void onFailure(PABResult data) {
                ToastUtil2.showToast(SettingFragment.this.getContext(), data.getRemark());
            }
        });
        if (mPaymentVerifier.isPassed(false)) {

            final HashMap<String, String> params = new HashMap<String, String>();
            mPaymentVerifier.sendCheck(params);
        }
    }

    /**
     * Same pattern as startRealNameAuth, but it sends an empty map through sendRecharge, and
     * onStart does nothing.
     */
    public void startCancelAuth() {
        PaymentVerifier mPaymentVerifier = new PaymentVerifier(getActivity(), new PayVerifyCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PABResult data) {
                ToastUtil2.showToast(SettingFragment.this.getContext(), data.getRemark());
            }

            @Override
            public void onFailure(PABResult data) {
                ToastUtil2.showToast(SettingFragment.this.getContext(), data.getRemark());

            }
        });
        if (mPaymentVerifier.isPassed(false)) {
            final HashMap<String, String> requestMap = new HashMap<String, String>();
            mPaymentVerifier.sendRecharge(requestMap);
        }
    }

}
