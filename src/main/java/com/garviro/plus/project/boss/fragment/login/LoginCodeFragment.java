/*
 * Handles the verification-code step of login, either staff login by phone or WeChat binding,
 * depending on the "is_wechar" argument. initView shows the keyboard, starts a 60-second resend
 * countdown, and lets the code input trigger the matching login request. Send-code replies restart
 * the countdown on success. Both login flows feed handleLoginResponse, which saves the LoginBean
 * and hands the token and salt to the request client. It then routes to the home screen, the
 * approval screen or OneUserFragment according to the reply code.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentLoginCodeBinding;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginTempBean;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.VerifyEditText;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class LoginCodeFragment extends BaseFragment {
    private FragmentLoginCodeBinding binding;
    /**
     * Kept after a "201" reply so that its data can be saved and checked.
     */
    private LoginBean loginBean;
    /**
     * Created and started once in initView, restarted after each successful resend, and cancelled
     * in onDestroyView.
     */
    private ResendCountdownTimer codeTimer;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_code, container, false);
        initView();
        return binding.getRoot();
    }


    @Override
    public Object getRequestTag() {
        // The loading dialog's key listener passes this same object to OkHttpUtils.cancelTag.
        return this;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick/onFinish from writing to binding views after the view has been
        // torn down.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroyView();
    }

    private void initView() {
        // Shows the soft keyboard so the code can be typed straight away.
        toggleKeyboard();

        // Any key while the dialog is showing, such as Back, cancels requests tagged with this
        // fragment and closes the dialog. Returning true consumes the key, so the dialog is not
        // closed a second time by the default handling.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });
        // The countdown lasts 60 s with 1 s ticks, and it starts immediately because a code has
        // just been sent to the phone.
        codeTimer = new ResendCountdownTimer(60 * 1000, 1000);
        codeTimer.start();

        //重新发送验证码
        RxView.clicks(binding.timeText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // While counting, onTick makes the label unclickable; only after onFinish do
                    // taps reach here.
                    sendVerifyCode();
                });

        binding.inputView.setInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText verifyEditText, String code) {
                // The argument is read as an int, and a missing key yields 0, so staff login is
                // the default.
                if (getArguments().getInt("is_wechar") == 0) {
                    //直接登陆
                    staffLogin(code);
                } else {
                    //微信登录
                    loginWithWechat(code);
                }
            }
        });
    }

    /**
     * 使用微信登录
     */
    private void loginWithWechat(String code) {
        // Sends the WeChat code, phone, typed code and unionid, and also repeats the typed code as
        // "extra". The reply is handled like staff login.
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("code", getArguments().getString("wxCode"));
        parameters.put("mobile", getArguments().getString("phone"));
        parameters.put("mobile_code", code);
        parameters.put("unionid", getArguments().getString("unionid"));
        parameters.put("extra", code);
        fillEmptyValues(parameters);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).b(parameters).a("service.example").b("/store/access_token")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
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
                        try {
                            String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleLoginResponse(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Needs only the phone from the arguments plus the six entered digits' string.
     */
    private void staffLogin(String code) {
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mobile", getArguments().getString("phone"));
        parameters.put("code", code);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).b(parameters).a("service.example").b("/store/staff_login")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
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
                        try {
                            String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleLoginResponse(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Only the phone number is sent. A transport failure toasts a retry message, while a
     * server-side refusal is reported by handleSendCodeResponse.
     */
    private void sendVerifyCode() {
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mobile", getArguments().getString("phone"));
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).b(parameters).a("service.example").b("/common/send_mobile")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleSendCodeResponse(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void handleSendCodeResponse(String responseBody) {
        if (responseBody != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // Restarting the timer starts a fresh 60-second countdown, which disables the
                    // label again.
                    codeTimer.start();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code "201" means logged in, and "202"/"203" both open OneUserFragment with a temp_id. Any
     * other code shows msg inline and as a toast. The keyboard is hidden before any of these
     * routes.
     */
    private void handleLoginResponse(String responseBody) {
        try {
            if (responseBody != null) {
                JSONObject jsonObject = new JSONObject(responseBody);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                hideKeyboard(mainActivity);
                if (TextUtils.equals("201", code)) {
                    mainActivity.initGson();
                    loginBean = new Gson().fromJson(responseBody, LoginBean.class);
                    // An examine_status of 2 goes to the home screen; any other value opens
                    // StoreApproveFragment.
                    int examine_status = loginBean.getData().getExamine_status();
                    LoginBean.DataBean.TokenInfoBean info = loginBean.getData().getToken_info();
                    com.alibaba.cloudapi.sdk.b.c.c().b(info.getToken());
                    com.alibaba.cloudapi.sdk.b.c.c().a(info.getSalt());
                    saveLoginInfo(loginBean);
                    if (examine_status == 2) {
                        // An existing HomeFragment is refreshed rather than duplicated, and a new
                        // one is added only if none is registered under that alias.
                        HomeFragment homeFragment = (HomeFragment) fragmentController.findFragmentByName("HomeFragment");
                        if (homeFragment != null) {
                            homeFragment.refresh();
                        } else {
                            getFragmentBean().setOpenAnimation(false).
                                    setAliasName("HomeFragment").setFragment(new HomeFragment()).commit();

                        }

                        // Pops back to LoginFragment, including it, so that the login screens
                        // leave the stack.
                        popToTag(LoginFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    } else {
                        addFragment(new StoreApproveFragment(), null);
                    }
                } else if (TextUtils.equals("203", code)) {
                    // The empty-string concatenation turns temp_id into a String of whatever type
                    // the bean holds.
                    String temp_id = "" + new Gson().fromJson(responseBody, LoginTempBean.class).getData().getTemp_id();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", getArguments().getString("phone"));
                    bundle.putString("temp_id", temp_id);
                    mainActivity.currentType = temp_id;
                    addFragment(new OneUserFragment(), bundle);
                } else if (TextUtils.equals("202", code)) {
                    String temp_id = "" + new Gson().fromJson(responseBody, LoginTempBean.class).getData().getTemp_id();
                    // In contrast to "203", a "202" reply also forwards status to OneUserFragment.
                    // The body is parsed a second time to read it.
                    String status = ""+ new Gson().fromJson(responseBody, LoginTempBean.class).getData().getStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", getArguments().getString("phone"));
                    bundle.putString("status", status);
                    bundle.putString("temp_id", temp_id);
                    mainActivity.currentType = temp_id;
                    addFragment(new OneUserFragment(), bundle);
                } else {

                    // The error label is made visible here and is not hidden again in this class.
                    binding.errorText.setText(msg);
                    binding.errorText.setVisibility(View.VISIBLE);
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveLoginInfo(LoginBean loginBean) {
        // Stores the full LoginBean as JSON under "LoginInfo"/"Info". InvitePeopleFragment reads
        // the avatar back from the string returned for the same keys.
        org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info", new Gson().toJson(loginBean));
        LoginBean.DataBean.TokenInfoBean info = loginBean.getData().getToken_info();
        com.alibaba.cloudapi.sdk.b.c.c().b(info.getToken());
        com.alibaba.cloudapi.sdk.b.c.c().a(info.getSalt());
    }


    /**
     * Runs on the main thread's looper when created there, so its callbacks can update binding
     * views directly.
     */
    class ResendCountdownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ResendCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.timeText.setTextColor(Color.parseColor("#858488"));
            binding.timeText.setClickable(false);
            // Integer division truncates the seconds; for example, 59,400 ms remaining shows "(59)
            // 秒后可重新发送".
            binding.timeText.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            // The label becomes tappable again and turns blue, which lets a tap reach
            // sendVerifyCode.
            binding.timeText.setText("重新获取");
            binding.timeText.setClickable(true);
            binding.timeText.setTextColor(Color.parseColor("#4A90E2"));
        }
    }

    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard: it is shown forcibly if hidden, and hidden if it had been
        // shown implicitly.
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.SHOW_FORCED);
    }
}
