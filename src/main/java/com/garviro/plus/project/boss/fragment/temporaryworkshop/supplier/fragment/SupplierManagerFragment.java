/*
 * Shows a supplier management screen with two tabs fed from one supplier list request. loadData
 * starts the first request with index 0. The response is parsed and the shared supplierList is
 * refilled, then two child fragments each receive the whole list as JSON before setupTabs wires
 * the TabLayout and ViewPager. Later reloads use index 1 and are triggered by a CommonBean event
 * whose status is "suresure". They skip building fragments, post the refreshed supplierList on the
 * default EventBus, and then only refresh the tab titles. setupTabs needs viewPager and fragments
 * from an index 0 response first.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSuppliermanagerBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SupplierUserBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SupplierManagerFragment extends BaseFragment {

    private FragmentSuppliermanagerBinding binding;

    private List<String> tabTitles;
    private List<Fragment> fragments;
    private ViewPager viewPager;
    private CommonTablayoutAdapter tabAdapter;
    private SupplierUserBean supplierUserBean;
    /**
     * The same list object is kept across reloads: it is cleared and refilled from each successful
     * response, and it is what index 1 reloads post on the EventBus.
     */
    private List<SupplierUserBean.DataBean.SupplierListBean> supplierList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suppliermanager,container,false);
        bindClickEvents();
        initDefaults();


        return binding.getRoot();
    }

    private void initDefaults() {

    }

    @Override
    public void loadData() {
        // Index 0 marks the first load, the only one that builds the tab fragments.
        loadSuppliers(0);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickEvents() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // push the search screen twice; the search screen goes on the back stack so going back
        // returns here.
        RxView.clicks(binding.reTwo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid ->
                    getFragmentBean().setAliasName("SearchSupplierFragment")
                            .setFragment(new SearchSupplierFragment())
                            .setAddToBackStack(true)
                            .commit()
                );
        RxView.clicks(binding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
    }

    public void loadSuppliers(int index){
        // The dialog is dismissed in both the success and the failure callback, so either outcome
        // closes it.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // One page of up to 2000 rows is requested with an empty search term and status 3, so the
        // list arrives in a single response; no page after 1 is ever asked for.
        params.put("search","");
        params.put("status","3");
        params.put("pagesize","2000");
        params.put("page","1");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("stockapi.example").b("/stock/supplier_list").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            public void a(c request, d response) {
                // The dialog is dismissed before parsing. Any exception from parsing or view work
                // inside the handler is caught and printed so it does not leave the callback.
                try {
                    loadingDialog.dismiss();
                    handleSupplierResponse(response,index);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            public void a(c request, Exception e) {
                loadingDialog.dismiss();
                e.printStackTrace();
            }
        });
    }

    /**
     * Nothing happens unless the value compared on the first line equals 200. After that the body
     * text must parse as JSON with both code and msg strings, since getString throws JSONException
     * when either is absent. That exception is printed and otherwise ignored, and a code other
     * than "200" shows msg in a toast.
     */
    private void handleSupplierResponse(d response, int index) {
        if(response.c() == 200){
            String message = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TestPlateServiceDemo", message);
            if(message != null){
                try {
                    JSONObject  root = new JSONObject(message);
                    String code = root.getString("code");
                    String msg = root.getString("msg");
                    if(TextUtils.equals("200",code)){
                        supplierUserBean = new Gson().fromJson(message, SupplierUserBean.class);
                        if(supplierList.size() > 0){
                            supplierList.clear();
                        }
                        // supplier_list must be present in the data; an empty list leaves
                        // supplierList empty.
                        supplierList.addAll(supplierUserBean.getData().getSupplier_list());
                        // Tab titles embed the server counts, e.g. in_use_count 5 and
                        // not_use_count 2 give "启用中(5)" and "已停用(2)".
                        String s1 = "启用中(" + supplierUserBean.getData().getIn_use_count() + ")";
                        String s2 = "已停用(" + supplierUserBean.getData().getNot_use_count() + ")";
                        tabTitles = new ArrayList<>();
                        tabTitles.add(s1);
                        tabTitles.add(s2);
                        if(index == 0){
                            viewPager = binding.viewPager;
                            fragments = new ArrayList<>();
                            // Builds one page per title. Both pages get the same full list
                            // serialized to JSON under the key result; no filtering happens here.
                            for (int i = 0; i < tabTitles.size(); i++) {
                                if (i == 0) {
                                    Bundle bundle=new Bundle();
                                    StartUseFragment fragment = new StartUseFragment();
                                    bundle.putString("result",new Gson().toJson(supplierList));
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                } else if (i == 1) {
                                    Bundle bundle=new Bundle();
                                    BlockUpFragment fragment = new BlockUpFragment();
                                    bundle.putString("result",new Gson().toJson(supplierList));
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                }
                            }
                        }else{
                            // Reloads do not recreate fragments; EventBus subscribers taking a
                            // List receive the refreshed supplierList instead.
                            DebugLog.logError("jinsc","send_event_bug");
                            EventBus.getDefault().post(supplierList);
                        }

                        // Runs on both paths, so titles with the new counts reach the tabs after
                        // every successful load.
                        setupTabs();
                    }else{
                        ToastUtil2.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The first call is detected by a null tabAdapter. It links the TabLayout to the pager,
     * installs the adapter and tab listener, and selects page 0. Later calls only hand the new
     * titles to the adapter and rewrite the tab labels.
     */
    private void setupTabs() {
        //设置管理器
        if (tabAdapter == null) {
            tabAdapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, fragments,mainActivity);
            binding.tagLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(tabAdapter);
            // A limit of 2 keeps both pages alive when switching, since there are only two.
            viewPager.setOffscreenPageLimit(2);
            binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    //选中了tab的逻辑
                    TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                    View line = tab.getCustomView().findViewById(R.id.line);
                    TextPaint tp = tvTabName.getPaint();
                    switch (tab.getPosition()) {
                        case 0:
                            tp.setFakeBoldText(true);
                            line.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            tp.setFakeBoldText(true);
                            line.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //未选中tab的逻辑
                    TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                    View line = tab.getCustomView().findViewById(R.id.line);
                    TextPaint tp = tvTabName.getPaint();
                    switch (tab.getPosition()) {
                        case 0:
                            tp.setFakeBoldText(false);
                            line.setVisibility(View.GONE);
                            break;
                        case 1:
                            tp.setFakeBoldText(false);
                            line.setVisibility(View.GONE);
                            break;
                    }

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Puts adapter-made custom views on tabs that lack one, which the selection listeners
            // above read.
            updateTabViews();
            viewPager.setCurrentItem(0);

        } else {
            tabAdapter.setTitles(tabTitles);
            updateTabViews();
        }
    }

    /**
     * Tabs that already carry a custom view get their label rewritten from tabTitles. Tabs without
     * one receive a new view from tabAdapter.getTabView, whose label is not set here. tabTitles
     * must hold at least getTabCount entries.
     */
    private void updateTabViews() {
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                    tvTabName.setText(tabTitles.get(i));
                } else {
                    tab.setCustomView(tabAdapter.getTabView(i));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        // getStatus must not be null. Only the exact status "suresure" triggers a reload, and it
        // uses index 1, so the existing pages are updated through the EventBus.
        if (bean.getStatus().equals("suresure")) {
            loadSuppliers(1);
        }
    }

}
