/*
 * Binds each store label's text to tvPartsName and writes the label to DebugLog each time a row is
 * bound.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.StoreLableBean;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 顾客标签 适配器
 */
public class UserSearchAdapter extends BaseQuickAdapter<StoreLableBean.DataBean> {


    public UserSearchAdapter(int layoutResId, List<StoreLableBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at -1 and is changed only through setSelectedPosition.
     */
    int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreLableBean.DataBean item) {
        // The log runs on every bind, including rebinds while scrolling, so one item can be logged
        // many times.
        DebugLog.logError("UserSearchAdapter", item.getLabel());
        holder.setText(R.id.tvPartsName, item.getLabel());
    }
}
