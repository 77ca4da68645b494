/*
 * Shows the paged turnover rows for the period picked in StoreReportFragment, which passes the
 * timestamp and period kind as arguments. loadData reads them, then loadData2 from
 * SimpleListMoreFragment runs the request using the endpoint strings, the parameters and the
 * "post" method given here. onDataLoaded adds each page to dataList and passes the page's rows to
 * handleData.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.TurnoverListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.TurnoverBean;
import com.garviro.plus.project_base_config.base.SimpleListMoreFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 营业额明细
 */
public class TurnoverDetailFragment extends SimpleListMoreFragment {
    protected String dateType;
    protected String date;

    @Override
    protected void initView() {
        binding.titleText.setText("营业额明细");
    }

    @Override
    protected void initData() {
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        // Both values come straight from the Bundle built in
        // StoreReportFragment.openTurnoverDetail; the date is the seconds timestamp kept as a
        // string.
        date = bundle.getString("date");
        dateType = bundle.getString("date_type");

        loadData2();
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected void createAdapter() {
        adapter = new TurnoverListAdapter(R.layout.item_turnover, dataList);
    }

    @Override
    protected String getRequestHost() {
        return "/report_form/report_detail";
    }

    @Override
    protected String getPath() {
        return "api.storeapp.example";
    }

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "pagesize", String.valueOf(pageSize));

        // When loadMode is 1 the request asks for page 1 whatever currentPage holds; otherwise it
        // asks for currentPage.
        if (loadMode == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }

        putNonNull(params, "date", date);
        putNonNull(params, "date_type", dateType);
        return params;
    }

    @Override
    protected String getMethod() {
        return "post";
    }

    @Override
    protected void onDataLoaded(String result) {
        TurnoverBean.DataBean bean = new Gson().fromJson(result, TurnoverBean.class).getData();
        // The page count is read only from page 1, and the list is cleared there so the first page
        // replaces earlier rows.
        if (currentPage == 1) {
            totalPages = bean.getTotalpage();
            dataList.clear();
        }
        LogStub.logInfo("TurnoverDetailFragment", "mAllPage----" + totalPages);
        List list = bean.getList();
        if (null != list && list.size() > 0) {
            // With loadMode 1 the page counter is reset and old rows dropped before the new rows
            // are added; an empty or null page leaves dataList as it is.
            if (loadMode == 1) {
                currentPage = 1;
                dataList.clear();
            }
            dataList.addAll(list);

            LogStub.logInfo("TurnoverDetailFragment", "BBB===list.size(): " + list.size());
            LogStub.logInfo("TurnoverDetailFragment", "BBB===mAssessLists.size(): " + dataList.size());
        }

        // Called even when the page is null or empty.
        handleData(list);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
}
