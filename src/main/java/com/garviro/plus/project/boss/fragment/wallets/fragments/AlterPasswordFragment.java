/*
 * Runs one PIN-pad screen whose behaviour is chosen by the "LayoutType" argument: changing the
 * payment password, recovering it with an SMS code, setting it, or confirming it before adding or
 * unbinding a bank card. setupLayoutType sets the prompts once and installs a PasswordView
 * listener that sends each complete entry, by layoutType, to a step handler. The handlers keep
 * progress in the four password fields, where an empty string means that step is not done yet, and
 * call the wallet endpoints. onPasswordChecked moves the flow on after the server accepts a
 * password or code, and onDestroy resets the fields and the SMS countdown.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyAlterPasswordBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.CodeBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.PasswordView;
import com.garviro.plus.project.boss.fragment.wallets.tools.SmsCodeTimer;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 修改支付密码
 */
public class AlterPasswordFragment extends BaseFragment {
    /**
     * Read in setupLayoutType and used by every later switch; a value that matches no case leaves
     * the layout's own texts and ignores completed entries.
     */
    private String layoutType; //界面类型
    /**
     * Set only by onPasswordChecked in the "setting_up_password" flow, after the server accepts
     * the current password; empty means it is not yet verified, and once it is set the back button
     * asks before leaving.
     */
    private String oldPassword = ""; //旧密码
    /**
     * First entry of the new password in the change flow; the next complete entry must equal it
     * before updatePassword is sent.
     */
    private String newPassword = ""; //新密码
    /**
     * First entry in the "uppassword" and "setPassword" flows; while empty, the next entry is
     * taken as the first one.
     */
    private String firstPassword = ""; //第一次密码
    /**
     * Second entry in those flows; reset to empty on a mismatch so that only the confirmation has
     * to be retyped.
     */
    private String confirmPassword = ""; //确认密码
    private FragmentYyAlterPasswordBinding binding;
    /**
     * Built in the forget flow and started again by the code button; cancelled and dropped in
     * onDestroy.
     */
    private CountDownTimer countDownTimer; //倒数计时器

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clear the entered passwords so they do not outlive the fragment instance.
        confirmPassword = "";
        firstPassword = "";
        newPassword = "";
        oldPassword = "";
        if (countDownTimer != null) {
            // Cancel the countdown so it stops ticking after the fragment is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate first, because setupLayoutType and bindClickListeners both work through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_alter_password, container, false);
        setupLayoutType();
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    }

    // 设置界面类型
    private void setupLayoutType() {
        // Requires arguments that carry "LayoutType"; a switch on a null String throws
        // NullPointerException.
        layoutType = getArguments().getString("LayoutType");
        System.out.println("传递的值：" + layoutType);
        switch (layoutType) {
            case "setting_up_password":
                binding.passwordText.setText("输入原始密码");
                binding.passwordText2.setText("请设置易店支付密码 用于支付验证");
                binding.passwordHint.setVisibility(View.GONE);
                break;
            case "forget_password":
                binding.passwordText.setText("输入短信验证码");
                // The phone number is shown only when purse data is cached in PaymentVerifier.
                if (PaymentVerifier.getPurse() != null && PaymentVerifier.getPurse().getData() != null) {
                    binding.passwordText2.setText("验证码已经发至您的手机" + PaymentVerifier.getPurse().getData().getPhone());
                }
                binding.passwordHint.setVisibility(View.GONE);
                binding.passwordCode.setVisibility(View.VISIBLE);
                // Only the first setup starts the countdown and sends a code; when a timer already
                // exists, nothing is sent again and onTick is called directly with
                // SmsCodeTimer.countdownMillis.
                if (countDownTimer == null) {
                    countDownTimer = new SmsCodeTimer().buildTimer(getContext(), binding.passwordCode);
                    countDownTimer.start();
                    sendVerifyCode();
                } else {
                    countDownTimer.onTick(SmsCodeTimer.countdownMillis);
                }
                break;
            case "uppassword":
                binding.passwordText.setText("设置新的支付密码");
                binding.passwordText2.setText("请设置易店支付密码 用于支付验证");
                binding.passwordHint.setVisibility(View.VISIBLE);
                break;
            case "codePassword": //添加银行卡
                binding.passwordText.setText("添加银行卡");
                binding.passwordText2.setText("请输入支付密码，以验证身份");
                binding.passwordHint.setVisibility(View.GONE);
                break;
            case "unbind_bankcard": //解绑银行卡
                binding.passwordText.setText("解绑银行卡");
                binding.passwordText2.setText("请输入支付密码，已验证身份");
                binding.passwordHint.setVisibility(View.GONE);
                break;

            case "setPassword": //设置支付密码
                binding.passwordText.setText("设置支付密码");
                binding.passwordText2.setText("请设置易店支付密码 用于支付验证");
                binding.passwordHint.setVisibility(View.GONE);
                break;
        }
        // 添加数字健盘
        binding.passwordKeyboard.setListener(binding.passwordView.getMyKeyListener());
        // 添加密码输入框输入监听回调
        binding.passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onInputChanged(String text) {
            }

            @Override
            public void onInputCleared() {
            }

            @Override
            public void onInputFinished(String text, boolean isComplete) {
                // Only complete entries are acted on; partial input is left to PasswordView.
                if (isComplete) {
                    // "codePassword" and "unbind_bankcard" both verify the current password,
                    // "uppassword" and "setPassword" share the enter-twice handler, and
                    // "setting_up_password" runs the verify-then-change sequence.
                    switch (layoutType) {
                        case "setting_up_password": //设置密码
                            handleUpdatePasswordInput(text);
                            break;
                        case "forget_password": //忘记密码
                            verifySmsCode(text);
                            break;
                        case "codePassword": //添加银行卡
                            checkPaymentPassword(text);
                            break;
                        case "unbind_bankcard": //解绑银行卡
                            checkPaymentPassword(text);
                            break;
                        case "uppassword":
                            handleSetPasswordInput(text);
                            break;
                        case "setPassword":
                            handleSetPasswordInput(text);  //设置支付密码
                            break;
                    }
                }
            }
        });
    }

    /**
     * Two steps keyed on which field is empty. With firstPassword empty, the text is stored and
     * the prompt switches to confirmation. Otherwise, while confirmPassword is empty, the entries
     * are compared and setPassword is called on a match. For example, 123456 then 123456 submits,
     * while 123456 then 654321 clears confirmPassword and shows a toast, so the third entry is
     * compared against 123456 again. Once both fields are set, later entries only clear the box.
     */
    public void handleSetPasswordInput(String text) {
        if (firstPassword.equals("")) {
            firstPassword = text;
            binding.passwordText.setText("确认支付密码");
            binding.passwordText2.setText("请再次确认");
            binding.passwordHint.setVisibility(View.GONE);
        } else if (confirmPassword.equals("")) {
            confirmPassword = text;
            if (firstPassword.equals(confirmPassword)) {
                setPassword();
            } else {
                confirmPassword = "";
                ToastUtil2.showToast(getContext(), "两次输入密码不一致，请重新输入");
            }
        }
        // Reached on every path, so each new entry starts from an empty box.
        binding.passwordView.clearPassword(); // 清空密码框
    }

    /**
     * Three steps keyed on which fields are still empty. The first entry goes to
     * checkPaymentPassword and becomes oldPassword only when onPasswordChecked runs after the
     * server accepts it. The second entry becomes newPassword. The third must equal newPassword to
     * call updatePassword; a mismatched third entry is cleared with no message and the next one is
     * compared against the same newPassword.
     */
    public void handleUpdatePasswordInput(String text) {
        if (oldPassword.equals("")) {
            checkPaymentPassword(text);
        } else if (newPassword.equals("")) {
            newPassword = text;
            binding.passwordText.setText("确认新的支付密码");
            binding.passwordText2.setText("请设置易店支付密码 用于支付验证");
            binding.passwordHint.setVisibility(View.GONE);
        } else {
            if (newPassword.equals(text)) {
                System.out.println("密码输入一致");
                updatePassword();
                // Returns without clearing, so the box keeps the entry while the update request
                // runs; a rejected update clears it in the callback.
                return;
            }
        }
        binding.passwordView.clearPassword(); // 清空密码框
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickListeners() {
        // throttleFirst drops further clicks within one second, so one double tap cannot run the
        // handler twice.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // Leaving is immediate until the old password has been verified; after that a
            // WalletDialog of type 1 must be confirmed before popBack runs.
            if (oldPassword.equals("")) {
                popBack();
            } else {
                new WalletDialog(getContext(), 1, new DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        popBack();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSelect(HashMap map) {

                    }
                }).show();
            }
        });
        RxView.clicks(binding.passwordHint).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            new WalletDialog(getContext(),0,null).show();  //设置密码弹窗提示
        });
        RxView.clicks(binding.passwordCode).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // Each tap restarts the countdown and requests a new SMS code together.
            countDownTimer.start();
            sendVerifyCode();
        });
    }

    //验证验证码
    public void verifySmsCode(String code) {
        // Sends the cached phone number with the typed code; a response code of "200" goes on
        // through onPasswordChecked with an empty text, which in the forget flow opens
        // IdCardFragment.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        // Requires purse data with a phone number to be cached in PaymentVerifier.
        params.put("mobile", PaymentVerifier.getPurse().getData().getPhone());
        params.put("code", code);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/wallet/send_verify_by_phone_callback")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                        // The overload that receives an Exception logs it and hides the loading
                        // dialog; the typed code stays in the box.
                        exception.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Errors in parsing or in reading the code are caught, so the dialog below
                        // is still dismissed.
                        try {
                            CodeBean bean = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), CodeBean.class);
                            if (bean.getCode().equals("200")) {
                                // The empty text reaches onPasswordChecked, so no password is
                                // stored on this path.
                                onPasswordChecked(bean, "");
                            } else {
                                binding.passwordView.clearPassword(); // 清空密码框
                                ToastUtil2.showToast(getContext(), bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dismissed after either outcome of the parse.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    // 发送验证码
    public void sendVerifyCode() {
        // Requests an SMS code; whatever code the server returns, its message is shown as a toast.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        // The phone is added only when purse data is cached in PaymentVerifier.
        if (PaymentVerifier.getPurse() != null && PaymentVerifier.getPurse().getData() != null) {
            params.put("mobile", PaymentVerifier.getPurse().getData().getPhone());
        }
        params.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/wallet/send_verify_by_phone")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                        exception.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            CodeBean bean = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), CodeBean.class);
                            ToastUtil2.showToast(getContext(), bean.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    // 验证密码
    public void checkPaymentPassword(String password) {
        // Used by both bank-card flows and by the first step of the change flow; the typed
        // password is passed on so the change flow can keep it as oldPassword.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("password", password);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/wallet/check_cust_id_password")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                        exception.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Here the dialog is dismissed before the response is parsed, so it closes
                        // even if the flow then moves to another fragment.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Only a non-null bean from CommonHelper.parseResponse moves the flow on;
                        // any other outcome is left to that helper.
                        CodeBean bean = CommonHelper.parseResponse(getContext(), response, CodeBean.class);
                        if (bean != null) onPasswordChecked(bean, password);
                    }
                });
    }

    /**
     * Moves the flow on after a successful server check. The change flow stores text and prompts
     * for the new password, the forget flow opens IdCardFragment, "codePassword" opens
     * BankCardFragment with LayoutType "add_bankcard", and "unbind_bankcard" only shows the server
     * message. Other layout types do nothing here.
     */
    public void onPasswordChecked(CodeBean bean, String text) {
        switch (layoutType) {
            case "setting_up_password":
                binding.passwordText.setText("设置新的支付密码");
                binding.passwordText2.setText("请设置易店支付密码 用于支付验证");
                binding.passwordHint.setVisibility(View.VISIBLE);
                // Storing oldPassword here, rather than when it is typed, keeps
                // handleUpdatePasswordInput on its first step until the server has accepted the
                // password.
                oldPassword = text;
                break;
            case "forget_password":
                addFragment(new IdCardFragment(), null);
                break;
            case "codePassword":
                Bundle bundle = new Bundle();
                bundle.putString("LayoutType", "add_bankcard");
                addFragment(new BankCardFragment(), bundle);
                break;
            case "unbind_bankcard":
                ToastUtil2.showToast(getContext(), bean.getMessage());
                break;
        }
    }

    // 更新密码
    public void updatePassword() {
        // Both values are required; without them the request is not sent and the user is told to
        // leave and enter the passwords again.
        if (oldPassword.equals("") || newPassword.equals("")) {
            ToastUtil2.showToast(getContext(), "请退出该页面重新输入密码");
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("password", newPassword);
        // re_password repeats newPassword because handleUpdatePasswordInput has already checked
        // that the two entries match.
        params.put("re_password", newPassword);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/wallet/update_cust_acct_id_password")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                        // Unlike the other requests, a failure here also clears the box and shows
                        // a retry toast.
                        exception.printStackTrace();
                        binding.passwordView.clearPassword(); // 清空密码框
                        ToastUtil2.showToast(getContext(), "网络错误,请重试...");
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            CodeBean bean = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), CodeBean.class);
                            // A "200" code changes nothing on screen here; any other code clears
                            // the box and shows the server message.
                            if (!bean.getCode().equals("200")) {
                                binding.passwordView.clearPassword(); // 清空密码框
                                ToastUtil2.showToast(getContext(), bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    // 设置支付密码
    public void setPassword() {
        // Both entries are required; without them the request is not sent.
        if (firstPassword.equals("") || confirmPassword.equals("")) {
            ToastUtil2.showToast(getContext(), "请退出该页面重新输入密码");
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("password", firstPassword);
        params.put("re_password", confirmPassword);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/wallet/set_cust_acct_id_password")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                        exception.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            CodeBean bean = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), CodeBean.class);
                            // Success shows an InfoDialog on mainActivity; any other code shows
                            // the server message and leaves the screen through popBack.
                            if (bean.getCode().equals("200")) {
                                new InfoDialog(mainActivity, "支付密码设置成功", "", "", 1).show();
                            } else {
                                ToastUtil2.showToast(getContext(), bean.getMessage());
                                popBack();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
