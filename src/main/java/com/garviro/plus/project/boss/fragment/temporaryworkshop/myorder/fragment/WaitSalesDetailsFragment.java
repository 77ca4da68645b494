/*
 * Shows one purchase order, fetched by its code, and lets the user cancel it or phone a supplier.
 * loadData reads the code from the "id" argument and calls loadPurchaseDetail. That reply fills
 * the receiver, price, order and first-supplier views and the supplier list through binding and
 * supplierAdapter, so both must already be set up by createContentView. cancelPurchase posts the
 * same stored code; on success handleCancelResponse posts a CommonBean with status "fahuo" on
 * EventBus and pops the fragment. Every phone action goes through the call permission request,
 * then a confirm dialog, and only then starts an ACTION_CALL intent.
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

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentWaitSaleBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.OrderDetailsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class WaitSalesDetailsFragment extends BaseFragment {

    private FragmentWaitSaleBinding binding;

    /**
     * Holds null until loadData reads the "id" argument; cancelPurchase sends whatever value is
     * stored here.
     */
    private String  purchaseCode;
    /**
     * Shows the supplier_info entries of the last detail reply; its click listener passes only the
     * clicked supplier's phone on to requestCall.
     */
    private OrderDetailsAdapter supplierAdapter;
    /**
     * Last Gson-parsed detail reply, replaced on each successful load with a "200" code.
     */
    private MyOrderDetailsBean detailsBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wait_sale, container, false);
        // Must follow the inflate, because bindClicks and setupRecyclerView both read views from
        // binding.
        bindClicks();
        // recyclerView
        setupRecyclerView();
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        // linear layout manager
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        binding.reRecycler.setLayoutManager(linearLayoutManager1);
        // adapter
        supplierAdapter = new OrderDetailsAdapter(R.layout.item_order_address, null);
        binding.reRecycler.setAdapter(supplierAdapter);
        binding.reRecycler.setNestedScrollingEnabled(false);
        supplierAdapter.setOnSupplierClickListener(new OrderDetailsAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String supplierName, String supplierId, String supplierPhone) {
                // The supplier name and id are ignored; only the phone reaches the permission and
                // dialog path.
                requestCall(supplierPhone);
            }
        });
    }

    private void requestCall(final  String phone){
        // showCallDialog runs only from the all-granted callback, so a denied permission shows no
        // dialog. phone is final so the anonymous listener can capture it.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }
        });
    }

    private void showCallDialog(final String phone){

        // isEmpty is true for both null and "", and either case shows a toast instead of the
        // dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        }else {
            // 弹出对话框，确认后拨打电话
            AlertDialog.Builder builder2 = new AlertDialog.Builder(mainActivity);
            builder2.setTitle("拨打电话");
            builder2.setMessage(phone);
            builder2.setCancelable(true);

            builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL dials immediately without a dialer screen, which is why
                    // requestCall asks for the call permission before this can run.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder2.create().show();
        }

    }

    @Override
    public void loadData() {
        // getString returns null when the "id" key is absent, and that null is then put into the
        // request map.
        purchaseCode = getArguments().getString("id");
        loadPurchaseDetail(purchaseCode);
    }

    @Override
    public Object getRequestTag() {
        // Returns the fragment itself, the same object each request builder chain here is given
        // via a(this).
        return this;
    }

    private void bindClicks() {

        // Every click stream uses throttleFirst, which passes the first click and drops further
        // clicks for one second, so a quick double tap does not send two cancels or open two
        // dialogs.
        RxView.clicks(binding.passText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> cancelPurchase());

        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        // Both phone views and their icons dial whatever text showDetailResponse last wrote:
        // svalueTimeText holds the supplier's sphone, svalueTimeValusText its mobile.
        RxView.clicks(binding.telImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> requestCall(binding.svalueTimeText.getText().toString()));

        RxView.clicks(binding.svalueTimeText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> requestCall(binding.svalueTimeText.getText().toString()));

        RxView.clicks(binding.telImageTwo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> requestCall(binding.svalueTimeValusText.getText().toString()));

        RxView.clicks(binding.svalueTimeValusText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> requestCall(binding.svalueTimeValusText.getText().toString()));
    }

    private void cancelPurchase() {
        // Both callbacks dismiss this dialog: the failure callback does it directly, and the reply
        // callback does it in finally, so an exception thrown while handling the reply still
        // closes it.
        loadingDialog.show();

        HashMap<String, String> param = new HashMap<>();
        param.put("purchase_code", purchaseCode);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.shop.example")
                .b("/order/purchase/cancel_purchase").b(param).a(new a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                try {
                    handleCancelResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void loadPurchaseDetail(String p_code) {

        // Moves to the content state only after showDetailResponse returns normally; a transport
        // failure or an exception while showing the reply shows the error state instead.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        // 将请求参数设置到param
        HashMap<String, String> param = new HashMap<>();
        param.put("purchase_code", p_code);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.shop.example")
                .b("/order/purchase/get_purchase_detail").b(param).a(new a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                try {
                    showDetailResponse(response);
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    /**
     * Acts only when response.c() is 200 and the body's code field is "200". A non-200 code only
     * toasts msg, and the caller still switches to the content state. A JSONException, such as a
     * missing code or msg key, is caught here and also ends in the content state. Other runtime
     * exceptions, such as a null field or an empty supplier list, propagate to loadPurchaseDetail
     * and show the error state.
     */
    private void showDetailResponse(d response) {
        int stateCode = response.c();
        if(stateCode == 200){
            String resultStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            LogStub.logInfo("VerifyResult", resultStr);

            if( resultStr != null ) {
                //  解析jsonobject
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    String code = jsonObject.getString ("code");
                    String msg = jsonObject.getString ("msg");

                    if (TextUtils.equals("200",code)) {
                        // The same body is parsed a second time, now with Gson into the full bean.
                        detailsBean = new Gson().fromJson(resultStr, MyOrderDetailsBean.class);

                        // Hides passText, the view wired to cancelPurchase, when is_cancel is "1".
                        // INVISIBLE keeps its layout space, so the surrounding views do not shift.
                        if(detailsBean.getData().getPurchase_info().getIs_cancel().equals("1")){
                            binding.passText.setVisibility(View.INVISIBLE);
                        }else {
                            binding.passText.setVisibility(View.VISIBLE);
                        }

                        // receive_info goes through its own fromJson call into ReceiveInfoBean,
                        // separate from the parse of the whole reply.
                        MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean receiveInfoBean = new Gson().fromJson(detailsBean.getData().getPurchase_info().getReceive_info(), MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean.class);

                        supplierAdapter.setNewData(detailsBean.getData().getSupplier_info());
                        supplierAdapter.setNewData(detailsBean.getData().getSupplier_info());

                        binding.returnSalesText.setText(receiveInfoBean.getReceiver());
                        String phone = receiveInfoBean.getReceiver_mobile();
                        // Keeps the first 3 characters and everything from index 7 on, e.g.
                        // 13812345678 becomes 138****5678. A mobile shorter than 7 characters
                        // throws here; the catch in loadPurchaseDetail shows the error state.
                        String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                        binding.returnNumberText.setText(maskedPhone);
                        binding.addressText.setText(receiveInfoBean.getAddress());

                        // Each amount is shown exactly as the reply gives it, prefixed with the
                        // yuan sign; no number formatting is applied.
                        binding.saleValuesText.setText("￥" + detailsBean.getData().getPurchase_info().getOriginal_price());
                        binding.numberValues.setText("￥" + detailsBean.getData().getPurchase_info().getFreight_price());
                        binding.priceValues.setText("￥" + detailsBean.getData().getPurchase_info().getReduce_price());
                        binding.payTimeValues.setText("￥" + detailsBean.getData().getPurchase_info().getPay_price());
                        binding.numValues.setText("￥" + detailsBean.getData().getPurchase_info().getClosing_price());

                        binding.valueNumberText.setText(detailsBean.getData().getPurchase_info().getPurchase_code());
                        binding.valueTimeText.setText(detailsBean.getData().getPurchase_info().getCreate_time());
                        binding.valuePeopleText.setText(detailsBean.getData().getPurchase_info().getStf_name());

                        // Only the first supplier fills these four views. An empty supplier_info
                        // list makes get(0) throw IndexOutOfBoundsException, which
                        // loadPurchaseDetail turns into the error state.
                        binding.svalueNumberText.setText(detailsBean.getData().getSupplier_info().get(0).getSname());
                        binding.svalueTimeText.setText(detailsBean.getData().getSupplier_info().get(0).getSphone());
                        binding.svaluePeopleText.setText(detailsBean.getData().getSupplier_info().get(0).getLink_name());
                        binding.svalueTimeValusText.setText(detailsBean.getData().getSupplier_info().get(0).getMobile());

                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch( JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs the same status, code and msg checks as showDetailResponse. The page pops only when the
     * Gson-parsed msg equals "success", so a "200" code with any other msg leaves the page open
     * with no toast.
     */
    private void handleCancelResponse(d response) {
        int stateCode = response.c();
        if(stateCode == 200){
            String resultStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            LogStub.logInfo("VerifyResult", resultStr);

            if( resultStr != null ) {
                //  解析jsonobject
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    String code = jsonObject.getString ("code");
                    String msg = jsonObject.getString ("msg");

                    if (TextUtils.equals("200",code)) {
                        DelTypeBean delTypeBean = new Gson().fromJson( resultStr ,DelTypeBean.class);

                        if(delTypeBean.getMsg().equals("success")){
                            ToastUtil2.showToast(getActivity(), "取消订单成功");
                            // Posts the reply's code with status "fahuo". The onMainEventBus
                            // handler in WaitSalesFragment reloads only on "shouhuo", so that
                            // handler ignores this event.
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(), "fahuo"));
                            // Pops only after the event is posted, so MAIN-thread subscribers
                            // registered at that moment are already queued.
                            popBack();
                        }

                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch( JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
