/*
 * Shows a pull-to-refresh list of activity templates fetched from the "/collect/get_sample_list"
 * gateway path, together with the user's remaining collect count. loadData leads to
 * loadSampleList, whose callback hands the response to handleSampleResponse. That method parses it
 * into templateBean, and showTemplateList then fills the adapter and the count views. templateBean
 * is shared state that the item click handler reads later, so clicks rely on a completed load.
 * Tapping an item either opens a detail page or, when no count is left, offers a dialog leading to
 * the purchase page.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.JscActiveTemplateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.ActiveTemplateAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.ActiveTemplateBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.washbeauty.FlowPacketDetailFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.SimpleInfoDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.c.b;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class ActiveTemplateFragment extends BaseFragment {

    private JscActiveTemplateBinding binding;
    private ActiveTemplateAdapter adapter;

    /**
     * Holds the last response that parsed with code "200". It stays null until then and is
     * replaced only on a successful parse, so a failed reload keeps the previous data.
     */
    private ActiveTemplateBean templateBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_active_template, container, false);

        stateLayout.LP_topMargin = b.d(232);

        bindEvents();

        initAdapter();

        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindEvents() {
        // throttleFirst handles only the first click in each one-second window, so rapid taps
        // cannot trigger popBack several times.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_TEMPLATE_BACK");
            popBack();
        });

        com.jakewharton.rxbinding.view.RxView.clicks(binding.buyText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_BUY");
            openFlowPacketDetail();
        });

        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        // Refreshing is set to true before loadData so that loadSampleList and its callbacks treat
        // this as a pull refresh and leave the full-screen state layout alone.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadData();
        });

    }

    private void initAdapter() {
        adapter = new ActiveTemplateAdapter(R.layout.fragment_jsc__active_template_item, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position) -> {
            // templateBean.getData().getList() is the same list passed to the adapter, so position
            // indexes it directly.
            String collectNum = templateBean.getData().getCollect_num();
            // An empty count leads to the dialog. The literal 无限次 skips parsing and proceeds.
            // Numeric text proceeds only above zero: "3" opens the detail page, while "0" or "-1"
            // shows the dialog.
            if (TextUtils.isEmpty(collectNum) || (!TextUtils.equals("无限次", collectNum) && Integer.parseInt(collectNum) <= 0)) {
                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_POP_UP");
                showNoChanceDialog();
            } else {
                Bundle bundle = new Bundle();
                // The detail fragment receives type 2561 and the clicked template's sample_id, and
                // then this fragment pops back, as the back button does.
                bundle.putInt("type", 2561);
                bundle.putString("sample_id", templateBean.getData().getList().get(position).getSample_id());
                addFragment(new ActivityDetailFragment(), bundle);
                popBack();
            }
        });
    }

    private void openFlowPacketDetail() {
        Bundle bundle = new Bundle();
        // Both the buy button and the dialog's second button open the same page with source 1.
        bundle.putInt("source", 1);
        addFragment(new FlowPacketDetailFragment(), bundle);
    }

    private void loadSampleList() {
        // The full-screen loading state is shown only for non-refresh loads; a pull refresh relies
        // on the spinner instead.
        if (!binding.refreshLayout.isRefreshing()) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> map = new HashMap<>();
        // The request body carries a single "extra" entry with an empty value.
        map.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("gateway.example")
                .b("/collect/get_sample_list")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {

                        // The refresh layout's isRefreshing flag is the only thing telling the two
                        // load paths apart: an initial load shows the error state, while a refresh
                        // just stops the spinner and keeps the old list.
                        if (!binding.refreshLayout.isRefreshing()) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        } else {
                            binding.refreshLayout.setRefreshing(false);
                        }
                        e.printStackTrace();

                    }

                    @Override
                    public void a(c request, d response) {

                        // The state is restored before the body is parsed, so the spinner or
                        // loading view clears even when handleSampleResponse later fails and
                        // toasts.
                        if (!binding.refreshLayout.isRefreshing()) {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        } else {
                            binding.refreshLayout.setRefreshing(false);
                        }
                        handleSampleResponse(response);
                    }
                });
    }

    @Override
    public void loadData() {
        // The pull-to-refresh listener and disposeMess both reload through here.
        loadSampleList();
    }

    private void showTemplateList() {
        try {
            // A missing data or list object throws, which the catch below turns into a toast
            // instead of a crash.
            if (templateBean.getData().getList().size() > 0) {
                setEmptyVisible(false);

                adapter.setData(templateBean.getData().getList());

                // An empty count is displayed as "0".
                binding.surplusNumText.setText(TextUtils.isEmpty(templateBean.getData().getCollect_num()) ? "0" : templateBean.getData().getCollect_num());

                // For the unlimited literal, the unit label and the buy button are hidden and the
                // spacer takes their place. Any other value shows the unit and the buy button.
                if (TextUtils.equals("无限次", templateBean.getData().getCollect_num())) {
                    binding.unitText.setVisibility(View.GONE);
                    binding.space.setVisibility(View.VISIBLE);
                    binding.buyText.setVisibility(View.GONE);
                } else {
                    binding.unitText.setVisibility(View.VISIBLE);
                    binding.space.setVisibility(View.GONE);
                    binding.buyText.setVisibility(View.VISIBLE);
                }
            } else {
                setEmptyVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showToast(mainActivity, "初始化活动模板列表异常");
        }
    }

    private void handleSampleResponse(d response) {
        try {
            // The body bytes from response.a() are decoded with the charset given by
            // com.alibaba.cloudapi.sdk.c.a.a.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // When response.c() is not 200 or the body is empty, nothing is shown and no toast
            // appears.
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                // The body's own "code" field is compared as the string "200". On any other code,
                // its "msg" text is toasted and templateBean is left unchanged.
                if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_TEMPLATE_VISIT");
                    // The same text is parsed a second time by Gson into the typed bean.
                    templateBean = new Gson().fromJson(result, ActiveTemplateBean.class);
                    showTemplateList();
                } else {
                    ToastUtil2.showToast(mainActivity, jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showToast(mainActivity, "初始化活动模板列表异常");
        }
    }

    // Reloads the list when an event with code "10086" is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXTowBean data) {
        // Refreshing is set first so the reload follows the pull-refresh path and skips the
        // full-screen loading view.
        if ("10086".equals(data.getCode())) {
            binding.refreshLayout.setRefreshing(true);
            loadData();
        }
    }

    private void showNoChanceDialog() {
        // The first button has no action of its own; the second opens the purchase page.
        final SimpleInfoDialog dialog = new SimpleInfoDialog(mainActivity, "您没有可用的活动发布次数，马上去购买吧！", "不用了", "去购买", 2);
        dialog.setListener(new SimpleInfoDialog.OnSimpleInfoClickListener() {
            @Override
            public void onFirstClick() {
                //NO ACTION
            }

            @Override
            public void onSecondClick() {
                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_POP_UP_BUY");
                openFlowPacketDetail();
            }
        });
        dialog.show();
    }

    private void setEmptyVisible(boolean isVisible) {
        // The empty layout and the refresh layout are always toggled in opposite directions, so
        // exactly one of them is visible.
        binding.emptyLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }
}
