/*
 * Offers creating a store or joining one, and sends the user on according to the server's store
 * status. The new-store item calls checkStoreStatus with type 2 and the join item with type 1. The
 * request carries temp_id taken from mainActivity.currentType and goes through the Alibaba cloud
 * API client. handleStatusResponse reads code and msg from the reply and opens the next fragment,
 * and the type chooses between the two pages used for code "204".
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentOneUserBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.LoginTempBean;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class OneUserFragment extends BaseFragment {

    private FragmentOneUserBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one_user, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * throttleFirst lets the first click in each one-second window through and drops the rest, so
     * rapid taps start only one request. Handlers run on the main thread because they touch
     * fragments and dialogs.
     */
    private void bindClicks(){
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                v -> popBack()
        );
        RxView.clicks(binding.llNewStore).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                v -> checkTypeTwo()
        );
        RxView.clicks(binding.llJoinStore).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                v -> checkTypeOne()
        );
    }

    private void checkTypeOne(){
        checkStoreStatus(1);
    }

    private void checkTypeTwo(){
        checkStoreStatus(2);
    }

    /**
     * Shows the loading dialog, which both callbacks dismiss. On failure the stack trace is
     * printed and a short message is shown to the user.
     */
    private void checkStoreStatus(int type) {
        loadingDialog.show();
        HashMap<String, String> querys = new HashMap<>();
        // temp_id is the only query parameter sent.
        querys.put("temp_id", mainActivity.currentType);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(querys).a("api.store-service.example").b("/store/check_status").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil2.showToast(mainActivity, "网络错误,请重新请求");
            }

            // The dialog is closed before parsing. Any exception while building the string or
            // handling it is only printed, so the user sees no message in that case.
            @Override
            public void a(c request, d response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleStatusResponse(result,type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleStatusResponse(String result, int type){
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing code or msg makes getString throw JSONException, which is caught below
                // and only printed.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("202", code)) {
                    Gson gson = new Gson();
                    LoginTempBean statusBean = gson.fromJson(result, LoginTempBean.class);
                    // The status value is turned into text, for example 4 becomes "4". Statuses
                    // other than "1", "2" and "4" open nothing.
                    String status = "" + statusBean.getData().getStatus();

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("register_state","0");
                    if (status.equals("1")) {
                        //您的门店审核已经被驳回啦，点击查看原因
                        addFragment(new StoreErrorStateFragment(), bundle1);

                    } else if (status.equals("2")) {
                        //您的门店被失去啦😢
                        addFragment(new StoreLoseFragment(), bundle1);

                    } else if (status.equals("4")) {
                        // HomeFragment is committed without an opening animation, and then the
                        // stack is popped back to the LoginFragment entry, including that entry.
                        getFragmentBean().setOpenAnimation(false).setAliasName("HomeFragment").setFragment(new HomeFragment()).commit();
                        popToTag(LoginFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    }
                } else if (TextUtils.equals("204", code)) {
                    // Type 1 (join) opens StoreRegisterFragment and passes on the "phone"
                    // argument, which requires arguments on this fragment; type 2 opens
                    // StoreUserInfoFragment with an empty bundle.
                    if (type==1){
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", getArguments().getString("phone"));
                        addFragment(new StoreRegisterFragment(), bundle);
                    }else {
                        addFragment(new StoreUserInfoFragment(), new Bundle());
                    }
                }else {
                    // Any code other than "202" or "204" shows the server's msg as a toast.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
