/*
 * Shows one supplier's details and purchase orders, with a popup to edit the supplier or switch
 * its status. loadData reads "supplier_code" and "type". If the code is non-empty it starts the
 * detail and purchase-list requests, and it builds the popup either way. The detail reply fills
 * the text views and stores `detail`, which the edit action copies into a Bundle for
 * EditSuppLierFragment. The status action sends the opposite of `type`, and on success it posts a
 * CommonBean on EventBus and pops back. Tapping an order opens a detail screen chosen by its
 * status. Tapping a phone view requests call permission, then asks for confirmation before
 * dialing. An EventSupplierBean with code "xiaoz" reloads the details.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSupplierBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.CloseIngFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.IsOkDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.ObligationDetailFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.StaySaleDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.WaitSalesDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.adapter.SuppLierOrderAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.EventSupplierBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SuppLierDetailBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SuppLierOrderBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SuppLierDetailsFragment extends BaseFragment {

    private FragmentSupplierBinding binding;

    private SuppLierOrderAdapter orderAdapter;

    private String supplierCode;
    /**
     * Holds the "type" argument. "1" and "2" pick the popup label. toggleSupplierStatus sends "2"
     * when it is "1" and "1" in every other case.
     */
    private String type;
    /**
     * Set only when the detail response carries code "200". The edit action does nothing but
     * close the popup until that response has arrived.
     */
    private SuppLierDetailBean detail;

    /**
     * Stays null until showPopupMenu runs. The more-button listener calls showAsDropDown on it
     * without a null check.
     */
    private PopupWindow popupWindow;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_supplier,container,false);
        bindClicks();
        initOrderAdapter();
        return binding.getRoot();
    }

    private void initOrderAdapter() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        // The adapter starts with no data. parseOrderList fills it through setNewData.
        orderAdapter=new SuppLierOrderAdapter(R.layout.item_supplier_details,null);
        binding.contents.setAdapter(orderAdapter);
        orderAdapter.setOnOrderClickListener(new SuppLierOrderAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(SuppLierOrderBean.DataBean.PurchaseListBean bean) {
                Bundle bundle=new Bundle();
                bundle.putString("id",bean.getPurchase_code());
                // Status "5", "4", "3", "2" and "1" each open a different screen, with the
                // purchase code under "id". Any other status opens nothing, and a null status
                // throws a NullPointerException.
                if(bean.getStatus().equals("5")){
                    addFragment(new CloseIngFragment(),bundle);
                }else if (bean.getStatus().equals("4")) {
                    addFragment(new IsOkDetailsFragment(), bundle);
                } else if (bean.getStatus().equals("3")) {
                    addFragment(new StaySaleDetailsFragment(), bundle);
                } else if (bean.getStatus().equals("2")) {
                    addFragment(new WaitSalesDetailsFragment(), bundle);
                } else if (bean.getStatus().equals("1")) {
                    addFragment(new ObligationDetailFragment(), bundle);
                }
            }
        });
    }

    @Override
    public void loadData() {
        supplierCode = getArguments().getString("supplier_code");
        type = getArguments().getString("type");
        // When the code is null or empty, neither request is sent. detail then stays null, so Edit
        // only closes the popup.
        if(!TextUtils.isEmpty(supplierCode)){
            loadSupplierDetail(supplierCode);
            loadPurchaseList(supplierCode);
        }
        // Runs even without a supplier code. type.equals throws a NullPointerException if the
        // "type" argument is missing.
        showPopupMenu();
    }

    private void showPopupMenu() {
        View conventView=View.inflate(getActivity(),R.layout.pop_right,null);
        TextView tvEdit = conventView.findViewById(R.id.pop_edit);
        TextView tvDel = conventView.findViewById(R.id.pop_user);

        // Types "1" and "2" get different labels. Any other type keeps the label set in the
        // layout.
        if (type.equals("1")) {
            tvDel.setText("停用");
        } else if (type.equals("2")) {
            tvDel.setText("启用");
        }

        popupWindow = new PopupWindow(conventView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with the focusable and outside-touchable settings,
        // lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    popupWindow.dismiss();
                    return;
                }
                Bundle bundle = new Bundle();
                // Keys and getters do not line up by name. "s_address" receives the province and
                // "s_price" receives the street address, so the edit screen gets them under those
                // keys.
                bundle.putString("s_name", detail.getData().getSupplier_name());
                bundle.putString("s_tel", detail.getData().getSupplier_phone());
                bundle.putString("s_people", detail.getData().getLink_name());
                bundle.putString("s_phone", detail.getData().getMobile());
                bundle.putString("s_email",detail.getData().getEmail());
                bundle.putString("s_addres_city",detail.getData().getCity());
                bundle.putString("s_address_area",detail.getData().getArea());
                bundle.putString("s_address",detail.getData().getProvince());
                bundle.putString("s_price",detail.getData().getAddress());
                bundle.putString("s_website",detail.getData().getWebsite());
                bundle.putString("s_remak",detail.getData().getRemark());
                bundle.putString("code",supplierCode);
                addFragment(new EditSuppLierFragment(),bundle);

                popupWindow.dismiss();
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so the popup closes at once while the loading
                // dialog covers the wait.
                toggleSupplierStatus();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.back)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->popBack());
        // Unlike the other views, this click is not throttled, so every tap re-shows the popup.
        binding.imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAsDropDown(v);
            }
        });
        RxView.clicks(binding.valuesTelTel)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->checkAndDial(binding.valuesTelTel.getText().toString()));
        RxView.clicks(binding.valuesLianxiren)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->checkAndDial(binding.valuesLianxiren.getText().toString()));
        // This icon dials the same number as valuesLianxiren, the mobile from getMobile, not the
        // supplier phone.
        RxView.clicks(binding.imageTelTwo)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->checkAndDial(binding.valuesLianxiren.getText().toString()));
    }

    private void checkAndDial(String phone) {
        // showDialDialog runs only from onAllGranted, so if permission is denied, nothing else
        // happens here.
        permissionHelper.requestCallPermission(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showDialDialog(phone);
            }
        });
    }

    private void showDialDialog(String phone) {
        // Before the detail reply arrives, the phone views are empty, so a tap gives this toast
        // rather than a dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(phone);
            //点击对话框以外的区域是否让对话框消失
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //调用系统Dialer
                    Intent i = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL places the call straight away. That needs the CALL_PHONE
                    // permission, which is why checkAndDial asks for permission first.
                    i.setData(Uri.parse("tel:" + phone));
                    startActivity(i);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            //创建并显示
            builder.create().show();
        }
    }

    /**
     * Also called by onMainEventBus with an id carried in an event, not only with the stored
     * supplierCode.
     */
    public void loadSupplierDetail(String code) {
        HashMap<String,String> map=new HashMap<>();
        map.put("supplier_code",code);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.parts-supply.example")
                .b("/stock/supplier_detail")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        // Failures are only logged. The state layout is left as loadPurchaseList
                        // set it, and the detail views stay blank.
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            parseSupplierDetail(response);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void toggleSupplierStatus() {
        // Both callbacks dismiss this dialog, including the success path before parsing, so it
        // never stays open after a reply or a failure.
        loadingDialog.show();
        HashMap<String,String> map=new HashMap<>();
        map.put("supplier_code",supplierCode);
        // Example: type "1" sends status "2", while type "2" or any other value sends status "1".
        if (type.equals("1")) {
            map.put("status", "2");
        } else {
            map.put("status", "1");
        }
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.parts-supply.example")
                .b("/stock/start_stop_supplier")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            parseToggleResult(response);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadPurchaseList(String supplierCode) {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String ,String> map=new HashMap<>();
        // Asking for page 1 with a page size of 100000 fetches the whole order list in one
        // request, with no further paging.
        map.put("pagesize","100000");
        map.put("page","1");
        map.put("supplier_code",supplierCode);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.parts-supply.example")
                .b("/stock/purchase_list")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            parseOrderList(response);
                            // The content state is shown only after parsing finishes. If parsing
                            // throws, the error state is shown instead.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }catch (Exception e){
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    private void parseOrderList(d res) {
        // For any c() other than 200 nothing is parsed and no exception is thrown, so the caller
        // shows the content state with an empty list.
        if (res.c() == 200) {
            String resule = new String(res.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TestPlateServiceDemo", resule);
            if (resule != null) {
                try {
                    JSONObject object=new JSONObject(resule);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if(TextUtils.equals("200",code)){
                        SuppLierOrderBean bean=new Gson().fromJson(resule,SuppLierOrderBean.class);
                        orderAdapter.setNewData(bean.getData().getPurchase_list());
                        // With zero orders the list view is hidden and reVivi stays visible.
                        // Otherwise reVivi is hidden. A null list throws here, and the caller
                        // catches it and shows the error state.
                        if(bean.getData().getPurchase_list().size() ==0){
                            binding.contents.setVisibility(View.INVISIBLE);
                        }else{
                            binding.reVivi.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        ToastUtil2.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged. The caller still switches to the content
                    // state.
                    e.printStackTrace();
                }
            }
        }
    }

    private void parseToggleResult(d res) {
        if (res.c() == 200) {
            String resule = new String(res.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TestPlateServiceDemo", resule);
            if (resule != null) {
                try {
                    JSONObject object=new JSONObject(resule);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if(TextUtils.equals("200",code)){
                        DelTypeBean bean=new Gson().fromJson(resule,DelTypeBean.class);
                        // Success needs both code "200" and msg "success". A "200" with any other
                        // msg shows nothing and keeps the page open.
                        if(bean.getMsg().equals("success")){
                            ToastUtil2.showToast(getActivity(),"操作成功");
                            // The event is posted before popBack, so any subscriber receives it
                            // while this fragment is being removed.
                            EventBus.getDefault().post(new CommonBean(bean.getCode(),"suresure"));
                            popBack();
                        }
                    }else{
                        ToastUtil2.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void parseSupplierDetail(d res) {
        if (res.c() == 200) {
            String resule = new String(res.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TestPlateServiceDemo", resule);
            if (resule != null) {
                try {
                    JSONObject object=new JSONObject(resule);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if(TextUtils.equals("200",code)){
                        // detail is replaced only on code "200". Other codes are ignored without a
                        // toast, unlike the other parsers.
                        detail = new Gson().fromJson(resule, SuppLierDetailBean.class);
                        binding.textName.setText(detail.getData().getSupplier_name());
                        binding.valuesTelTel.setText(detail.getData().getSupplier_phone());
                        // valuesTel shows the contact name and valuesLianxiren the mobile. The
                        // dial bindings read valuesLianxiren, so a swap here would change the
                        // number dialed.
                        binding.valuesTel.setText(detail.getData().getLink_name());
                        binding.valuesLianxiren.setText(detail.getData().getMobile());
                        binding.valuesAddress.setText(detail.getData().getAddress());
                        binding.valuesEmal.setText(detail.getData().getEmail());
                        binding.valuesRemk.setText(detail.getData().getRemark());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the detail request and the view
     * updates it leads to start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventSupplierBean bean){
        // Only code "xiaoz" triggers a reload, using getPrv_id() as the supplier code. The
        // purchase list and the supplierCode field are left unchanged.
        if (bean.getCode().equals("xiaoz")) {
            loadSupplierDetail(bean.getData().getPrv_id());
        }
    }
}
