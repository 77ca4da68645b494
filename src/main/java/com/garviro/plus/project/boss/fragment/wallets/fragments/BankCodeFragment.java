/*
 * Confirms an SMS verification code for one of four flows named by the layoutType argument. On
 * view creation it reads the flow key, a request map and an optional wallet bean from the
 * arguments, starts the resend countdown and wires the buttons. The resend button restarts the
 * timer and posts the same map again, to the endpoint chosen by the flow key. Submitting sends the
 * typed code and the account id from that map to the callback endpoint. A parsed reply that also
 * passes the PaymentVerifier check posts a flow-specific event and pops the page; the countdown
 * timer belongs to the current view and is dropped when that view is destroyed.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.FragmentYyCodeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCradInfoBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.FetchBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project.boss.fragment.wallets.tools.SmsCodeTimer;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 添加银行卡3 (手机验证码)  银联4要素2
 */

public class BankCodeFragment extends BaseFragment {

    private FragmentYyCodeBinding binding;
    private CountDownTimer countDownTimer;
    private Bundle arguments;
    /**
     * Flow key from the arguments; it picks the resend endpoint and the event posted on success.
     * It must be non-null, since switching on a null string throws NullPointerException, and a key
     * that matches no case makes both switches do nothing.
     */
    private String layoutType;
    /**
     * Serializable map passed under "hashMap"; it is read for "phone" and "acct_id" and posted
     * again unchanged on every resend.
     */
    private HashMap params;
    /**
     * Optional; when it holds data, its account id and type go into the submit map, otherwise
     * account_type falls back to a fixed value.
     */
    private PurseBean purseBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_code, container, false);
        arguments = getArguments();
        if (getArguments().containsKey("purse_bean")) {
            purseBean =  (PurseBean)getArguments().getSerializable("purse_bean");
        }
        layoutType = arguments.getString("layoutType");
        params = (HashMap)arguments.getSerializable("hashMap");
        // startCountdown must run before bindListeners, because the resend click handler calls
        // start() on the timer without a null check; it also needs the "hashMap" argument, since
        // it reads params.
        startCountdown();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    /** 重新获取验证码 */
    public void requestSmsCode() {
        switch (layoutType) {
            case "add_bankcard_recharge":
            case "add_bankcard":
                // Both add flows resend to one endpoint and both code flows to the other, each
                // with the map the previous step passed in.
                postRequest(params, "/wallet/wallet/bind_bank_card");
                break;
            case "code_bankcardTow":
            case "code_bankcard":
                postRequest(params, "/wallet/wallet/real_user_auth");
                break;

        }
    }

    /**接口*/
    public void postRequest(HashMap map, String url){
        // The dialog is shown before the request and dismissed in both callbacks, so it closes
        // whether the call fails or answers.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The request is tagged with this fragment, the same object getRequestTag returns.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b(url)
                .b(map)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // A failure only prints the trace and closes the dialog; this code shows
                        // no message for it.
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        CommonHelper.parseResponse(getContext(), response, BankCradInfoBean.class);
                    }
                });
    }

    /**
     * The phone line is shown only when the arguments map has "phone". The timer is built once per
     * view, since onDestroyView cancels and drops it; a later call on the same view reuses it and
     * refreshes its tick first.
     */
    private void startCountdown() {
        if (params.containsKey("phone")){
            binding.phoneTitle.setText("接收验证码:" + params.get("phone"));
        }
        if (countDownTimer == null) {
            // The timer is built around this binding's phoneCodeGain view, which is why a new view
            // needs a new timer.
            countDownTimer = new SmsCodeTimer().buildBracketTimer(getContext(), binding.phoneCodeGain);
        } else {
            countDownTimer.onTick(SmsCodeTimer.tickMillis);
        }
        countDownTimer.start();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from reaching the view being destroyed, and nulling lets the next
        // startCountdown build a timer for the new binding.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    private void bindListeners() {
        // Each click stream passes only the first click in any one-second window and handles it on
        // the main thread.
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());

        RxView.clicks(binding.phoneCodeHint).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        new WalletDialog(getContext(),9,null).show();
                    }
                });

        RxView.clicks(binding.phoneCodeNextStep).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        submitMessageCode();
                    }
                }
        );

        RxView.clicks(binding.phoneCodeGain).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> {
                    // The countdown restarts before the request goes out, so it runs even when the
                    // resend fails.
                    countDownTimer.start();
                    requestSmsCode();
                }
        );

        RxView.clicks(binding.phoneCodeX).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> binding.phoneCode.setText(""));

        binding.phoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next step is clickable and shows the active background only while the field
                // holds text; the clear button is visible only then too.
                if (s.length() > 0) {
                    binding.phoneCodeNextStep.setClickable(true);
                    binding.phoneCodeNextStep.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select));
                    binding.phoneCodeX.setVisibility(View.VISIBLE);
                } else {
                    binding.phoneCodeNextStep.setClickable(false);
                    binding.phoneCodeNextStep.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select_no));
                    binding.phoneCodeX.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void submitMessageCode() {
        String trim = binding.phoneCode.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty: nothing is sent and
        // a toast asks for the code.
        if (trim == null || trim.equals("")) {
            ToastUtil2.showToast(getContext(), "请输入验证码");
        } else {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            HashMap map = new HashMap();
            // With wallet data, both account fields come from it; without it, only account_type is
            // set, to "SH", and cust_acct_id is left out.
            if (purseBean != null && purseBean.getData() != null ) {
                map.put("cust_acct_id", purseBean.getData().getCust_acct_id());
                map.put("account_type", purseBean.getData().getAccount_type());
            }else {
                map.put("account_type", "SH");
            }
            // acct_id is copied from the arguments map; if that map lacks the key, it is put here
            // with a null value.
            map.put("acct_id", params.get("acct_id"));
            map.put("message_code", trim);

            com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                    .a("wallet-api.example")
                    .b("/wallet/wallet/bind_bank_card_callback")
                    .b(map)
                    .a(new a() {
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                            e.printStackTrace();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // Only a non-null parse result reaches the PaymentVerifier check, and
                            // only a passed check calls postBindResult; any other outcome leaves
                            // the user on this page to try again.
                            FetchBean tokenBean = CommonHelper.parseResponse(getContext(), response, FetchBean.class);
                            if (tokenBean != null) {
                                if (new PaymentVerifier(getActivity()).isPassed(true)){
                                    postBindResult();
                                }
                            }
                        }
                    });
        }
    }

    public void postBindResult(){
        // Each known flow posts one MessageEvent code, and only the recharge flow attaches the
        // arguments map. "add_bankcard" and "code_bankcard" post the same code.
        switch (layoutType) {
            case "add_bankcard_recharge":
                MessageEvent messageEvent = new MessageEvent(3);
                messageEvent.setHashMap(params);
                EventBus.getDefault().post(messageEvent);
                break;
            case "add_bankcard":
                EventBus.getDefault().post(new MessageEvent(514));
                break;
            case "code_bankcardTow":
                EventBus.getDefault().post(new MessageEvent(589843));
                break;
            case "code_bankcard":
                EventBus.getDefault().post(new MessageEvent(514));
                break;

        }
        // The page is popped for every flow, including a key that matched no case.
        CommonHelper.popAfterDelay(this, null);
    }
}
