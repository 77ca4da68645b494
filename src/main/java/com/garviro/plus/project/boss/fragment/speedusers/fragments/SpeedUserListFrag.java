/*
 * Shows one paged list of activity users, filtered by the status passed as the "type" argument.
 * createContentView reads the arguments, picks one of two endpoints from "isType", and builds the
 * refresh layout and the adapter. loadData(boolean) sends the page, the page size, the status and,
 * for the second endpoint, activity_id. Each reply is parsed into listBean, and its code is posted
 * as a NoCountBean event; renderList then appends or replaces rows and posts listBean on EventBus.
 * The page counter is shared by the refresh callbacks, the request callbacks and disposeMess,
 * which reloads page 1 when a matching RefreshListBean arrives.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentYySpeedListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.loads.FooterViewY;
import com.garviro.plus.project.boss.fragment.openorder.loads.HeaderViewY;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.SpeedUserListAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.NoCountBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.RefreshListBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserListBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.d;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极速约
 */
public class SpeedUserListFrag extends BaseFragment {
    private FragmentYySpeedListBinding binding;
    private SpeedUserListAdapter adapter;
    private SpeedUserListBean listBean;
    /**
     * This page number starts at 1. The load-more callback moves it forward, a refresh or an
     * outside reload resets it to 1, and a failed later page moves it back by one. For example, a
     * failed request for page 3 leaves 2, so the next attempt asks for 3 again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The status filter is sent with every request. "0" is the default, and it also makes
     * disposeMess reload on any refresh event.
     */
    private String status = "0";
    /**
     * A value of 0 selects the first endpoint and leaves activity_id out of the query; any other
     * value selects the second endpoint and sends it.
     */
    private int listType = 0;
    private String requestUrl = "";
    /**
     * renderList may replace this with the activity_id from a reply; later requests and the
     * adapter then use the server's value.
     */
    private String activityId = "";
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_speed_list, container, false);
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        // LP_topMargin is a static field, so this zero applies to every StateLayout shown
        // afterwards, not only this fragment's.
        StateLayout.LP_topMargin = 0;		// stateLayout展示语topMargin
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // Each argument is optional, and a missing one keeps the field's default, but
        // getArguments() itself must not return null.
        if (getArguments().containsKey("type")){
            status = getArguments().getString("type");
        }
        if (getArguments().containsKey("activity_id")){
            activityId = getArguments().getString("activity_id");
        }
        if (getArguments().containsKey("isType")){
            listType = getArguments().getInt("isType");
        }
        if (listType == 0){
            requestUrl = "/collect_customer/sjkapi/get_act_user_list";
        }else{
            requestUrl = "/collect/get_activity_user_list";
        }
        initViews();
        return binding.getRoot();
    }
    @Override
    public void loadData() {
        // The list loads only if this fragment is the visible tab; setUserVisibleHint covers the
        // case where it becomes visible later.
        if (getUserVisibleHint()) {
            loadData(true);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible() && getUserVisibleHint()) {
            // listBean stays null until a reply has been parsed. So the list is fetched the first
            // time the tab becomes visible, and not again on later switches. The analytics event
            // below fires on every switch.
            if (listBean == null){
                loadData(true);
            }
        }
        if (isVisibleToUser && isVisible() && getUserVisibleHint()) {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST_TAB");
        }
    }
    @Override
    public Object getRequestTag() {
        return this;
    }
    @Override
    protected boolean needsLayoutRefresh() {
        // The parent's child back stack is popped before true is returned.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }
    private void initViews(){
        // 自定义的footer
        binding.smartRefreshLayout.a(new FooterViewY(getActivity()));
        binding.smartRefreshLayout.a(new HeaderViewY(getActivity()));
        binding.smartRefreshLayout.b(true);
        binding.smartRefreshLayout.c(false);
        binding.smartRefreshLayout.a(true);
        // The overload that advances page fetches the next page, and the one that resets page to 1
        // fetches from the start. Both pass false, so the full-screen loading state stays hidden
        // and only the refresh layout's own indicators run.
        binding.smartRefreshLayout.a(new d() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                page++;
                loadData(false);
            }
            @Override
            public void b(RefreshLayout refreshLayout) {
                page = 1;
                loadData(false);
            }
        });
        // The adapter receives the status as its keyword, together with listType, activityId and
        // this fragment.
        adapter = new SpeedUserListAdapter(R.layout.speed_user_item_yy,null,listType,activityId,this);
        adapter.setKeyword(status);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity,LinearLayoutManager.VERTICAL,false);
        binding.speedList.setLayoutManager(layoutManager);
        binding.speedList.setHasFixedSize(true);
        binding.speedList.setNestedScrollingEnabled(false);
        binding.speedList.setAdapter(adapter);
    }
    public void loadData(final boolean showLoading) {
        if (showLoading){
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        final HashMap<String, String> querys = new HashMap<>();
        if (listType != 0){
            // When no activity id is known, activity_id is sent as an empty string.
            querys.put("activity_id", (!TextUtils.isEmpty(activityId)) ? activityId : "");
        }
        querys.put("pagesize", String.valueOf(pageSize));
        querys.put("page", String.valueOf(page));
        querys.put("search", "");
        querys.put("status", status);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("service-gateway.example")
                .b(requestUrl)
                .b(querys)
                .a(new a() {
                    @Override
                    public void a(c request, Exception exception) {
                        exception.printStackTrace();
                        if (showLoading){
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                        // Rolling page back keeps it on the last page that loaded, so a retried
                        // load-more asks for the failed page again instead of skipping it.
                        if (page>1){
                            page--;
                            binding.smartRefreshLayout.m();// 加载更多失败
                        }else {
                            binding.smartRefreshLayout.l();// 刷新失败
                        }
                    }
                    @Override
                    public void a(c request, final com.alibaba.cloudapi.sdk.d.d response) {
                        if (showLoading){
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                        if (page>1){
                            binding.smartRefreshLayout.m();// 加载更多成功
                        }else {
                            binding.smartRefreshLayout.l();// 刷新成功
                        }
                        // Every reply overwrites listBean, which setUserVisibleHint checks to
                        // decide on the first load. The raw text is parsed again only to read
                        // "code": "405" posts NoCountBean(1), "406" posts NoCountBean(2), and
                        // anything else posts NoCountBean(0). A JSONException there is only
                        // logged, and renderList still runs.
                        listBean = CommonHelper.parseResponse(getContext(), response, SpeedUserListBean.class);
                        if (response != null){
                            try {
                                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                if (code.equals("405")){
                                    EventBus.getDefault().post(new NoCountBean(1));
                                }else if (code.equals("406")){
                                    EventBus.getDefault().post(new NoCountBean(2));
                                }else{
                                    EventBus.getDefault().post(new NoCountBean(0));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        renderList();
                    }
                });
    }
    public void renderList() {
        // Nothing changes unless listBean, its data and its list are all present, so a reply that
        // yields none of them leaves the rows as they were.
        if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null) {
            if (!TextUtils.isEmpty(listBean.getData().getActivity_id())){
                activityId = listBean.getData().getActivity_id();
                adapter.setActivityId(activityId);
            }
            if (listBean.getData().getList().size()>0){
                // Page 1 replaces all rows and removes any finish footer left by an earlier end of
                // list; later pages append. For example, pages 1 and 2 with 10 rows each give 20
                // rows, and a pull-to-refresh then brings back the 10 rows of page 1.
                if (page > 1) {
                    adapter.addData(listBean.getData().getList());
                } else {
                    adapter.setNewData(listBean.getData().getList());
                    adapter.removeAllFooterView();
                    binding.smartRefreshLayout.a(true);
                    binding.smartRefreshLayout.b(true);
                }
                EventBus.getDefault().post(listBean);
            }else{
                // An empty later page adds the finish footer, and an empty page 1 shows the empty
                // state. Unlike the failure path, page is not stepped back here. Both branches
                // still post listBean, so listeners also hear of empty results.
                if (page > 1) {
                    View progress = View.inflate(mainActivity,R.layout.progress_load_finish, null);
                    adapter.addFooterView(progress);
                    binding.smartRefreshLayout.a(false);
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    binding.smartRefreshLayout.b(false);
                }
                EventBus.getDefault().post(listBean);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(RefreshListBean listBean) {
        // Here listBean is the event parameter, which hides the field of the same name. Only
        // events whose is_refresh equals 666 are handled. counts is the type plus 1 when the type
        // is all digits, and 0 otherwise. The list reloads when the event type equals this status
        // or this fragment's status is "0"; for example, type "2" reloads fragments with status
        // "2" or "0", but not "1".
        if (listBean.getIs_refresh() == 666) {
            int counts = 0;
            if (!TextUtils.isEmpty(listBean.getType()) && TextUtils.isDigitsOnly(listBean.getType())){
                counts = Integer.valueOf(listBean.getType())+1;
            }
            if (listBean.getType().equals(status) || status.equals("0") || listBean.getType().equals(String.valueOf(counts))){
                // page is reset before loadData(true), so the reply takes the page-1 branches in
                // renderList and replaces the rows.
                page = 1;
                loadData(true);
            }
        }
    }
}
