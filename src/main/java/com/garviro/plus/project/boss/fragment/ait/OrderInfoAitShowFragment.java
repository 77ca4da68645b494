/*
 * Shows a diagnosis report as two lists, faults and recommended subjects, and opens the AIT list
 * screen (OrderAitShowFragment) from the aitEntry view. createContentView wires the views, then
 * loadData sends a report_detail request; the success callback hands JSON to handleReportResponse,
 * which stores it in aitShowInfo and fills both adapters. Tapping a recommended subject flips a
 * flag on that entry in aitShowInfo and redraws its row, so selection state lives in the parsed
 * response object.
 */
package com.garviro.plus.project.boss.fragment.ait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentInfoOrderAitShowBinding;
import com.garviro.plus.project.boss.adapter.AitInfoOneAdapter;
import com.garviro.plus.project.boss.adapter.AitInfoTwoAdapter;
import com.garviro.plus.project.boss.bean.urlbean.AITShowInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class OrderInfoAitShowFragment extends BaseFragment {
    private FragmentInfoOrderAitShowBinding binding;
    private AitInfoOneAdapter faultAdapter;
    private AitInfoTwoAdapter subjectAdapter;

    /**
     * The parsed report; the subject click listener changes entries of its recommend_subject list
     * in place, so it also holds which subjects are toggled.
     */
    private AITShowInfoBean aitShowInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set before initViews reads views through it.
        binding = (FragmentInfoOrderAitShowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_info_order_ait_show, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        loadReportDetail();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initViews() {
        //点击事件
        RxView.clicks(binding.back).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());
        // Both clicks are throttled to one per 1000 ms; for aitEntry this keeps a fast double tap
        // from adding two OrderAitShowFragment screens, each of which gets an empty Bundle.
        RxView.clicks(binding.aitEntry).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> addFragment(new OrderAitShowFragment(), new Bundle()));

        // Fault rows have an empty click handler, so tapping them does nothing.
        faultAdapter = new AitInfoOneAdapter(R.layout.item_bj_ait_diagnose, null);
        faultAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvFault.setLayoutManager(manager);
        binding.rvFault.setHasFixedSize(true);
        binding.rvFault.setAdapter(faultAdapter);
        binding.rvFault.setNestedScrollingEnabled(false);  //解决嵌套滑动

        // Starts empty; rows exist only after handleReportResponse passes a non-empty
        // recommend_subject list, the same list the click listener below indexes into.
        subjectAdapter = new AitInfoTwoAdapter(R.layout.item_bj_add_diagnose, null);
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Flips the flag at position in aitShowInfo's recommend_subject list, so false
                // becomes true and a second tap turns it back to false; notifyItemChanged then
                // rebinds only that row so it can show the new value.
                aitShowInfo.getData().getRecommend_subject().get(position).setBool(!aitShowInfo.getData().getRecommend_subject().get(position).isBool());
                subjectAdapter.notifyItemChanged(position);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSubject.setLayoutManager(manager1);
        binding.rvSubject.setHasFixedSize(true);
        binding.rvSubject.setAdapter(subjectAdapter);
        binding.rvSubject.setNestedScrollingEnabled(false);  //解决嵌套滑动
    }

    private void loadReportDetail() {
        // The loading view stays until a callback replaces it with content or the error view.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parameters = new HashMap<String, String>();
        // The report_id sent is fixed, so every open of this screen requests the same report.
        parameters.put("report_id", "511551");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters).a("api.service.example")
                .b("/diagnose/report_detail").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                // On failure the stack trace is printed and the error view shown; on a first load
                // both lists stay empty.
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d httpResponse) {
                // Content is shown before parsing, and handleReportResponse has no path back to
                // the error view.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                final String result = new String(httpResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                // the response body is ignored; fixed sample data is shown instead
                String data = "{\"code\":\"200\",\"msg\":\"success\",\"data\":{\"fault_list\":[{\"name\":\"ECM(发动机控制模块)\",\"fault\":[{\"fault_code\":\"P0507\",\"fault_description\":\"怠速高 \"},{\"fault_code\":\"P0343\",\"fault_description\":\"进气凸轮轴位置传感器回路高电压\"}],\"fault_count\":\"2\"}],\"recommend_subject\":[{\"subject_id\":\"12\",\"subject_name\":\"换凸轮轴\"}]}}";
                handleReportResponse(data);
            }
        });
    }

    /**
     * The input must be a JSON object with a code field and, for code 200, a data object, since
     * each is dereferenced directly. On 200 each list is loaded only when it is non-empty; any
     * other code shows msg as a toast.
     */
    private void handleReportResponse(String response) {
        aitShowInfo = new Gson().fromJson(response, AITShowInfoBean.class);
        if ("200".equals(aitShowInfo.getCode())) {
            if (aitShowInfo.getData().getFault_list() != null && aitShowInfo.getData().getFault_list().size() != 0) {
                faultAdapter.setNewData(aitShowInfo.getData().getFault_list());
            }

            if (aitShowInfo.getData().getRecommend_subject() != null && aitShowInfo.getData().getRecommend_subject().size() != 0) {
                subjectAdapter.setNewData(aitShowInfo.getData().getRecommend_subject());
            }
        } else {
            ToastUtil2.showToast(mainActivity, aitShowInfo.getMsg());
        }

    }
}
