/*
 * Shows the package subjects of one order as a paged list. The data comes either from the
 * order/get_package_subjects_by_order_code endpoint, using the order_code argument, or from the
 * response cached in GlobalDataStore under "mkTwoProject" when the "mk_twoProject_is" flag there
 * is 1. loadData picks cache or network. requestData, handleResponse and parseProjectData then
 * merge the page into list and hand it to showList, and all of them share page, totalPage and
 * loadMode to decide how the result is drawn. Tapping a row flips its bool flag, and onDestroy
 * posts the count of flagged items as a sticky EventBus event.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.MkTwoProjectFragmentBinding;
import com.garviro.plus.project.boss.adapter.TwoProjectAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMKNumberBean;
import com.garviro.plus.project.boss.bean.urlbean.TwProjectBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Passed to adapter.a(this) in initView as the adapter's BaseQuickAdapter.d listener.
 */
public class MKTwoProjectFragment extends BaseFragment implements BaseQuickAdapter.d{
    private MkTwoProjectFragmentBinding binding;
    private TwoProjectAdapter adapter;
    /**
     * Compared with totalPage in showList, set back to 1 on refresh and decremented by showError
     * in load-more mode.
     */
    private int page = 1; //默认加载页码
    private int pageSize=8;//默认加载页码数量
    /**
     * Read from all_page only while page is 1, so later pages never change it.
     */
    private int totalPage;//全局分页总数
    /**
     * Items of every page merged so far; addAll stores the same objects as the parsed beans, so
     * the bool flags toggled through this list are the ones onDestroy counts.
     */
    private List<TwProjectBean.DataBean.ListBean>list=new ArrayList<>();

    private int loadMode = 0;//0代表默认加载,1下拉刷新,2上拉加载
    /**
     * Last parsed response, from the network or from the GlobalDataStore cache; null until one
     * arrives.
     */
    private TwProjectBean projectBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_mk_two_project,container,false);
        initView();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The flag is written by the request code: 0 on failure and before parsing, 1 after a
        // response with code 200 was parsed. The cast unboxes it, so a null value throws.
        int isRequestData=(int) GlobalDataStore.getInstance().get("mk_twoProject_is");
        if (isRequestData==1){
            // Reuses the cached bean and merges it the same way parseProjectData does, without a
            // network call.
            projectBean =  (TwProjectBean) GlobalDataStore.getInstance().get("mkTwoProject");
            // Only the first page sets the page count and drops earlier items.
            if (page==1){
                totalPage=projectBean.getData().getAll_page();
                list.clear();
            }
            List<TwProjectBean.DataBean.ListBean> listBeans = projectBean.getData().getList();
            if (listBeans!=null&&listBeans.size()>0){
                // A refresh replaces everything with the new page, so page restarts at 1 and the
                // old items go.
                if (loadMode==1){
                    page=1;
                    list.clear();;
                }
                list.addAll(listBeans);
            }
            // showList gets just this page's items, even when null or empty, so it can choose
            // between the empty state and content.
            showList(listBeans);
        }else {
            requestData();
        }

    }

    /**
     * Sets up the pull-to-refresh colours and the recycler; the adapter starts with no data until
     * showList fills it.
     */
    private void initView() {
        // 刷新样式
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(false, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.setOnRefreshListener(()->{
        });
        adapter=new TwoProjectAdapter(R.layout.item_mk_two_project,null);
        LinearLayoutManager manager=new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.a(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                // Flips the flag on the item at the clicked position and redraws only that row;
                // tapping the same row twice leaves its flag as it started.
                list.get(i).setBool(!list.get(i).isBool());
                adapter.notifyItemChanged(i);
            }
        });

        binding.liveShowRecycler.setLayoutManager(manager);
        binding.liveShowRecycler.setHasFixedSize(true);
        binding.liveShowRecycler.setAdapter(adapter);
    }

    @Override
    public Object getRequestTag() {
        // Used as the OkHttp cancel tag in the loading dialog's key listener.
        return this;
    }

    private void initListener(){
        // 加载键盘事件设置
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    // 根据tag取消网络请求
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });
        // throttleFirst keeps the first click in each one-second window, so a double tap pops back
        // only once; both buttons end in popBack.
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onRefreshClicked());
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid ->{
                  popBack();
        });


    }


    private void onRefreshClicked() {
        popBack();
    }

    /**
     * Shows the loading state for the default mode, then posts the page request; the callbacks
     * clear the cache flag on failure and pass the body on for parsing on success.
     */
    private void requestData(){
        showLoading();
        HashMap<String, String> reqParams =new HashMap<>() ;
        // A refresh always asks for page 1 without changing page; other modes send the current
        // page.
        if (loadMode==1){
            putNonNull(reqParams,"page",String.valueOf(1));
        }else {
            putNonNull(reqParams,"page",page+"");
        }
        // Needs an order_code argument, and getArguments() must not be null here.
        putNonNull(reqParams,"order_code",getArguments().getString("order_code"));
        reqParams.put("extra","");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).
                b(reqParams).
                a("api.server.example").
                b("/order/order/get_package_subjects_by_order_code").//远程服务端接口地址
                a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c c, Exception e) {
                        e.printStackTrace();
                        showError();
                        GlobalDataStore.getInstance().put("mk_twoProject_is",0);
                    }

                    @Override
                    public void a(c c, d res) {
                        // Any runtime error while parsing, such as missing data in the bean, is
                        // shown as an error instead of crashing.
                        try {
                            handleResponse(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showError();
                        }
                    }
                });

    }

    private void handleResponse(d res) {
        // Two checks apply: the HTTP status must be 200, then the JSON code field must be the
        // string "200". The flag is cleared first and set to 1 only after parseProjectData
        // returns, so a parse exception leaves it at 0.
        if (res.c()==200){
            GlobalDataStore.getInstance().put("mk_twoProject_is",0);
            String result = new String(res.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject root = new JSONObject(result);
                    //错误的请求提示
                    String code = root.getString("code");
                    // getString throws JSONException when code or msg is missing, which ends in
                    // showError.
                    String msg = root.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        parseProjectData(result);
                        GlobalDataStore.getInstance().put("mk_twoProject_is",1);
                    }else {
                        showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            }
        }else {
            GlobalDataStore.getInstance().put("mk_twoProject_is",0);
            showError();
        }
    }

    private void parseProjectData(String result) {
        projectBean = new Gson().fromJson(result, TwProjectBean.class);
        // Caches the whole bean so loadData can redraw it later without a request.
        GlobalDataStore.getInstance().put("mkTwoProject",projectBean);
        if (page==1){
            totalPage=projectBean.getData().getAll_page();
            list.clear();
        }
        List<TwProjectBean.DataBean.ListBean> listBeans = projectBean.getData().getList();
        if (listBeans!=null&&listBeans.size()>0){
            if (loadMode==1){
                page=1;
                list.clear();;
            }
            list.addAll(listBeans);
        }
        showList(listBeans);
    }

    private void showList(List<TwProjectBean.DataBean.ListBean> listBeans) {
        // Modes 0 and 1 replace the adapter's rows with this page, and mode 2 appends. With
        // totalPage 3, page 2 appends and keeps loading more, page 3 appends and adds the finish
        // footer, and page 4 only adds the footer.
        switch (loadMode){
            case 0:
            case 1:
                binding.refreshLayout.setRefreshing(false);
                // An empty page shows the empty state only when nothing is loaded at all;
                // otherwise the current rows stay.
                if (listBeans == null || listBeans.size() == 0) {
                    if (list.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(listBeans);
                    // A single page has nothing more to load, so the finish footer goes on at
                    // once.
                    if (totalPage==1){
                        showLoadFinish();
                    }else {
                        adapter.a(pageSize,false);
                    }
                }
                break;
            case 2:
                if (page<totalPage){
                    adapter.a(listBeans,false);
                }else if (page==totalPage){
                    adapter.a(listBeans,false);
                    showLoadFinish();
                }else {
                    showLoadFinish();
                }
                break;
        }
    }

    @Override
    public void c() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counts flagged items of the last parsed bean: 5 items with 2 tapped gives 2, and 0 when
        // nothing was parsed. postSticky keeps the event, so a subscriber that registers
        // afterwards still receives it.
        int number=0;
        // no data when the request failed
        if (projectBean != null) {
            for (int i = 0; i < projectBean.getData().getList().size(); i++) {
                if (projectBean.getData().getList().get(i).isBool()){
                    number++;
                }
            }
        }
        EventBus.getDefault().postSticky(new EventBusMKNumberBean(number,3));
    }

    private void showLoadFinish(){
        // Adds the finish footer; any exception is printed and ignored.
        try {
            adapter.c(false);
            View progressLoadFinish = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(progressLoadFinish);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showLoading() {
        // Only the default load shows the full-screen loading state; refresh and load-more keep
        // the current content visible.
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1:
            case 2:
                break;
        }

    }

    public void showError() {
        // Error display follows loadMode. The first load gets the full error state, and a refresh
        // gets a stopped spinner and a network-error toast. For load-more, page is decremented by
        // one, so 3 becomes 2.
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                page--;
                adapter.b(false);
                break;
        }
    }
}
