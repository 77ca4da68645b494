/*
 * Binds each DataBean's name into a list row and colors the row by comparing its layout position
 * with selectedPosition. Unselected rows get blue text on shape_blue, and the selected row gets
 * white text on shape_blue_blue.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.BJAddProjectBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class BJAddProjectAdapter extends BaseQuickAdapter<BJAddProjectBean.DataBean> {

    /**
     * Index of the highlighted row. The value -1 matches no layout position, so while it holds,
     * every row is drawn in the unselected style.
     */
    private int selectedPosition=-1;//选中的位置


    public BJAddProjectAdapter(int layoutResId, List<BJAddProjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BJAddProjectBean.DataBean item) {
        helper.setText(R.id.name_ac_ibfor, item.getName());
        helper.getView(R.id.name_ac_ibfor);
        if (helper.getLayoutPosition() != selectedPosition) {
            helper.c(R.id.name_ac_ibfor, R.drawable.shape_blue);
            helper.setTextColor(R.id.name_ac_ibfor, Color.parseColor("#4A90E2"));

        } else {
            helper.c(R.id.name_ac_ibfor,R.drawable.shape_blue_blue);
            helper.setTextColor(R.id.name_ac_ibfor,Color.WHITE);

        }
    }

}
