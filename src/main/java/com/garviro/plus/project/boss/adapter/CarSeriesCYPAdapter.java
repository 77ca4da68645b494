/*
 * Shows one car series per row, taking the text for tvName from the item's series_name field;
 * nothing else is bound.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CarModelsBeanCYP;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarSeriesCYPAdapter extends BaseQuickAdapter<CarModelsBeanCYP.DataBean.ListBean> {


    public CarSeriesCYPAdapter(int layoutResId, List<CarModelsBeanCYP.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelsBeanCYP.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getSeries_name());

    }
}
