/*
 * Shows each parts entry of a history car record as a row with its 1-based index and title, a unit
 * price after the yuan sign, and a quantity label.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.HistoryCarBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryPartsItemAdapter extends BaseQuickAdapter<HistoryCarBean.DataBean.InfoBean.PartsListBean> {

    public HistoryPartsItemAdapter(int res, List<HistoryCarBean.DataBean.InfoBean.PartsListBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryCarBean.DataBean.InfoBean.PartsListBean item) {
        holder.setText(R.id.tvItemPartsName, holder.getLayoutPosition() +1 +"、"+item.getTitle());
        // Fee and count are concatenated as the bean returns them, with no number formatting.
        holder.setText(R.id.tvItemPartsPrice, "单价: ￥"+item.getFee());
        holder.setText(R.id.tvItemPartsNumber, "数量: "+item.getCount());
    }
}
