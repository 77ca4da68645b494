/*
 * Shows one purchase order's details, and offers a button that opens ReturnOrderSalesFragment for
 * the same order. loadData stores the "id" argument in purchaseCode and always requests the detail
 * with it. fillOrderDetail parses the reply, keeps the bean in orderDetails, and fills the
 * receiver, price, order and first-supplier views plus the supplier list. The content layout is
 * shown only after filling returns. A non-200 value of response.c() or a JSON error is thrown out
 * of fillOrderDetail, and the caller turns it into the error layout. Phone icons, phone text views
 * and supplier rows all go through a permission request and then a confirm dialog that dials the
 * number.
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
import com.garviro.plus.FragmentIsOkDetailsBinding;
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

public class IsOkDetailsFragment extends BaseFragment {
    private FragmentIsOkDetailsBinding binding;
    private OrderDetailsAdapter adapter;
    /**
     * Set in loadData and read by the textPass handler. It stays null until loadData has run.
     */
    private String purchaseCode;

    /**
     * The last successfully parsed detail bean. Only fillOrderDetail writes it.
     */
    private MyOrderDetailsBean orderDetails;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because bindClicks and initRecycler read views from the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_is_ok_details, container, false);
        bindClicks();
        initRecycler();
        return binding.getRoot();
    }

    private void initRecycler() {
        //订单详情地址recycler
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.reRe.setLayoutManager(manager);
        // The list starts with null data and fills only when setNewData runs on a successful load.
        adapter = new OrderDetailsAdapter(R.layout.item_order_address, null);
        binding.reRe.setAdapter(adapter);
        binding.reRe.setNestedScrollingEnabled(false);
        // Only the mobile argument of the row callback is used, so a row tap dials that supplier's
        // mobile.
        adapter.setOnSupplierClickListener(new OrderDetailsAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String sname, String links, String mobile) {
                requestCallPermission(mobile);
            }
        });
    }

    private void requestCallPermission(final String phone) {
        // showCallDialog runs only on the all-granted path. No other permission outcome is handled
        // here.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }

        });
    }

    private void showCallDialog(final String phone) {
        // An empty or null number gets a toast rather than a dialog.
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
                    // ACTION_CALL dials immediately, which is why the permission is requested
                    // first and the dialog serves as confirmation.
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
        // Unlike CloseIngFragment, there is no empty check, so the request is sent with whatever
        // the id value is.
        purchaseCode = getArguments().getString("id");
        //获取订单详情
        loadOrderDetail(purchaseCode);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // Each handler keeps only the first click in any one-second window and runs on the main
        // thread, because it touches views or the fragment stack.
        RxView.clicks(binding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object click) -> {
                    popBack();
                });
        RxView.clicks(binding.textPass)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object click) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", purchaseCode);
                    // Passes the same order id under the same "id" key that loadData reads. If
                    // this runs before loadData, the value is null.
                    addFragment(new ReturnOrderSalesFragment(), bundle);
                });
        // telImage and svalueTime dial the current text of svalueTime, which holds the first
        // supplier's sphone once filled.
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
        // This pair dials svalueTimeValus, which holds the first supplier's mobile once filled.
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
        // Loading is shown until one of the two callbacks below replaces it.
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
                        // The overload that receives an Exception prints it and shows the error
                        // layout.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            fillOrderDetail(response);
                            // Content state is set only after filling finishes, so if filling
                            // throws, the error layout is shown instead.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    //填充订单详情
    private void fillOrderDetail(d response) {
        // When response.c() is not 200, this throws an IllegalStateException carrying that value,
        // and the caller's catch shows the error layout.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException if either key is missing, and turns a numeric
                    // 200 into "200" for the comparison below.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // Stored in the field, so the parsed order outlives this call.
                        orderDetails = new Gson().fromJson(result, MyOrderDetailsBean.class);
                        /**地址*/
                        MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean receiveInfo = new Gson().fromJson(orderDetails.getData().getPurchase_info().getReceive_info(), MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean.class);
                        // The recycler gets the whole supplier list, while the header fields below
                        // use only element 0.
                        adapter.setNewData(orderDetails.getData().getSupplier_info());
                        binding.returnSales.setText(receiveInfo.getReceiver());
                        String mobile = receiveInfo.getReceiver_mobile();
                        // Masks the middle four digits: "13812345678" becomes "138****5678". A
                        // number shorter than 7 characters is shown as it is.
                        if (mobile != null && mobile.length() >= 7) {
                            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                        }
                        binding.returnNumber.setText(mobile);
                        binding.address.setText(receiveInfo.getAddress());
                        binding.saleValues.setText("￥" + orderDetails.getData().getPurchase_info().getOriginal_price());
                        binding.numberValues.setText("￥" + orderDetails.getData().getPurchase_info().getFreight_price());
                        binding.priceValues.setText("￥" + orderDetails.getData().getPurchase_info().getReduce_price());
                        binding.payTimeValues.setText("￥" + orderDetails.getData().getPurchase_info().getPay_price());
                        binding.numValues.setText("￥" + orderDetails.getData().getPurchase_info().getClosing_price());
                        binding.valueNumber.setText(orderDetails.getData().getPurchase_info().getPurchase_code());
                        binding.valueTime.setText(orderDetails.getData().getPurchase_info().getCreate_time());
                        binding.valuePeople.setText(orderDetails.getData().getPurchase_info().getStf_name());
                        // The header fields show the first supplier only, and are left unset when
                        // the list has no entry.
                        if (orderDetails.getData().getSupplier_info() != null && !orderDetails.getData().getSupplier_info().isEmpty()) {
                            binding.svalueNumber.setText(orderDetails.getData().getSupplier_info().get(0).getSname());
                            binding.svalueTime.setText(orderDetails.getData().getSupplier_info().get(0).getSphone());
                            binding.svaluePeople.setText(orderDetails.getData().getSupplier_info().get(0).getLink_name());
                            binding.svalueTimeValus.setText(orderDetails.getData().getSupplier_info().get(0).getMobile());
                        }

                    } else {
                        // When code is not "200", the server's msg is shown and the method returns
                        // normally, so the caller still switches to the content layout.
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rethrowing the exception unchecked lets it reach the caller's catch, which
                    // shows the error layout instead of content.
                    throw new RuntimeException(e);
                }
            }
        } else {
            throw new IllegalStateException("HTTP " + response.c());
        }
    }

}
