/*
 * Lists the child areas of an area entry, one row each, writing only the area name into tvName;
 * nothing else from ChildBean is shown.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AreaBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AreaCYPAdapter extends BaseQuickAdapter<AreaBean.DataBean.ListBean.ChildBean> {
    public AreaCYPAdapter(int layoutResId, List<AreaBean.DataBean.ListBean.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean.ListBean.ChildBean item) {
        helper.setText(R.id.tvName, item.getArea());
    }
}
