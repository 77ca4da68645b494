/*
 * Lets the user pick a buyer from the staff list fetched from the server. loadData starts the
 * request, and the state layout moves from loading to error or content depending on the callback.
 * A reply whose body code is "200" fills the list, or shows an empty placeholder when the list has
 * no entries. Tapping a person posts an EventSelectPeopleBean with code "90", which the
 * confirmation screen uses to set its buyer, and this page then closes.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentTakebugpeopleBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.EventSelectPeopleBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.TakeBugPeopleAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeBugPeoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择采购人
 * 从服务器获取员工列表
 */

public class TakeBuyPeopleFragment extends BaseFragment {
    private FragmentTakebugpeopleBinding binding;
    private TakeBugPeopleAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_takebugpeople, container, false);
        bindBackButton();
        initList();
        return binding.getRoot();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(manager);
        adapter = new TakeBugPeopleAdapter(R.layout.fragment_takebugp, null);
        binding.contentsList.setAdapter(adapter);

        adapter.setPersonListener(new TakeBugPeopleAdapter.OnPersonClickListener() {
            @Override
            public void onPersonClick(TakeBugPeoBean.DataBean item) {
                // Code "90" must match the check in SureTakeBuyFragment's buyer handler, or the
                // choice is ignored there.
                EventBus.getDefault().post(new EventSelectPeopleBean("90",item));
                // Closing goes through popToTag with this class's name and INCLUDING_YOURSELF, run
                // after the event is posted.
                popToTag(TakeBuyPeopleFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
            }
        });
    }

    @Override
    public void loadData() {
        loadStaffList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
    // 绑定返回按钮
    private void bindBackButton() {
        // 关闭当前页面
        RxView.clicks(binding.backButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
    }
    public void loadStaffList() {
        // The loading state stays on until one of the two callbacks replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> mReq = new HashMap<>();
        mReq.put("","");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("service.example")
                .b("/order/staff/get_staff_list")
                .b(mReq)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                           @Override
                           public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                               e.printStackTrace();
                               // A failed request leaves the error state showing, with no toast
                               // and no automatic retry.
                               stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                           }

                           @Override
                           public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                               try {
                                   // The content state is shown before the body is checked, so a
                                   // rejected or unparsable reply leaves an empty list on screen
                                   // rather than the error state.
                                   stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                                   // Exceptions thrown while handling the reply are caught and
                                   // only logged.
                                   handleStaffResponse(response);
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                       }
                );
    }
    // 处理请求内容
    private void handleStaffResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", result);
            if (result != null){
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // Only a body code of "200" fills the list; any other code shows the server's
                    // msg as a toast.
                    if (TextUtils.equals("200",code)){
                        TakeBugPeoBean takeBugPeoBean = new Gson().fromJson(result,TakeBugPeoBean.class);
                        // An empty data list hides the RecyclerView and shows vivLayout in its
                        // place. A non-empty one reverses both and replaces the adapter's data.
                        if (takeBugPeoBean.getData().size() ==0){
                            binding.contentsList.setVisibility(View.INVISIBLE);
                            binding.vivLayout.setVisibility(View.VISIBLE);
                        }else {
                            binding.contentsList.setVisibility(View.VISIBLE);
                            binding.vivLayout.setVisibility(View.INVISIBLE);
                            adapter.setNewData(takeBugPeoBean.getData());
                        }

                    }else {
                        ToastUtil2.showToast(getActivity(),msg);
                    }

                } catch (JSONException e) {
                    // A body without "code" or "msg" is only logged, so the user sees the content
                    // state with no entries and no message.
                    e.printStackTrace();
                }
            }
        }
    }
}
