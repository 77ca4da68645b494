/*
 * Shows a list of quick-swap options loaded from /order/get_order_quick, and reacts to FXBean
 * codes received by the main-thread subscriber disposeMess. loadData stores the parsed
 * QuickGetBean in quickGetData and fills the adapter from it, so a share request is possible only
 * after that load succeeds. A "200" code calls requestQuickByShare once, guarded by canShare; it
 * sends the content of the list entry with id "2" to /order/get_quick_by_share. When a WxNumBean
 * is parsed, it waits 500 ms, posts a 202-prefixed FXTowBean with the count and pops the fragment.
 * A "201" code follows the same delay-post-pop path without a count, and "199" switches the
 * adapter to its auditing display.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyGetQuickBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.adapters.QuickNumGetAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.QuickGetBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.WxNumBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 闪电换号
 */
public class QuickNumGetFragment extends BaseFragment {
    private FragmentYyGetQuickBinding binding;
    private QuickNumGetAdapter adapter;
    /**
     * Stays null until a load response parses; a later load that fails to parse resets it to null,
     * which makes requestQuickByShare a no-op.
     */
    private QuickGetBean quickGetData;
    /**
     * Starts true and is cleared on the first "200" event. Only a share request that fails on the
     * network sets it back, so the next share event can retry; otherwise it runs once per instance.
     */
    private boolean canShare = true;
    /**
     * Set only from the optional get_num_sources argument; it picks the LP, MK or SU suffix of
     * every FXTowBean code posted here.
     */
    private String sourceType;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_get_quick, container, false);

        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle, though the key itself may be absent.
        if (getArguments().containsKey("get_num_sources")) {
            sourceType = getArguments().getString("get_num_sources");
        }
        // Both helpers read views from binding, so they must run after the inflate above.
        initRecyclerView();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        // Loading state goes up first; the failure callback replaces it with the error state, the
        // response callback with the content state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> body = new HashMap<>();
        body.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("sshapi.chedianzhang.com")
                .b("/order/get_order_quick")
                .b(body)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content state is shown even when parsing returns null; the adapter then
                        // keeps whatever rows it had.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        quickGetData = CommonHelper.parseResponse(getContext(), response, QuickGetBean.class);
                        if (quickGetData != null) {
                            adapter.setNewData(quickGetData.getData().getList());
                        }
                    }
                });
    }

    /**
     * 分享后获取闪电换号券
     */
    public void requestQuickByShare(){
        // Without a loaded list there is nothing to send, and canShare is already false from
        // disposeMess, so further "200" codes are ignored for this instance.
        if(quickGetData!=null&&quickGetData.getData()!=null&&
                quickGetData.getData().getList()!=null){
            HashMap<String, String> body = new HashMap<>();
            // Every entry with list id "2" writes its content as JSON under the same key, so with
            // several matches the last wins; with none the body holds only wx_num.
            for(QuickGetBean.DataBean.ListBean lb : quickGetData.getData().getList()){
                if(lb.getList_id().equals("2")){
                    body.put("content", new Gson().toJson(lb.getContent()));
                }
            }
            body.put("wx_num", "1");

            // loadingDialog comes from BaseFragment and may be null, so each show and dismiss is
            // guarded.
            if(loadingDialog != null){
                loadingDialog.show();
            }

            com.alibaba.cloudapi.sdk.b.c.c().d()
                    .a(this)
                    .a("sshapi.chedianzhang.com")
                    .b("/order/get_quick_by_share")
                    .b(body)
                    .a(new a() {
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                            e.printStackTrace();
                            canShare = true;
                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }
                            ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                        }

                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }

                            final WxNumBean wxNum = CommonHelper.parseResponse(getContext(), response, WxNumBean.class);
                            // On a null parse the dialog is closed but nothing is posted, the
                            // fragment stays open and canShare stays false.
                            if(wxNum!=null){
                                // One 500 ms countdown whose interval equals its length acts as a
                                // plain delay: onTick is empty and onFinish runs once.
                                new CountDownTimer(500,500) {
                                    @Override
                                    public void onTick(long l) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // For example, "MK" posts FXTowBean("202MK", count); an
                                        // unmatched sourceType posts nothing.
                                        switch (sourceType){
                                            case "LicencePlate":
                                                EventBus.getDefault().post(new FXTowBean("202LP", wxNum.getData().getCount()));
                                                break;
                                            case "MK":
                                                EventBus.getDefault().post(new FXTowBean("202MK", wxNum.getData().getCount()));
                                                break;
                                            case "SpeedUserInfoFragment":
                                                EventBus.getDefault().post(new FXTowBean("202SU", wxNum.getData().getCount()));
                                                break;
                                            default:
                                                break;
                                        }
                                        // Runs for every sourceType, including ones that matched
                                        // no case.
                                        popBack();
                                }
                                }.start();
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXBean mess){
        // Any code other than "200", "199" and "201" is ignored.
        switch (mess.getCode()){
            case  "200":
                if(canShare){
                    // The flag is cleared before the request starts, so a second "200" arriving
                    // while it runs cannot start another one.
                    canShare = false;
                    requestQuickByShare();
                }
                break;
            case "199":
                adapter.showAuditing();
                break;

            case "201":
                // Same 500 ms delay, sourceType mapping and pop as the share success path, but the
                // event has no count, e.g. "LicencePlate" posts "201LP".
                new CountDownTimer(500,500) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        switch (sourceType){
                            case "LicencePlate":
                                EventBus.getDefault().post(new FXTowBean("201LP"));
                                break;
                            case "MK":
                                EventBus.getDefault().post(new FXTowBean("201MK"));
                                break;
                            case "SpeedUserInfoFragment":
                                EventBus.getDefault().post(new FXTowBean("201SU"));
                                break;
                            default:
                                break;
                        }
                        popBack();
                    }
                }.start();
                break;
        }
    }

    private void initRecyclerView() {
        // The adapter starts with no data and gets this fragment; rows arrive later through
        // setNewData in loadData.
        adapter = new QuickNumGetAdapter(R.layout.item_yy_get_quick, null, this);
        adapter.a(new BaseQuickAdapter.a() {});
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.quickList.setLayoutManager(linearLayoutManager);
        binding.quickList.setHasFixedSize(true);
        binding.quickList.setNestedScrollingEnabled(false);
        binding.quickList.setAdapter(adapter);
    }

    /**
     * throttleFirst passes only the first click in each second, so a double tap on back pops once.
     */
    private void bindClicks() {
        //返回
        RxView.clicks(binding.icBark)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

    }
}
