/*
 * Shows two staff lists from the same staff_list endpoint, switched by a two-cell tab grid.
 * loadData sends the type "1" request, and only when that reply has code "200" is the type "2"
 * request sent. handleEnabledResponse keeps the first reply in enabledBean and starts the tab
 * titles. handlePendingResponse adds the second title and fills both adapters at once, so the
 * lists appear together. EventBus events can rerun the whole chain or open the staff-edit or
 * invite screens.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.ZyStaffManagementBinding;
import com.garviro.plus.project.boss.adapter.StaffAdminListAdapter;
import com.garviro.plus.project.boss.adapter.StaffNoAdminListAdapter;
import com.garviro.plus.project.boss.adapter.StaffTopAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventTabBean;
import com.garviro.plus.project.boss.bean.urlbean.EventBusUpdateStaffBean;
import com.garviro.plus.project.boss.bean.urlbean.StaffManagementBean;
import com.garviro.plus.project.boss.fragment.login.InvitePeopleFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class StaffManShowZYFragment extends BaseFragment {

    /**
     * Set in createContentView before initView runs; every view lookup in this class goes through
     * it.
     */
    private ZyStaffManagementBinding binding;
    private StaffTopAdapter topAdapter;
    /**
     * Tab titles in display order: index 0 is the enabled count, set by handleEnabledResponse;
     * index 1 is the pending count, appended by handlePendingResponse.
     */
    private List<String> tabTitles = new ArrayList<>();
    private StaffAdminListAdapter adminListAdapter;
    private StaffNoAdminListAdapter noAdminListAdapter;

    /**
     * enabledBean must outlive the first request, because handlePendingResponse reads it when it
     * fills the enabled list.
     */
    private StaffManagementBean pendingBean, enabledBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zy_staff_management, container, false);
        // initView needs binding, so it must run after the inflate above.
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        //请求启用的 门店管理者
        requestEnabledStaff();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initView() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap calls
        // popBack once.
        RxView.clicks(binding.backButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
        //初始化 顶部 选项卡recycler
        topAdapter = new StaffTopAdapter(R.layout.item_staff_manage, null);
        // Two columns put both tab titles side by side in a single row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // The adapter stores the selection, and the full redraw after it moves the
                // highlight to the tapped cell.
                topAdapter.setSelectedPosition(position);
                topAdapter.notifyDataSetChanged();
                // Position 0 is the enabled tab and shows noAdminRecycler, which holds
                // adminListAdapter with the enabled list. Any other position shows
                // adminListRecycler, which holds the pending list.
                if (position == 0) {
                    binding.adminListRecycler.setVisibility(View.GONE);
                    binding.noAdminRecycler.setVisibility(View.VISIBLE);
                } else {
                    binding.adminListRecycler.setVisibility(View.VISIBLE);
                    binding.noAdminRecycler.setVisibility(View.GONE);
                }
            }
        });
        binding.adminTopRecycler.setLayoutManager(gridLayoutManager);
        binding.adminTopRecycler.setAdapter(topAdapter);

        //初始化 待审核 recycler
        noAdminListAdapter = new StaffNoAdminListAdapter(R.layout.item_staff_admin_list, null, loadingDialog);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mainActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        noAdminListAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
            }
        });
        binding.adminListRecycler.setLayoutManager(linearLayoutManager1);
        binding.adminListRecycler.setHasFixedSize(true);
        // This recycler shows the pending list, so it is the one shown for tab position 1.
        binding.adminListRecycler.setAdapter(noAdminListAdapter);

        //初始化 已启用 recycler
        adminListAdapter = new StaffAdminListAdapter(R.layout.item_staff_no_admin_list, null, loadingDialog);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mainActivity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        adminListAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
            }
        });
        binding.noAdminRecycler.setLayoutManager(linearLayoutManager2);
        binding.noAdminRecycler.setHasFixedSize(true);
        // This recycler shows the enabled list, so it is the one shown for tab position 0.
        binding.noAdminRecycler.setAdapter(adminListAdapter);

        //邀请人的点击事件
        binding.inPeopleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite screen gets empty store fields and an empty staff_id, the same bundle
                // that onMainEventBus builds for is_update 2.
                Bundle bundle = new Bundle();
                bundle.putString("store_id", "");
                bundle.putString("store_name", "");
                bundle.putString("store_image", "");
                bundle.putString("staff_id", "");
                addFragment(new InvitePeopleFragment(), bundle);
            }
        });
    }

    //请求启用的 人员
    private void requestEnabledStaff() {
        // The loading state is set only here, so it stays on screen through both chained requests
        // until the pending reply or an error replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parameters = new HashMap<>();
        // Type "1" fetches the list whose count is labelled enabled; requestPendingStaff uses type
        // "2".
        parameters.put("type", "1");
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
                .a(parameters)
                .a("api.example")
                .b("/staff/staff/staff_list")
                .a(new a() {
                    @Override
                    public void a(c requestRequest, Exception e) {
                        e.printStackTrace();
                        // After a failure only the error state shows, and the pending request is
                        // never sent.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c requestBase, d response) {
                        try {
                            // An exception thrown here or inside handleEnabledResponse is only
                            // logged, so the loading state stays visible.
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleEnabledResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //请求待通过 人员
    private void requestPendingStaff() {
        // No loading state is set here, because requestEnabledStaff set it and it is still
        // showing.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("type", "2");
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
                .a(parameters)
                .a("api.example")
                .b("/staff/staff/staff_list")
                .a(new a() {
                    @Override
                    public void a(c requestRequest, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c requestBase, d response) {
                        // Content is shown before parsing, so even a non-200 or unparseable reply
                        // leaves the content view visible with the lists as they were.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handlePendingResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void handleEnabledResponse(String result) {
        try {
            // A null body changes nothing, and the loading state stays.
            if (result != null) {
                //解析返回的值
                JSONObject jsonObj = new JSONObject(result);
                // getString throws JSONException when "code" or "msg" is absent; that is caught
                // below and the error state is shown, and then the pending request is never sent.
                String code = jsonObj.getString("code"); // 判断的code值
                String msg = jsonObj.getString("msg"); // 返回的msg
                if (TextUtils.equals("200", code)) {
                    enabledBean = JSON.parseObject(result, StaffManagementBean.class);
                    // Clearing first keeps the list at two entries across refreshes; without it,
                    // each refresh would append two more titles.
                    tabTitles.clear();
                    // For example, three enabled staff give the title "已启用(3)" at index 0.
                    tabTitles.add("已启用(" + enabledBean.getData().getStaff_list().size() + ")");

                    // The second request starts only after enabledBean is set, so the pending
                    // handler can safely use it.
                    requestPendingStaff();
                } else {
                    // A non-200 code shows the server's msg as a toast, then the error state.
                    ToastUtil2.showToast(mainActivity, msg);
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void handlePendingResponse(String result) {
        try {
            if (result != null) {
                //解析返回的值
                JSONObject jsonObj = new JSONObject(result);
                String code = jsonObj.getString("code"); // 判断的code值
                String msg = jsonObj.getString("msg"); // 返回的msg
                if (TextUtils.equals("200", code)) {
                    pendingBean = JSON.parseObject(result, StaffManagementBean.class);
                    // Appended after the enabled title, so it becomes index 1 and matches tab
                    // position 1.
                    tabTitles.add("待通过(" + pendingBean.getData().getStaff_list().size() + ")");

                    // The titles and both lists are refreshed together, so the counts and rows
                    // come from the same pair of replies.
                    topAdapter.setNewData(tabTitles);
                    noAdminListAdapter.setNewData(pendingBean.getData().getStaff_list());
                    adminListAdapter.setNewData(enabledBean.getData().getStaff_list());
                } else {
                    // Only the toast appears here, because the content state was already shown in
                    // the response callback.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventTabBean eventTabBean) {
        if (eventTabBean != null) {
            // Only is_refresh == 1 restarts the full two-request chain; any other value or a null
            // event is ignored.
            if (eventTabBean.getIs_refresh() == 1) {
                requestEnabledStaff();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusUpdateStaffBean updateStaffBean) {
        // is_update 1 opens the edit screen with the item's name, mobile and staff_id, and 2 opens
        // the invite screen; any other value does nothing.
        if (updateStaffBean.getIs_update() == 1) {
            Bundle args = new Bundle();
            args.putString("name", updateStaffBean.getItem().getReal_name());
            args.putString("phone", updateStaffBean.getItem().getMobile());
            args.putString("staff_id", updateStaffBean.getItem().getStaff_id());
            addFragment(new UpdateStaffInfoFragment(), args);
        } else if (updateStaffBean.getIs_update() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("store_id", "");
            bundle.putString("store_name", "");
            bundle.putString("store_image", "");
            bundle.putString("staff_id", "");
            addFragment(new InvitePeopleFragment(), bundle);
        }
    }
}
