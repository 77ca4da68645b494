/*
 * Shows each ListBean as a numbered name row. When the adapter is built in mode 1, it also shows
 * or hides a check image on each row from the item's isBool flag.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.rongbean.BYInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class BYInfoAdapterAdapter extends BaseQuickAdapter<BYInfoBean.DataBean.ListBean> {
    /**
     * Set once in the constructor. Only the value 1 turns on the check image handling in convert.
     */
    private int mode = 0;

    public BYInfoAdapterAdapter(int layoutResId, List<BYInfoBean.DataBean.ListBean> data,int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BYInfoBean.DataBean.ListBean item) {
        // Numbering starts at 1, so layout position 2 is shown as "3、" before the name.
        helper.setText(R.id.tvItemProjectName, (helper.getLayoutPosition() + 1) + "、" + item.getName());
        if (mode == 1){
            helper.a(R.id.imageChecked,item.isBool());
            if (item.isBool()){
                helper.getView(R.id.imageChecked).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.imageChecked).setVisibility(View.GONE);
            }
        }
    }
}
