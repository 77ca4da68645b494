/*
 * Records payment for an order: loadData shows the price from the arguments and the store name
 * from the saved login JSON, then fetches the payment channels into a selectable list. Tapping a
 * row stores its id in selectedPayChannelId, and confirm needs that id before it sends the pay
 * request with the order code, price and reduce_fee arguments. Channels that arrive as EventBus
 * events are put at the front of the same payWayListBean the list shows. Deleting a row removes it
 * locally first and then asks the server to delete it. A successful pay opens SuccPageFragment and
 * pops back to the order screen picked by the "type" argument.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentJscKeepAccountBinding;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.PayWayAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshOrderStatus;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.washbeautybean.PayWayListBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 账单记账界面
 */
public class KeepAccountFragment extends BaseFragment {
    private FragmentJscKeepAccountBinding binding;

    /**
     * Created on the first call to setupPayWayList and null until then; that null check is how the
     * RecyclerView gets configured only once.
     */
    private PayWayAdapter payWayAdapter;

    /**
     * An empty value means no channel is chosen, and confirmPay refuses to pay in that state. It
     * is reset to empty when the chosen row is deleted.
     */
    private String selectedPayChannelId = "";

    /**
     * When this preference is true, the user has asked not to see the swipe-to-delete tip again,
     * and onMainEventBus then stops showing it.
     */
    private final String delTipKey = "isShowDelTip";

    /**
     * Model shared by the list, the delete callback and the event handler, which all change its
     * data list in place. It comes from the server response, or from onMainEventBus if an event
     * arrives before the list has loaded.
     */
    private PayWayListBean payWayListBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before bindListeners runs, because every listener is attached to
        // one of its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_keep_account, container, false);

        bindListeners();

        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        // Each button passes only the first click in any one-second window, so a quick double tap
        // cannot, for example, send two pay requests.
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

        RxView.clicks(binding.confirm).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> confirmPay());

        RxView.clicks(binding.addChannel).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> openCollectChannel());

        //删除滑动提示
        RxView.clicks(binding.noMoreTip).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> dismissDelTip());

        //关闭滑动删除提示
        RxView.clicks(binding.closeTip).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> hideDelTip());
    }

    private void dismissDelTip() {
        hideView(binding.delTip);
        // Unlike hideDelTip, this saves the flag, so later channel events no longer bring the tip
        // back.
        SharedPreferencesHelper.putBoolean(mainActivity.getApplicationContext(), delTipKey, true);
    }

    private void hideDelTip() {
        // Hides the tip for now only; the next channel event shows it again while the flag is
        // unset.
        hideView(binding.delTip);
    }

    private void confirmPay() {
        if (!TextUtils.isEmpty(selectedPayChannelId)) {
            doPay();
        } else {
            ToastUtil2.showToast(mainActivity, "请选择收款渠道");
        }
    }

    private void openCollectChannel() {
        CollectChannelFragment collectChannelFragment = new CollectChannelFragment();
        addFragment(collectChannelFragment, null);
    }


    //----------------http requests--------------
    private void loadPayMethods(boolean isDialogStyle) {
        // isDialogStyle chooses between a loading dialog over the page and the page-wide state
        // layout. loadData passes false, so the first load uses the loading, error and content
        // states.
        if (isDialogStyle) {
            loadingDialog.show();
        } else {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> parametersGet = new HashMap<>();
        parametersGet.put("", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example").b("/order/pay_method")
                .b(parametersGet).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // On failure, the dialog path only dismisses the dialog and keeps the current
                // rows. The page path switches to the error state.
                e.printStackTrace();
                if (isDialogStyle) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }

            @Override
            public void a(c request, d response) {
                // The indicator is cleared before parsing, so a response that fails the checks in
                // handlePayMethodResponse still shows the content state, with the previous rows or
                // none.
                if (isDialogStyle) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                }
                handlePayMethodResponse(response);
            }
        });
    }

    /**
     * Reads ordercode, reduce_fee and price from the fragment arguments, so this screen must be
     * opened with a Bundle that holds them.
     */
    private void doPay() {
        loadingDialog.show();
        HashMap<String, String> parametersGet = new HashMap<>();
        parametersGet.put("extra", "");
        parametersGet.put("ordercode", getArguments().getString("ordercode"));
        parametersGet.put("pay_type", selectedPayChannelId);
        parametersGet.put("reduce_fee", getArguments().getString("reduce_fee"));
        parametersGet.put("price", getArguments().getString("price"));
        fillEmptyValues(parametersGet);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parametersGet).a("api.service.example").b("/order/do_pay")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A failed request only shows a toast; the selection stays, so the user
                        // can confirm again.
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            handlePayResult(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * By the time this runs, onDelete has already removed the row locally. Both callbacks only
     * dismiss the dialog, so a failed server delete does not bring the row back.
     */
    private void deletePayMethod(String id) {
        loadingDialog.show();
        HashMap<String, String> parametersGet = new HashMap<>();
        parametersGet.put("extra", "");
        parametersGet.put("id", id);
        fillEmptyValues(parametersGet);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parametersGet).a("api.service.example").b("/order/del_pay_method")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 所有的数据在此处加载
     */
    @Override
    public void loadData() {
        super.loadData();

        //基本信息
        Gson gson = new Gson();
        // Requires a saved login entry. With none, Gson returns null and the store-name chain
        // below throws.
        String userInfoJson = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", null);
        LoginBean loginBean = gson.fromJson(userInfoJson, LoginBean.class);

        String price = getArguments().getString("price");
        binding.price.setText(price);

        binding.storeName.setText(loginBean.getData().getStaff_info().getStore_name());

        // false makes the initial load use the page states rather than the dialog.
        loadPayMethods(false);
    }

    //初始化账户列表适配器
    private void setupPayWayList(PayWayListBean payWayListBean) {
        // The layout manager, adapter and listener are set up once; later calls only pass in new
        // data.
        if (payWayAdapter == null) {
            payWayAdapter = new PayWayAdapter(R.layout.fragment_jsc_pay_way_item, null);
            LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.payWayList.setLayoutManager(manager);
            binding.payWayList.setHasFixedSize(true);
            binding.payWayList.setNestedScrollingEnabled(false);
            binding.payWayList.setAdapter(payWayAdapter);

            payWayAdapter.setListener(new PayWayAdapter.PayWayListener() {
                @Override
                public void onSelect(PayWayListBean.DataBean data) {
                    selectedPayChannelId = data.getId();
                }

                @Override
                public void onDelete(PayWayListBean.DataBean data) {
                    // Clearing a deleted selection keeps confirm from paying through a channel
                    // that was just removed.
                    if (TextUtils.equals(selectedPayChannelId, data.getId())) {
                        selectedPayChannelId = "";
                    }
                    // Removes the row from the shared list by object identity, then hands that
                    // same list back to the adapter before the server request.
                    KeepAccountFragment.this.payWayListBean.getData().remove(data);
                    payWayAdapter.setNewData(KeepAccountFragment.this.payWayListBean.getData());
                    deletePayMethod(data.getId());
                }
            });
        }
        // Runs on every call, the first one included, so the list always reflects the current
        // payWayListBean data.
        payWayAdapter.setNewData(payWayListBean.getData());
    }

    //收款渠道结果处理
    private void handlePayMethodResponse(d response) {

        String result = null;
        try {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // The list is replaced only when c() is 200, the body is non-empty and its JSON "code"
            // is "200". Any other reply, or a parse exception, leaves the current rows and bean
            // untouched.
            if (response.c() == 200 && !TextUtils.isEmpty(result) && new JSONObject(result).getString("code").equals("200")) {
                Gson gson = new Gson();
                payWayListBean = gson.fromJson(result, PayWayListBean.class);
                setupPayWayList(payWayListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //收款结果
    private void handlePayResult(d response) {

        String result = null;
        try {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // If c() is not 200 or the body is empty, nothing is shown. A "code" other than "200"
            // shows the server's msg as a toast.
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject resultJson = new JSONObject(result);
                if (resultJson.getString("code").equals("200")) {
                    //账单的业务获取
                    Bundle bundle = new Bundle();
                    bundle.putString("ordercode", getArguments().getString("ordercode"));
                    bundle.putString("carnum", getArguments().getString("carnum"));
                    bundle.putString("flag", getArguments().getString("flag"));
                    // For type "1", this posts EventBusRefreshOrderStatus(2), opens the success
                    // page and pops to NewWorkOrderDetailFragment. Any other value, null included,
                    // pops to SeeWorkOrderFragment without posting.
                    if (TextUtils.equals(getArguments().getString("type"), "1")) {//维修
                        bundle.putString("type", "repair");
                        EventBus.getDefault().post(new EventBusRefreshOrderStatus(2));
                        addFragment(new SuccPageFragment(), bundle);
                        popToTag(NewWorkOrderDetailFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    } else {    //洗美
                        bundle.putString("type", "wash");
                        addFragment(new SuccPageFragment(), bundle);
                        popToTag(SeeWorkOrderFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    }
                } else {
                    ToastUtil2.showToast(mainActivity, resultJson.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //--------------------eventBus--------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(PayWayListBean.DataBean data) {
        // If no list has loaded yet, a bean is created with a one-item list. Otherwise the channel
        // is inserted at index 0, so the newest channel appears first.
        if (payWayListBean == null) {
            payWayListBean = new PayWayListBean();

            List<PayWayListBean.DataBean> datas = new ArrayList<>();
            datas.add(data);
            payWayListBean.setData(datas);

        } else {
            payWayListBean.getData().add(0, data);
        }
        setupPayWayList(payWayListBean);
        // The new channel's method text is shown, but selectedPayChannelId is not changed, so the
        // user still has to tap a row before confirming.
        binding.payMethod.setText(data.getMethod());

        //滑动删除的提示未被关闭过时显示
        if (!SharedPreferencesHelper.getBoolean(mainActivity.getApplicationContext(), delTipKey, false)) {
            showView(binding.delTip);
        }
    }

    //--------------------animation---------------
    private void hideView(View btn_menu) {
        // Acts only on a visible view. Clicks are disabled first, and the view is set to GONE
        // right after the 400 ms fade starts.
        if (btn_menu.getVisibility() == View.VISIBLE) {
            btn_menu.setClickable(false);
            AlphaAnimation aa = new AlphaAnimation(1, 0);
            aa.setDuration(400);
            btn_menu.startAnimation(aa);
            btn_menu.setVisibility(View.GONE);
        }
    }

    //淡入显示滑动删除提示
    public void showView(View view) {
        // Clickability is restored here because hideView turned it off.
        animateView(view, 0.0f, 1.0f, 400);
        view.setClickable(true);
    }

    private void animateView(View view, float start, float end, long duration) {
        // Skipped when the view is already visible, so repeated channel events do not restart the
        // fade-in.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation aa = new AlphaAnimation(start, end);
            aa.setDuration(duration);
            view.startAnimation(aa);
        }
    }
}
