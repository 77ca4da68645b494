/*
 * Shows one purchase order's details and lets the user pay for it, cancel it, change its delivery
 * address or call a supplier. loadData reads the order code from the arguments and calls
 * loadDetail; when the reply's JSON has code "200", handleDetailResult fills the receiver, price
 * and order views and gives the supplier list to the adapter. Pay and cancel send the same
 * purchaseCode, so loadData must have run first; on success each shows a toast, posts a CommonBean
 * and closes the fragment. The address row opens SelectAddressFragment, and EventSelectBean events
 * with code "14" rewrite the receiver views. Tapping a supplier asks for call permission, then
 * shows a dial dialog.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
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
import com.garviro.plus.FragmentStayDetailsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddManagerBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.SelectAddressFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.OrderDetailsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.EventSelectBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 待支付详情界面
 */
public class ObligationDetailFragment extends BaseFragment {

    private FragmentStayDetailsBinding binding;
    // 订单编号
    private String purchaseCode;
    /**
     * Assigned only when a detail reply succeeds; stays null if the request fails or its code is
     * not "200".
     */
    private MyOrderDetailsBean orderDetails;
    // adapter
    private OrderDetailsAdapter adapter;
    // 选择的地址数据
    private AddManagerBean.DataBean.ListBean selectedListBean;

    /**
     * The click listeners and the RecyclerView are set up here, before any data loads, so the
     * adapter already exists when handleDetailResult calls setNewData.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 注入视图
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stay_details, container, false);
        // 绑定点击事件
        bindClickListeners();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with null data; rows appear only when handleDetailResult passes the supplier list
        // to setNewData.
        adapter = new OrderDetailsAdapter(R.layout.item_order_address, null);
        binding.recyclerView.setAdapter(adapter);
        // Turns off nested scrolling, so the list does not scroll on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnSupplierClickListener(new OrderDetailsAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String name, String mark, String mobile) {
                showCallConfirm(name, mark, mobile);
            }
        });
    }

    /**
     * The name and mark passed in are not used; only the phone reaches the dialog. If the call
     * permission is refused, nothing more happens here.
     */
    private void showCallConfirm(String name, String mark, String phone) {
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }
        });
    }

    private void showCallDialog(final String phone) {
        // A null or empty number shows a toast and no dialog.
        if (TextUtils.isEmpty(phone)){
            ToastUtil2.showToast(mainActivity,"联系方式为空");
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(phone);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly rather than opening the dialer, which
                    // is why showCallConfirm asks for the call permission before this dialog can
                    // appear.
                    Intent dialintent = new Intent(Intent.ACTION_CALL);
                    dialintent.setData(Uri.parse("tel:" + phone));
                    startActivity(dialintent);

                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dlg = builder.create();
            dlg.show();
        }
    }

    @Override
    public void loadData() {
        // 获取bundle数据
        Bundle bundle = getArguments();
        // Needs arguments holding an "id"; if getArguments() returns null, this line throws. That
        // value becomes purchaseCode, which payPurchase and cancelPurchase also send.
        purchaseCode = bundle.getString("id");
        // With a null or empty code no request is made, and the state layout is left as it is.
        if (!TextUtils.isEmpty(purchaseCode)) {
            loadDetail(purchaseCode);
        }
    }

    /**
     * Returns the fragment itself as the tag.
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * throttleFirst lets only the first click in each one-second window through, so a fast double
     * tap sends one pay or cancel request, not two.
     */
    private void bindClickListeners() {
        // 返回按钮
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> popBack());
        // 修改选择地址
        RxView.clicks(binding.addressLayout).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> addFragment(new SelectAddressFragment(), null));
        // 取消订单
        RxView.clicks(binding.cancelButton).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> cancelPurchase());
        // 支付按钮
        RxView.clicks(binding.payButton).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> payPurchase());
    }

    /**
     * 支付采购单
     */
    private void payPurchase() {
        // The dialog shown here is dismissed on both the failure and the reply path, so it cannot
        // stay on screen after a reply or an error.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_code",purchaseCode);
        com.alibaba.cloudapi.sdk.b.c.
                c().d().a(this).a("service.example").b("/order/purchase/pay_purchase").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // A failed request gives no toast; only the dialog closes.
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                // Any exception from handlePayResult, such as a null msg field, is caught and
                // printed, and finally still closes the dialog.
                try {
                    handlePayResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * 取消采购单
     */
    private void cancelPurchase() {
        // 显示进度条对话框
        loadingDialog.show();
        // Sends the same purchase_code as payPurchase, to the cancel path.
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_code", purchaseCode);
        com.alibaba.cloudapi.sdk.b.c.
                c().d().a(this).a("service.example").b("/order/purchase/cancel_purchase").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    handleCancelResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取采购单详情
     */
    public void loadDetail(String code) {
        // The loading state stays until one of the two callbacks replaces it, with the error state
        // on failure or the content state on a reply.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_code", code);
        com.alibaba.cloudapi.sdk.b.c.
                c().d().a(this).a
                ("service.example").b("/order/purchase/get_purchase_detail").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // A failed request shows the error state instead of the content.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);

            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // The content state is shown before parsing, so a non-200 code in the body
                    // still shows the content layout, with only a toast. A reply that fails to
                    // parse or fill, or a non-200 status, shows the error state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    handleDetailResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    private void handlePayResult(d response) {
        // Only when response.c() returns 200 is the reply read; for any other value nothing is
        // shown, and the caller's finally still closes the dialog.
        if (response.c()==200) {
            String result = new String((response.a()),
                    com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult",result);

            if (result!=null){
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String code=jsonObject.getString("code");
                    String msg=jsonObject.getString("msg");

                    // A code other than "200" shows the server's msg as a toast. A "200" code
                    // whose msg is not "success" shows nothing and leaves the fragment open.
                    if (TextUtils.equals("200", code)) {
                        DelTypeBean delTypeBean=new Gson().fromJson(result,DelTypeBean.class);
                        if (delTypeBean.getMsg().equals("success")){
                            ToastUtil2.showToast(getActivity(),"支付成功！");
                            // Posts a CommonBean holding the reply's code and the tag "fukuan";
                            // handleCancelResult posts the same tag, so subscribers cannot tell
                            // pay from cancel by the tag alone.
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(),"fukuan"));
                            // Closes the fragment only after a successful payment.
                            popBack();
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(),msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Follows the same steps as handlePayResult; only the success toast differs, and the same
     * CommonBean is posted before closing.
     */
    private void handleCancelResult(d response) {
        if (response.c()==200) {
            String result = new String((response.a()),
                    com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult",result);

            if (result!=null){
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String code=jsonObject.getString("code");
                    String msg=jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        DelTypeBean delTypeBean=new Gson().fromJson(result,DelTypeBean.class);
                        if (delTypeBean.getMsg().equals("success")){
                            ToastUtil2.showToast(getActivity(),"取消订单成功");
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(),"fukuan"));
                            popBack();
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(),msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * JSONException is handled here by showing the error state. Other exceptions, such as a null
     * field or a mobile number shorter than seven characters, go up to loadDetail's catch, which
     * also shows the error state.
     */
    private void handleDetailResult(d response) {
        if (response.c()==200) {
            String result = new String((response.a()), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        // The whole reply is parsed a second time, this time into
                        // MyOrderDetailsBean; the JSONObject above is used only for code and msg.
                        orderDetails = new Gson().fromJson(result, MyOrderDetailsBean.class);

                        // The receive_info value gets its own Gson pass into ReceiveInfoBean,
                        // apart from the main bean.
                        MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean receiveInfo =
                                new Gson().fromJson(orderDetails.getData()
                                        .getPurchase_info().getReceive_info(), MyOrderDetailsBean
                                        .DataBean.PurchaseInfoBean.ReceiveInfoBean.class);

                        // adapter
                        adapter.setNewData(orderDetails.getData().getSupplier_info());
                        binding.receiverNameText.setText(receiveInfo.getReceiver());// 用户名
                        String receiver_mobile = receiveInfo.getReceiver_mobile();
                        // Keeps the first three characters and everything from index 7 on, and
                        // puts four asterisks between them; "12345678901" becomes "123****8901". A
                        // number shorter than seven characters makes substring throw.
                        String maskedPhone = receiver_mobile.substring(0,3) + "****" +
                                receiver_mobile.substring(7,receiver_mobile.length());
                        binding.receiverMobileText.setText(maskedPhone);
                        binding.addressText.setText(receiveInfo.getAddress());// 收货地址

                        // Each price is joined to an empty string, so a number prints as it is and
                        // a null value prints as "null".
                        binding.originalPriceText.setText("￥" + orderDetails.getData().getPurchase_info()
                                .getOriginal_price() + "");
                        binding.freightPriceText.setText("￥" + orderDetails.getData().getPurchase_info()
                                .getFreight_price() + "");
                        binding.reducePriceText.setText("￥" + orderDetails.getData().getPurchase_info()
                                .getReduce_price() + "");
                        binding.payPriceText.setText("￥" + orderDetails.getData().getPurchase_info()
                                .getPay_price() + "");
                        binding.closingPriceText.setText("￥" + orderDetails.getData().getPurchase_info()
                                .getClosing_price() + "");

                        binding.purchaseCodeText.setText(orderDetails.getData().getPurchase_info().getPurchase_code());
                        binding.createTimeText.setText(orderDetails.getData().getPurchase_info().getCreate_time());
                        binding.staffNameText.setText(orderDetails.getData().getPurchase_info().getStf_name());

                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply body that is not valid JSON, or lacks code or msg, shows the error
                    // state even though the content state was already shown.
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            // Any response.c() value other than 200 replaces the content state with the error
            // state.
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    /**
     * This method and disposeMess both subscribe to EventSelectBean, so one posted event reaches
     * both, and each writes the same three text views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventSelectBean event) {
        // TextUtils.equals accepts a null code, which just fails the match.
        if (TextUtils.equals(event.getCode(), "14")) {
            binding.receiverNameText.setText(event.getData().getName());
            String tel = event.getData().getTel();
            // Masks the number the same way as in handleDetailResult, so tel must have at least
            // seven characters or substring throws.
            String maskedTel = tel.substring(0, 3) + "****" + tel.substring(7, tel.length());
            binding.receiverMobileText.setText(maskedTel);
            // The address is the plain join of address and details, with no separator.
            binding.addressText.setText(event.getData().getAddress() + event.getData().getDetails());
        }
    }

    /**
     * 订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void disposeMess(EventSelectBean event) {
        // Calling equals on getCode() throws if the code is null, unlike the TextUtils.equals
        // check in onMainEventBus.
        if (event.getCode().equals("14")) {
            // The selected item is kept in the field even when it is null; a null item leaves the
            // views unchanged.
            selectedListBean = event.getListBean();
            if (selectedListBean != null) {
                // Each part turns a null or empty value into "", so missing fields show blank, not
                // "null". The mobile is shown in full here, without masking.
                binding.receiverNameText.setText(TextUtils.isEmpty(selectedListBean.getReceiver()) ? "" : selectedListBean.getReceiver());
                binding.receiverMobileText.setText(TextUtils.isEmpty(selectedListBean.getReceiver_mobile()) ? "" : selectedListBean.getReceiver_mobile());
                binding.addressText.setText((TextUtils.isEmpty(selectedListBean.getProvince()) ? "" : selectedListBean.getProvince()) +
                        (TextUtils.isEmpty(selectedListBean.getCity()) ? "" : selectedListBean.getCity())
                        + (TextUtils.isEmpty(selectedListBean.getAddress()) ? "" : selectedListBean.getAddress())
                );
                // Hides the empty-address placeholder and shows the address block, so the views
                // filled above become visible.
                binding.emptyAddressView.setVisibility(View.INVISIBLE);
                binding.addressInfoView.setVisibility(View.VISIBLE);
            }
        }
    }
}
