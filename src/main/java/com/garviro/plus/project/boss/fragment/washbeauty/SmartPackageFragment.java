/*
 * Two-tab page that lists service packages and smart packages and pays for a chosen smart package.
 * loadData requests both lists. Each successful reply is parsed into its bean and fills its
 * RecyclerView. Switching tabs reloads a list only while its bean is still null; otherwise it
 * toggles which list, underline and pay button are visible. Choosing a smart package records its
 * name and id, and the pay button then opens PackagePayDialog with the name, total price and ids.
 * The dialog's first option requests payment data for those ids and hands it to WXPayHelper. A
 * pay-success event with msg 170 to 173 posts FXBean("1201") and closes the page after 300 ms.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscSmartPackageBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SmartPkgListAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SmartPkgServiceAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPaySuccessBean;
import com.garviro.plus.project.boss.bean.washbeautybean.PayPackageBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPkgServiceBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PackagePayDialog;
import com.garviro.plus.wxapi.WXPayHelper;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**智能套餐套餐页面*/
public class SmartPackageFragment extends BaseFragment {

    private FragmentJscSmartPackageBinding binding;
    private SmartPkgServiceAdapter smartPkgServiceAdapter;
    private SmartPkgListAdapter smartPkgListAdapter;
    /**
     * Parsed service list; null until handleServiceResponse succeeds, and switchTab(0) treats null
     * as "not loaded yet".
     */
    private SmartPkgServiceBean smartPkgListBean1;
    /**
     * Parsed smart package list; null until handlePackageListResponse succeeds, which switchTab(1)
     * uses to decide whether to reload.
     */
    private SmartPackageListBean smartPkgListBean2;
    /**
     * Filled by onCheckPackage; onPayClick treats an empty name1 as no package chosen.
     */
    private String id1="";
    private String name1="";
    /**
     * Assigned in handlePayResponse just before WechatPay reads it.
     */
    private PayPackageBean.DataBean bean;//微信支付参数实体类


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_smart_package, container, false);

        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void  bindClicks(){
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->popBack());

        RxView.clicks(binding.tvRight)//权益
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->onEquityClick());

        RxView.clicks(binding.rlService)//服务套餐
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->switchTab(0));

        RxView.clicks(binding.rlSmargPkg)//智能套餐
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->switchTab(1));

        RxView.clicks(binding.btnConfirm)//支付
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->onPayClick());
    }

    /**处理支付点击*/
    private void onPayClick() {
        if (TextUtils.isEmpty(name1)) {
            ToastUtil2.showToast(mainActivity, "请先选择一款套餐");
        } else {
            // formatPrice returns a double, so trailing zeros are lost in the text: a total of
            // 12.50 is sent as "12.5" and 12 as "12.0".
            String price=String.valueOf(formatPrice(smartPkgListAdapter.getTotalPrice()));
            String childId=smartPkgListAdapter.getSelectedChildId();
            HashMap<String,String> params=new HashMap<>();
            params.put("name",name1);
            params.put("price",price);
            // When the adapter reports no selected child, package_id falls back to id1 from
            // onCheckPackage; otherwise the adapter's selected package id is used, and child_id is
            // stored as given.
            params.put("package_id", TextUtils.isEmpty(childId)?id1:smartPkgListAdapter.getSelectedPackageId());
            params.put("child_id",childId);
            showPayDialog(params);
        }
    }

    //格式化价格
    private double formatPrice(double price){
        DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Rounds to two decimals through text and parses back, e.g. 3.456 becomes "3.46" and then
        // 3.46.
        return Double.valueOf(df.format(price));
    }

    //权益页面跳转
    private void onEquityClick(){
        try {
            Bundle bundle=new Bundle();
            // Uses the first service entry's type and service type; a null bean or empty list
            // throws, the exception is caught and logged, and nothing opens.
            String opType=smartPkgListBean1.getData().getList().get(0).getType_id();
            String serviceType=smartPkgListBean1.getData().getList().get(0).getService_type();
            bundle.putString("type_id", opType);
            bundle.putString("service_type", serviceType);
            addFragment(new QuickCarEquityFragment(),bundle);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void switchTab(int i){
        // Tab 0 shows the service list and hides the pay button; tab 1 shows the smart list with
        // the pay button. Either one reloads instead when its bean is still null, without changing
        // visibility.
        if (i == 0) {
            if (smartPkgListBean1 == null) {
                loadServiceList();
            } else {
                binding.recyclerviewService.setVisibility(View.VISIBLE);
                binding.recyclerviewSmartPkg.setVisibility(View.GONE);
                binding.btnConfirm.setVisibility(View.GONE);

                binding.viewServiceLine.setVisibility(View.VISIBLE);
                binding.viewSmartPkgLine.setVisibility(View.INVISIBLE);
            }
        } else {
            if (smartPkgListBean2 == null) {
                loadPackageList();
            } else {
                binding.recyclerviewService.setVisibility(View.GONE);
                binding.recyclerviewSmartPkg.setVisibility(View.VISIBLE);
                binding.btnConfirm.setVisibility(View.VISIBLE);

                binding.viewServiceLine.setVisibility(View.INVISIBLE);
                binding.viewSmartPkgLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /***网络请求套餐*/
    private void loadServiceList() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> param = new HashMap<>();
        param.put("","");

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.service.example")
                .b("/package/get_service_list")
                .b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown for any reply; a non-200 status, another code or bad
                        // JSON is only logged in handleServiceResponse, leaving the list unfilled.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        handleServiceResponse(response);
                    }
                });
    }

    /**网络支付智能套餐*/
    private void payPackage(String parentId,String id) {
        // The loading dialog covers the pay request and is dismissed in both the failure and the
        // success callback.
        loadingDialog.show();
        HashMap<String, String> param = new HashMap<>();
        putNonNull(param, "extra", "");
        // parentId is the parent package id and id the chosen child, both taken from the pay
        // dialog's params.
        putNonNull(param, "package_id", parentId);//上级级id
        putNonNull(param, "child_package_id", id);//点击的id

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.service.example")
                .b("/package_charge/pay_package")
                .b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        handlePayResponse(response);
                    }
                });
    }

    /***网络请求套餐*/
    private void loadPackageList() {
        // No loading state is shown for this request; it runs alongside loadServiceList.
        HashMap<String, String> param = new HashMap<>();
        param.put("","");

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.service.example")
                .b("/package/get_package_list")
                .b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        handlePackageListResponse(response);
                    }
                });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both requests start together, and their replies may arrive in either order because each
        // one only fills its own list.
        loadServiceList();
        loadPackageList();
    }

    /**适配器*/
    private void  setupServiceList() {
        // Created with null data; the parsed list is supplied right after through setNewData.
        smartPkgServiceAdapter = new SmartPkgServiceAdapter(R.layout.fragment_jsc_service_list_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerviewService.setLayoutManager(manager);
        binding.recyclerviewService.setHasFixedSize(true);
        binding.recyclerviewService.setAdapter(smartPkgServiceAdapter);

        smartPkgServiceAdapter.setNewData(smartPkgListBean1.getData().getList());

        // A row click opens FlowPacketDetailFragment with that row's name, type_id and
        // service_type plus the fixed type "sb".
        smartPkgServiceAdapter.setOnItemClickListener((view,position)->{
            Bundle bundle=new Bundle();
            bundle.putString("name",smartPkgListBean1.getData().getList().get(position).getName());
            bundle.putString("type_id",smartPkgListBean1.getData().getList().get(position).getType_id());
            bundle.putString("service_type",smartPkgListBean1.getData().getList().get(position).getService_type());
            bundle.putString("type","sb");
            addFragment(new FlowPacketDetailFragment(),bundle);
        });
    }

    /**适配器*/
    private void setupPackageList() {
        // Replaces each package's child list with new ChildBeans that carry the parent package_id
        // as topId; only image, now_price, package_id and policy are copied. For example, a
        // package "P1" with two children ends up with two copies, each with topId "P1".
        List<SmartPackageListBean.DataBean.ListBean>list = smartPkgListBean2.getData().getList();
        for (int j=0;j<list.size();j++){//子项复制一份并记下上级package_id
            List<SmartPackageListBean.DataBean.ListBean.ChildBean> childList = list.get(j).getChild();
            List<SmartPackageListBean.DataBean.ListBean.ChildBean>  childList1=new ArrayList<>();
            String pid = list.get(j).getPackage_id();
            // A package with a null child list gets an empty child list.
            for (int m=0;childList!=null&&m<childList.size();m++){
                SmartPackageListBean.DataBean.ListBean.ChildBean childBean = new SmartPackageListBean.DataBean.ListBean.ChildBean();
                childBean.setTopId(pid);
                childBean.setChild_img(childList.get(m).getChild_img());
                childBean.setNow_price(childList.get(m).getNow_price());
                childBean.setPackage_id(childList.get(m).getPackage_id());
                childBean.setPolicy(childList.get(m).getPolicy());
                childList1.add(childBean);
            }
            list.get(j).setChild(childList1);
        }
        // list is the same list read from the bean, so this only stores it again.
        smartPkgListBean2.getData().setList(list);

        smartPkgListAdapter = new SmartPkgListAdapter(R.layout.fragment_jsc_smart_pkg_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerviewSmartPkg.setLayoutManager(manager);
        binding.recyclerviewSmartPkg.setHasFixedSize(true);
        binding.recyclerviewSmartPkg.setAdapter(smartPkgListAdapter);

        smartPkgListAdapter.setNewData(smartPkgListBean2.getData().getList());
        smartPkgListAdapter.setListener(new SmartPkgListAdapter.OnPackageActionListener() {
            @Override
            public void onCheckPackage(SmartPackageListBean.DataBean.ListBean packageItem, String selectedChildId) {
                // Records the chosen package for onPayClick; selecting another package overwrites
                // both values.
                name1=packageItem.getPackage_name();
                id1=packageItem.getPackage_id();
                // The last argument, 170, is also one of the msg values onMainEventBus reacts to.
                org.kymjs.kjframe.a.c.a(mainActivity,"pay","pay_success_msg",170);
            }

            @Override
            public void onDetailClick(SmartPackageListBean.DataBean.ListBean packageItem) {
                Bundle bundle=new Bundle();
                // The whole package item is passed to the detail page as a Serializable.
                bundle.putSerializable("data",packageItem);
                addFragment(new SmartPkgDetailFragment(),bundle);
            }
        });
    }

    /**处理点击跳转请求服务 1*/
    private void  handleServiceResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {//状态码
                if (!TextUtils.isEmpty(result)) {//返回响应体不为空
                    JSONObject jsonBean = new JSONObject(result);
                    String code = jsonBean.getString("code");
                    // Any other code is ignored without a toast, leaving the service list
                    // unfilled.
                    if (code.equals("200")) {
                        Gson gson = new Gson();//解析
                        smartPkgListBean1 = gson.fromJson(result, SmartPkgServiceBean.class);
                        setupServiceList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**请求支付套餐*/
    private void  handlePayResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {//状态码
                if (!TextUtils.isEmpty(result)) {//返回响应体不为空
                    JSONObject jsonBean = new JSONObject(result);
                    String code = jsonBean.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();//解析
                        PayPackageBean bean1= gson.fromJson(result,PayPackageBean.class);
                        // Payment starts only when data is present; otherwise the user is told the
                        // payment parameters are missing.
                        if (bean1.getData()!= null){//微信支付
                            bean = bean1.getData();
                            WechatPay();
                        }else {
                            ToastUtil2.showToast(mainActivity, "缺少微信支付参数");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**处理点击跳转请求套餐 2*/
    private void  handlePackageListResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {//状态码
                if (!TextUtils.isEmpty(result)) {//返回响应体不为空
                    JSONObject jsonBean = new JSONObject(result);
                    String code = jsonBean.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();//解析
                        smartPkgListBean2 = gson.fromJson(result, SmartPackageListBean.class);
                        setupPackageList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusPaySuccessBean bean) {
        // Only msg values 170 through 173 close the page; other values are ignored.
        if (bean.getMsg() == 170||
                bean.getMsg() == 171||
                bean.getMsg()==172||
                bean.getMsg()==173){
            // The single 300 ms interval makes onFinish run once, after 300 ms; onTick does
            // nothing.
            new CountDownTimer(300L,300L) {
                @Override
                public void onTick(long l) {
                }
                @Override
                public void onFinish() {
                    // FXBean("1201") is posted before the page pops, while this fragment is still
                    // attached.
                    EventBus.getDefault().post(new FXBean("1201"));
                    popBack();
                }
            }.start();
        }
    }

    //弹框  and  微信支付
    private void showPayDialog(HashMap<String,String> params){
        PackagePayDialog dialog = new PackagePayDialog(mainActivity, params);
        dialog.setAnimated(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The dialog sits at the bottom, full width and as tall as its content; the window is
        // adjusted after show().
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setListener(position -> {
            // Only position 0 starts payment; any other position does nothing here.
            switch (position){
                case 0:
                    // Reads back the same package_id and child_id that onPayClick put into params.
                    payPackage(params.get("package_id"),params.get("child_id"));
                    break;
                default:
            }
        });
    }

    //微信支付*************************************
    private void WechatPay() {
        // Builds the payment request from the server's fields, with the fixed package value
        // "Sign=WXPay" and the timestamp turned into text.
        new WXPayHelper.PayRequestBuilder()
                .setAppId(bean.getAppid())
                .setPartnerId(bean.getMch_id())
                .setPrepayId(bean.getPrepay_id())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(bean.getNonce_str())
                .setTimeStamp(String.valueOf(bean.getTimestamp()))
                .setSign(bean.getSign())
                .build(mainActivity)
                .sendPayRequest();
    }
}
