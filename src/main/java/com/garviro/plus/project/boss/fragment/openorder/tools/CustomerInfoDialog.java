/*
 * Fills a dialog from a UserInfo with its name, mobile, avatar, consume_type icon, labels,
 * last_time, price, repair_num and last_km. The UserInfo object is shared state: lookupMobile
 * writes mobile, user_store_id and last_time into it, and saveCustomerInfo writes the edited name
 * and mobile. On confirm the fields are compared with the values captured in the constructor, and
 * saving is skipped when nothing changed. Otherwise handleSubmit runs, which may record
 * user_store_id in the GlobalDataStore before saving. A finished save, whether or not it
 * succeeded, closes the dialog, and so does the close image.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.DialogYyUserInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.ResultBean;
import com.garviro.plus.project.boss.bean.washbeautybean.MobileBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.LebelBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.listener.UserInfoListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.ResponseParser;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.dialog.LoadingDialog;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows and edits a customer's name and phone. A phone of 11 or more characters triggers
 * lookupMobile, which may fill in the name and user_store_id. Saving goes through
 * saveCustomerInfo.
 */
public class CustomerInfoDialog extends AnimatedDialog {
    private Context context;
    /**
     * Shown and hidden around both the lookup and the save. It may be null, and every use checks
     * for that.
     */
    public LoadingDialog loadingDialog;
    private DialogYyUserInfoBinding binding;
    private UserInfo userInfo;
    private UserInfoListener callback;
    /**
     * Snapshots taken in the constructor. lookupMobile changes userInfo's mobile but not these, so
     * isInfoChanged still compares against the values the dialog opened with.
     */
    private String originalAlias;
    private String originalMobile;
    private String lastQueriedMobile;

    public CustomerInfoDialog(Context context, UserInfo userInfo, LoadingDialog loadingDialog, UserInfoListener callback) {
        super(context, R.style.color_dialog);

        this.context = context;
        this.loadingDialog = loadingDialog;
        this.userInfo = userInfo;
        this.callback = callback;
        // userInfo must be non-null here because its getters are called at once.
        originalAlias = userInfo.getStore_alias();
        originalMobile = userInfo.getMobile();
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_yy_user_info, null, false);
        // The fields are filled before the watcher is attached, so putting the stored mobile into
        // the phone field does not start a lookup.
        showCustomerInfo();
        binding.userPhoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change while the text is 11 or more characters long. Typing a 12th
                // character, or deleting back from 12 to 11, starts another lookup.
                if (s.length() >= 11) {
                    //输入满11位时查询该手机号
                    lastQueriedMobile = "";
                    lookupMobile(s.toString());
                }
            }
        });
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String alias = binding.userNameInput.getText().toString().trim();
                    String tel = binding.userPhoneInput.getText().toString().trim();
                    // If both fields are empty, or both equal the opening values, the dialog
                    // closes and nothing is saved.
                    if (!isInfoChanged(alias, tel)) {
                        dismiss();
                    } else {
                        handleSubmit(alias, tel);
                    }
                });
        RxView.clicks(binding.closeImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> dismiss());
        return binding.getRoot();
    }

    public void handleSubmit(String alias, String tel) {
        // Without a user_store_id the customer is treated as new. Both fields filled means save,
        // both empty means just close, and only one filled shows a toast and keeps the dialog
        // open.
        if (TextUtils.isEmpty(userInfo.getUser_store_id())) {
            if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(tel)) {
                saveCustomerInfo();
            } else if (TextUtils.isEmpty(alias) && TextUtils.isEmpty(tel)) {
                //未填写直接关闭
                dismiss();
            } else {
                ToastUtil2.showToast(getContext(), "请完善用户信息");
            }
        } else {
            // With a known id, the id is stored as tmp_user_id in the CreateRepairBean kept under
            // "createrepairbean" before saving. A new bean is created if none is stored.
            CreateRepairBean createRepairBean = (CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
            if (createRepairBean == null)
                createRepairBean = new CreateRepairBean();

            // user_store_id must be decimal text that fits an int, or Integer.valueOf throws
            // NumberFormatException.
            createRepairBean.setTmp_user_id(Integer.valueOf(userInfo.getUser_store_id()));

            GlobalDataStore.getInstance().put("createrepairbean", createRepairBean);
            // saveCustomerInfo checks the fields again, so an empty name or a short phone still
            // only produces a toast here.
            saveCustomerInfo();
        }
    }

    /**
     * Returns false when the new alias and the new mobile are both empty. Otherwise it
     * returns true if either field differs from the constructor values. TextUtils.equals treats
     * null against "" as different, so a null original with an empty field counts as changed.
     */
    public boolean isInfoChanged(String alias, String mobile) {
        if (TextUtils.isEmpty(alias) && TextUtils.isEmpty(mobile)) {
            return false;
        } else if (!TextUtils.equals(originalAlias, alias) || !TextUtils.equals(originalMobile, mobile)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化顾客信息
     */
    private void showCustomerInfo() {
        if (userInfo != null) {
            binding.userNameInput.setText(userInfo.getStore_alias());
            binding.userPhoneInput.setText(userInfo.getMobile());
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                ImageLoader.getInstance().loadImage(userInfo.getAvatar(), binding.avatarImage, true);
            }
            showConsumeTypeIcon(userInfo.getConsume_type());

            if (userInfo.getLabel() != null)
                showLabels(userInfo.getLabel());

            // Missing values get display defaults: no last_time shows "无", and no repair_num shows
            // "0".
            binding.lastTimeText.setText(userInfo.getLast_time() == null ? "无" : userInfo.getLast_time());
            binding.costText.setText("¥" + userInfo.getPrice());
            binding.frequencyText.setText(userInfo.getRepair_num() == null ? "0" : userInfo.getRepair_num());

            String km = userInfo.getLast_km();
            if (km != null && !km.equals("")) {
                binding.milesText.setText(km + "公里");
            } else {
                // An empty or null mileage is also written back into userInfo as "0", so the
                // object later passed to onUserSelected carries "0" rather than null.
                userInfo.setLast_km("0");
                binding.milesText.setText("0公里");
            }
        }
    }

    private void showLabels(List<LebelBean> lebel) {
        List<String> labels = new ArrayList<>();
        // An empty list shows a single placeholder label instead of none. The caller already skips
        // a null list.
        if (lebel.size() <= 0) {
            labels.add("暂无标签");
        } else {
            for (LebelBean l : lebel) {
                labels.add(l.getLabel());
            }
        }
        binding.labelGroup.setLeft(true);
        binding.labelGroup.setLables(labels, false);
    }

    private void showConsumeTypeIcon(String type) {
        // "0", "1" and "2" map to ic_user_a, ic_user_b and ic_user_c. An empty value, "3" and any
        // other value all show ic_user_d.
        if (TextUtils.isEmpty(type)) {
            binding.userLevelImage.setImageResource(R.drawable.ic_user_d);
        } else {
            if (type.equals("0")) {
                binding.userLevelImage.setImageResource(R.drawable.ic_user_a);
            } else if (type.equals("1")) {
                binding.userLevelImage.setImageResource(R.drawable.ic_user_b);
            } else if (type.equals("2")) {
                binding.userLevelImage.setImageResource(R.drawable.ic_user_c);
            } else if (type.equals("3")) {
                binding.userLevelImage.setImageResource(R.drawable.ic_user_d);
            } else {
                binding.userLevelImage.setImageResource(R.drawable.ic_user_d);
            }
        }
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, @Nullable Menu menu, int deviceId) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    //保存客户信息
    public void saveCustomerInfo() {
        // The loading dialog is shown before validation, so each failing check below has to hide
        // it again.
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        HashMap<String, String> headers = new HashMap<>();
        String alias = binding.userNameInput.getText().toString().trim();
        String tel = binding.userPhoneInput.getText().toString().trim();

        // Checks run in order: empty name, then empty phone, then a phone shorter than 11
        // characters. The first failure shows its toast and leaves the dialog open; a 10-character
        // phone, for example, passes the empty check and fails the length check.
        if (alias.equals("")) {
            if (loadingDialog != null)
                loadingDialog.dismiss();

            ToastUtil2.showToast(getContext(), "请输入客户姓名");
        } else if (tel.equals("")) {
            if (loadingDialog != null)
                loadingDialog.dismiss();

            ToastUtil2.showToast(getContext(), "请输入客户手机号");
        } else if (tel.length() < 11) {
            if (loadingDialog != null)
                loadingDialog.dismiss();

            ToastUtil2.showToast(getContext(), "请确认客户手机号");
        } else {
            // The headers carry the current id, which lookupMobile may have set, plus the trimmed
            // name and phone.
            headers.put("user_store_id", "" + userInfo.getUser_store_id());
            headers.put("store_alias", alias);
            headers.put("mobile", tel);

            // userInfo is updated before the request; the previous values are put back if the
            // request fails or the server refuses the save.
            final String prevAlias = userInfo.getStore_alias();
            final String prevMobile = userInfo.getMobile();
            userInfo.setStore_alias(alias);
            userInfo.setMobile(tel);

            /**
             * 网络请求保存客户信息
             */
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                    .a("api.service.example")
                    .b("/order/save_customer")
                    .b(headers)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {

                        // This overload receives an Exception. It restores userInfo, shows a toast
                        // and closes the dialog without calling onUserSelected.
                        @Override
                        public void a(c request, Exception e) {
                            e.printStackTrace();
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            userInfo.setStore_alias(prevAlias);
                            userInfo.setMobile(prevMobile);
                            ToastUtil2.showToast(getContext(), "保存失败");
                            dismiss();
                        }

                        @Override
                        public void a(c request, d response) {
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            // A non-null parse result counts as saved. Only then is onUserSelected
                            // called, and it receives the same userInfo object now holding the new
                            // values.
                            boolean saved = ResponseParser.parse(getContext(), response, ResultBean.class) != null;
                            userInfo.setStore_alias(saved ? alias : prevAlias);
                            userInfo.setMobile(saved ? tel : prevMobile);
                            if (saved)
                                callback.onUserSelected(userInfo);
                            // Closes in either case, so a refused save cannot be retried from this
                            // dialog.
                            dismiss();
                        }
                    });
        }
    }

    public void lookupMobile(String mobile) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        HashMap<String, String> headers = new HashMap<>();
        // userInfo.getCar_info() must be non-null, because its car_number is sent along with the
        // mobile.
        headers.put("car_number", userInfo.getCar_info().getCar_number());
        headers.put("mobile", mobile);

        // The mobile is written into userInfo before the call. Unlike in saveCustomerInfo, it is
        // not put back if the call fails.
        userInfo.setMobile(mobile);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/store/mobile")
                .b(headers)
                .a(new com.alibaba.cloudapi.sdk.d.a() {

                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();

                        MobileBean bean = ResponseParser.parse(getContext(), response, MobileBean.class);

                        lastQueriedMobile = mobile;

                        // Only a response with a non-empty user_store_id changes anything; then
                        // the name field, the id and last_time are replaced. Otherwise the typed
                        // name and any earlier id stay.
                        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUser_store_id())) {
                            // Setting the name field does not fire the watcher on the phone field,
                            // so this cannot start another lookup.
                            binding.userNameInput.setText(bean.getData().getStore_alias());
                            userInfo.setUser_store_id(bean.getData().getUser_store_id());

                            userInfo.setLast_time(bean.getData().getLast_time());
                        }
                    }
                });
    }
}
