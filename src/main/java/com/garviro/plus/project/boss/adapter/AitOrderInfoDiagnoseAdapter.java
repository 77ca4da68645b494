/*
 * Lists diagnosis report entries from the order's pad list, each with its time and a title
 * numbered from the layout position.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AitOrderInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AitOrderInfoDiagnoseAdapter extends BaseQuickAdapter<AitOrderInfoBean.DataBean.PadListBean> {
    public AitOrderInfoDiagnoseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AitOrderInfoBean.DataBean.PadListBean item) {
        helper.setText(R.id.tvAitTime, item.getTime());
        // Position 0 gives 诊断报告1; the number follows the row's place in the layout, not any field
        // of the item.
        helper.setText(R.id.tvAitName,"诊断报告" + (helper.getLayoutPosition()+1));
    }
}
