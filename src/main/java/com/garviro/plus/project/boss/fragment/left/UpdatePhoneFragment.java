/*
 * Confirms the phone number passed in the arguments under "phone" with a code the user types, and
 * on success moves on to UpdateUserPhoneFragment. createContentView inflates the layout and calls
 * initView. initView starts a 60-second CodeTimer at once and wires two entry points: taps on
 * tvTime call sendVerifyCode, and a completed VerifyEditText calls verifyOldPhone with the typed
 * code. Each reply is parsed by a handle…Result method: a "200" code restarts the timer after a
 * send, or opens the next fragment after a verify. The codeTimer field is shared by initView,
 * handleSendCodeResult and onDestroyView.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.FragmentUpdatePhoneBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.VerifyEditText;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdatePhoneFragment extends BaseFragment {

    private FragmentUpdatePhoneBinding binding;
    /**
     * Created and started in initView, restarted after each accepted send and cancelled in
     * onDestroyView; its callbacks decide whether tvTime can be tapped.
     */
    private CodeTimer codeTimer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_phone, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is returned here, and the same object is handed to each call chain
        // below through .a(this).
        return this;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to tvTime in a binding whose view is being destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroyView();
    }

    private void initView() {
        // 60000 ms in total with a 1000 ms step gives about one label update per second for a
        // minute. Starting here keeps tvTime disabled for the first minute, before any send is
        // made from this screen.
        codeTimer = new CodeTimer(60000, 1000);
        codeTimer.start();

        // throttleFirst passes only the first tap in each one-second window, so a double tap sends
        // one code; while the countdown runs, onTick also makes the view unclickable.
        RxView.clicks(binding.tvTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendVerifyCode();
                    }
                });

        binding.inputView.setInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText widget, String content) {
                // The full string reported by the widget is sent as the code as it is.
                verifyOldPhone(content);
            }
        });
    }

    /**
     * Sends the "phone" argument as mobile and the typed code to the update_staff_old_mobile path,
     * so the arguments bundle must hold "phone". The inherited loadingDialog is shown first and
     * dismissed in both callbacks. The Exception callback only prints the trace, so after a
     * failure the user sees the dialog close and nothing else.
     */
    private void verifyOldPhone(String code) {
        loadingDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mobile", getArguments().getString("phone"));
        parms.put("code", code);
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(parms)
                .a("api.service.example")
                .b("/staff/person_info/update_staff_old_mobile")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c call, d s) {
                        // Dismissal happens before the text is built or parsed, so an exception
                        // there cannot leave the dialog showing.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            // Any exception from building the text out of s.a() or from
                            // handleVerifyResult is caught here and only printed.
                            String result = new String(s.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleVerifyResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the "/common/send_mobile" path for a code for the "phone" argument. Unlike
     * verifyOldPhone, the Exception callback here also shows a retry toast.
     */
    private void sendVerifyCode() {
        loadingDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mobile", getArguments().getString("phone"));
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(parms)
                .a("api.service.example")
                .b("/common/send_mobile")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                    }

                    @Override
                    public void a(c call, d s) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String result = new String(s.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleSendCodeResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On code "200" the 60-second countdown starts again; any other code shows the server's msg.
     * getString throws JSONException if "code" or "msg" is missing, so such a reply reaches
     * neither branch and is only printed.
     */
    private void handleSendCodeResult(String result) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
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
     * On "200" pushes UpdateUserPhoneFragment with the same "phone" argument. Otherwise msg
     * appears both in tvNoSuccess, which is made visible, and as a toast. Nothing in this file
     * hides tvNoSuccess again, so the last error stays on screen.
     */
    private void handleVerifyResult(String result) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", getArguments().getString("phone"));
                    addFragment(new UpdateUserPhoneFragment(), bundle);
                } else {
                    binding.tvNoSuccess.setText(msg);
                    binding.tvNoSuccess.setVisibility(View.VISIBLE);
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能描述: 计时器
     */
    class CodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvTime.setTextColor(Color.parseColor("#858488"));
            // Taps are blocked while the countdown runs; onFinish turns them back on.
            binding.tvTime.setClickable(false);
            // Seconds come from integer division, which truncates: with 59400 ms left the label
            // shows (59).
            binding.tvTime.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            binding.tvTime.setText("重新获取验证码");
            binding.tvTime.setClickable(true);
            // The finishing colour is the same grey used while ticking, so only the text and
            // clickability show that a new code can be requested.
            binding.tvTime.setTextColor(Color.parseColor("#858488"));
        }
    }
}
