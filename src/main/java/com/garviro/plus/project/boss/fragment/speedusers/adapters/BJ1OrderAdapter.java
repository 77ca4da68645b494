/*
 * Binds each GiveServiceBean to a list row with its name and, after a yuan sign, its price. A
 * price string exactly equal to "0" is shown as "￥0.00"; any other string is shown as given, so
 * "12.5" appears as "￥12.5" and "0.0" as "￥0.0".
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 保养数据
 */
public class BJ1OrderAdapter extends BaseQuickAdapter<BJBean.DataBean.ContentBean.GiveServiceBean> {

    private BaseFragment fragment;
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public BJ1OrderAdapter(int layoutResId, List<BJBean.DataBean.ContentBean.GiveServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BJBean.DataBean.ContentBean.GiveServiceBean item) {

        if (item.getPrice().equals("0")) {
            helper.setText(R.id.tvPrice, "￥0.00");
        } else {
            helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        }
        helper.setText(R.id.tvName, item.getName());
    }

}
