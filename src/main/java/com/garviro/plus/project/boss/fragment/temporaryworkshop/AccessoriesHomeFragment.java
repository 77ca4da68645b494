/*
 * Builds the parts home screen and fills its badges, banner and grid from five requests to the
 * parts API host. loadData issues all five requests, and each callback hands the response to a
 * matching update method. Each update method checks the response, parses the JSON body with Gson
 * and writes to the data-bound views. The three order lists are shared state: updatePurchaseBadges
 * adds to them, and only clearOrderLists empties them. EventBus events reload selected parts of
 * the screen after another screen reports a payment, shipment, receipt, submitted inquiry or
 * return, and click handlers open the sub-screens.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAccessoriesBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.AddressManagerFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesReturnBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.SalesReturnFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.CreateAccessoriesPriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.adapter.AccessAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.AccessBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment.InvoiceManagerFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment.UserUseFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.MyOrderFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.SupplierManagerFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.BannarBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.MyTakePriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @function: 配件首页Fragment
 */
public class AccessoriesHomeFragment extends BaseFragment {
    /**
     * Assigned in createContentView before any click or network callback is set up. Every update
     * method writes badges, banner and grid through it.
     */
    private FragmentAccessoriesBinding binding;
    private AccessAdapter accessAdapter;
    /**
     * These three lists hold orders sorted by status for the order badges. They only grow in
     * updatePurchaseBadges, so a reload that should replace the counts must call clearOrderLists
     * first.
     */
    private List<MyOrderBean.DataBean.PurchaseListBean> stay_pay_list = new ArrayList<>();
    private List<MyOrderBean.DataBean.PurchaseListBean> stay_shipment_list = new ArrayList<>();
    private List<MyOrderBean.DataBean.PurchaseListBean> receipt_list = new ArrayList<>();

    /**
     * Supplies the fragment instance itself as its request tag.
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToRoot false because createContentView returns the
        // root for the caller to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accessories,container,false);
        // Both setup calls read views through binding, so they must come after it is assigned.
        initClick();
        initView();
        return binding.getRoot();

    }

    private void initView() {
        // Shows the grid with two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.homeContents.setLayoutManager(layoutManager);
        // The adapter starts with no data. updateAccessories fills it later through setNewData.
        accessAdapter = new AccessAdapter(R.layout.item_acc_you,null);
        binding.homeContents.setAdapter(accessAdapter);
        //设置不滑动，能解决scrollview中嵌套recycleview部分复用问题
        binding.homeContents.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData() {
        // The banner request goes first because it switches the page to the loading state. The
        // five responses can come back in any order, and only the banner response (or its failure)
        // moves the page out of loading.
        loadPartAdvertisements();
        loadPurchaseOrders();
        loadAdvertisements();
        loadInquiries();
        loadReturnOrders();
    }

    /**
     * Every click stream uses throttleFirst for one second, so a double tap within 1000 ms opens
     * only one fragment instead of stacking two.
     */
    private void initClick() {
        //返回
        RxView.clicks(binding.back).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        //我的报价单
        RxView.clicks(binding.takePriceIng).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> addFragment(new MyTakePriceFragment(), null));
        RxView.clicks(binding.reMyOrder).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            // The "type" string tells MyOrderFragment which entry point was used. This row passes
            // "1", and the pay, shipment and receipt rows pass "2", "3" and "4".
            bundle.putString("type", "1");
            addFragment(new MyOrderFragment(), bundle);
        });
        //配件报价
        RxView.clicks(binding.goShop).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new CreateAccessoriesPriceFragment(), null);
        });
        //地址管理
        RxView.clicks(binding.reAddressManager).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new AddressManagerFragment(), null);
        });
        //我的发票
        RxView.clicks(binding.reMyPiao).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new InvoiceManagerFragment(), null);
        });
        //供应商管理
        RxView.clicks(binding.reSupplierManager).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new SupplierManagerFragment(), null);
        });
        //用户协议
        RxView.clicks(binding.reUserAgreement).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new UserUseFragment(), null);
        });
        //配件退货
        RxView.clicks(binding.reSales).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new SalesReturnFragment(), null);
        });

        //待付款
        RxView.clicks(binding.rePay).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            // The pending-payment shortcut opens the same order screen with type "2".
            bundle.putString("type", "2");
            addFragment(new MyOrderFragment(), bundle);
        });
        //待发货
        RxView.clicks(binding.takeGoods).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            // The pending-shipment shortcut passes type "3".
            bundle.putString("type", "3");
            addFragment(new MyOrderFragment(), bundle);
        });
        //待收货
        RxView.clicks(binding.takeGoodsTake).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            // The pending-receipt shortcut passes type "4".
            bundle.putString("type", "4");
            addFragment(new MyOrderFragment(), bundle);
        });
    }

    /**
     * @function: 配件退货的退货单列表
     */
    public void loadReturnOrders() {
        // The badge counts whatever page 1 returns, so the page size caps the count that can be
        // shown.
        HashMap<String, String> param = new HashMap<>();
        param.put("pagesize", "10000");
        param.put("page", "1");
        // On failure this only prints the stack trace, so the return badge keeps its previous
        // state.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.parts.example").b("/order/purchase/get_return_purchase_order_list").b(param).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // The catch also covers runtime errors from Gson or null data that escape the
                    // JSONException handler inside updateReturnBadge.
                    updateReturnBadge(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @function: 获取报价单列表
     * @return: void
     */
    public void loadInquiries() {
        HashMap<String, String> param = new HashMap<>();
        param.put("search", "");
        // The inquiry badge is likewise the size of page 1, with the page size set high enough to
        // hold the whole list.
        param.put("pagesize", "100000");
        param.put("page", "1");
        param.put("gzt", "0");
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("api.parts.example").b("/inquiry/inquiry/get_inquiry_list").a(param).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // Parse and view errors are printed here and do not change the page state.
                    updateInquiryBadge(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @function: 加载广告列表
     * @params: []
     * @return: void
     */
    public void loadAdvertisements() {
        HashMap<String, String> param = new HashMap<>();
        param.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.parts.example").b("/order/staff/get_adv_list").b(param).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // Any exception while filling the grid is printed, and the grid keeps its
                    // earlier data.
                    updateAccessories(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @function: 获取配件首页banner广告
     * @params: []
     * @return: void
     */
    public void loadPartAdvertisements(){
        // The loading overlay goes up before the request is sent. updateBanner or the failure
        // callback below must later replace it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String , String> param = new HashMap<>();
        param.put("","");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.parts.example").b("/order/purchase/get_part_adv").b(param).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // A failed banner request is the one network failure in this class that switches
                // the whole page to the error state.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // Exceptions other than JSONException, for example from reading the first
                    // banner entry, are caught here without changing the state, so the loading
                    // state can remain.
                    updateBanner(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * @function: 加载我的订单角标数据
     * @params: []
     * @return: void
     */
    public void loadPurchaseOrders() {
        HashMap<String, String> param = new HashMap<>();
        // The order badges count page 1 with a page size of 1000. The status "0" parameter is sent
        // with the request, and the statuses in the response are then sorted on the client.
        param.put("pagesize", "1000");
        param.put("page", "1");
        param.put("status", "0");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.parts.example").b("/order/purchase/get_purchase_order_list").b(param).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    updatePurchaseBadges(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @function: 更新订单标志数据
     * @params: [response]
     * @return: void
     */
    private void updatePurchaseBadges(d response) {
        // Nothing is updated unless response.c() returns 200. Otherwise the badges keep their
        // earlier values.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Both "code" and "msg" must be present. If either is missing, getString
                    // throws JSONException and the whole badge update is skipped.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        // The full body is parsed a second time with Gson into MyOrderBean to
                        // reach the purchase list.
                        List<MyOrderBean.DataBean.PurchaseListBean> purchase_lists = gson.fromJson(result, MyOrderBean.class).getData().getPurchase_list();
                        // Each order goes into exactly one list, or none. For example, statuses
                        // "1","2","2","5" give pay 1, shipment 2, receipt 0, and "5" is ignored.
                        for (int i = 0; i < purchase_lists.size(); i++) {
                            if (purchase_lists.get(i).getStatus().equals("2")) {
                                stay_shipment_list.add(purchase_lists.get(i));
                            } else if (purchase_lists.get(i).getStatus().equals("1")) {
                                stay_pay_list.add(purchase_lists.get(i));
                            } else if (purchase_lists.get(i).getStatus().equals("3")) {
                                receipt_list.add(purchase_lists.get(i));
                            }
                        }
                        // Each badge uses the same rule. More than 99 shows "99+", for example 150
                        // shows "99+", 7 shows "7", and 0 hides the badge with INVISIBLE so the
                        // layout keeps its space.
                        if (stay_shipment_list.size() > 99) {
                            binding.reThree.setVisibility(View.VISIBLE);
                            binding.takeName.setText("99+");
                        } else if (stay_shipment_list.size() == 0) {
                            binding.reThree.setVisibility(View.INVISIBLE);
                        } else {
                            binding.reThree.setVisibility(View.VISIBLE);
                            binding.takeName.setText(stay_shipment_list.size() + "");
                        }
                        if (stay_pay_list.size() > 99) {
                            binding.reKuan.setVisibility(View.VISIBLE);
                            binding.takePay.setText("99+");
                        } else if (stay_pay_list.size() == 0) {
                            binding.reKuan.setVisibility(View.INVISIBLE);
                        } else {
                            binding.reKuan.setVisibility(View.VISIBLE);
                            binding.takePay.setText(stay_pay_list.size() + "");
                        }
                        if (receipt_list.size() > 99) {
                            binding.reShou.setVisibility(View.VISIBLE);
                            binding.takeShou.setText("99+");
                        } else if (receipt_list.size() == 0) {
                            binding.reShou.setVisibility(View.INVISIBLE);
                        } else {
                            binding.reShou.setVisibility(View.VISIBLE);
                            binding.takeShou.setText(receipt_list.size() + "");
                        }
                    } else {
                        // A server code other than "200" shows the server message and leaves the
                        // lists and badges unchanged.
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the two-column grid from the advertisement list response. It logs the raw body first,
     * then replaces the adapter data only when the server code is "200".
     */
    private void updateAccessories(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        AccessBean accessBean = gson.fromJson(result, AccessBean.class);
                        // setNewData replaces the adapter contents instead of appending, so
                        // calling this again does not duplicate items.
                        accessAdapter.setNewData(accessBean.getData());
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
     * Sets the returns badge from the number of return orders in the response. A server code other
     * than "200" leaves the badge as it was and shows no message.
     */
    private void updateReturnBadge(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        SalesReturnBean returnBean = gson.fromJson(result, SalesReturnBean.class);
                        // The count comes straight from the parsed list size and is not stored, so
                        // each call recomputes it from scratch.
                        if (returnBean.getData().getPurchase_list().size() > 99) {
                            binding.reTui.setVisibility(View.VISIBLE);
                            binding.takeTui.setText("99+");
                        } else if (returnBean.getData().getPurchase_list().size() == 0) {
                            binding.reTui.setVisibility(View.INVISIBLE);
                        } else {
                            binding.reTui.setVisibility(View.VISIBLE);
                            binding.takeTui.setText(returnBean.getData().getPurchase_list().size() + "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the inquiry badge from the size of the inquiry list, using the same cap of 99 and the
     * same hide-on-zero rule.
     */
    private void updateInquiryBadge(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        TakePriceBean priceBean = gson.fromJson(result, TakePriceBean.class);
                        // For example, a list of 120 inquiries shows "99+", and a list of 3 shows
                        // "3".
                        if (priceBean.getData().getList().size() > 99) {
                            binding.reOne.setVisibility(View.VISIBLE);
                            binding.takePrice.setText("99+");
                        } else if (priceBean.getData().getList().size() == 0) {
                            binding.reOne.setVisibility(View.INVISIBLE);
                        } else {
                            binding.reOne.setVisibility(View.VISIBLE);
                            binding.takePrice.setText(priceBean.getData().getList().size() + "");
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                        // Unlike the other badge methods, a server error here also switches the
                        // whole page to the error state, even though the banner may already have
                        // loaded.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Controls the page state after loading. It shows the content state on code "200", and the
     * error state on a server error code, a JSON error, or when response.c() is not 200.
     */
    private void updateBanner(d response) {
            if (response.c() == 200) {
                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                Logs.Log(MicrophoneServer.TAG, result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            Gson gson = new Gson();
                            // The banner body is parsed into BannarBean only after the server code
                            // has passed.
                            BannarBean bannarBean = gson.fromJson(result, BannarBean.class);
                            // This is the only place where the page switches to content after
                            // the loading state set by loadPartAdvertisements.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            // Only the first entry of the banner list is shown, loaded into the
                            // single banner image view.
                            ImageLoader.getInstance().loadImage(bannarBean.getData().get(0).getImage(), binding.banner, true);
                        } else {
                            ToastUtil2.showToast(getActivity(), msg);
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                }
            } else {
                // The other update methods ignore a response.c() other than 200, but here it shows
                // the error state so the page does not stay in loading.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
    }

    /*
     * 方法名: onMainEventBus
     * 参数: [bean]
     * 描述: EventBus 接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        // ThreadMode.MAIN delivers events on the main thread, so the lists and views below are
        // touched from the UI thread. Status strings other than the five checked here are ignored.
        if (bean.getStatus().equals("fukuan")) {//付款成功
            // The lists are cleared before reloading, so the new badge counts come only from the
            // fresh response and are not added to the old totals.
            clearOrderLists();
            loadPurchaseOrders();
        } else if (bean.getStatus().equals("fahuo")) {//发货成功
            clearOrderLists();
            loadPurchaseOrders();
        } else if (bean.getStatus().equals("shouhuo")) {//收货成功
            clearOrderLists();
            loadPurchaseOrders();
        } else if (bean.getStatus().equals("create_sure")) {//提交询价单成功
            // A submitted inquiry only refreshes the inquiry badge. The order lists are left as
            // they are.
            loadInquiries();
        } else if (bean.getStatus().equals("return")) {//退货成功
            // A completed return only refreshes the returns badge, which is recomputed from
            // scratch, so nothing needs clearing first.
            loadReturnOrders();
        }
    }

    /**
     * Empties all three order lists together, so the next updatePurchaseBadges call starts each
     * count at zero.
     */
    public void clearOrderLists(){
        stay_pay_list.clear();
        stay_shipment_list.clear();
        receipt_list.clear();
    }
}
