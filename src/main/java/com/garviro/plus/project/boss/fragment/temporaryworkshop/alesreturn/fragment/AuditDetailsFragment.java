/*
 * Shows one purchase return's details and lets the user cancel it or dial a number from its list.
 * loadData reads the "id" argument into returnCode, loadReturnDetail posts it as "returncode", and
 * parseDetail fills the adapter and six text views from the JSON body via Gson. The cancel button
 * posts the same returnCode to a second endpoint; on success handleCancelResponse posts an
 * EventBus CommonBean and pops the fragment. Phone taps in the adapter pass a call-permission
 * check, then a confirm dialog, then an ACTION_CALL intent, and clicks on the cancel and back
 * buttons are throttled to one per second.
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

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAuditDetailsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter.SalesReturnFirstAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesDetailsBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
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

public class AuditDetailsFragment extends BaseFragment {

    /**
     * Assigned in createContentView; the click setup, the list setup and parseDetail all
     * dereference it.
     */
    private FragmentAuditDetailsBinding binding;
    /**
     * Set by loadData and reused by cancelReturn, so a cancel sends whatever id the last load
     * read.
     */
    private String returnCode;
    /**
     * Created in initRecyclerView with no data; parseDetail replaces its list with supplier_info.
     */
    private SalesReturnFirstAdapter salesAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because bindClickListeners and initRecyclerView both read views
        // from binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audit_details, container, false);
        bindClickListeners();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(linearLayoutManager);
        salesAdapter = new SalesReturnFirstAdapter(R.layout.item_sales, null);
        binding.contents.setAdapter(salesAdapter);
        binding.contents.setNestedScrollingEnabled(false);
        // Each phone tap in a row is routed through requestCall, so the permission check always
        // comes before the dialog.
        salesAdapter.setListener(new SalesReturnFirstAdapter.OnTelClickListener() {
            @Override
            public void onTelCall(String tel) {
                requestCall(tel);
            }
        });
    }

    /**
     * showCallDialog runs only from the OnAllGrantedListener handed to
     * permissionHelper.checkCallPermission; if that listener is never invoked, no dialog appears.
     */
    private void requestCall(String phone) {
        permissionHelper.checkCallPermission(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }
        });
    }

    /**
     * 显示拨打电话的dialog
     *
     * @param phone 电话号码
     */
    private void showCallDialog(final String phone) {
        // A null or empty number ends here with a toast and no dialog, so ACTION_CALL is never
        // given an empty tel: URI.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
            dialog.setTitle("拨打电话");
            dialog.setMessage(phone);
            dialog.setCancelable(true);
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly, so this positive button is the last
                    // user step; phone "12345" becomes the URI tel:12345.
                    Intent call = new Intent(Intent.ACTION_CALL);
                    call.setData(Uri.parse("tel:" + phone));
                    startActivity(call);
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
    }


    /**
     * Reads the "id" argument as the return code; an empty or missing id returns before any
     * request, leaving the state layout as it was.
     */
    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        returnCode = arguments.getString("id");

        if (TextUtils.isEmpty(returnCode)) {
            return;
        }
        loadReturnDetail(returnCode);
    }

    /**
     * Returns the fragment itself, the same object both requests pass to a(this).
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    //绑定点击事件
    private void bindClickListeners() {
        //取消退货
        RxView.clicks(binding.passReturnText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Runs only for the first tap in each one-second window: taps at 0 s, 0.4 s
                    // and 1.2 s call cancelReturn at 0 s and 1.2 s, and no confirmation is asked
                    // before the request.
                    cancelReturn();
                });
        //返回
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Same one-second throttle; popBack is also reached after a successful cancel
                    // in handleCancelResponse.
                    popBack();
                });
    }

    /**
     * 取消退货单
     */
    private void cancelReturn() {
        // The dialog stays up until one of the two callbacks below dismisses it.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("returncode", returnCode);
        // Only returncode is sent, taken from the last loadData.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("stock-api.example").b("/order/purchase/cancel_return_purchase").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                // A request exception only closes the dialog, with no toast or state change, so
                // the cancel button can be tapped again.
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // Dismissing before handleCancelResponse closes the dialog even if that method
                    // throws, since this catch only prints the trace.
                    loadingDialog.dismiss();
                    handleCancelResponse(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取商家退货订单详情
     *
     * @param returnCode 退货单码
     */
    public void loadReturnDetail(String returnCode) {
        // The loading state covers the view until a callback replaces it with content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("returncode", returnCode);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("stock-api.example").b("/order/purchase/return_purchase_detail").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // A failed request switches straight to the error state with no toast.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // The content state is shown before parsing. If parsing fails or the HTTP
                    // status is not 200, the error state replaces it.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    parseDetail(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }


    /**
     * The body is parsed only when response.c() returns 200. Otherwise the error state is shown
     * and no toast. If "code" or "msg" is missing, getString throws JSONException, which is
     * caught here, so nothing is shown either.
     */
    private void parseDetail(d response) {
        if (response.c() == 200) {
            // Builds the body text from the bytes of response.a(), using
            // com.alibaba.cloudapi.sdk.c.a.a as the charset, and logs it under the tag
            // VerifyResult.
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", s);
            if (s != null) {
                JSONObject responseJson = null;
                try {
                    responseJson = new JSONObject(s);
                    // JSONObject.getString turns a numeric code such as 200 into "200", so the
                    // comparison below matches whether the server sends a number or a string.
                    String code = responseJson.getString("code");
                    String msg = responseJson.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        // The body is parsed a second time, by Gson, into the typed bean; the
                        // JSONObject served only to check code and read msg.
                        SalesDetailsBean salesDetailsBean = gson.fromJson(s, SalesDetailsBean.class);
                        // A missing data object or purchase_info makes this chain throw
                        // NullPointerException. The caller's catch (Exception) catches it and
                        // shows the error state.
                        salesAdapter.setNewData(salesDetailsBean.getData().getSupplier_info());
                        //退货总额合计、退货原因、已退货商品总数
                        binding.detailsPrice.setText("¥" + salesDetailsBean.getData().getPurchase_info().getClosing_price());
                        // The text views take the PurchaseInfoBean strings unchanged; only the two
                        // prices gain a "¥" prefix, so closing_price "120.50" shows as ¥120.50.
                        binding.saleValues.setText(salesDetailsBean.getData().getPurchase_info().getReason());
                        binding.numberValues.setText(salesDetailsBean.getData().getPurchase_info().getNum());
                        //合计应退、提交时间、退货订单编号
                        binding.priceValues.setText("¥" + salesDetailsBean.getData().getPurchase_info().getReturn_price());
                        // to_audit_time is shown as sent, with no date formatting.
                        binding.payTimeValues.setText(salesDetailsBean.getData().getPurchase_info().getTo_audit_time());
                        binding.numValues.setText(salesDetailsBean.getData().getPurchase_info().getReturncode());
                    } else {
                        // A body code other than "200" shows msg as a toast while the content
                        // state set by the caller stays visible.
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }


    /**
     * Applies the same status and code checks as parseDetail to the cancel reply, then also
     * requires the msg read through DelTypeBean to equal "success" before confirming. When
     * response.c() is not 200, nothing is shown and the fragment stays open.
     */
    private void handleCancelResponse(d response) {
        if (response.c() == 200) {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", s);
            if (s != null) {
                JSONObject responseJson = null;
                try {
                    responseJson = new JSONObject(s);
                    String code = responseJson.getString("code");
                    String msg = responseJson.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean delTypeBean = gson.fromJson(s, DelTypeBean.class);
                        if (delTypeBean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "取消退货成功");
                            // The success path runs in order: toast, an EventBus post of a
                            // CommonBean built from the body code and the tag "passreturn", then
                            // popBack.
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(), "passreturn"));
                            popBack();
                        } else {
                            ToastUtil2.showToast(getActivity(), msg);
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
            }
        }
    }

}
