/*
 * Loads one kind of business message, selected by the "type" argument, and opens a detail screen
 * when a message is tapped. loadData reads the type only once the page is visible and its view
 * exists, then calls the base class's loadData2; getPath, getRequestHost, getMethod and getParams
 * supply the values for the request. onDataLoaded parses each response into BusnessMsgBean, resets
 * or appends to the shared dataList, and passes the page's items to handleData.
 * addLoadCompleteFooter appends the end-of-list footer.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.os.Bundle;
import android.view.View;

import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.BusnessMsgListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.BusnessMsgBean;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.SeeWorkOrderFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.base.SimpleListMoreFragment;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.HashMap;
import java.util.List;

/**
 * 业务消息内部列表fragment
 */
public class BusinessMsgListFragment extends SimpleListMoreFragment<BusnessMsgBean.DataBean.MsgBean> {


    //业务消息列表接口参数
    protected String type;
    /**
     * Fixed at "7" here, so type "1" messages open NewWorkOrderDetailFragment; any other value
     * would route them to SeeWorkOrderFragment.
     */
    protected String orderMode="7";

    @Override
    protected  void initView(){
        binding.viewPager.setVisibility(View.GONE);
        // LP_topMargin is a static field on StateLayout, so setting it to zero takes effect beyond
        // this fragment.
        StateLayout.LP_topMargin = 0;

    }

    @Override
    protected void initData() {

        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);
    }

    @Override
    public void loadData() {
        // Both checks gate loading, so a page that is hidden or has no view sends no request; type
        // is read here so that getParams sends the current argument.
        if(getUserVisibleHint() && viewCreated){
            type = getArguments().getString("type");
            loadData2();
        }
    }




    @Override
    protected boolean needsLayoutRefresh() {

        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Routing uses the message's own type, not the page's field: "1" opens a work-order
        // detail, "3" opens RenewalDetailsFragment with the order code as "id", and "2" or any
        // other value does nothing.
        BusnessMsgBean.DataBean.MsgBean msgBean = dataList.get(position);
        String type = msgBean.getType();
        String ordercode = msgBean.getOrdercode();

         if("1".equals(type)){
             Bundle bundle=new Bundle();
             bundle.putString("ordercode", ordercode);
             if("7".equals(orderMode)){
                 addFragment(new NewWorkOrderDetailFragment(), bundle);
             }else{
                 addFragment(new SeeWorkOrderFragment(), bundle);
             }


        }else if("2".equals(type)){

        }else if("3".equals(type)){
             Bundle bundle=new Bundle();
             bundle.putString("type", "3");
             bundle.putString("status", "1");
             bundle.putString("id", ordercode);
             bundle.putString("city_code", "");
             bundle.putString("carType", "1");
             addFragment(new RenewalDetailsFragment(), bundle);
        }

    }

    @Override
    protected void createAdapter() {
        adapter = new BusnessMsgListAdapter(R.layout.item_business_msg, dataList);
    }

    @Override
    protected String getPath() {
        return "messages.example";
    }

    @Override
    protected String getRequestHost() {
        return "/chat/business_msg";
    }

    @Override
    protected HashMap<String, String> getParams() {

        HashMap<String, String> params = new HashMap<String, String>();

        putNonNull(params,"pagesize", String.valueOf(pageSize));
        // loadMode 1 always requests page 1; otherwise the current page is sent, so currentPage 3
        // sends page=3.
        if (loadMode == 1) {
            putNonNull(params,"page", String.valueOf(1));
        } else {
            putNonNull(params,"page", String.valueOf(currentPage));
        }

        putNonNull(params,"type",type);
        putNonNull(params,"extra", "");
        return params;
    }

    @Override
    protected String getMethod() {
        return "post";
    }

    @Override
    protected void onDataLoaded(String json) {
        Gson gson = new Gson();

        BusnessMsgBean busnessMsgBean = gson.fromJson(json, BusnessMsgBean.class);

        BusnessMsgBean.DataBean data = busnessMsgBean.getData();

        // On the first page, the response total becomes totalPages and earlier rows are dropped,
        // so a refresh does not stack on top of old data.
        if (currentPage == 1) {
            //更新总条数
            totalPages = data.getTotal();
            dataList.clear();

        }

        LogStub.logInfo("BusinessMsgListFragment","mAllPage----" +totalPages);

        List<BusnessMsgBean.DataBean.MsgBean> list = data.getMsg();

        if (list != null && list.size() > 0) {
            // A non-empty result under loadMode 1 also resets the page counter and clears the list
            // before appending, so only this response's items remain.
            if (loadMode == 1) {
                currentPage = 1;
                dataList.clear();
            }
            //集合相加
            dataList.addAll(list);

            LogStub.logInfo("BusinessMsgListFragment","BBB===list.size(): "+list.size());
            LogStub.logInfo("BusinessMsgListFragment","BBB===mAssessLists.size(): "+dataList.size());

        }

        // handleData receives this response's raw list, which may be null or empty.
        handleData(list);



    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    @Override
    protected void addLoadCompleteFooter() {
        LogStub.logInfo("BusinessMsgListFragment","showLoadCompleteAllData");
        // Any failure while adding the footer is caught and printed here and is not passed on to
        // the caller.
        try {
            adapter.c(false);
            View inflate = View.inflate(mainActivity, R.layout.progress_load_finish_h, null);

            adapter.addFooterView(inflate);
            LogStub.logInfo("BusinessMsgListFragment","addFooterViewshowLoadCompleteAllData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
