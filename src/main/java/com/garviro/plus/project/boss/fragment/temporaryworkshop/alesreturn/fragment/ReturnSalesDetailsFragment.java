/*
 * Shows the details of one return record and lets the user act on it. loadData reads the record id
 * and, when it is non-empty, loadDetail requests the detail. handleDetailResponse then fills the
 * supplier list adapter and the text views, including the contact, masked phone and address taken
 * from a nested distribution JSON string. The edit button opens DistributionInfoFragment with the
 * same id, the cancel button sends a cancel request handled by handleCancelResponse, and the copy
 * button copies the shown address. Phone taps in supplier rows go through a permission request and
 * a confirm dialog before a call starts.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment;

import android.app.AlertDialog;
import android.content.ClipboardManager;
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
import com.garviro.plus.FragmentReturnSalesDetailsBinding;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class ReturnSalesDetailsFragment extends BaseFragment {
    private FragmentReturnSalesDetailsBinding binding;
    /**
     * Supplier list adapter: created empty in initRecycler and filled with supplier_info by
     * handleDetailResponse.
     */
    private SalesReturnFirstAdapter adapter;

    /**
     * Record id from the "id" argument, used by the detail and cancel requests and handed on to
     * DistributionInfoFragment.
     */
    private String returnCode;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containnt, Bundle saveInstance) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_return_sales_details, containnt, false);
        bindClicks();
        initRecycler();
        return binding.getRoot();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(layoutManager);

        // Starts with null data; rows arrive later through setNewData once the detail request
        // succeeds.
        adapter = new SalesReturnFirstAdapter(R.layout.item_sales, null);
        binding.contentsList.setAdapter(adapter);
        binding.contentsList.setNestedScrollingEnabled(false);

        // A phone tap in a supplier row goes through three steps: permission request, confirm
        // dialog, then the call intent.
        adapter.setListener(new SalesReturnFirstAdapter.OnTelClickListener() {
            @Override
            public void onTelCall(String tel) {
                checkCallPermission(tel);
            }
        });
    }

    private void checkCallPermission(String tel) {
        // showCallDialog is reached only from the all-granted callback, so no dialog appears
        // unless every requested permission is granted.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(tel);
            }
        });
    }

    private void showCallDialog(final String tel) {
        // A null or empty number shows a toast instead of the dialog, so no tel: URI is built for
        // it.
        if (TextUtils.isEmpty(tel)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(tel);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly rather than opening the dialer, which
                    // is why the call-phone permission is requested first; for example, tel
                    // "12345678901" becomes the URI tel:12345678901.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + tel);
                    intent.setData(data);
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
        returnCode = getArguments().getString("id");
        // With no id, the detail request is skipped and the state layout is left as it is.
        if (!TextUtils.isEmpty(returnCode)) {
            loadDetail(returnCode);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // Opens DistributionInfoFragment on the back stack; the Bundle key "id" matches what that
        // fragment reads in loadData.
        RxView.clicks(binding.editReturnText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", returnCode);
            getFragmentBean().setAliasName("DistributionInfoFragment")
                    .setFragment(new DistributionInfoFragment())
                    .setAddToBackStack(true)
                    .setBundle(bundle)
                    .commit();
        });
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> popBack());
        RxView.clicks(binding.passReturnText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> cancelReturn());
        // Every button here accepts at most one tap per second, which also keeps a double tap from
        // sending two cancel requests.
        RxView.clicks(binding.cvText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> copyToClipboard());
    }

    private void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        // Copies whatever addressText shows at that moment. After a successful load, that is the
        // region text followed by the distribution address.
        clipboard.setText(binding.addressText.getText().toString());
        ToastUtil2.showToast(getActivity(), "已复制");
    }

    private void cancelReturn() {
        // The loading dialog is dismissed on both paths: in the failure callback, and in the
        // finally block of the success callback.
        loadingDialog.show();
        HashMap<String, String> param = new HashMap<>();
        param.put("returncode", returnCode);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("service-host.example")
                .b("/order/purchase/cancel_return_purchase").b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {//失败
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {//成功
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

    public void loadDetail(String code) {
        // The loading state gives way to the error state on failure, or to the content state on
        // success.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> param = new HashMap<>();
        param.put("returncode", code);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("service-host.example")
                .b("/order/purchase/return_purchase_detail").b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {//失败
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {//成功
                        try {
                            // The content state is shown before parsing, so it appears even when
                            // the reply fails the 200 check or has a non-"200" code.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            handleDetailResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only an HTTP 200 reply is parsed. JSONException is caught below. Other exceptions reach the
     * catch in loadDetail, and every field after the failing line stays unset.
     */
    private void handleDetailResponse(d response) {
        String result = null;
        if (response.c() == 200) {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        SalesDetailsBean bean = gson.fromJson(result, SalesDetailsBean.class);
                        // setNewData replaces the adapter's rows with the supplier list from this
                        // reply.
                        adapter.setNewData(bean.getData().getSupplier_info());

                        binding.remarkText.setText(bean.getData().getPurchase_info().getRemark());
                        // This is set only when there is at least one supplier. The text is later
                        // replaced by the distribution address.
                        if (!bean.getData().getSupplier_info().isEmpty()) {
                            binding.addressText.setText(bean.getData().getSupplier_info().get(0).getAddress());
                        }
                        // Prices are shown as a ¥ sign followed by the server value as given, with
                        // no number formatting.
                        binding.detailsPriceText.setText("¥" + bean.getData().getPurchase_info().getClosing_price());

                        binding.saleValues.setText(bean.getData().getPurchase_info().getReason());
                        binding.numberValues.setText(bean.getData().getPurchase_info().getNum());
                        binding.priceValues.setText("¥" + bean.getData().getPurchase_info().getReturn_price());
                        binding.payTimeValues.setText(bean.getData().getPurchase_info().getTo_audit_time());
                        binding.numValues.setText(bean.getData().getPurchase_info().getReturncode());

                        // distribution_info arrives as a JSON string inside the reply, so it is
                        // parsed a second time. A missing name, tel, address or region key throws
                        // JSONException, which leaves the fields below unchanged.
                        JSONObject distributionInfo = new JSONObject(bean.getData().getPurchase_info().getDistribution_info());
                        String name = distributionInfo.getString("name");
                        String tel = distributionInfo.getString("tel");
                        String address = distributionInfo.getString("address");
                        JSONArray region = distributionInfo.getJSONArray("region");
                        String regionText = "";
                        // Region entries are joined with no separator: ["A","B","C"] gives "ABC",
                        // which is then placed before the street address.
                        for (int i = 0; i < region.length(); i++) {
                            regionText += region.get(i);
                        }

                        binding.returnSales.setText(name);
                        // Only an 11-character number is masked, keeping the first three and last
                        // four characters: "12345678901" shows as "123****8901". Any other length
                        // is shown unchanged.
                        if (tel.length() != 11) {
                            binding.returnNumber.setText(tel);
                        } else {
                            String maskedTel = tel.substring(0, 3) + "****" + tel.substring(7, tel.length());
                            binding.returnNumber.setText(maskedTel);
                        }
                        binding.addressText.setText(regionText + address);
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the same reply checks as handleDetailResponse. Success needs code "200" and msg
     * "success": a toast is shown, a CommonBean with status "passreturn" is posted and the page
     * pops back. Any other msg or code shows the server msg instead.
     */
    private void handleCancelResponse(d response) {
        String result = null;
        if (response.c() == 200) {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean bean = gson.fromJson(result, DelTypeBean.class);

                        if (bean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "取消退货成功");
                            // Posted before popBack; DistributionInfoFragment ignores this status,
                            // since it closes only on "sure".
                            EventBus.getDefault().post(new CommonBean(bean.getCode(),"passreturn"));
                            popBack();
                        } else {
                            ToastUtil2.showToast(getActivity(), msg);
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
