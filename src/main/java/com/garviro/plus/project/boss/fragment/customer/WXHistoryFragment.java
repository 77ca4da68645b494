/*
 * Shows the paged service history of one car, which loadData identifies from the fragment
 * arguments, with brand image, model and plate in the header. loadHistory sends the page number,
 * page size, store code and plate to "/customer/subject_history"; processResponse parses the JSON
 * reply with Gson into HistoryCarBean and feeds the adapter. pageNum, totalPage, isLoadingMore and
 * historyList are shared by the request, paging and refresh paths. createContentView must run
 * before loadData, because loadData and the callbacks use binding.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentCarHistoryBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.HistoryCarAdapter;
import com.garviro.plus.project.boss.bean.urlbean.HistoryCarBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class WXHistoryFragment extends BaseFragment implements BaseQuickAdapter.d {

    private FragmentCarHistoryBinding binding;
    private HistoryCarAdapter adapter;
    /**
     * pageNum starts at 1 and is sent as "page"; pageSize 10 is sent as "pagesize".
     */
    private int pageNum=1,pageSize=10;
    /**
     * Stays 0 until the first reply sets it from all_page, so a c() call before then does not
     * increment pageNum.
     */
    private int totalPage;
    /**
     * Once set by c(), this stays true until resetAndReload clears it, so processResponse picks
     * the appending branch.
     */
    private boolean isLoadingMore;
    /**
     * Collects items across pages and is cleared only when page 1 is processed or on reset.
     */
    private List<HistoryCarBean.DataBean.InfoBean>historyList=new ArrayList<>();
    String carNumber="",storeCode="";
    private HistoryCarBean historyCarBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //创建View，布局文件是fragment_car_history.xml
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_car_history,container,false);
        initView();//初始化各种View对象，如RecyclerView，BaseQuickAdapter等

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // getArguments() must be non-null here; a missing key gives null, which is then sent as a
        // request parameter.
        super.loadData();
        //获取车牌号和对应的storeCode
        storeCode=getArguments().getString("user_store_code");
        carNumber=getArguments().getString("car_number");
        ImageLoader.getInstance().loadImage(getArguments().getString("brand_img"),binding.imageCarBrand,true);
        binding.carBrandText.setText(getArguments().getString("car_models"));
        binding.carNumberText.setText(carNumber);
        loadHistory();//加载网络数据
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initView(){
        RxView.clicks(binding.imageBack).
        throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> popBack());

        //设置SwipeRefreshLayout
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(false,0,100);
        binding.refreshLayout.setRefreshing(false);
        // Disabled, so pull gestures do not reach the listener below while it stays this way.
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            pageNum=1;//下拉刷新就重置页数，重新加载
            resetAndReload();
        });

        adapter=new HistoryCarAdapter(R.layout.item_car_history,null);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //item监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
            }
        });

        binding.rcHistoryCar.setLayoutManager(layoutManager);
        binding.rcHistoryCar.setAdapter(adapter);

    }

    //加载更多
    @Override
    public void c() {
        // With totalPage 3 and pageNum 3, pageNum becomes 4 and page 4 is requested; a further
        // call leaves it at 4, because 4 <= 3 fails.
        if (pageNum<=totalPage){
            pageNum++;
            System.out.println("onLoadMoreRequested");
        }
        loadHistory();
        // The flag is set after the request is sent, and the reply handling in processResponse
        // reads it.
        isLoadingMore=true;
    }

    private void loadHistory(){
        // Every request, first page or later, switches the whole layout to the loading state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String,String>params=new HashMap<>();
        params.put("page",String.valueOf(pageNum));//页数
        params.put("pagesize",String.valueOf(pageSize));//页面条数
        params.put("user_store_code",storeCode);//user_store_code
        params.put("car_number",carNumber);//车牌号
        params.put("extra",carNumber);//extra 车牌号
        com.alibaba.cloudapi.sdk.b.c.c().d().b(params).a(this).
                b("/customer/subject_history").
                a("gateway.example")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if(binding.refreshLayout!=null){binding.refreshLayout.setRefreshing(false);}
                        // Rolls back the page bump from c(), so a failed page 3 leaves pageNum at
                        // 2 and the next c() asks for page 3 again.
                        if(isLoadingMore&&pageNum>1){pageNum--;}
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            // Content state is shown before parsing; an exception thrown while
                            // parsing is caught below and only printed.
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            processResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void processResponse(String result){
        Log.i("项目历史记录", "processResponse: "+result);
        //进行数据解析
        if(binding.refreshLayout!=null){binding.refreshLayout.setRefreshing(false);}
        if (result!=null){
            Gson gson=new Gson();
            historyCarBean=gson.fromJson(result,HistoryCarBean.class);
            if (TextUtils.equals("200",historyCarBean.getCode())){
                if (pageNum==1){//如果是第一页，则先清空historyList
                    historyList.clear();
                }
                // This local list shadows the field and holds only this page's items, so the
                // adapter calls below get one page while the field keeps the running total.
                List<HistoryCarBean.DataBean.InfoBean> historyList = historyCarBean.getData().getInfo();
                if (historyList!=null&&historyList.size()>0){
                   this.historyList.addAll(historyList);
                }

                totalPage=historyCarBean.getData().getAll_page();
                // With totalPage 3: page 2 goes to adapter.a with true, page 3 with false plus the
                // toast, and page 4 gets only the toast.
                if (isLoadingMore){
                    if (pageNum<totalPage){
                        adapter.a(historyList,true);
                    }else if(pageNum==totalPage){
                        adapter.a(historyList,false);
                        showAllLoadedToast();
                    }else {
                        showAllLoadedToast();
                    }
                }else {
                    // An empty first page shows the empty state and returns before loadingProgress
                    // is hidden.
                    if (historyList==null||historyList.size()==0){
                        showEmptyState();
                        return;
                    }
                    //第一页
                    binding.loadingProgress.hide();
                    adapter.setNewData(historyList);
                    if (totalPage==1){
                        showAllLoadedToast();
                    }else {
                        // More pages remain, so adapter.a is called with pageSize and true.
                        adapter.a(pageSize,true);
                    }
                }
            }else {
                // A non-200 code replaces the list with the empty state only on the first-page
                // path; the server's msg is toasted either way.
                if (!isLoadingMore){
                    showEmptyState();
                }
                ToastUtil2.showToast(mainActivity,historyCarBean.getMsg());
            }
        }

    }

    /**
     * Reuses the loadingProgress view to show the no-data image and text.
     */
    private void showEmptyState(){
        binding.loadingProgress.show(mainActivity.getResources().getDrawable(
                R.drawable.load_no_data),"暂无数据","");
    }

    private void showAllLoadedToast(){
        ToastUtil2.showToast(mainActivity,"已经全部加载");
    }

    /**
     * Clearing the flag and the list makes the next reply take the first-page branch, which
     * replaces the adapter data.
     */
    private void resetAndReload(){
        pageNum=1;
        isLoadingMore=false;
        historyList.clear();
        loadHistory();
    }

}
