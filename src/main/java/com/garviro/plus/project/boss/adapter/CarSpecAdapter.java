/*
 * Shows one CarYearBean entry per row by setting its name as the text of tvName, with no other
 * binding.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CarYearBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarSpecAdapter extends BaseQuickAdapter<CarYearBean.DataBean> {


    public CarSpecAdapter(int layoutResId, List<CarYearBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarYearBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());

    }
}
