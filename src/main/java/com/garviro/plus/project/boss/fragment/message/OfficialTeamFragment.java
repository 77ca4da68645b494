/*
 * Shows the official message list and opens a tapped message's link in a web page.
 * createContentView inflates the binding and wires up the back button and the list. loadData then
 * starts the request, with the state layout switching from loading to either error or content. A
 * successful response is parsed twice: once as a JSONObject to check "code" and "msg", then with
 * Gson into officialBean, whose message list feeds the adapter. A tap reads the url and title at
 * that position from officialBean and passes them to WebShowFragment.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.databinding.DataBindingUtil;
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
import com.garviro.plus.R;
import com.garviro.plus.FragmentOfficialTeamBinding;
import com.garviro.plus.project.boss.adapter.OfficialAdapter;
import com.garviro.plus.project.boss.bean.urlbean.OfficialBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 官方消息页面
 */

public class OfficialTeamFragment extends BaseFragment {


    /**
     * Set in createContentView before setupRecyclerView runs, because setupRecyclerView reads the
     * back view and the recycler view from it.
     */
    private  FragmentOfficialTeamBinding officialTeamBinding;
    private OfficialAdapter officialAdapter;

    /**
     * Holds the last response whose code was "200". The click handler indexes its message list by
     * adapter position, so it must be the same list that was given to setNewData.
     */
    private OfficialBean officialBean;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        officialTeamBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_offical_team, container, false);
        // Must run after the binding is inflated on the line above, or the binding fields it reads
        // would be null.
        setupRecyclerView();
        return officialTeamBinding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        loadOfficialMessages();
    }

    private void setupRecyclerView(){

        // throttleFirst drops further taps for one second, so a quick double tap calls popBack only
        // once.
        RxView.clicks(officialTeamBinding.back).throttleFirst(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    popBack();
                });
        // Starts with no data; rows only appear once parseOfficialResponse calls setNewData.
        officialAdapter = new OfficialAdapter(R.layout.item_official_show,null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);




        officialAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                Bundle bundle = new Bundle();
                // The keys "Url" and "title" are the ones WebShowFragment reads from its
                // arguments, so renaming either one breaks the link page.
                bundle.putString("Url" ,officialBean.getData().getMsg().get(position).getUrl());
                bundle.putString("title" ,officialBean.getData().getMsg().get(position).getTitle());

                WebShowFragment linkShowFragment = new WebShowFragment();
                addFragment(linkShowFragment ,bundle);
            }
        });


        officialTeamBinding.recyclerView.setLayoutManager(linearLayoutManager);
        officialTeamBinding.recyclerView.setHasFixedSize(true);
        officialTeamBinding.recyclerView.setAdapter(officialAdapter);
    }




    @Override
    public Object getRequestTag() {
        return this;
    }


    //请求通知数据
    private void loadOfficialMessages() {
        // Shown before the request goes out; one of the two callback overloads below replaces it
        // with the error or content state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("extra", "111");


        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(queryMap).a("msg-gateway.example")
                .b("/chat/offical_msg").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // The overload that receives an Exception only prints it and switches to the error
                // state, leaving the list as it was.
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

                // Switches to content before parsing, so a non-"200" code or malformed JSON still
                // leaves the content view showing whatever the adapter already holds.
                stateLayout.show(StateLayout
                        .StateLayoutType.ShowContentState);
                parseOfficialResponse(result);
            }
        });
    }

    //解析通知数据
    private void parseOfficialResponse(String result) {

        if(result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);


                // getString throws JSONException when "code" or "msg" is absent; the catch below
                // only prints it, so nothing shown changes.
                String code = jsonObject.getString("code");

                String msg = jsonObject.getString("msg");

                // The code is compared as the string "200", and TextUtils.equals also accepts a
                // null value without throwing.
                if (TextUtils.equals("200", code)) {

                    officialBean = new Gson().fromJson(result,OfficialBean.class);

                    officialAdapter.setNewData(officialBean.getData().getMsg());




                } else {

                    // For any other code the server's msg is shown as a toast, and the list and
                    // officialBean keep their earlier values.
                    ToastUtil2.showToast(mainActivity , msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }





}
