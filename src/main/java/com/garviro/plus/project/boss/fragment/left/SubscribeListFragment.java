/*
 * Lists the user's report subscriptions and lets one be cancelled from the list. getPath supplies
 * the host and getRequestHost the endpoint path for the list request. onDataLoaded receives the
 * reply text, keeps the items in subscribeItems and chooses the content or empty state. A cancel
 * callback from the adapter records the row in selectedPosition and sends a cancel request with
 * that row's staff_id. When the reply carries body code "200", the same row is removed from the
 * adapter.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.SubscribeListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.SubscribeListBean;
import com.garviro.plus.project.boss.listener.IndexCallback;
import com.garviro.plus.project_base_config.base.SimpleListFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SubscribeListFragment extends SimpleListFragment {
    /**
     * Items from the latest list reply. The cancel flow looks rows up in this list by adapter
     * position.
     */
    private List<SubscribeListBean.DataBean> subscribeItems;
    /**
     * Row whose cancel request is pending. handleCancelResponse reads it back to know which row to
     * remove.
     */
    private int selectedPosition;

    @Override
    protected void initView() {
        binding.tvTitle.setText("报表订阅管理");
    }

    @Override
    public void loadData() {
        // Delegates entirely to loadData3 and does not call super.loadData.
        loadData3();
    }

    @Override
    protected void initData() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((aVoid -> popBack()));
        ((SubscribeListAdapter)adapter).setListener(new IndexCallback() {
            @Override
            public void onIndexChanged(int position) {
                cancelSubscription(position);
            }
        });
    }

    private void cancelSubscription(int position) {
        selectedPosition = position;
        ToastUtil2.showToast(mainActivity, "取消订阅:" + position);
            // The staff_id is read by position, so the position must index the current
            // subscribeItems list.
            requestCancelSubscribe(subscribeItems.get(position).getStaff_id());

    }

    @Override
    protected void onItemClick(View view, int position) {

    }


    @Override
    protected void createAdapter() {
            adapter = new SubscribeListAdapter(R.layout.item_subscribe, subscribeItems);
    }

    @Override
    protected String getPath() {
        // Despite the method name, this returns the host name. The endpoint path comes from
        // getRequestHost.
        return "sshapi.chedianzhang.com";
    }

    @Override
    protected String getRequestHost() {
        return "/report_form/subscribe_list";
    }

    @Override
    protected HashMap<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    protected String getMethod() {
        return "get";
    }

    @Override
    protected void onDataLoaded(String result) {
        // Gson maps the reply onto SubscribeListBean and keeps only its data list. A null or empty
        // list shows the empty state; otherwise content is shown.
        subscribeItems = new Gson().fromJson(result, SubscribeListBean.class).getData();
        adapter.setNewData(subscribeItems);
        if (subscribeItems != null && subscribeItems.size() > 0) {
            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
        } else {
            stateLayout.show(StateLayout.StateLayoutType.EmptyState);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void requestCancelSubscribe(String staffId) {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "staff_id", staffId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("sshapi.chedianzhang.com")
                .b("/report_form/subscribe_cancel").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c cloudApiRequest, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误");
                System.out.println("e  AAA  : " + cloudApiRequest.toString());
            }

            @Override
            public void a(c cloudApiRequest, d cloudApiResponse) {
                try {
                    loadingDialog.dismiss();
                    handleCancelResponse(cloudApiResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleCancelResponse(d cloudApiResponse) {
        // Two checks must pass. First c() must equal 200, and otherwise 操作失败 (operation failed) is
        // shown. Then the body's code field must be "200", and otherwise the server's msg is
        // shown.
        LogStub.logInfo("SubscribeListFragment", "response.getCode():" + cloudApiResponse.c());
        if (cloudApiResponse.c() == 200) {
            String result = new String(cloudApiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // Size is read before the removal, so 1 means the last remaining item is
                        // being cancelled and the empty state is shown.
                        if (subscribeItems.size() == 1) {
                            stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                        }
                        adapter.remove(selectedPosition);
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
        }
    }

    @Override
    protected void showError(String code, String message) {
        // Only the pair 404 / 没有权限 (no permission) is handled: it shows content and toasts the
        // message. Any other code and message pair does nothing here.
        if (TextUtils.equals("404", code) && TextUtils.equals("没有权限", message)) {
            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
            ToastUtil2.showToast(mainActivity, message);
        }
    }
}
