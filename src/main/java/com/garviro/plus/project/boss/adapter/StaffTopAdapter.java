/*
 * Binds each string as a row title and shows the vShow marker only on the row whose layout
 * position equals selectedPosition. selectedPosition starts at 0, so the first row is marked until
 * setSelectedPosition changes it. Rows read the field only when bound, so they show a new
 * selection only after they are bound again.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 员工管理 适配器
 */
public class StaffTopAdapter extends BaseQuickAdapter<String> {
    private int selectedPosition = 0;
    public StaffTopAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvTitle,item);
        View  vShow=holder.getView(R.id.vShow);
        // Both branches set visibility because a recycled holder keeps whatever visibility its
        // previous row left behind.
        if (selectedPosition ==holder.getLayoutPosition()){
            vShow.setVisibility(View.VISIBLE);
        }else{
            vShow.setVisibility(View.GONE);
        }
    }
}
