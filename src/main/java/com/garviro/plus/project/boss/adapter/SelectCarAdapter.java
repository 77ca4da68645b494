/*
 * Shows one car per row: its plate number, then its type and spec joined with no separator, so
 * type "A" and spec "B" give "AB".
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.SelectCarBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SelectCarAdapter extends BaseQuickAdapter<SelectCarBean.DataBean.CarListBean> {

    public SelectCarAdapter(int layoutResId, List<SelectCarBean.DataBean.CarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCarBean.DataBean.CarListBean item) {
        helper.setText(R.id.tvCarNumber, item.getCar_number());
        // A null type or spec appears as the text "null" through Java string concatenation.
        helper.setText(R.id.tvCarName, item.getCar_type() + item.getCars_spec());
    }
}
