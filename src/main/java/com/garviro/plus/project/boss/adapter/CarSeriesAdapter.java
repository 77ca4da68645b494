/*
 * Shows one car series per row by setting the item's name as the text of tvName, with no other
 * binding or state.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CarModelsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarSeriesAdapter extends BaseQuickAdapter<CarModelsBean.DataBean> {


    public CarSeriesAdapter(int layoutResId, List<CarModelsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelsBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());

    }
}
