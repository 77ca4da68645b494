/*
 * Shows one entry per row, using the item's car_spec value as the text of tvName; the adapter
 * keeps no other state.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CarYearBeanCYP;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarSpecCYPAdapter extends BaseQuickAdapter<CarYearBeanCYP.DataBean.ListBean> {


    public CarSpecCYPAdapter(int layoutResId, List<CarYearBeanCYP.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarYearBeanCYP.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getCar_spec());

    }
}
