/*
 * Lets the user pick one car model from a list passed in as JSON and posts the pick on the event
 * bus. initRv builds the adapter while the view is created, and loadData then parses the models
 * argument into typeList and hands it to that adapter. Item taps go through toggleItemSelection,
 * which keeps at most one row checked and stores its index in currentClick. The confirm button
 * copies brand, type, spec, model name and tid from that row into a sticky
 * CloseCarModelsFragmentBean and pops back, and the change text opens CarBrandFragment instead.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.garviro.plus.FragmentSelectCarModelBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CarNameAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.GetCarTypeByVinBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择车型
 */

public class SelectCarModelFragment extends BaseFragment {
    private FragmentSelectCarModelBinding binding;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_select_car_model, viewGroup, false);
        initClickEvent();
        // loadData calls adapter.setNewData, so the adapter built here must exist before data
        // loads.
        initRv();
        return binding.getRoot();
    }

    private void initClickEvent() {
        // throttleFirst drops further taps within one second of an accepted one, so one quick
        // double tap on confirm posts only one event.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });

        RxView.clicks(binding.changeText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    openBrandPicker();
                });
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // currentClick is -1 while no row is checked, so confirming then only shows a
                    // toast.
                    if (currentClick == -1) ToastUtil2.showToast(mainActivity, "您还没有选择车辆");
                    else {
                        GetCarTypeByVinBean.DataBean.TypeListBean modelBean = typeList.get(currentClick);
                        // The bean starts from the fixed string "0" and takes its other fields
                        // from the checked row; the sticky post keeps it for a subscriber that
                        // registers after this fragment pops.
                        CloseCarModelsFragmentBean bean=new CloseCarModelsFragmentBean("0");
                        bean.setCar_brand(modelBean.getCar_brand());
                        bean.setCar_type(modelBean.getCar_type());
                        bean.setCars_spec(modelBean.getCars_spec());
                        bean.setModel_name(modelBean.getModel_name());
                        bean.setTid(modelBean.getTid());

                        EventBus.getDefault().postSticky(bean);
                        popBack();
                    }
                });
    }

    private void openBrandPicker() {
        //跳转 到车辆品牌选择
        CarBrandFragment secondFragment = new CarBrandFragment();
        // The brand screen is added before this fragment pops itself.
        addFragment(secondFragment, null);
        popBack();
    }

    //需要赋值
    private List<GetCarTypeByVinBean.DataBean.TypeListBean> typeList;

    @Override
    public void loadData() {
        super.loadData();
        // The models argument must hold JSON in the GetCarTypeByVinBean shape; a missing Bundle,
        // missing string or malformed JSON makes this chain throw.
        String models = getArguments().getString("models");
        typeList = new Gson().fromJson(models, GetCarTypeByVinBean.class).getData().getType_list();
        adapter.setNewData(typeList);
    }

    private CarNameAdapter adapter;


    private void initRv() {
        adapter = new CarNameAdapter(R.layout.item_car_type, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                //点击事件

                toggleItemSelection(position);

            }
        });

        binding.modelList.setLayoutManager(manager);
        binding.modelList.setHasFixedSize(true);
        binding.modelList.setAdapter(adapter);


    }

    /**
     * Index of the checked row in typeList, or -1 when none is checked.
     */
    private int currentClick = -1;

    /**
     * Each branch refreshes only the rows it changes; e.g. with row 2 checked, tapping 5 unchecks
     * and refreshes 2, then checks and refreshes 5, and tapping 5 again unchecks it and resets
     * currentClick to -1.
     */
    private void toggleItemSelection(int position) {
        if (currentClick == position) {
            //选中直接取消选中
            typeList.get(currentClick).setChecked(false);
            adapter.notifyItemChanged(currentClick);
            currentClick = -1;
        } else if (currentClick == -1) {
            //第一次选中
            currentClick = position;

            typeList.get(currentClick).setChecked(true);
            adapter.notifyItemChanged(currentClick);

        } else {
            //切换选中项
            typeList.get(currentClick).setChecked(false);
            adapter.notifyItemChanged(currentClick);
            currentClick = position;

            typeList.get(currentClick).setChecked(true);
            adapter.notifyItemChanged(currentClick);
        }
    }


    @Override
    public Object getRequestTag() {
        return SelectCarModelFragment.this;
    }
}
