/*
 * Lists single faults, one row each, showing only the fault description in tvName;
 * AitInfoOneAdapter creates one instance for each fault group row and feeds it that group's
 * faults.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AITShowInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AitInfoOneInfoAdapter extends BaseQuickAdapter<AITShowInfoBean.DataBean.FaultListBean.FaultBean> {

    public AitInfoOneInfoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AITShowInfoBean.DataBean.FaultListBean.FaultBean item) {
        helper.setText(R.id.tvName, item.getFault_description());
    }
}
