/*
 * Lists the same invoices as the management screen so the user can pick one, and reports the
 * choice through EventBus. loadInvoices fetches /store_manage/invoice_list. handleListResponse
 * parses the result into invoiceData and then fills SelectInvoiceAdapter, or shows viviLayout when
 * the list is empty. Choosing a row posts an EventSelectInvioceBean and then calls popToTag. The
 * add button opens EditorInvoiceFragment, and a CommonBean "edit_status" event reloads the list.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSelectInvoiceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.adapter.SelectInvoiceAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.EditorAddBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.EventSelectInvioceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 发票选择界面
 */
public class SelectInvoiceFragment extends BaseFragment {

    private FragmentSelectInvoiceBinding binding;

    private SelectInvoiceAdapter adapter; //数据刷新
    /**
     * Holds the last list response whose code was "200". A response with any other code leaves it
     * unchanged.
     */
    private EditorAddBean invoiceData; //网络数据集合

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must exist before the click-listener and RecyclerView setup that follow, since
        // both read them through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_invoice, container, false);

        initClickListeners();
        initRecyclerView();
        return binding.getRoot();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()); //LinearLayoutManager 线性布局
        binding.contentsList.setLayoutManager(linearLayoutManager);//设置LinearLayoutManager

        // The adapter starts with null data and stays empty until handleListResponse calls
        // setNewData.
        adapter = new SelectInvoiceAdapter(R.layout.item_select_invoice, null);
        binding.contentsList.setAdapter(adapter);

        // This tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on each update.
        binding.contentsList.setHasFixedSize(true);
        //点击事件
        adapter.setListener(new SelectInvoiceAdapter.OnItemSelectListener() {
            //选择了一个发票数据
            @Override
            public void onSelect(EditorAddBean.DataBean.ListBean bean) {
                //通过EventBus返回选中的发票
                EventBus.getDefault().post(new EventSelectInvioceBean("54", bean));
                // The event, carrying "54" as given and the chosen row, is posted before popToTag
                // runs. popToTag is keyed by this class's full name with INCLUDING_YOURSELF.
                popToTag(SelectInvoiceFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        loadInvoices();
    }

    /**
     * 隔离网络
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 初始化事件监听
     */
    private void initClickListeners() {
        //返回
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // throttleFirst drops a second tap within one second of the first, so a double
                    // tap calls popBack once.
                    popBack();
                });
        //添加发票
        RxView.clicks(binding.createAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    Bundle bundle = new Bundle();
                    // "2" is the add flag, and unlike an edit, no invoice fields are passed.
                    bundle.putString("status", "2");//添加标记
                    addFragment(new EditorInvoiceFragment(), bundle);
                });
    }


//-------------------------------- 加载网络区域 ----------------------------------

    /**
     * 请求网络--加载发票列表
     */
    public void loadInvoices() {
        //显示加载状态
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("extra", "");
        // This is the same list request as on the management screen: the "extra" key, this
        // fragment, the host and path, then a callback with an Exception overload and a response
        // overload.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("sshapi.shop-service.example").b("/store_manage/invoice_list").b(paramsMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                // A failed request switches to the error state without parsing anything.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                // Exceptions from parsing are only logged here, so the content state shown just
                // before stays on screen.
                try {
                    //网络加载成功(显示内容)
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    handleListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


//-------------------------------- 处理网络区域 ----------------------------------

    /**
     * 处理网络--处理发票列表
     */
    private void handleListResponse(d response) {
        // A status other than 200, a code other than "200", or bad JSON each leave the content
        // state showing and the list unchanged.
        int status = response.c();
        if (status == 200) {
            // The body from response.a() is decoded with com.alibaba.cloudapi.sdk.c.a.a and logged
            // under "VerifyResult" before parsing.
            String resToString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", resToString);
            if (resToString != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resToString);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        //使用Gson解析
                        invoiceData = new Gson().fromJson(resToString, EditorAddBean.class);
                        //判断是否有数据
                        if (invoiceData.getData().getList().size() == 0) {
                            // An empty list hides the RecyclerView and shows viviLayout without
                            // clearing the adapter's earlier rows.
                            binding.contentsList.setVisibility(View.INVISIBLE);
                            binding.viviLayout.setVisibility(View.VISIBLE);
                        } else {
                            // With one or more rows, the views swap back and setNewData replaces
                            // the adapter's rows.
                            binding.viviLayout.setVisibility(View.INVISIBLE);
                            binding.contentsList.setVisibility(View.VISIBLE);
                            //数据添加
                            adapter.setNewData(invoiceData.getData().getList());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 接收EventBus事件
     * bean 状态为edit_status时刷新列表
     * 主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        // Only the status "edit_status" reloads the list, and a null status throws here.
        if (bean.getStatus().equals("edit_status")) {
            //重新加载列表数据
            loadInvoices();
        }
    }
}
