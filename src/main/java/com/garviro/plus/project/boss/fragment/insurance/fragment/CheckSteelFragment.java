/*
 * Lists quote sources and lets the user tick several before moving on to
 * AccurateTakePriceFragment. loadData keeps the carType argument and calls requestSourceList,
 * which fetches the "/insurance/get_stource_list" path. parseSourceListResponse stores the parsed
 * SteelBean in steelData and hands its list to the adapter. The add button runs submitSelection,
 * which reads isFlag on the same list objects in steelData, so the selection lives on those beans.
 * It then forwards the picked rows and a rebuilt CommitInsuanceBean in a bundle.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.CheckSteelBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.CommitInsuanceBean;
import com.garviro.plus.project.boss.fragment.insurance.adapter.CheckSteelAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.SteelBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CheckSteelFragment extends BaseFragment {

    private CheckSteelBinding binding;
    private CheckSteelAdapter adapter;
    /**
     * Stays null until a response with code "200" is parsed; submitSelection does nothing while it
     * is null.
     */
    private SteelBean steelData;
    private String carType;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_steel, container, false);
        bindClickListeners();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(linearLayoutManager);
        // Rows arrive later via setNewData in parseSourceListResponse.
        adapter = new CheckSteelAdapter(R.layout.item_check_steel, null);
        binding.contents.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        carType = getArguments().getString("carType");
        requestSourceList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickListeners() {
        // Both buttons drop repeat clicks within one second, so a double tap on add opens the next
        // fragment once.
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        RxView.clicks(binding.add).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> submitSelection());
    }

    public void submitSelection() {
        // Rows are collected in list order; with four rows where only the second and fourth are
        // flagged, resutles holds those two in that order.
        List<SteelBean.DataBean.ListBean> resutles = new ArrayList<>();
        if (steelData == null) {
            return;
        }
        for (int i = 0; i < steelData.getData().getList().size(); i++) {
            if (steelData.getData().getList().get(i).isFlag()) {
                resutles.add(steelData.getData().getList().get(i));
            }
        }
        // With no row flagged, the toast asks for at least one insurer and nothing is opened.
        if (resutles.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("result", new Gson().toJson(resutles));
            // buildCommitModel reads this fragment's own "extra_model" argument, so that argument
            // must be present for the bundle to be built.
            bundle.putString("extra_model", new Gson().toJson(buildCommitModel(resutles)));
            bundle.putString("type", "2");
            bundle.putString("carType", carType);
            addFragment(new AccurateTakePriceFragment(), bundle);
        } else {
            ToastUtil.showToast(getActivity(), "至少选择一种保险公司");
        }
    }

    /**
     * 获取报价来源
     */
    public void requestSourceList() {
        HashMap<String, String> parms = new HashMap<>();//创建map集合，也可以是其他key-vlaue的集合
        parms.put("", "");
        // Loading stays up until a callback overload switches it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/insurance/get_stource_list").b(parms)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    //请求失败执行该回调
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    //请求成功执行该回调
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Unlike the quote screen, a parse exception is only printed here and the
                        // content view stays shown.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            parseSourceListResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void parseSourceListResponse(d response) {
        // Parsing happens only when response.c() returns 200; otherwise steelData keeps its
        // previous value.
        if (response.c() == 200) {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, body);
            if (body != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    // getString coerces a numeric code, so both 200 and "200" match.
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        // Each successful response replaces steelData, and the adapter gets that
                        // same list object.
                        steelData = gson.fromJson(body, SteelBean.class);
                        adapter.setNewData(steelData.getData().getList());
                    } else {
                        // Any other code only shows the server's msg; the list and steelData stay
                        // as they were.
                        ToastUtil.showToast(getActivity(), message);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is printed and leaves the view in the content state.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes the model from the "extra_model" argument and replaces its source ids with those of
     * the picked items, in order. For example, picks with source ids "3" and "7" give ["3", "7"].
     */
    private CommitInsuanceBean buildCommitModel(List<SteelBean.DataBean.ListBean> resutles) {
        Gson gson = new Gson();
        String carTypeJson = getArguments().getString("extra_model");
        // Gson returns null for a null string, so without an "extra_model" argument setSource_id
        // below throws; each call parses a fresh object, so the argument string is not changed.
        CommitInsuanceBean finalModel = gson.fromJson(carTypeJson, CommitInsuanceBean.class);
        List<String> sourceIds = new ArrayList<String>();
        for (int i = 0; i < resutles.size(); i++) {
            sourceIds.add(resutles.get(i).getSource_id());
        }
        finalModel.setSource_id(sourceIds);
        return finalModel;
    }

}
