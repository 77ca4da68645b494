/*
 * Shows a store's certification review state and routes the user onward from it. loadData calls
 * requestExamineInfo, whose reply handleExamineInfo parses into storeInfo; it then sets button
 * texts and visibilities by examine_status, and saveExamineStatus writes that status into the
 * stored login JSON and posts a refresh event. The click handlers read storeInfo and do nothing
 * until a 200 reply has set it, and goNextStep and the back-text button branch on the same status
 * strings. Cancelling certification and the EventBusJumpLoginBean subscriber both end by
 * committing a new LoginFragment and popping this fragment.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.StoreApproveBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusJumpLoginBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshExamineStatusBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.StoreLeftInfoBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 审核门店界面(审核门店状态 ：0未审核 1审核中 2审核通过 3审核未通过)
 */
public class StoreApproveFragment extends BaseFragment {

    private StoreApproveBinding binding;
    /**
     * Last parsed examine reply; null until the first "200" response arrives, and replaced on each
     * later successful refresh.
     */
    private StoreLeftInfoBean storeInfo;

    public StoreApproveFragment() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_approve, container, false);
        // bindClicks reads binding's views, so it has to run after inflation.
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Every reload asks the server again; it is also reached from the refresh text and from
        // disposeMess on code "1001".
        requestExamineInfo();
    }

    @Override
    public Object getRequestTag() {
        // The dialog key listener cancels OkHttp requests by this value, so only this fragment's
        // pending calls are dropped.
        return this;
    }

    /**
     * Each view click goes through throttleFirst(1, SECONDS), so a second tap within one second of
     * the first is dropped; taps at 0.0s and 0.6s fire once, a tap at 1.2s fires again.
     */
    private void bindClicks() {

        fragmentHelp
                .setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp()
                .setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);

        // Any key event while the loading dialog is showing, including back, cancels the tagged
        // requests and closes the dialog; returning true consumes the key so it goes no further.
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
        //顶部返回键
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> popBack());

        //查询最新数据
        RxView.clicks(binding.tvShareInfoText).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> loadData());

        //跳转下一步
        RxView.clicks(binding.tvOKApproveText).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> goNextStep());

        //查看认证信息或撤销认证
        RxView.clicks(binding.tvBackApproveText).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid ->{
                    // Until a "200" reply has produced storeInfo there is no status to branch on,
                    // so taps are ignored.
                    if (storeInfo == null) return;
                    // Status "2" opens the certification details; any other status starts the
                    // cancel request.
                    if("2".equals(storeInfo.getData().getExamine_status())){//查看认证信息
                        openEnterpriseCertification();
                    }else{//撤销
                       cancelExamine();
                    }
                });
    }

    /**
     * 进入已经通过的认证信息
     */

    private void openEnterpriseCertification(){
        Bundle bundle = new Bundle();
        // A fixed "status" of "2" is passed, the same value goNextStep puts in its bundle for an
        // approved store.
        bundle.putString("status","2");
        addFragment(new EnterpriseCertificationFragment(),bundle);
    }
    /**
     * 跳转下一个步骤
     */
    private void goNextStep() {
        // Same guard as the back-text button: nothing happens before the first successful reply.
        if (storeInfo == null) return;
        Bundle bundle = new Bundle();
        // The raw examine_status string goes into the bundle in every branch.
        bundle.putString("status", storeInfo.getData().getExamine_status());
        if("2".equals(storeInfo.getData().getExamine_status())){
            //认证成功
            HomeFragment instance = (HomeFragment) fragmentController.findFragmentByName("HomeFragment");
            // An existing HomeFragment found by its alias is refreshed instead of adding a second
            // one; otherwise a new one is committed under the alias "HomeFragment" that this
            // lookup uses.
            if (instance != null) {
                instance.refresh();
            } else {
                getFragmentBean().setOpenAnimation(false).setAliasName("HomeFragment").setFragment(new HomeFragment()).commit();
            }
            // The home fragment is set up before popping back to the LoginFragment entry with the
            // INCLUDING_YOURSELF pop type.
            popToTag(LoginFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
        }else if ("3".equals(storeInfo.getData().getExamine_status())) {
            //认证失败
            bundle.putString("reason", storeInfo.getData().getNot_pass_reason());
            // The rejected and other branches both reset pageMode to 0 before opening
            // certification.
            mainActivity.pageMode = 0;
            addFragment(new EnterpriseCertificationFragment(), bundle);
        }else{
            //其它状态
            mainActivity.pageMode = 0;
            // Covers "0", "1" and any unexpected value; unlike "3", the bundle carries no
            // "reason".
            addFragment(new EnterpriseCertificationFragment(), bundle);
        }
    }

    /**
     * 请求左边界面(获取门店及认证信息)
     */
    private void requestExamineInfo() {

        stateLayout.show(StateLayout.StateLayoutType.LoadingState);//显示加载状态布局

        HashMap<String, String> querys = new HashMap<>();
        // The call chain gets an empty query map and the path "/staff/store/get_examine_info_pre";
        // the callback has two a overloads, one taking an Exception and one taking the response.
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).b(querys).a("api.service.example").b("/staff/store/get_examine_info_pre").a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);//显示异常状态布局
            }

            @Override
            public void a(c request, d response) {
                // Content is shown before parsing, so a non-200 reply or a parse failure still
                // leaves the content layout visible with whatever the views already held.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);//显示正常状态布局
                try {
                    // The body bytes are turned into a String with the charset
                    // com.alibaba.cloudapi.sdk.c.a.a; any exception from decoding or from
                    // handleExamineInfo is printed here and otherwise dropped.
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleExamineInfo(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 撤销认证
     */
    private void cancelExamine() {
        // The dialog is shown first so its key listener can abort this request; both callbacks
        // dismiss it.
        loadingDialog.show();
        HashMap<String, String> querys = new HashMap<>();
        // No query parameters go with the path "/order/cancel_examine".
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(querys).a("api.service.example").b("/order/cancel_examine").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误,请重新请求");
            }

            @Override
            public void a(c request, d response) {
                if (loadingDialog != null) loadingDialog.dismiss();
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleCancelResponse(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析左边认证信息结果
     *
     * @param result 结果
     */
    private void handleExamineInfo(String result) {
        try {
            if (result != null) {
                JSONObject dataJson = new JSONObject(result);
                // getString throws JSONException when "code" or "msg" is missing; the catch below
                // prints it and leaves storeInfo and the views unchanged.
                String code = dataJson.getString("code");
                String msg = dataJson.getString("msg");
                // Only "200" updates storeInfo; getString also turns a numeric 200 in the JSON
                // into "200", so both forms match.
                if (TextUtils.equals("200", code)) {
                    storeInfo = JSON.parseObject(result, StoreLeftInfoBean.class);
                    //审核状态 (0未审核 1审核中 2审核通过 3审核未通过)
                    if ("0".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvBackApproveText.setVisibility(View.VISIBLE);
                        binding.tvOKApproveText.setText("立即认证 >");
                        binding.tvErrorText.setVisibility(View.GONE);
                        binding.ivInfoImage.setVisibility(View.GONE);
                    } else if ("1".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvOKApproveText.setText("审核中...>");
                        binding.ivInfoImage.setVisibility(View.GONE);
                        binding.tvBackApproveText.setVisibility(View.GONE);
                        binding.tvErrorText.setVisibility(View.GONE);
                    } else if ("2".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvOKApproveText.setText("立即使用 >");
                        binding.ivInfoImage.setVisibility(View.VISIBLE);
                        binding.tvErrorText.setVisibility(View.GONE);
                        // Only status "2" hides tvInfoShowText, and no other branch shows it
                        // again, so it stays hidden after a later refresh into another status.
                        binding.tvInfoShowText.setVisibility(View.GONE);
                        binding.tvBackApproveText.setVisibility(View.VISIBLE);
                        binding.tvBackApproveText.setText("查看认证信息 >");
                    } else if ("3".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvOKApproveText.setText("重新认证 >");
                        binding.ivInfoImage.setVisibility(View.GONE);
                        binding.tvBackApproveText.setVisibility(View.VISIBLE);
                        binding.tvErrorText.setVisibility(View.VISIBLE);

                        // Spaces are removed before splitting on commas, so a reason of "a, b"
                        // becomes ["a", "b"] and the text reads "失败原因:\n1a\n2b\n"; an empty reason
                        // gives one empty entry, "1\n".
                        List<String> stringList = Arrays.asList(storeInfo.getData().getNot_pass_reason().replace(" ", "").split(","));
                        String showErrorText = "失败原因:\n";
                        for (int i = 0; i < stringList.size(); i++) {
                            showErrorText += (i + 1) + stringList.get(i) + "\n";
                        }
                        binding.tvErrorText.setText(showErrorText);
                    }
                    // Runs for every "200" reply, even a status outside 0 to 3; a non-numeric
                    // status makes parseInt throw a NumberFormatException, which is not a
                    // JSONException and reaches the catch in requestExamineInfo's callback.
                    saveExamineStatus(Integer.parseInt(storeInfo.getData().getExamine_status()));//保存审核状态
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析请求结果
     *
     * @param result 结果
     */
    private void handleCancelResponse(String result) {
        if (result != null) {
            try {
                JSONObject dataJson = new JSONObject(result);
                String code = dataJson.getString("code");
                String msg = dataJson.getString("msg");
                // On success the same steps as onMainEventBus run: the "LoginInfo"/"Info" and
                // "ImToken"/"ImToken" calls, then com.alibaba.cloudapi.sdk.b.c.c().b(), then a new
                // LoginFragment is committed before this fragment pops.
                if (TextUtils.equals("200", code)) {
                    org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info");
                    org.kymjs.kjframe.a.c.a(mainActivity, "ImToken", "ImToken");
                    com.alibaba.cloudapi.sdk.b.c.c().b();
                    getFragmentBean().setFragment(new LoginFragment()).commit();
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
     * 刷新数据
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXBean orderRefreshEvent) {
        // Only code "1001" triggers a reload; every other FXBean event is ignored.
        if (orderRefreshEvent.getCode().equals("1001")) {
            loadData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusJumpLoginBean event) {
        if (event.getMsg() == 0) {//跳转登录界面
            LogStub.logInfo("StoreApproveFragment", "LoginInfo empty:    " + TextUtils.isEmpty(org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "")));
            // The jump happens only for msg 0 and only when a non-empty value is stored under
            // "LoginInfo"/"Info"; with an empty value the empty branch does nothing.
            if (TextUtils.isEmpty(org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", ""))) {
            } else {
                ToastUtil2.showToast(mainActivity, event.getInfo());
                org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info");
                org.kymjs.kjframe.a.c.a(mainActivity, "ImToken", "ImToken");
                com.alibaba.cloudapi.sdk.b.c.c().b();
                getFragmentBean().setFragment(new LoginFragment()).commit();
                popBack();
            }
        }
    }

    /**
     * 保存审核状态
     */
    private void saveExamineStatus(int state) {
        // Reads the stored login JSON, sets examine_status as an int ("3" becomes 3) and writes
        // the re-serialized LoginBean back under the same key; Gson keeps only the fields
        // LoginBean declares.
        String result = org.kymjs.kjframe.a.c
                .b(mainActivity, "LoginInfo", "Info", "");
        Gson gson = new Gson();
        LoginBean loginBean = gson.fromJson(result, LoginBean.class);
        loginBean.getData().setExamine_status(state);
        org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info", gson.toJson(loginBean));

        // Posted only after the stored JSON has been rewritten.
        EventBus.getDefault().post(new EventBusRefreshExamineStatusBean("1"));
    }
}
