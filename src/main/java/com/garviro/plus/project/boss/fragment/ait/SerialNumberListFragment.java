/*
 * Lists entries page by page from /diagnose/ait_list and lets the user add a new entry through
 * AddAITFragment. pageNumber and pageSize go into each request, and each response sets totalPages
 * and passes its list to the adapter together with true while more pages remain and false on the
 * last one. c(), the BaseQuickAdapter.d callback registered in initRecyclerView, advances
 * pageNumber and requests again. After an entry is added, the listener clears the adapter, resets
 * paging to page 1 of 8 rows and reloads from the start.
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
import com.garviro.plus.SerialNumberListFragmentBinding;
import com.garviro.plus.project.boss.adapter.SerialNumberListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.SerialNumberListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SerialNumberListFragment extends BaseFragment implements BaseQuickAdapter.d {
    private SerialNumberListFragmentBinding binding;

    private SerialNumberListAdapter adapter;

    /**
     * Page count from the last successful response; it stays 0 until one arrives.
     */
    private int totalPages;
    /**
     * 1-based page number sent as page; reset to 1 after an add.
     */
    private int pageNumber = 1;
    /**
     * Rows per page, sent as pagesize and also passed to the adapter in initRecyclerView.
     */
    private int pageSize = 8;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set before the two helpers below read views through it.
        binding = (SerialNumberListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.serial_numberl_list_fragment, container, false);
        initRecyclerView();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        loadAitList();
    }

    /**
     * Both buttons are throttled to one click per 3 seconds, so repeated taps on the add button
     * open AddAITFragment only once.
     */
    private void bindListeners() {
        //添加
        RxView.clicks(binding.commitButton).throttleFirst(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openAddAitDialog());

        //返回
        RxView.clicks(binding.backImage).throttleFirst(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());
    }

    private void initRecyclerView() {
        // Starts with no rows; pages arrive through handleListResponse.
        adapter = new SerialNumberListAdapter(R.layout.serial_numberl_list_item, null);
        // Reaching the list's end asks this fragment (c()) for the next page.
        adapter.a(this);
        adapter.a(pageSize, true);

        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void openAddAitDialog() {
        // The listener is handed to AddAITFragment; when it calls onAitAdded the list is fetched
        // again from the first page.
        getFragmentBean().setFragment(new AddAITFragment(new AddAITFragment.OnAitAddedListener() {
            @Override
            public void onAitAdded() {
                // Rows are cleared and paging reset before loadAitList, which reads pageNumber and
                // pageSize when it builds its request.
                adapter.setNewData(null);
                pageNumber = 1;
                pageSize = 8;
                loadAitList();
            }
        })).commit();
    }

    private void loadAitList() {
        // The loading view is shown for every page, later ones included.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("page", String.valueOf(pageNumber));
        parameters.put("pagesize", String.valueOf(pageSize));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters).a("api.service.example")
                .b("/diagnose/ait_list").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // A failed page shows the error view; if c() started this request, pageNumber has
                // already been advanced.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d httpResponse) {
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                final String result = new String(httpResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                handleListResponse(result);
            }
        });
    }

    private void handleListResponse(final String response) {
        // The body must parse to a bean with a non-null code, since code is compared directly; any
        // code other than 200 is ignored with no message.
        final SerialNumberListBean bean = new Gson().fromJson(response, SerialNumberListBean.class);
        if (bean.getCode().equals("200")) {
            totalPages = bean.getData().getAll_page();
            // With all_page 3, pages 1 and 2 go to the adapter with true and page 3 with false; if
            // pageNumber is past totalPages, neither branch matches and the response adds nothing.
            if (pageNumber < totalPages) {  //还有下一页
                adapter.a(bean.getData().getList(), true);
            } else if (pageNumber == totalPages) { //最后一页
                adapter.a(bean.getData().getList(), false);
            }
        }
    }

    @Override
    public void c() {
        if (pageNumber <= totalPages) {
            pageNumber++;
        }
        loadAitList();
    }
}
