/*
 * Shows one economic type per row by setting the item's name as the text of tvName; the adapter
 * holds no state of its own.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CompanyEconomicTypeBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class EconomicTypeAdapter extends BaseQuickAdapter<CompanyEconomicTypeBean.DataBean> {
    public EconomicTypeAdapter(int layoutResId, List<CompanyEconomicTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEconomicTypeBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
