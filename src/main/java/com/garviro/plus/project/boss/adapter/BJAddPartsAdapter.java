/*
 * Lists part names, drawing the row whose layout position equals selectedPosition with
 * shape_blue_blue and white text, and every other row with shape_blue and #4A90E2 text.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.BJAddPartsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class BJAddPartsAdapter extends BaseQuickAdapter<BJAddPartsBean.DataBean> {

    /**
     * Starts at -1, which no layout position equals, so every row starts unselected.
     */
    private int selectedPosition = -1;

    public BJAddPartsAdapter(int layoutResId, List<BJAddPartsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BJAddPartsBean.DataBean item) {

        helper.setText(R.id.name_ac_ibfor, item.getName());
        helper.getView(R.id.name_ac_ibfor);

        // Both branches set the background and the text color, so a recycled row does not keep the
        // selected look.
        if (helper.getLayoutPosition() == selectedPosition) {

            helper.c(R.id.name_ac_ibfor, R.drawable.shape_blue_blue);
            helper.setTextColor(R.id.name_ac_ibfor, Color.WHITE);

        } else {
            helper.c(R.id.name_ac_ibfor, R.drawable.shape_blue);
            helper.setTextColor(R.id.name_ac_ibfor, Color.parseColor("#4A90E2"));
        }

    }
}
