/*
 * Lists the suppliers quoting on one inquiry and lets the user phone one of them. loadData reads
 * the inquiry code from the "id" argument, and loadSuppliers requests the list. parseSuppliers
 * puts the list into the adapter or, when it is empty, swaps in a placeholder view. A phone tap
 * reported by the adapter goes through requestCall, which asks for the call permission;
 * showCallDialog runs only from the granted callback and starts the call once the user confirms.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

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
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentTakepriceingBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.TakePriceIngAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceIngBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @描述 询价
 */

public class TakePriceIngFragment extends BaseFragment {
    /**
     * Read from the "id" argument; nothing is requested when it is empty.
     */
    private String inquiryCode;
    private FragmentTakepriceingBinding binding;
    private TakePriceIngAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_takepriceing, container, false);
        bindClickEvents();
        initRecyclerView();
        return binding.getRoot();
    }

    /**
     * describe: 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(layoutManager);
        // The adapter starts empty; parseSuppliers fills it with setNewData.
        adapter = new TakePriceIngAdapter(R.layout.item_takepriceing, null);
        binding.contentsList.setAdapter(adapter);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes don't force it to re-measure.
        binding.contentsList.setHasFixedSize(true);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The adapter reports the tapped supplier's number here, which starts the call flow.
        adapter.setPhoneListener(new TakePriceIngAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(String phone) {

                requestCall(phone);
            }
        });
    }


    /**
     * describe: 申请拨打
     * param phone
     */
    private void requestCall(final String phone) {
        // showCallDialog is reached only through onAllGranted, so the dialog never appears before
        // the call permission is granted.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }
        });
    }

    /**
     * describe: 显示拨打对话框
     * param phone
     */
    private void showCallDialog(final String phone) {


        // An empty or null number gets a toast instead of a dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
        dialog.setTitle("拨打电话");
        dialog.setMessage(phone);
        dialog.setCancelable(true);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call directly instead of opening the dialer and needs the
                // CALL_PHONE permission, which is why requestCall asks for it first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    @Override
    public void loadData() {
        // 取值
        inquiryCode = getArguments().getString("id");

        if (!TextUtils.isEmpty(inquiryCode)) {
            loadSuppliers();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * describe: 绑定点击事件
     */
    private void bindClickEvents() {
        // Only the first tap in each second pops back, so a double tap can't pop two screens.
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());

    }

    /**
     * describe: 请求询价供应商列表
     */
    public void loadSuppliers() {

        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("inquiry_code", inquiryCode);
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("parts-api.example")
                .b("/inquiry/inquiry/quoting_suppliers_list").a(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                // Parsing runs before switching to content. If it throws, the content state is
                // never shown and the error state is shown instead.
                try {
                    parseSuppliers(response);
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    /**
     * describe: 解析供应商列表响应
     * parms response
     */
    private void parseSuppliers(d response) {


        // The body is parsed only when response.c() returns 200; otherwise the method returns and
        // the caller still shows the content state.
        if (response.c() == 200) {
            String responseStr = null;

            responseStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            Logs.Log("VerifyResult", responseStr);
            if (responseStr != null) {

                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        TakePriceIngBean bean = new Gson().fromJson(responseStr, TakePriceIngBean.class);//解析数据
                        // An empty list hides the RecyclerView with INVISIBLE, which keeps its
                        // layout space, and shows viviLayout in its place. A missing data or list
                        // object throws NullPointerException here, and the caller turns that into
                        // the error state.
                        if (bean.getData().getList().size() == 0) {
                            binding.contentsList.setVisibility(View.INVISIBLE);
                            binding.viviLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.contentsList.setVisibility(View.VISIBLE);
                            binding.viviLayout.setVisibility(View.INVISIBLE);
                            // Each load replaces the adapter data instead of appending to it,
                            // because this list has no paging.
                            adapter.setNewData(bean.getData().getList());

                        }
                    } else {
                        // A body code other than "200" shows the server's msg as a toast, and the
                        // caller still switches to the content state.
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
