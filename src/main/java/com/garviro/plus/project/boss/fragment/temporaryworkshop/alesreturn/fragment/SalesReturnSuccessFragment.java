/*
 * Shows one return order that has finished. loadData takes the returncode passed under "id",
 * loadDetail requests that order's detail, and parseDetail fills the price, reason, quantity,
 * dates, close time, distribution info and supplier list. A tap on a supplier's phone number asks
 * for call permission, then confirms in a dialog before the call intent starts. The state layout
 * goes to loading, then to error on a failed request, or to content once any reply arrives.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SalesSuccessFragmentBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter.SalesReturnFirstAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SalesReturnSuccessFragment extends BaseFragment {

    private SalesSuccessFragmentBinding binding;

    /**
     * Starts with null data and gets its supplier rows only from parseDetail.
     */
    private SalesReturnFirstAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales_success, container, false);

        bindClickEvents();
        initList();
        return binding.getRoot();
    }

    private void initList() {

        // 设置RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);

        //创建适配器，并且设置
        adapter = new SalesReturnFirstAdapter(R.layout.item_sales,null);
        binding.contents.setAdapter(adapter);
        // Keeps the list's scrolling from being passed to a nested-scrolling parent.
        binding.contents.setNestedScrollingEnabled(false);
        adapter.setListener(new SalesReturnFirstAdapter.OnTelClickListener() {
            @Override
            public void onTelCall(String phoneNumber) {
                // ACTION_CALL needs the CALL_PHONE permission, so the dialog opens only once it is
                // granted.
                permissionHelper.requestCallPhone(() -> showCallDialog(phoneNumber));
            }
        });


    }

    private void showCallDialog(final String phone) {
        // A null or empty number gets a toast and no dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
        dialog.setTitle("拨打电话");
        dialog.setMessage(phone);
        dialog.setCancelable(true);
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // Example: the phone "12345" becomes tel:12345, and the call starts only
                        // after the positive button.
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);  //开始执行意图
                        dialog.dismiss();
                    }
                });
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    @Override
    public void loadData() {
        //根据传id
        String id = getArguments().getString("id");
        if (!TextUtils.isEmpty(id)){
            loadDetail(id);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickEvents() {
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
    }





    public void loadDetail(String id) {
        // The loading state stays until one of the two callbacks below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("returncode", id);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("gateway.example")
                .b("/order/purchase/return_purchase_detail")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception exception) {
                        exception.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request,d response) {
                        try {
                            // Content is shown before parsing. A reply that fails the code checks
                            // still leaves the content view up, with at most a toast.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            parseDetail(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }




    private void parseDetail(d response) {
        // The views are filled only when response.c() is 200 and the body code is "200". Another
        // body code shows the server's msg as a toast.
        if (response.c() == 200) {
            String jsonStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", jsonStr);
            try {
                if (jsonStr != null) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String error_code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", error_code)) {
                        SalesDetailsBean listData = new Gson().fromJson(jsonStr, SalesDetailsBean.class);

                        // Supplier rows come from supplier_info, and their phone taps go through
                        // the permission request to showCallDialog.
                        adapter.setNewData(listData.getData().getSupplier_info());
                        // Prices get a ¥ prefix and are otherwise shown exactly as sent.
                        binding.detailsPriceNumber.setText("¥"+listData.getData().getPurchase_info().getClosing_price());
                        binding.saleValues.setText(listData.getData().getPurchase_info().getReason());
                        binding.numberValues.setText(listData.getData().getPurchase_info().getNum());
                        binding.priceValues.setText("¥"+listData.getData().getPurchase_info().getReturn_price());
                        binding.payTimeValues.setText(listData.getData().getPurchase_info().getTo_audit_time());
                        binding.numValues.setText(listData.getData().getPurchase_info().getReturncode());
                        // Unlike the in-progress screen, the notice line here shows close_time as
                        // sent, and the remark line shows distribution_info rather than remark.
                        binding.inforText.setText(listData.getData().getPurchase_info().getClose_time());
                        binding.textRemak.setText(listData.getData().getPurchase_info().getDistribution_info());

                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
