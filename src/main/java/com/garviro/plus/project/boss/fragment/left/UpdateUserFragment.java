/*
 * Edits one text field of the staff info kept in the stored login data: the real name when the
 * "type" argument is "1", or the store name when it is "2". initView fills the field from "name"
 * or shows a hint, sets the titles by type, wires throttled save and back buttons, and installs a
 * filter that rejects inserted text containing listed symbols. saveByType picks saveRealName or
 * saveStoreName, and each sends the trimmed text to its own path. On a "200" reply the matching
 * handler calls updateLocalLoginInfo, which patches the stored LoginBean JSON and posts
 * RefreshUserInfoBean, and then pops back.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentUserUpdateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 功能描述:  个人信息 修改
 */
public class UpdateUserFragment extends BaseFragment {

    private FragmentUserUpdateBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_update, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initView() {
        // A null or empty "name" leaves the field blank with a hint instead of text.
        if (getArguments().getString("name") == null || TextUtils.isEmpty(getArguments().getString("name"))) {
            binding.edtUpdateCount.setHint("请输入您的内容");
        } else {
            binding.edtUpdateCount.setText(getArguments().getString("name"));
        }
        // The arguments must hold "type", because equals is called on it directly. Any value other
        // than "1" or "2" keeps the layout's own titles and later makes save do nothing.
        if (getArguments().getString("type").equals("1")) {
            binding.tvUpdateTitle.setText("修改姓名");
            binding.tvTitle.setText("姓名");
        } else if (getArguments().getString("type").equals("2")) {
            binding.tvUpdateTitle.setText("修改门店名称");
            binding.tvTitle.setText("门店名称");
        }
        RxView.clicks(binding.btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        saveByType();
                    }
                });
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        popBack();
                    }
                });
        // The filter is installed after setText, so the prefilled name is not run through it; text
        // views apply their filters inside setText.
        addSymbolFilter(binding.edtUpdateCount);

    }

    // 过滤特殊字符
    public static void addSymbolFilter(EditText edt) {
        // The whole source string is matched, not just the part from start to end. If any
        // character from the class occurs, the whole inserted chunk is replaced by an empty
        // string; returning null keeps it as typed. For example, typing "a!" key by key keeps "a"
        // and drops "!", while pasting "Tom!" drops all four characters.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The class mixes ASCII and full-width symbols. The square brackets are escaped as
                // \\[ and \\] so they count as characters inside the class and do not end it.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; //要过滤的特殊符号，可继续扩充
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the view's whole filter array, so any filter set earlier, such as
        // one from android:maxLength, no longer applies.
        edt.setFilters(new InputFilter[]{filter});
    }

    /**
     * Dispatches on the same "type" argument as initView; any other value makes a save tap do
     * nothing.
     */
    private void saveByType() {
        if (getArguments().getString("type").equals("1")) {
            saveRealName();


        } else if (getArguments().getString("type").equals("2")) {
            saveStoreName();

        }
    }

    /**
     * Rejects an empty or whitespace-only field, then sends the trimmed text as real_name to the
     * update_staff_realname path. Both callbacks dismiss the dialog before anything else.
     */
    private void saveRealName() {
        if (TextUtils.isEmpty(binding.edtUpdateCount.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入要修改的内容");
            return;
        }
        loadingDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("real_name", binding.edtUpdateCount.getText().toString().trim());
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(parms)
                .a("api.service.example")
                .b("/staff/person_info/update_staff_realname")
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
                            handleRealNameResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Follows the same steps as saveRealName, but sends store_name to the update_store_name path
     * and hands the reply to handleStoreNameResult.
     */
    private void saveStoreName() {
        if (TextUtils.isEmpty(binding.edtUpdateCount.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入要修改的内容");
            return;
        }

        loadingDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("store_name", binding.edtUpdateCount.getText().toString().trim());
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(parms)
                .a("api.service.example")
                .b("/staff/person_info/update_store_name")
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
                            handleStoreNameResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On "200" the local copy is updated before popBack, while binding still holds the saved text
     * that updateLocalLoginInfo reads again; any other code toasts the server msg. A missing
     * "code" or "msg" makes getString throw, and the reply is only printed.
     */
    private void handleRealNameResult(String result) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    ToastUtil2.showToast(mainActivity, "保存成功");
                    updateLocalLoginInfo();
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches handleRealNameResult; which stored field changes is decided by "type" inside
     * updateLocalLoginInfo, not here.
     */
    private void handleStoreNameResult(String result) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    ToastUtil2.showToast(mainActivity, "保存成功");
                    updateLocalLoginInfo();
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the string returned by org.kymjs.kjframe.a.c.b for "LoginInfo" and "Info" into a
     * LoginBean with Gson. It sets the field chosen by type from the trimmed text, then passes the
     * re-serialized JSON to org.kymjs.kjframe.a.c.a under the same two keys. An empty string skips
     * all of this, including the event. Any other type writes the bean back unchanged and still
     * posts the event.
     */
    private void updateLocalLoginInfo() {
        String jsonLogin = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
        if (!TextUtils.isEmpty(jsonLogin)) {
            Gson gson = new Gson();
            LoginBean loginInfo = gson.fromJson(jsonLogin, LoginBean.class);
            if (getArguments().getString("type").equals("1")) {
                // getData() and getStaff_info() are used without checks, so the stored JSON must
                // contain both objects.
                loginInfo.getData().getStaff_info().setReal_name(binding.edtUpdateCount.getText().toString().trim());
            } else if (getArguments().getString("type").equals("2")) {
                loginInfo.getData().getStaff_info().setStore_name(binding.edtUpdateCount.getText().toString().trim());
            }
            org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info", gson.toJson(loginInfo));
            EventBus.getDefault().post(new RefreshUserInfoBean(1));
        }
    }
}
