/*
 * Lists the sub-areas of a used-car region passed in as JSON and reports the user's pick back to
 * the earlier screens. loadData parses the "bean" argument into a UsedCarAreaBean and gives its
 * child list to the adapter. Tapping a row copies that child's area name and area code onto the
 * same bean, posts the bean on the default EventBus, and pops back to the entry tagged with
 * CYPCityFragment's class name using INCLUDING_YOURSELF. The back image pops one level.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SimpleNameListBinding;
import com.garviro.plus.project.boss.adapter.AreaCYPAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.UsedCarAreaBean;
import com.garviro.plus.project.boss.bean.urlbean.AreaBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class CYPAreaFragment extends BaseFragment {


    private SimpleNameListBinding binding;
    private AreaCYPAdapter adapter;
    /**
     * Parsed in loadData and mutated on click, so subscribers receive the original fields plus the
     * chosen area and code.
     */
    private UsedCarAreaBean areaBean;
    /**
     * The same list handed to the adapter, so a clicked position i indexes it directly.
     */
    private List<AreaBean.DataBean.ListBean.ChildBean> childAreas;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_name_list, container, false);
        // setupRecyclerView must run here, before loadData, because loadData calls setNewData on
        // the adapter it creates.
        setupRecyclerView();
        bindClicks();
        return binding.getRoot();
    }


    @Override
    public void loadData() {
        binding.tvTitle.setText("选择区域");
        Bundle bundle = getArguments();
        String beanString = bundle.getString("bean");
        LogStub.logInfo("TAG:CYPAreaFragment", "result:" + beanString);
        Gson gson = new Gson();
        areaBean = gson.fromJson(beanString, UsedCarAreaBean.class);
        // getChild supplies the rows; a bean without children gives the adapter no rows to show.
        childAreas = areaBean.getChild();
        adapter.setNewData(childAreas);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void setupRecyclerView() {
        // Starts with null data; rows arrive only when loadData runs.
        adapter = new AreaCYPAdapter(R.layout.item_simple_name, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                // The overridden callback receives the row view and its position i, which selects
                // the child whose area name and code are copied.
                areaBean.setArea(childAreas.get(i).getArea());
                areaBean.setArea_code(childAreas.get(i).getArea_code());
                // The event is posted before the pop, while this fragment and areaBean still
                // exist.
                EventBus.getDefault().post(areaBean);
                popToTag(CYPCityFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        binding.recyclerView.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that data changes do not alter its own size, so it
        // can skip a full relayout on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }


    private void bindClicks() {
        // Throttled to one click per second, so a double tap pops only once.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((click) -> {
            popBack();
        });

    }

}
