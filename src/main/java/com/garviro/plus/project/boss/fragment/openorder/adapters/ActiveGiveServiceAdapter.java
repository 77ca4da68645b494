/*
 * Lists GiveServiceBean items, one row each, filling tvSubPrice and tvSubName in the same way the
 * gift adapter does.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ContentBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ActiveGiveServiceAdapter extends BaseQuickAdapter<ContentBean.GiveServiceBean> {

    public ActiveGiveServiceAdapter(int layoutResId, List<ContentBean.GiveServiceBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentBean.GiveServiceBean giveServiceBean) {
        // Neither value is formatted or checked here, so the price text appears exactly as the
        // bean returns it.
        holder.setText(R.id.tvSubPrice, giveServiceBean.getPrice());
        holder.setText(R.id.tvSubName, giveServiceBean.getName());
    }
}
