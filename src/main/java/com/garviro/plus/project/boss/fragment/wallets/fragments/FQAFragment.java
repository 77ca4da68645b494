/*
 * Shows a list of frequently asked questions loaded from one of two endpoints, chosen by the
 * optional "types" argument. A type of 0, or no argument, uses /wallet/get_qa, parsed into FQABean
 * and shown with FQAAdapter; any other value uses /wallet/wallet_qa, parsed into FQABeanTow and
 * shown with FQAAdapterTow. loadData() picks the path, loadData(path) sends the request, and
 * handleResponse switches on the same path string to choose the bean and adapter. The list's
 * layout manager and adapter are built afresh on each successful parse rather than in
 * createContentView.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.YyFqaBinding;
import com.garviro.plus.project.boss.fragment.wallets.adapters.FQAAdapter;
import com.garviro.plus.project.boss.fragment.wallets.adapters.FQAAdapterTow;
import com.garviro.plus.project.boss.fragment.wallets.bean.FQABean;
import com.garviro.plus.project.boss.fragment.wallets.bean.FQABeanTow;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 常见问题列表
 */

public class FQAFragment extends BaseFragment {

    private YyFqaBinding binding;
    private int type = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定成页面
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_fqa, container, false);
        // Without a "types" key, type keeps its initial 0, so the first endpoint is used.
        if (getArguments().containsKey("types")) {
            type = getArguments().getInt("types", 0);
        }
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        if (type == 0) {
            loadData("/wallet/get_qa");
        } else {
            loadData("/wallet/wallet_qa");
        }

    }


    /**
     * The same path string goes to the request and to handleResponse, so it must match a case
     * label exactly; any other path shows the content state with nothing parsed.
     */
    public void loadData(final String path) {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        //给列表请求数据
        final HashMap<String, String> params = new HashMap<>();
        params.put("", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("payment-api.example").b(path).b(params).a(new a() {

            // The override that receives an Exception prints it and switches to the error state.
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);

            }

            @Override
            public void a(c request, d response) {
                // Content is shown before parsing, so a parse failure leaves an empty or previous
                // list in view.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    handleResponse(path, response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 解析返回结果
     */
    private void handleResponse(String path, d resultObj) {
        // A switch on a String compares with equals, so the literal paths passed from loadData()
        // select the branch.
        switch (path) {
            case "/wallet/get_qa": {//即 type==0
                FQABean fqaBean = CommonHelper.parseResponse(getContext(), resultObj, FQABean.class);
                // A null result from CommonHelper.parseResponse, or null data, skips list setup,
                // leaving faqList without a new adapter.
                if (fqaBean != null && fqaBean.getData() != null) {
                    //初始化 list 列表
                    FQAAdapter fqaAdapter = new FQAAdapter(R.layout.item_fqa_list, fqaBean.getData().getList(), this);
                    //线性布局管理器，构建线性布局管理器
                    LinearLayoutManager manager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
                    binding.faqList.setLayoutManager(manager);//添加布局管理器
                    binding.faqList.setHasFixedSize(true);
                    binding.faqList.setNestedScrollingEnabled(false);//禁止嵌套滑动
                    binding.faqList.setAdapter(fqaAdapter);
                }
                break;
            }
            case "/wallet/wallet_qa": {//即 type!=0
                // Same steps as the first branch, but with the second bean type, item layout and
                // adapter.
                FQABeanTow fqaBeanTow = CommonHelper.parseResponse(getContext(), resultObj, FQABeanTow.class);
                if (fqaBeanTow != null && fqaBeanTow.getData() != null) {
                    //初始化 list 列表
                    FQAAdapterTow fqaAdapterTow = new FQAAdapterTow(R.layout.item_fqa_list_tow, fqaBeanTow.getData().getList(), this);
                    //线性布局管理器，构建线性布局管理器
                    LinearLayoutManager manager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
                    binding.faqList.setLayoutManager(manager);//添加布局管理器
                    binding.faqList.setHasFixedSize(true);
                    binding.faqList.setNestedScrollingEnabled(false);//禁止嵌套滑动
                    binding.faqList.setAdapter(fqaAdapterTow);
                }
                break;
            }
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // Taps on the back image are throttled to one per second before popBack runs.
        RxView.clicks(binding.imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
    }
}
