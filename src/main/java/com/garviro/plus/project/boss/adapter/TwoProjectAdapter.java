/*
 * Binds second-level project rows with the name, the fee after a yen sign and the hour count, and
 * shows the checked image only when isBool is true.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.TwProjectBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 二级项目 适配器
 */
public class TwoProjectAdapter extends BaseQuickAdapter<TwProjectBean.DataBean.ListBean> {
    public TwoProjectAdapter(int layoutResId, List<TwProjectBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TwProjectBean.DataBean.ListBean item) {
        holder.setText(R.id.tvItemProjectName,item.getName());
        // tvHours shows the fee, unformatted, so "80" becomes "￥80"; the hour count goes to
        // tvNumber with its own prefix.
        holder.setText(R.id.tvHours,"￥"+item.getFee());//项目费用
        holder.setText(R.id.tvNumber, "工时:"+item.getHour());//工时数
        holder.a(R.id.imageChecked,item.isBool());

        // Both branches set visibility so a recycled holder does not keep the check mark of a
        // previously checked item.
        if (item.isBool()){
            holder.getView(R.id.imageChecked).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.imageChecked).setVisibility(View.GONE);
        }
    }
}
