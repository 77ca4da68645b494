/*
 * Shows one area entry per row with the item's city string as the text of tvName; no other view is
 * touched.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AreaBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CityCYPAdapter extends BaseQuickAdapter<AreaBean.DataBean.ListBean> {


    public CityCYPAdapter(int layoutResId, List<AreaBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getCity());
    }
}
