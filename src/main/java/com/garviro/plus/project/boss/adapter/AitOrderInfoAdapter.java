/*
 * Lists AIT report entries, each with its time and a title numbered from the row's layout
 * position.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AitOrderInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AitOrderInfoAdapter extends BaseQuickAdapter<AitOrderInfoBean.DataBean.AitListBean> {
    public AitOrderInfoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AitOrderInfoBean.DataBean.AitListBean item) {
        helper.setText(R.id.tvAitTime, item.getTime());
        // Numbering is position plus one, so the row at position 0 reads AIT检测报告1 and the row at
        // position 2 reads AIT检测报告3.
        helper.setText(R.id.tvAitName,"AIT检测报告" + (helper.getLayoutPosition()+1));
    }
}
