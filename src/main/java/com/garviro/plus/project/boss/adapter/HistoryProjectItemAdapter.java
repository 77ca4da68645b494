/*
 * Shows each sub-item of a history car record as one numbered text row; for example, position 2
 * with subject X shows "3、X".
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.HistoryCarBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryProjectItemAdapter extends BaseQuickAdapter<HistoryCarBean.DataBean.InfoBean.SubListBean> {

    public HistoryProjectItemAdapter(int res, List<HistoryCarBean.DataBean.InfoBean.SubListBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryCarBean.DataBean.InfoBean.SubListBean item) {
        holder.setText(R.id.tvItemProjectName, holder.getLayoutPosition() +1 +"、"+item.getSubject());
    }
}
