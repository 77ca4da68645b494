/*
 * Fetches and shows the result summary of a single activity. loadData reads the activity id from
 * the fragment arguments, and requestResult sends it to "/collect/get_activity_result" while the
 * state layout shows loading. handleResponse chooses between the error state with a toast and the
 * content state. In the content case it parses the body with Gson and passes the data bean to
 * showResult, which fills the bound views. showResult and the back-button handler both use the
 * binding inflated in createContentView, so inflation must come before a response is handled.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.ActivityResultBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.ActivityResultBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class ActivityResultFragment extends BaseFragment {
    /**
     * Set in createContentView; bindClicks and showResult reach every view through it, so it is
     * null until inflation.
     */
    private ActivityResultBinding binding;
    /**
     * Set only in loadData from the "activity_id" argument, and sent as the only request
     * parameter.
     */
    private String activityId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_result, container, false);

        bindClicks();

        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        // The arguments must carry "activity_id". The id is read here rather than at inflation,
        // just before the request that needs it.
        activityId = getArguments().getString("activity_id");
        requestResult();
    }

    /**
     * 单击事件
     */
    private void bindClicks() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap pops
        // back once rather than twice.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> popBack());
    }

    /**
     * 获取活动结果
     */
    private void requestResult() {
        // The loading state stays on screen until a callback replaces it. If handleResponse throws
        // before it sets a state, the loading state remains.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<String, String>();
        putNonNull(map, "activity_id", activityId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.shop.example")
                .b("/collect/get_activity_result").b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil2.showToast(mainActivity,"网络错误");
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Exceptions from parsing or from showResult, such as a non-numeric
                            // price, are caught here and only printed. The screen keeps whatever
                            // state handleResponse had set by then.
                            handleResponse(response);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 处理响应
     */
    private void handleResponse(d response) {
        // There are two checks: response.c() must equal 200, and then the body's own "code" field
        // must be the string "200". Failing either shows the error state.
        if (response.c() == 200) {
            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo(ActivityResultFragment.class.getSimpleName(), json);
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when "code" or "msg" is missing. The catch
                    // below turns that into the error state with a network-error toast.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_RESULT_VISIT");
                        // Content state is shown before Gson parsing and showResult run, so a
                        // failure in either leaves the content view partly filled.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        ActivityResultBean resultBean = new Gson().fromJson(json, ActivityResultBean.class);
                        ActivityResultBean.DataBean dataBean = resultBean.getData();
                        showResult(dataBean);
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    ToastUtil2.showToast(mainActivity, "网络错误");
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            ToastUtil2.showToast(mainActivity, "网络错误");
        }
    }

    /**
     * 显示结果
     */
    private void showResult(ActivityResultBean.DataBean dataBean) {
        // The pattern groups integer digits by three, keeps at least one integer digit and always
        // prints two decimals. For example, "12345.6" becomes "12,345.60" and "0.5" becomes
        // "0.50".
        DecimalFormat format = new DecimalFormat("###,###,##0.00");

        binding.tvActivityName.setText(dataBean.getTitle());
        binding.tvDiscount.setText("套餐折扣：" + dataBean.getDiscount() + "折");
        // Prices arrive as strings and go through Double.parseDouble, so a null or non-numeric
        // value throws and ends in the catch around handleResponse.
        binding.tvIncome.setText("¥" + format.format(Double.parseDouble(dataBean.getTotal_price())));
        binding.tvPerPerson.setText("¥" + format.format(Double.parseDouble(dataBean.getAverage_price())));
        // The counts and the rate are shown exactly as the strings in the response.
        binding.tvSignUpNum.setText(dataBean.getParticipate_num());
        binding.tvReceptionNum.setText(dataBean.getIn_store_num());
        binding.tvPercent.setText(dataBean.getIn_rate());
        // The same two count strings are parsed with Integer.parseInt for the circle view, so they
        // must be whole numbers: "12" works, but "12.0" throws NumberFormatException.
        binding.simpleCircleView.setValues(Integer.parseInt(dataBean.getParticipate_num()), Integer.parseInt(dataBean.getIn_store_num()));
    }
}
