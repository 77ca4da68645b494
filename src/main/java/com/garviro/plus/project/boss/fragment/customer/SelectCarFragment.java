/*
 * Shows a paged list of a store's cars and posts the tapped car back through the event bus.
 * loadData makes the first request through loadCarList, which sends user_store_code, page and
 * pagesize. The response handler passes the body to parseCarList, which fills the shared cars list
 * and the adapter. Pull-to-refresh resets paging through resetAndLoad, and c() moves page forward
 * before requesting again. Tapping a row posts a sticky EventsBusCarBean built from cars and pops
 * the fragment; the back, close and back-area controls pop it without posting.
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

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.DialogSelectCarBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.SelectCarAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBusCarBean;
import com.garviro.plus.project.boss.bean.urlbean.SelectCarBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCarFragment extends BaseFragment implements BaseQuickAdapter.d {
    private DialogSelectCarBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // setupViews reads binding, so it has to run after this inflate has assigned it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_car, container, false);
        setupViews();
        return binding.getRoot();
    }


    @Override
    public void loadData() {
        super.loadData();
        // page is still 1 here, so the first request asks for the first page.
        loadCarList();
    }


    @Override
    public Object getRequestTag() {
        return SelectCarFragment.this;
    }


    /**
     * 1-based page sent as the page parameter; c() raises it, resetAndLoad and pull-to-refresh set
     * it back to 1, and a failed request lowers it again while loading more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set only by c() and cleared only by resetAndLoad; it decides whether parseCarList appends a
     * further page or replaces the list.
     */
    private boolean isLoadingMore;
    /**
     * Taken from all_page on each successful response and 0 until then, so before the first
     * response c() finds page <= 0 false and re-requests page 1 without advancing.
     */
    private int totalPages;
    // adapter
    private SelectCarAdapter carAdapter;
    /**
     * Item clicks look rows up here by adapter position, so this list must hold the rows in the
     * order the adapter shows them.
     */
    private List<SelectCarBean.DataBean.CarListBean> cars = new ArrayList<>();



    private void setupViews() {
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        // 布局进度条
        binding.refreshLayout.setProgressViewOffset(false, 0, 100);
        //开始刷新动画效果
        binding.refreshLayout.setRefreshing(true);
        //使能布局刷新动画
        binding.refreshLayout.setEnabled(true);
        // Pull-to-refresh goes through resetAndLoad, which also clears isLoadingMore so the reply
        // takes the replace branch in parseCarList.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            page = 1;
            resetAndLoad();
        });

        // adapter，绑定列表
        carAdapter = new SelectCarAdapter(R.layout.item_select_car, null);

        final LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        carAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // The event carries the fixed value 2 plus the id and number of the tapped row,
                // read from cars; a sticky post stays available to a subscriber that registers
                // after this fragment pops.
                EventsBusCarBean carBean = new EventsBusCarBean(2,
                        cars.get(position).getCar_id(),cars.get(position).getCar_number());
                EventBus.getDefault().postSticky(carBean);
                popBack();

            }
        });

        binding.carList.setLayoutManager(manager);
        binding.carList.setHasFixedSize(true);
        binding.carList.setAdapter(carAdapter);
        // The adapter starts on the empty cars list and fills when the first response is parsed.
        carAdapter.setNewData(cars);
        // The back icon, close icon and back area all leave the same way, with no car posted.
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }


    // 获取列表
    private void loadCarList() {
        HashMap<String, String> map = new HashMap<>();
        // getArguments() returns null for a fragment created without arguments, so this fragment
        // needs a Bundle holding user_store_code.
        String userStoreCode = getArguments().getString("user_store_code");
        map.put("user_store_code", userStoreCode);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));

        // The callback passed here has two overloads: one gets the request and an exception, the
        // other the request and a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map).
                a("api.carservice.example").b("/customer/customer_car_list").a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                System.out.println("e  AAA  : " + request.toString());
                // If isLoadingMore is set, the page moved by c() is undone; e.g. c() took page
                // from 2 to 3, the call failed, page goes back to 2 so the next c() asks for 3
                // again.
                if (isLoadingMore && page > 1) {
                    page--;
                }
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    Log.i("STORE_LABEL", "onResponse:" + response.toString());
                    // Any exception from decoding, from Gson or from parsing a non-numeric
                    // all_page lands in the catch below and is only printed, so cars keeps its
                    // rows.
                    String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    parseCarList(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void parseCarList(String json) {
        // The spinner is stopped before any check, so it also stops on a null body or a non-200
        // code.
        if (binding.refreshLayout != null)
            binding.refreshLayout.setRefreshing(false);
        if (null != json) {
            Gson gson = new Gson();
            SelectCarBean carBean = gson.fromJson(json, SelectCarBean.class);
            // Any code other than "200" shows the empty view and toasts the server's msg.
            if (TextUtils.equals("200", carBean.getCode())) {
                // Page 1 clears cars, so a refresh replaces rows instead of appending them.
                if (page == 1)
                    cars.clear();
                List<SelectCarBean.DataBean.CarListBean> car_list = carBean.getData().getCar_list();
                if (car_list != null && car_list.size() > 0)
                    cars.addAll(car_list);
                totalPages = Integer.parseInt(carBean.getData().getAll_page());
                // While loading more, the page is compared with all_page; e.g. with all_page 3,
                // page 2 passes the rows to carAdapter.a with true, page 3 passes them with false
                // and toasts, and page 4 only toasts.
                if (isLoadingMore) {
                    if (page < totalPages) {
                        carAdapter.a(car_list, true);
                    } else if (page == totalPages) {
                        carAdapter.a(car_list, false);
                        showAllLoaded();
                    } else {
                        showAllLoaded();
                    }
                } else {
                    if (car_list == null || car_list.size() == 0) {
                        showNoData();
                    } else {
                        binding.loadingProgress.hide();
                        // The adapter gets the response's own list while clicks read cars; after a
                        // page-1 load both hold the same rows, because cars was just cleared and
                        // filled from it.
                        carAdapter.setNewData(car_list);
                        if (totalPages == 1) {
                            showAllLoaded();
                        } else {
                            carAdapter.a(pageSize, true);
                        }
                    }
                }
            } else {
                showNoData();
                ToastUtil2.showToast(mainActivity, carBean.getMsg());
            }
        }
    }


    @Override
    public void c() {
        if (page <= totalPages) {
            page++;
            System.out.println("onLoadMoreRequested");
        }
        loadCarList();
        isLoadingMore = true;

    }

    private void showNoData() {

        // Empty-state view with the no-data drawable and its text, used for an empty first page
        // and for a non-200 code.
        binding.loadingProgress.show(mainActivity.getResources().getDrawable(R.drawable.load_no_data), "暂无数据", "");
    }

    private void showAllLoaded() {
        ToastUtil2.showToast(mainActivity, "已经全部加载");
    }

    /**
     * Clearing cars and the adapter before loading makes the reply take the page-1 replace path
     * with nothing left over from earlier pages.
     */
    private void resetAndLoad() {
        page = 1;
        isLoadingMore = false;
        cars.clear();
        carAdapter.setNewData(cars);
        loadCarList();
    }

    
}
