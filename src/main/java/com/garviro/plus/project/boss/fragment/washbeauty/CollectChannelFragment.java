/*
 * Lets the user name a new collection channel, by typing or by speaking into a hold-to-talk
 * dialog, and sends it to the server. Back, voice and confirm clicks are throttled to one per
 * second. Confirm checks the trimmed text, then addPayMethod shows the loading dialog and sends
 * the request. On success, handleAddResponse builds a PayWayListBean.DataBean from the returned id
 * and the field text, posts it on the default EventBus and pops this fragment. The voice dialog
 * writes its recognized text into the same edit field that confirm reads.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.FragmentJscCollectChannelBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.PayWayListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述：添加收款渠道
 */

public class CollectChannelFragment extends BaseFragment {

    /**
     * Set in createContentView; every handler reads views through it, so none of them may run
     * before the view is created.
     */
    private FragmentJscCollectChannelBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_collect_channel, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a double tap pops back only once.
        RxView.clicks(binding.backText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack(); //返回
        });
        RxView.clicks(binding.voiceImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            showChannelNameTip(); //语音输入
        });

        // The same one-second throttle keeps a double tap on confirm from sending two add
        // requests.
        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            submitIfValid(); //保存
        });
    }

    private void submitIfValid() {
        // An empty field, or text made only of spaces, is rejected.
        if (TextUtils.isEmpty(binding.collectChannelEdit.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请填写收款渠道");
        } else {
            addPayMethod();
        }
    }

    private void showChannelNameTip() {
        // The keyboard is hidden first; the dialog itself opens only from the permission helper's
        // callback.
        hideKeyboard(mainActivity);
        showInputDialog("按住说出你想要添加的渠道名称");
    }

    /**
     * 新增 支付方式
     */
    private void addPayMethod() {
        loadingDialog.show();
        HashMap<String, String> param = new HashMap<>();
        // The field text is posted trimmed.
        param.put("method", binding.collectChannelEdit.getText().toString().trim());

        // Builds the request with this fragment, the host, the path /order/add_pay_method and the
        // trimmed name, and passes an anonymous callback. The overload taking an Exception handles
        // failure; the other overload handles a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.carservice.example").b("/order/add_pay_method").b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // On failure the loading dialog is dismissed and a log line is written. No toast
                // is shown and the fragment stays open.
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                DebugLog.error("devlog", "UserInfoInitFragment->请求失败!");
            }

            @Override
            public void a(c request, d response) {
                DebugLog.info("devlog", "UserInfoInitFragment->请求成功，返回数据!");
                CollectChannelFragment.this.loadingDialog.dismiss();
                // The loading dialog is dismissed before parsing, so it closes even when the reply
                // is rejected.
                handleAddResponse(response);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * 处理 添加支付方式(收款渠道) 的返回信息
     */
    private void handleAddResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // The JSON is parsed only when the response's numeric check equals 200 and the decoded
            // text is non-empty; its "code" field must then also be the string "200".
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                if (code.equals("200")) {
                    String id = jsonObject.getJSONObject("data").getString("id");
                    PayWayListBean.DataBean dataBean = new PayWayListBean.DataBean();
                    dataBean.setId(id);
                    // The name is read again from the edit field when the reply arrives, not taken
                    // from the sent param.
                    dataBean.setMethod(binding.collectChannelEdit.getText().toString().trim());
                    // The bean is posted before popBack, so subscribers get the new channel while
                    // this screen is closing.
                    org.greenrobot.eventbus.EventBus.getDefault().post(dataBean);
                    popBack();
                }
            }
        } catch (Exception e) {
            // A parse error or a missing "data"/"id" key ends here silently, and the screen stays
            // open.
            e.printStackTrace();
        }
    }

    private void showInputDialog(String content) {
        // The bottom dialog is shown only after the permission request succeeds through the
        // helper's callback.
        permissionHelper.requestPermission(() -> showBottomDialog(content));
    }

    private void showBottomDialog(String content) {
        PressVoiceDialog pressVoiceDialog = new PressVoiceDialog(mainActivity);
        pressVoiceDialog.setResultListener(result -> {
            pressVoiceDialog.dismiss();
            // Chinese full stops and commas are stripped, so a recognized "abc，de。" becomes
            // "abcde".
            String withoutStops = result.replaceAll("。", "");
            String plainText = withoutStops.replaceAll("，", "");
            binding.collectChannelEdit.setText(plainText);
            // The cursor moves to the end of the new text; setSelection is skipped when the text
            // is empty.
            if (plainText.length() > 0)
                binding.collectChannelEdit.setSelection(plainText.length());
        });
        pressVoiceDialog.show();
        // Text and window gravity/layout are applied after show(), so they act on the displayed
        // dialog window.
        pressVoiceDialog.setDisplayText(content);
        Window dialogWindow = pressVoiceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置Dialog从窗体底部弹出
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
