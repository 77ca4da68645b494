/*
 * Shows the models from a VIN lookup as a single-choice list and reports the chosen one back.
 * loadData parses the "models" JSON argument into models for the adapter. Item taps go to
 * toggleSelection, which keeps selectedIndex and the items' checked flags in step. Confirm posts a
 * CloseCarModelsFragmentBean with msg "1" over EventBus and pops back, while reselect replaces
 * this list with the brand picker.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.garviro.plus.FragmentSelectCarModelBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CarNameAdapterCYP;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.GetModelByVinBeanCYP;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * 查询车辆VIN返回的车型信息，通过VIn返回的结果进行人工选择
 *
 */
public class SelectCarModelCYPFragment extends BaseFragment {

    private FragmentSelectCarModelBinding binding;
    /**
     * -1 means nothing is chosen; otherwise it indexes models, and that item is the only one this
     * fragment has set checked.
     */
    private int selectedIndex = -1;//当前选中的型号
    private List<GetModelByVinBeanCYP.DataBean.ListBean> models;

    private CarNameAdapterCYP adapter;

    @Override public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_car_model, container, false);
        bindListeners();
        // The adapter is created here with no data, so it exists before loadData calls setNewData.
        setupRecyclerView();

        return binding.getRoot();
    }


    @Override public void loadData() {
        super.loadData();

        // The argument holds the full lookup response text from QuickValuationFragment, so it is
        // parsed again here.
        String strResult = getArguments().getString("models");
        Gson gson = new Gson();
        GetModelByVinBeanCYP usedCar = gson.fromJson(strResult, GetModelByVinBeanCYP.class);
        models = usedCar.getData().getList();
        adapter.setNewData(models);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void setupRecyclerView(){
        adapter = new CarNameAdapterCYP(R.layout.item_car_type,null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                toggleSelection(position);
            }
        });

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

    }

    private void bindListeners(){
        //返回
        RxView.clicks(binding.ivBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        //未搜索到车型，重新选择
        RxView.clicks(binding.tvReselect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> backToBrand());
        //确认按钮
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> confirmSelection());
    }

    private void backToBrand(){
        // The brand picker is added before this list is popped.
        addFragment(new CarBrandCYPFragment(),null);
        popBack();
    }
    private void confirmSelection(){
        // Confirming with no selection only shows a toast.
        if (selectedIndex == -1) {
            ToastUtil2.showToast(mainActivity, "您还没有选择车辆");
        }else {
            GetModelByVinBeanCYP.DataBean.ListBean listBean = models.get(selectedIndex);
            CloseCarModelsFragmentBean closeBean = new CloseCarModelsFragmentBean("1");
            closeBean.setCar_brand(listBean.getCar_brand());
            closeBean.setCar_type(listBean.getCar_type());
            closeBean.setCars_spec(listBean.getCar_spec());
            // model_code travels as tid, and QuickValuationFragment stores it back as its
            // model_code.
            closeBean.setTid(listBean.getModel_code());
            closeBean.setBrand_img("");
            EventBus.getDefault().post(closeBean);
            popBack();
        }
    }

    /**
     * 数据段选择改变时切换显示
     */
    private void toggleSelection(int position){

        // Tapping the selected row clears it. With nothing selected, the tapped row is checked.
        // Otherwise the old row is unchecked and the new one checked, each refreshed through
        // notifyItemChanged. E.g. with 2 selected, tapping 5 unchecks row 2 and checks row 5.
        if (selectedIndex == position) {
            models.get(selectedIndex).setChecked(false);
            adapter.notifyItemChanged(selectedIndex);
            selectedIndex = -1;
        }else if (selectedIndex == -1) {
            selectedIndex = position;
            models.get(selectedIndex).setChecked(true);
            adapter.notifyItemChanged(selectedIndex);
        }else {
            models.get(selectedIndex).setChecked(false);
            adapter.notifyItemChanged(selectedIndex);

            selectedIndex = position;
            models.get(selectedIndex).setChecked(true);
            adapter.notifyItemChanged(selectedIndex);
        }

    }

}
