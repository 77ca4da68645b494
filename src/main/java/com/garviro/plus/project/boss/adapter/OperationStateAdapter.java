/*
 * Shows one operation-state entry per row by writing the item's name into the tvName text view of
 * the layout passed to the constructor.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CompanyOperationStateBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class OperationStateAdapter extends BaseQuickAdapter<CompanyOperationStateBean.DataBean> {

    /**
     * The layout must contain a view with id tvName, since convert looks it up on every bind.
     */
    public OperationStateAdapter(int layoutResId, List<CompanyOperationStateBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyOperationStateBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
