/*
 * Lets the user choose which discovery-page functions are in use. On load, it fetches the function
 * list and splits the items by `is_use` ("1" or "0") into `usedList` and `unusedList`, each shown
 * in a four-column grid. `EventsBusUpdateFindBean` events move an item between the two lists by
 * `func_code` and redraw both grids. Tapping `okText` sends the used items followed by the unused
 * ones as one JSON `func_list`. When the save succeeds, it posts a sticky
 * `EventBusFindRefreshBean` holding the used items and pops back.
 */
package com.garviro.plus.project.boss.fragment.find;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FindUpdateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.FindUpdateTopAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusFindRefreshBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBusUpdateFindBean;
import com.garviro.plus.project.boss.bean.urlbean.FindUpdateBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 更新发现
 *
 */
public class FindUpdateFragment extends BaseFragment {
    private FindUpdateBinding binding;

    /**
     * Top grid; `parseFindData` and `onMainEventBus` always feed it `usedList`.
     */
    private FindUpdateTopAdapter usedAdapter;
    /**
     * Bottom grid; `parseFindData` and `onMainEventBus` always feed it `unusedList`.
     */
    private FindUpdateTopAdapter unusedAdapter;

    /**
     * Declared as a `LinkedList` so `onMainEventBus` can call `addFirst`. Its order becomes the
     * order of the used items in the saved `func_list` and in the refresh event.
     */
    LinkedList<FindUpdateBean.DataBean.ListBean> usedList = new LinkedList<>();
    List<FindUpdateBean.DataBean.ListBean> unusedList = new ArrayList<>();


    /**
     * 为Fragment填充布局内容
     *
     * @param inflater           填充器
     * @param container          容器
     * @param savedInstanceState 保存的状态
     * @return 返回View
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before `initRecyclerViews` and `bindClickListeners` run, because
        // both reach views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_update, container, false);
        initRecyclerViews();
        bindClickListeners();
        return binding.getRoot();
    }

    /*加载fragment数据*/
    @Override
    public void loadData() {
        super.loadData();

        loadFindData();
    }

    /**
     * 为子类网络请求提供传入tag的方法
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 初始化上下列表
     */
    private void initRecyclerViews() {
        usedAdapter = new FindUpdateTopAdapter(R.layout.item_find_home_update, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 4);
        binding.topRecyclerView.setLayoutManager(gridLayoutManager);
        binding.topRecyclerView.setHasFixedSize(true);
        binding.topRecyclerView.setAdapter(usedAdapter);

        // Only the top grid gets this `item_null_line` footer; the bottom grid has none.
        View view= View.inflate(mainActivity, R.layout.item_null_line, null);
        usedAdapter.addFooterView(view);

        unusedAdapter = new FindUpdateTopAdapter(R.layout.item_find_home_update, null);
        GridLayoutManager grids = new GridLayoutManager(mainActivity, 4);
        binding.bottomRecyclerView.setLayoutManager(grids);
        binding.bottomRecyclerView.setHasFixedSize(true);
        binding.bottomRecyclerView.setAdapter(unusedAdapter);
    }

    /**
     * 进行点击相应处理
     */
    private void bindClickListeners() {
        // `throttleFirst` keeps the first tap and drops further taps for one second, so a double
        // tap starts one save instead of two.
        RxView.clicks(binding.okText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    saveFindData();
                });
    }

    /**
     * 获取发现页面功能列表
     */
    private void loadFindData() {
        // The loading view stays until a callback replaces it. The success overload switches to
        // content before parsing, so a failed parse or a non-"200" code still leaves the content
        // view showing.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c
                .c()
                .d()
                .a(this)
                .b(params)
                .a("sshapi.app.example")
                .b("/disvocer/setting")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : "+request.toString());
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            // The body bytes are decoded with the SDK's charset constant. Any
                            // exception here or in `parseFindData` is caught below and only
                            // logged.
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseFindData(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存发现页面功能列表
     */
    private void saveFindData() {
        // Builds the saved order as used items first, then unused ones. For example, used [A, B]
        // and unused [C] give [A, B, C].
        List<FindUpdateBean.DataBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < usedList.size(); i++) {
            list.add(usedList.get(i));
        }
        for (int i = 0; i < unusedList.size(); i++) {
            list.add(unusedList.get(i));
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("extra", "");
        // Each bean is serialized whole by Gson into one JSON array string.
        params.put("func_list", new Gson().toJson(list));

        // Both callback overloads dismiss this dialog, whether the request fails or returns.
        loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c
                .c()
                .d()
                .a(this)
                .b(params)
                .a("sshapi.app.example")
                .b("/discover/save_discover")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseSaveResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发现页面功能列表请求获取结果解析
     *
     * @param result 返回的结果
     */
    private void parseFindData(String result) {
        // A null result is ignored with no message.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // `getString` throws `JSONException` when "code" or "msg" is absent; the catch
                // below only logs it, so the user sees nothing.
                String code = jsonObject.getString("code");
                String msg=jsonObject.getString("msg");
                // Android's `JSONObject.getString` coerces a numeric 200 to "200", so both a
                // string code and a number code pass this check.
                if (TextUtils.equals("200", code)) {
                    FindUpdateBean findUpdateBean = new Gson().fromJson(result, FindUpdateBean.class);
                    // The lists are not cleared first, so items are appended to whatever they
                    // already hold. An item whose `is_use` is neither "1" nor "0" joins neither
                    // list.
                    for (int i = 0; i < findUpdateBean.getData().getList().size(); i++) {
                        if (findUpdateBean.getData().getList().get(i).getIs_use().equals("1")){
                            usedList.add(findUpdateBean.getData().getList().get(i));
                        }else if (findUpdateBean.getData().getList().get(i).getIs_use().equals("0")){
                            unusedList.add(findUpdateBean.getData().getList().get(i));
                        }
                    }
                    // The adapters receive the fragment's own list objects, so the later edits in
                    // `onMainEventBus` are made on the same lists.
                    usedAdapter.setNewData(usedList);
                    unusedAdapter.setNewData(unusedList);
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存发现页面功能列表请求获取结果解析
     *
     * @param result 返回的结果
     */
    private void parseSaveResult(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg=jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // Posted as sticky so a subscriber that registers after this fragment pops
                    // back still receives it. It carries 0 and only the used items as JSON.
                    EventBus.getDefault().postSticky(new EventBusFindRefreshBean(0,new Gson().toJson(usedList)));
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread, so the list edits and the `setNewData` calls happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBusUpdateFindBean updateFindBean) {
        //使用中list更改
        if (updateFindBean.getIs_update() == 1) {
            // Both branches put the incoming item last. A non-empty list appends at index `size`;
            // an empty list takes it via `addFirst`, which yields the same single-item list.
            if (usedList.size()>=1){
                usedList.add(usedList.size(),updateFindBean.getListBean());
            }else if (usedList.size()==0){
                usedList.addFirst(updateFindBean.getListBean());
            }

            // Removes entries from `unusedList` whose `func_code` equals the moved item's, so the
            // item is not listed in both grids.
            for (int i = 0; i < unusedList.size(); i++) {
                if (unusedList.get(i).getFunc_code().equals(updateFindBean.getListBean().getFunc_code())){
                    unusedList.remove(i);
                }
            }
            usedAdapter.setNewData(usedList);
            unusedAdapter.setNewData(unusedList);
        } else if (updateFindBean.getIs_update() == 0) {
            // For `is_update` 0, the item is appended to the unused grid and matching `func_code`
            // entries leave `usedList`. Any other `is_update` value changes nothing.
            unusedList.add(updateFindBean.getListBean());
            for (int i = 0; i < usedList.size(); i++) {
                if (usedList.get(i).getFunc_code().equals(updateFindBean.getListBean().getFunc_code())){
                    usedList.remove(i);
                }
            }
            usedAdapter.setNewData(usedList);
            unusedAdapter.setNewData(unusedList);
        }
    }
}
