/*
 * Edits an in-memory list of quotation subjects, each with optional parts, and hands the whole
 * list back to the adapter after each change. All edits arrive as Messages on handler, which both
 * the adapter and the add button use. Before dispatching, the handler reloads subjects from
 * adapter.getData(): what 0 removes a subject (arg1), 1 removes a part (arg1 subject, arg2 part),
 * 2 adds a subject, 3 adds a part to subject arg1. Subject and part ids share the counter nextId.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.garviro.plus.FragmentYyQuotationsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.adapters.QuotationsAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.QuotationsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class QuotationsFragment extends BaseFragment {
    private FragmentYyQuotationsBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_quotations, container, false);

        initRecyclerView();
        bindClicks();

        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {

    }

    private QuotationsAdapter adapter;

    private void initRecyclerView() {
        // handler and subjects are field initialisers, so both exist before createContentView
        // runs; the adapter receives this same list instance.
        adapter = new QuotationsAdapter(R.layout.item_yy_quotations, subjects, getContext(),handler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.itemList.setLayoutManager(linearLayoutManager);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setNestedScrollingEnabled(false);
        binding.itemList.setAdapter(adapter);
    }

    /**
     * The handler replaces this reference with adapter.getData() on every message, so after the
     * first edit it is whatever list the adapter holds.
     */
    private List<QuotationsBean.SubBean> subjects = new ArrayList<>();

    //生成id
     int nextId = 65;

    public void addSubject(){
        QuotationsBean.SubBean subBean = new QuotationsBean.SubBean();
        subBean.setSubject_id(nextId++);
        System.out.println("新增项目subID:"+nextId);
        subjects.add(subBean);

        adapter.setNewData(subjects);
    }

    public void addPart(int subId) {
        QuotationsBean.SubBean.PartsBean partsBean = new QuotationsBean.SubBean.PartsBean();
        // Part ids are offset by 100: with nextId at 66 the part gets 166 and nextId becomes 67.
        partsBean.setParts_id(nextId++ + 100);

        System.out.println("subID"+subId+"新增配件parID:"+partsBean.getParts_id());
        // Every subject with a matching id gets the part and triggers a refresh; if none matches,
        // the part is dropped and the id is still used up.
        for (int i = 0; i < subjects.size(); i++) {
            if (subjects.get(i).getSubject_id() == subId) {
                // A null or empty parts list is replaced by a new list holding only this part.
                if(subjects.get(i).getParts()!=null&&subjects.get(i).getParts().size() > 0){
                    subjects.get(i).getParts().add(partsBean);
                }else{
                    List<QuotationsBean.SubBean.PartsBean> parts = new ArrayList<>();
                    parts.add(partsBean);
                    subjects.get(i).setParts(parts);
                }

                adapter.setNewData(subjects);
            }
        }
    }



    public void removeSubject(int subjectId){
        // The iterator's remove avoids ConcurrentModificationException and removes every subject
        // with that id.
        Iterator<QuotationsBean.SubBean> iterator = subjects.iterator();
        while(iterator.hasNext()){
            if(iterator.next().getSubject_id() == subjectId){
                iterator.remove();
            }
        }
        adapter.setNewData(subjects);
    }

    public void removePart(int subjectId, int partId){
        // Only parts under a subject whose id equals subjectId can match; subjects with null parts
        // are skipped.
        for (int i = 0; i < subjects.size(); i++) {
            if(subjects.get(i).getParts()!=null){
                for (int j = 0; j < subjects.get(i).getParts().size(); j++) {
                    if(subjects.get(i).getSubject_id() == subjectId && subjects.get(i).getParts().get(j).getParts_id() == partId){
                        subjects.get(i).getParts().remove(j);
                    }
                }
            }
        }
        adapter.setNewData(subjects);
    }

    /**
     * 增删监听
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Reloading from the adapter first keeps edits made inside the adapter; the add and
            // remove methods then change that list and pass it back.
            subjects = adapter.getData();

            switch (msg.what){
                case 0:
                    //删除项目
                    System.out.println("删除项目subID:"+msg.arg1);
                    removeSubject(msg.arg1);
                    break;
                case 1:
                    //删除配件
                    System.out.println("删除配件subID:"+msg.arg1 + "  parId:"+msg.arg2);
                    removePart(msg.arg1, msg.arg2);
                    break;
                case 2:
                    //新增项目
                    addSubject();
                    break;
                case 3:
                    //新增配件
                    addPart(msg.arg1);
                    break;
            }
            System.out.println("最新数据："+subjects.toString());
        }
    };



    private void bindClicks() {
        //返回
        RxView.clicks(binding.icBark)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        //安全检测清单
        RxView.clicks(binding.itemEditor)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {

                });

        //新增项目
        RxView.clicks(binding.itemAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {

                    // The add button goes through the handler like the adapter, so additions also
                    // get the reload step.
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);

                });

        //是否购买保险
        binding.insuranceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

        //生成工单
        RxView.clicks(binding.orderAddItem)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {

                });
    }
}
