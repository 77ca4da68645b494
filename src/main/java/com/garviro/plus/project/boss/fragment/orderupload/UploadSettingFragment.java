/*
 * Screen for the automatic order-upload setting: it shows whether the account is connected and
 * whether auto upload is on, and lets the user toggle auto upload. Two string flags read from the
 * arguments drive everything. When uploadStatus is "2", the row reads "已开通" and the switch sends a
 * toggle request; otherwise the clicks lead to UploadAccountSettingFragment, directly or through a
 * dialog. After a successful toggle, isAuto flips between "1" and "0", a sticky
 * RefreshFragmentBean is posted, the icon is redrawn and a result dialog appears. An
 * EventBusUploadAccountSetSuccessBean whose msg is 0 marks the account connected and redraws the
 * row.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.garviro.plus.FragmentUploadSettingBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusUploadAccountSetSuccessBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshFragmentBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 上单设置
 * 接口 开通什么自动上单
 */

public class UploadSettingFragment extends BaseFragment {

    FragmentUploadSettingBinding binding;
    /**
     * Only the exact value "2" counts as connected; null or any other string is treated as not
     * connected.
     */
    private String uploadStatus;
    /**
     * Only "1" counts as on; null or any other value is off, and toggling from that state requests
     * "1".
     */
    private String isAuto;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_settting, container, false);
        bindClickEvents();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        //跳转传递过来的值
        uploadStatus = getArguments().getString("upload_status");
        // Requires an arguments Bundle; both keys are read before the first redraw.
        isAuto = getArguments().getString("is_auto");

        refreshConnectStatus();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 绑定事件
     */
    private void bindClickEvents() {
        //返回
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> popBack());

        //自动上单icon
        RxView.clicks(binding.rlUpload).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onSwitchClick());

        //打开联网信息
        RxView.clicks(binding.rlSetting).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openAccountSetting());
    }

    /**
     * 联网信息
     */
    private void openAccountSetting() {
        // Once connected, tapping this row does nothing.
        if (!"2".equals(uploadStatus)) {
            addFragment(new UploadAccountSettingFragment(), null);
        }

    }

    /**
     * 自动上单按钮
     */
    private void onSwitchClick() {
        // The network toggle is reachable only when connected; otherwise the user is offered the
        // dialog that leads to account setup.
        if (!"2".equals(uploadStatus)) {
            showUnconnectDialog();
        } else {
            switchAutoUpload();
        }
    }

    /**
     * 自动上单开关切换
     */
    private void switchAutoUpload() {
        // The loading dialog is dismissed in both callbacks below, including before the reply is
        // parsed.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // Sends the opposite of the current flag: "1" sends "0", anything else sends "1". isAuto
        // itself only changes after a successful reply.
        if ("1".equals(isAuto)) {
            putNonNull(params, "value", "0");
        } else {
            putNonNull(params, "value", "1");
        }
        //发送请求
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("upload.service.example").b("/upload_order/upload/switch_auto_upload").b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // On the exception path the dialog closes, but no message is shown and
                        // isAuto is unchanged.
                        loadingDialog.dismiss();
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            // Dismissing first means a later parse exception cannot leave the
                            // dialog open.
                            loadingDialog.dismiss();
                            LogStub.logInfo("UploadSettingFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                            handleSwitchResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 自动上单切换结果
     */
    private void handleSwitchResponse(d response) {
        LogStub.logInfo("UploadSettingFragment", "response.getCode():" + response.c());
        // When c() is not 200, nothing happens after the log line, so the user only sees the
        // loading dialog close.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("UploadSettingFragment", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // A failure "code" shows the server's "msg" as a toast and leaves isAuto
                    // unchanged.
                    if (TextUtils.equals("200", code)) {
                        // The flip mirrors the value that was sent. For example, isAuto "1" sends
                        // "0", and on success isAuto becomes "0".
                        if ("1".equals(isAuto)) {
                            isAuto = "0";
                        } else {
                            isAuto = "1";
                        }
                        // The event is tagged with OrderUploadListSearchFragment's simple class
                        // name and carries the new flag in msg2; it is posted sticky, so a
                        // subscriber that registers later still gets it.
                        RefreshFragmentBean refreshFragmentBean = new RefreshFragmentBean(OrderUploadListSearchFragment.class.getSimpleName());
                        refreshFragmentBean.setMsg2(isAuto);
                        EventBus.getDefault().postSticky(refreshFragmentBean);
                        // The icon is redrawn before the dialog is shown.
                        refreshAutoUploadIcon();
                        showAutoUploadResult();
                    } else {
                        ToastUtil.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that cannot be parsed, or lacks "code" or "msg", shows a generic
                    // save-failed toast.
                    ToastUtil.showToast(mainActivity, "保存失败,请重试...");
                }
            }
        }
    }

    /**
     * 连网成功的eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusUploadAccountSetSuccessBean bean) {
        // Only msg 0 is acted on; other values are ignored.
        if (bean.getMsg() == 0) {
            // This sets the same "2" value that loadData may have read, so from here on the switch
            // sends requests and the settings row does nothing.
            uploadStatus = "2";
            refreshConnectStatus();
        }
    }


    /**
     * 去开通对话框
     */

    private void showUnconnectDialog() {
        // The primary button, "关闭", has no action of its own; the secondary one, "去对接", opens the
        // account setting page, the same page as the settings row.
        InfoDialog infoDialog = new InfoDialog(mainActivity,
                getString(R.string.upload_order_unconnect),
                "关闭", "去对接");
        infoDialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {

            }

            @Override
            public void onSecondaryClick() {
                addFragment(new UploadAccountSettingFragment(), null);
            }
        });
        infoDialog.show();
    }

    /**
     * 连接状态
     */
    private void refreshConnectStatus() {
        // The same imageArrow shows the auto-upload state only when connected. When not connected
        // it is forced to the closed icon, so uploadStatus "1" with isAuto "1" still shows
        // ic_close.
        if ("2".equals(uploadStatus)) {
            binding.tvSetting.setText("已开通");
            refreshAutoUploadIcon();
        } else {
            binding.tvSetting.setText("未开通");
            binding.imageArrow.setImageResource(R.drawable.ic_close);
        }
    }


    /**
     * 刷新自动上单icon
     */
    private void refreshAutoUploadIcon() {
        //上单开关设置
        if ("1".equals(isAuto)) {
            // Only "1" shows the open icon.
            binding.imageArrow.setImageResource(R.drawable.ic_open);
        } else {
            binding.imageArrow.setImageResource(R.drawable.ic_close);
        }
    }

    /**
     * 打开或者关闭自动上单提示
     */
    private void showAutoUploadResult() {
        // Called after the flip, so the text describes the new state: isAuto "1" means auto upload
        // was just turned on.
        String content = "";
        if ("1".equals(isAuto)) {
            content = getString(R.string.upload_auto_yes);
        } else {
            content = getString(R.string.upload_auto_no);
        }
        // This dialog has a single button and no listener.
        InfoDialog infoDialog = new InfoDialog(mainActivity, content, "确定");
        infoDialog.show();
    }
}
