/*
 * Shows a car's service history as a vertical list and, when the fragment is destroyed, reports
 * how many undone entries are flagged. The data comes from the GlobalDataStore cache when the
 * "mk_history_is" flag is 1. Otherwise it comes from a "/order/history_sub" request keyed by the
 * "car_id" argument. A "200" response is parsed into the history field, shown in the adapter and
 * cached with the flag set to 1. Any other code, or a failed request, resets the flag to 0 so that
 * the next load fetches again. onDestroy counts the flagged undone items, posts that count as a
 * sticky event and writes the bean back to the cache.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentMkHistoryBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.HistoryMKCarAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMKNumberBean;
import com.garviro.plus.project.boss.bean.urlbean.MKHistoryBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class MKHistoryFragment extends BaseFragment {

    private FragmentMkHistoryBinding binding;

    private HistoryMKCarAdapter adapter;
    /**
     * Set from the cache or from a parsed "200" response; if neither happens it stays null, and
     * onDestroy then posts a count of zero and caches null.
     */
    private MKHistoryBean history;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_history, container, false);
        bindListeners();
        return binding.getRoot();

    }

    @Override
    public void loadData() {
        super.loadData();
        // The cast unboxes the stored flag; 1 means an earlier "200" response was cached, so the
        // list is shown without a request.
        if ((int) (GlobalDataStore.getInstance().get("mk_history_is")) == 1) {
            history = (MKHistoryBean) GlobalDataStore.getInstance().get("mkHistory");
            adapter.setNewData(history.getData());
        } else {
            requestHistory();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //通知更新卡片数
        int tNumber = 0;
        // Counts the undone items whose flag is true, across every history entry; entries with
        // undone flags [true, false] and [true] give a count of 2.
        if (history != null) {
            for(int i=0;i<history.getData().size();i++) {
                for(int j=0;j<history.getData().get(i).getUndone().size();j++) {
                    if (history.getData().get(i).getUndone().get(j).isBool()) tNumber++;
                }
            }
        }
        // Posted sticky, so a subscriber that registers after this fragment is gone still receives
        // the latest count; the maintenance screen posts the same event type with 1 in place of
        // this 2.
        EventBus.getDefault().postSticky(new EventBusMKNumberBean(tNumber, 2));

        // Writes back the same bean instance so that a later loadData with the flag at 1 reuses
        // it.
        GlobalDataStore.getInstance().put("mkHistory",history);
    }

    private void bindListeners() {

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap pops the back stack once.
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        // Created with no data, so rows arrive only through setNewData; the adapter must exist
        // before loadData or parseResponse calls setNewData.
        adapter = new HistoryMKCarAdapter(R.layout.item_mk_car_history,null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {

            }
        });

        binding.historyList.setLayoutManager(linearLayoutManager);
        binding.historyList.setAdapter(adapter);
    }

    private void requestHistory() {
        // The page stays in the loading state until one of the two callbacks switches it to
        // content or to error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("car_id", getArguments().getString("car_id"));

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(params)
                .a("api.service.example").b("/order/history_sub")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c httpRequest, d httpResponse) {
                        // Content is shown before parsing, so a non-"200" code still leaves the
                        // content state, plus a toast.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        String result = null;
                        try {
                            // The returned bytes become a String using the SDK's charset constant;
                            // any exception here or in parsing is printed, and the screen keeps
                            // what it had.
                            result = new String(httpResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c httpRequest, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        // Clearing the flag makes the next loadData send a request instead of
                        // reading a stale cache.
                        GlobalDataStore.getInstance().put("mk_history_is",0);
                    }
                });
    }

    private void parseResponse(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when a key is missing; the catch below prints it
                // and leaves the cache flag unchanged.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    Gson gson = new Gson();
                    history = gson.fromJson(result, MKHistoryBean.class);
                    adapter.setNewData(history.getData());
                    GlobalDataStore.getInstance().put("mkHistory",history);
                    GlobalDataStore.getInstance().put("mk_history_is",1);
                } else {
                    GlobalDataStore.getInstance().put("mk_history_is",0);
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
