/*
 * Shows a local list of free services or gifts passed in through the fragment arguments, and lets
 * the user toggle each entry's checked flag or add new entries. initView reads the list type and
 * the list, and loadData hands the list to the adapter and picks a footer. Both footers open
 * FreeInfoFragment with the same arguments. New entries arrive as EventBus messages with msg 2,
 * are appended to the shared items list, and then the adapter is refreshed. On destroy it posts
 * message 0 or 1, depending on the list type.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusAddFreeBean;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.FreeListAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.ActivityDetailBean;
import com.garviro.plus.project_base_config.base.SimpleListFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * T is the element type of the list; onItemClick and onMainEventBus only handle GiveServiceBean
 * and GiftBean, and any other element type is ignored on click.
 */
public class ActivityFreeListFragment<T> extends SimpleListFragment {

    /**
     * 3841 selects the services variant of every text and event, and any other value selects the
     * gift variant.
     */
    private int listType;
    /**
     * Holds the list from the "list" argument; loadData treats null the same as an empty list when
     * choosing the footer.
     */
    private ArrayList<T> items;

    @Override
    protected void initView() {
        // The fragment must be created with arguments, because getArguments() is dereferenced here
        // without a check.
        Bundle bundle = getArguments();
        listType = bundle.getInt("list_type");
        items = (ArrayList<T>) bundle.getParcelableArrayList("list");
        // 3841 marks the list of free services, anything else the list of gifts
        if(listType == 3841){
            binding.tvTitle.setText("添加赠送服务");
        }else{
            binding.tvTitle.setText("添加活动赠品");
        }
    }

    @Override
    protected void createAdapter() {
        // The adapter starts with no data; loadData supplies the list afterwards.
        adapter = new FreeListAdapter(R.layout.item_free_list,null);
    }

    @Override
    protected void initData() {
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
    }

    /**
     * The list is filled from the arguments in loadData rather than by a request, so getPath and
     * the other request hooks below all return null.
     */
    @Override
    protected String getPath() {
        return null;
    }

    @Override
    protected String getRequestHost() {
        return null;
    }

    @Override
    protected String getMethod() {
        return null;
    }

    @Override
    protected HashMap<String, String> getParams() {
        return null;
    }

    @Override
    public void loadData() {
        // An empty or null list gets the empty footer with an add button, and a non-empty list
        // gets the footer with an add link and a confirm button.
        adapter.setNewData(items);
        if(items == null || items.size() == 0){
            showEmptyFooter();
        }else{
            showAddFooter();
        }
    }

    @Override
    protected void onDataLoaded(String response) {

    }

    @Override
    protected void onItemClick(View view, int position) {
        // The position is used directly as an index into items, so it relies on the adapter
        // showing items in the same order given to setNewData.
        T t = items.get(position);
        if(t instanceof ActivityDetailBean.DataBean.ContentBean.GiveServiceBean){
            ActivityDetailBean.DataBean.ContentBean.GiveServiceBean service = (ActivityDetailBean.DataBean.ContentBean.GiveServiceBean) t;
            // Flips the flag on the bean itself; for example, an unchecked service becomes checked
            // after one tap and unchecked again after a second tap.
            service.setChecked(!service.isChecked());
        }else if(t instanceof ActivityDetailBean.DataBean.ContentBean.GiftBean){
            ActivityDetailBean.DataBean.ContentBean.GiftBean gift = (ActivityDetailBean.DataBean.ContentBean.GiftBean) t;
            gift.setChecked(!gift.isChecked());
        }

        // Redraws only the tapped row instead of the whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Inflates a footer whose message and button text follow listType; the button opens
     * FreeInfoFragment with this fragment's own arguments, so that screen sees the same list_type.
     */
    protected void showEmptyFooter(){
        View footerView = View.inflate(mainActivity,R.layout.footer_view_empty,null);
        Button button = (Button) footerView.findViewById(R.id.btnAdd);
        TextView message = (TextView) footerView.findViewById(R.id.tvMessage);
        if(listType == 3841){
            message.setText("没有赠送服务，快去添加一个吧！");
            button.setText("添加服务");
        }else{
            message.setText("没有活动赠品，快去添加一个吧！");
            button.setText("添加赠品");
        }
        adapter.addFooterView(footerView);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragment(new FreeInfoFragment(),getArguments());
            }
        });
    }

    /**
     * Footer for a non-empty list: the add link opens FreeInfoFragment the same way as the empty
     * footer, and confirm just leaves this screen.
     */
    protected void showAddFooter(){
        View footerView = View.inflate(mainActivity,R.layout.footer_view_add,null);
        TextView tvAdd = (TextView) footerView.findViewById(R.id.tvAdd);
        Button btnConfirm = (Button) footerView.findViewById(R.id.btnConfirm);
        adapter.addFooterView(footerView);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragment(new FreeInfoFragment(),getArguments());
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBack();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts 0 when the services list closes and 1 when the gift list closes, so a listener can
        // tell which list was edited.
        if(listType == 3841){
            EventBusAddFreeBean eventBusAddFreeBean = new EventBusAddFreeBean(0);
            EventBus.getDefault().post(eventBusAddFreeBean);
        }else{
            EventBusAddFreeBean eventBusAddFreeBean = new EventBusAddFreeBean(1);
            EventBus.getDefault().post(eventBusAddFreeBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusAddFreeBean eventBusAddFreeBean) {
        // Only message 2 adds an entry; the 0 and 1 messages this class posts itself in onDestroy
        // fall into the default branch and are ignored.
        switch (eventBusAddFreeBean.getMsg()){
            case 2:
                if(listType == 3841){
                    // Builds a new entry from the name and price carried by the event and marks it
                    // checked, so the added item starts selected.
                    ActivityDetailBean.DataBean.ContentBean.GiveServiceBean service = new ActivityDetailBean.DataBean.ContentBean.GiveServiceBean();
                    service.setName(eventBusAddFreeBean.getName());
                    service.setPrice(eventBusAddFreeBean.getPrice());
                    service.setChecked(true);
                    items.add((T) service);
                    // A size of 1 means the list was empty and the empty footer is showing, so the
                    // adapter is rebuilt with the add footer. This relies on initRecyclerView
                    // assigning a new adapter, since the next line calls it. For example, the
                    // first add goes 0 to 1 and rebuilds; the second add goes 1 to 2 and only
                    // notifies.
                    if(items.size() == 1){
                        adapter = null;
                        initRecyclerView();
                        adapter.setNewData(items);
                        showAddFooter();
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    ActivityDetailBean.DataBean.ContentBean.GiftBean gift = new ActivityDetailBean.DataBean.ContentBean.GiftBean();
                    gift.setName(eventBusAddFreeBean.getName());
                    gift.setPrice(eventBusAddFreeBean.getPrice());
                    gift.setChecked(true);
                    items.add((T) gift);
                    // Same rebuild-or-notify rule as the services branch: the first gift added to
                    // an empty list swaps the empty footer for the add footer.
                    if(items.size() == 1){
                        adapter = null;
                        initRecyclerView();
                        adapter.setNewData(items);
                        showAddFooter();
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
            default:
                break;
        }
    }
}
