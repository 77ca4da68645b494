/*
 * Shows one purchase order's details. loadData takes the order id from the fragment arguments
 * under "id" and sends it as purchase_code in a single request. fillOrderDetail writes the JSON
 * reply into the price, order, first-supplier and receiver views, and gives the whole supplier
 * list to the recycler adapter. The state layout goes from loading to content, and switches to
 * error when the request fails, when response.c() is not 200, or when filling throws. Taps on the
 * phone icons, on the two phone text views and on supplier rows all go through
 * requestCallPermission and then a confirm dialog that dials the number. loadData and the click
 * handlers rely on the binding and adapter that createContentView sets up.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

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

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentCloseIngBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.OrderDetailsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CloseIngFragment extends BaseFragment {
    /**
     * Holds the inflated views. It is set in createContentView, and every other method reads it.
     */
    private FragmentCloseIngBinding binding;
    /**
     * Supplier list adapter. It is created empty and gets its rows only from fillOrderDetail.
     */
    private OrderDetailsAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because bindClicks and initRecycler both read views from the
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_close_ing, container, false);
        bindClicks();
        initRecycler();
        return binding.getRoot();
    }

    private void initRecycler() {
        //订单详情地址recycler
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        // The adapter starts with null data, so the list stays empty until setNewData runs after a
        // successful load.
        adapter = new OrderDetailsAdapter(R.layout.item_order_address, null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The row callback passes name, link and mobile, but only mobile is used, so a row tap
        // dials that supplier's mobile.
        adapter.setOnSupplierClickListener(new OrderDetailsAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String sname, String links, String mobile) {
                requestCallPermission(mobile);
            }
        });
    }

    private void requestCallPermission(final String phone) {
        // The dialog appears only inside the all-granted callback. This class reacts to no other
        // permission outcome.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }

        });
    }

    private void showCallDialog(final String phone) {
        // An empty or null number shows a toast instead of the dialog. The check runs only after
        // the permission is granted.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(phone);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly without opening the dialer first. This
                    // is why the CALL_PHONE permission is requested beforehand, and why the dialog
                    // acts as the confirmation step.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void loadData() {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        String purchase_code = getArguments().getString("id");
        // A missing or empty id skips the request entirely. No loading state is shown, and the
        // views keep their layout defaults.
        if (!TextUtils.isEmpty(purchase_code)) {
            //获取订单详情
            loadOrderDetail(purchase_code);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst passes the first click and drops any others in the following second, so a
        // double tap pops back only once. Handlers run on the main thread because they touch views
        // and the fragment stack.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object click) -> {
                    popBack();
                });
        // telImage and svalueTime both dial the text of svalueTime, which fillOrderDetail fills
        // with the first supplier's sphone. The text is read at tap time.
        RxView.clicks(binding.telImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object click) -> {
                    //进行电话
                    requestCallPermission(binding.svalueTime.getText().toString());
                });
        RxView.clicks(binding.svalueTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object click) -> {
                    //进行电话
                    requestCallPermission(binding.svalueTime.getText().toString());
                });
        // This pair dials the text of svalueTimeValus, which holds the first supplier's mobile.
        RxView.clicks(binding.telImageTwo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object click) -> {
                    //进行电话
                    requestCallPermission(binding.svalueTimeValus.getText().toString());
                });
        RxView.clicks(binding.svalueTimeValus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object click) -> {
                    //进行电话
                    requestCallPermission(binding.svalueTimeValus.getText().toString());
                });
    }

    /**
     * 获取订单详情
     *
     * @param purchase_code
     */
    public void loadOrderDetail(String purchase_code) {
        // Loading is shown before the request goes out, and one of the two callbacks below
        // replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> param = new HashMap<>();
        param.put("purchase_code", purchase_code);
        // The builder chain receives this fragment, a host string, the detail path and the
        // one-entry param map before the callback object.
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.orders.example")
                .b("/order/purchase/get_purchase_detail")
                .b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Content state is set before filling, and if filling throws, the
                            // error layout replaces it.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            fillOrderDetail(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    //填充订单详情
    private void fillOrderDetail(d response) {
        // The body is read only when response.c() is 200. Otherwise the error layout replaces the
        // content layout the caller already showed.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException if "code" or "msg" is missing. org.json's
                    // getString also turns a numeric 200 into "200", so the comparison below
                    // matches either a string or a number code.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {

                        // The whole body is parsed a second time, with Gson, into the typed bean.
                        MyOrderDetailsBean orderDetailsBean = new Gson().fromJson(result, MyOrderDetailsBean.class);
                        adapter.setNewData(orderDetailsBean.getData().getSupplier_info());
                        binding.saleValues.setText("￥" + orderDetailsBean.getData().getPurchase_info().getOriginal_price());
                        binding.numberValues.setText("￥" + orderDetailsBean.getData().getPurchase_info().getFreight_price());
                        binding.priceValues.setText("￥" + orderDetailsBean.getData().getPurchase_info().getReduce_price());
                        binding.payTimeValues.setText("￥" + orderDetailsBean.getData().getPurchase_info().getPay_price());
                        binding.numValues.setText("￥" + orderDetailsBean.getData().getPurchase_info().getClosing_price());
                        binding.valueNumber.setText(orderDetailsBean.getData().getPurchase_info().getPurchase_code());
                        binding.valueTime.setText(orderDetailsBean.getData().getPurchase_info().getCreate_time());
                        binding.valuePeople.setText(orderDetailsBean.getData().getPurchase_info().getStf_name());
                        // The header fields take element 0 of the supplier list, while the
                        // recycler shows every element.
                        binding.svalueNumber.setText(orderDetailsBean.getData().getSupplier_info().get(0).getSname());
                        binding.svalueTime.setText(orderDetailsBean.getData().getSupplier_info().get(0).getSphone());
                        binding.svaluePeople.setText(orderDetailsBean.getData().getSupplier_info().get(0).getLink_name());
                        binding.svalueTimeValus.setText(orderDetailsBean.getData().getSupplier_info().get(0).getMobile());
                        /**地址*/
                        MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean receiveInfo = new Gson().fromJson(orderDetailsBean.getData().getPurchase_info().getReceive_info(), MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean.class);
                        // receiveInfo comes from a separate Gson pass over purchase_info's
                        // receive_info, not from the outer parse.
                        binding.returnSales.setText(receiveInfo.getReceiver());
                        String mobile = receiveInfo.getReceiver_mobile();
                        // Keeps the first three characters and everything from index 7 on. For
                        // example, "13900001111" becomes "139" + "****" + "1111".
                        mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                        binding.returnNumber.setText(mobile);
                        binding.addressText.setText(receiveInfo.getAddress());


                    } else {
                        // When code is not "200", the server's msg is shown as a toast and the
                        // content layout stays visible, since the caller set it before filling.
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    // The JSONException is caught here and never reaches the caller's catch, so
                    // the content layout stays visible after a parse failure.
                    e.printStackTrace();

                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }
}
