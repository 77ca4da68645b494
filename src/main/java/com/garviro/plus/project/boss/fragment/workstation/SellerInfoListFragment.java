/*
 * Shows a paged list of seller-info records, fetched by POST, parsed with Gson into
 * SellInfoListBean and kept in the inherited dataList. Tapping a row copies its fields into
 * YearlyBean, UserInfo and CarInfo and opens MarketThreadFragment with them in a Bundle. The
 * fields loadMode, currentPage and totalPages are shared between the request parameters, the
 * response handling and the two EventBus handlers. A loadMode of 1 means a refresh: page 1 is
 * requested and the list is replaced. Other values page forward and append.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.SellInfoListAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusWorkStationHideViewBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.urlbean.SellInfoListBean;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.CarInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.RepairRatetBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.base.SimpleListMoreFragment;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerInfoListFragment extends SimpleListMoreFragment<SellInfoListBean.DataBean.ListBean> {

    @Override
    protected void initView() {
        binding.rlTitle.setVisibility(View.GONE);
        // This assigns a static field through the class, so it is not an instance setting for this
        // screen's layout.
        StateLayout.LP_topMargin  = 0;
    }

    @Override
    protected void initData() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
    }

    @Override
    public void loadData() {
        // A request is sent only when the fragment is visible to the user and its view exists.
        // Otherwise nothing is loaded here.
        if (getUserVisibleHint() && viewCreated) {
            loadData2();
        }
    }

    @Override
    public void reload() {
        // The reset must come before loadData2. With loadMode 0 and currentPage 1, onDataLoaded
        // takes the new totalPages and clears the list because it is on page 1.
        loadMode = 0;
        currentPage = 1;
        totalPages = 0;

        //01 清除数据
        dataList.clear();
        // The emptied list is shown at once, before any response arrives. If dataLoaded is false,
        // no request is sent from here.
        adapter.setNewData(dataList);
        if (dataLoaded) {
            loadData2();
        }
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // This pops the parent fragment's child back stack each time the base class calls it, and
        // then returns true.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected void onItemClick(View view, int position) {
        SellInfoListBean.DataBean.ListBean listBean = dataList.get(position);

        YearlyBean yearlyBean = new YearlyBean();

        // Null fields leave the YearlyBean defaults in place. The three lines below turn null or
        // empty values into "". CarInfo and UserInfo copy raw values, including nulls.
        if(listBean.getRegister_date() != null){
            yearlyBean.setRegister_date(listBean.getRegister_date());
        }

        if(listBean.getCar_info().getCar_type() != null){
            yearlyBean.setCar_type(listBean.getCar_info().getCar_type());
        }

        if(listBean.getCar_number() != null){
            yearlyBean.setCar_number(listBean.getCar_number());
        }

        yearlyBean.setUsed(TextUtils.isEmpty(listBean.getUse())?"":listBean.getUse());
        yearlyBean.setEngine_number(TextUtils.isEmpty(listBean.getCar_info().getEngine_number())?"":listBean.getCar_info().getEngine_number());
        yearlyBean.setVIN(TextUtils.isEmpty(listBean.getCar_info().getVin())?"":listBean.getCar_info().getVin());

        UserInfo userInfo = new UserInfo();

        CarInfo carInfo = new CarInfo();
        carInfo.setBrand_img(listBean.getCar_info().getBrand_img());
        carInfo.setCur_mileage(listBean.getRepairmile());
        carInfo.setTmp_car_id(listBean.getTmp_car_id());
        carInfo.setCar_type(listBean.getCar_info().getCar_type());//车型
        carInfo.setCar_brand(listBean.getCar_info().getCar_brand());//品牌
        carInfo.setCar_number(listBean.getCar_number());//车牌
        carInfo.setPlate_color(listBean.getPlate_color());
        carInfo.setRegister_date(listBean.getRegister_date());
        carInfo.setVIN(listBean.getCar_info().getVin());//vin

        userInfo.setUser_store_id(listBean.getCar_info().getUser_store_id());
        userInfo.setUser_store_code(listBean.getCar_info().getUser_store_code());
        userInfo.setPlate_color(listBean.getPlate_color());
        userInfo.setStore_alias(listBean.getCar_info().getStore_alias());
        userInfo.setCar_id(listBean.getCar_id());
        userInfo.setCar_info(carInfo);
        // Integer.parseInt throws NumberFormatException when query_status is null or not numeric.
        // For example, "1" becomes 1.
        userInfo.setIsQuick(Integer.parseInt(listBean.getQuery_status()));

        RepairRatetBean.DataBean.ListBean listBean2 = new RepairRatetBean.DataBean.ListBean();
        // An empty sub list is sent, so the receiving fragment gets a non-null list.
        listBean2.setSub(new ArrayList<>());

        Bundle bundle = new Bundle();
        bundle.putString("seller_info_id",listBean.getId());
        bundle.putString("car_id",listBean.getCar_id());
        bundle.putString("cur_mileage",listBean.getRepairmile());
        bundle.putSerializable("yearly_data",yearlyBean);
        bundle.putSerializable("user_info",userInfo);
        bundle.putSerializable("save","0");
        // A missing spec_id is sent as "", while "save" and "source" are fixed strings.
        bundle.putSerializable("spec_id",TextUtils.isEmpty(listBean.getCar_info().getSpec_id())?"":listBean.getCar_info().getSpec_id());
        bundle.putSerializable("subBeanList",listBean2);
        bundle.putSerializable("source","seller");

        addFragment(new MarketThreadFragment(),bundle);
    }

    @Override
    protected void createAdapter() {
        adapter = new SellInfoListAdapter(R.layout.item_sell_info_list, dataList);
    }

    @Override
    protected String getPath() {
        return "api.example";
    }

    @Override
    protected String getRequestHost() {
        return "/order/seller_info_list";
    }

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "pagesize", String.valueOf(pageSize));

        // on a refresh always request the first page
        if (loadMode == 1) {
            // currentPage itself is left unchanged here. onDataLoaded sets it back to 1 when a
            // refresh returns items.
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }

        putNonNull(params, "extra", "");

        return params;
    }

    @Override
    protected String getMethod() {
        return "post";
    }

    @Override
    protected void onDataLoaded(String result) {
        SellInfoListBean authRatesetBean = new Gson().fromJson(result, SellInfoListBean.class);
        SellInfoListBean.DataBean data = authRatesetBean.getData();

        // Example of a refresh while on page 3: loadMode is 1, so totalPages is replaced and the
        // list is cleared before page 1 is added. A normal load of page 2 meets neither condition,
        // so its items are appended.
        if (currentPage == 1 || loadMode == 1) {
            totalPages = data.getAll_page();
            dataList.clear();
        }

        LogStub.logInfo("SellerInfoListFragment", "mAllPage----" + totalPages);

        List<SellInfoListBean.DataBean.ListBean> list = data.getList();
        if (null != list && list.size() > 0) {
            if (loadMode == 1) {
                currentPage = 1;
                dataList.clear();
            }

            dataList.addAll(list);
            LogStub.logInfo("SellerInfoListFragment", "BBB===list.size(): "+list.size());
            LogStub.logInfo("SellerInfoListFragment", "BBB===mAssessLists.size(): "+dataList.size());
        }

        // handleData receives the raw page list, which may be null or empty, not the accumulated
        // dataList.
        handleData(list);

    }

    @Override
    protected void addLoadCompleteFooter() {
        LogStub.logInfo("SellerInfoListFragment", "showLoadCompleteAllData");
        // Any exception from the adapter calls or from inflating the footer is printed and
        // swallowed, so the list keeps working without the footer.
        try {
            adapter.c(false);

            View view = View.inflate(mainActivity, R.layout.progress_load_finish_h, null);
            adapter.addFooterView(view);

            LogStub.logInfo("SellerInfoListFragment", "addFooterView" + "showLoadCompleteAllData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is used as the request tag, which ties each request to this
        // instance.
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusWorkStationHideViewBean event) {
        // Only message 226 does anything, and it scrolls to the top only when there are rows to
        // scroll.
        if (event.getMsg() == 226) {
            if (dataList != null && dataList.size() > 0) {
                binding.recyclerView.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToWorkBenchBean registBean) {
        // TextUtils.equals accepts a null message without throwing. A message of "1" shows the
        // refresh spinner and sets loadMode to 1, so page 1 is requested and the list is replaced.
        if (TextUtils.equals("1", registBean.getMsg())) {
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            loadData2();
        }
    }
}
