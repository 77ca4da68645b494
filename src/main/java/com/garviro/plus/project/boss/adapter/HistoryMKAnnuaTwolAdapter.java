/*
 * Binds a traffic violation record to a row showing location, reason, points deducted, fine and
 * time, each taken as a string from WzInfoBean.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryMKAnnuaTwolAdapter extends BaseQuickAdapter<MKAnnualBean.DataBean.WzBean.WzInfoBean> {
    public HistoryMKAnnuaTwolAdapter(int layoutResId, List<MKAnnualBean.DataBean.WzBean.WzInfoBean> datas){
        super(layoutResId,datas);
    }
    @Override
    protected void convert(final BaseViewHolder holder, final MKAnnualBean.DataBean.WzBean.WzInfoBean bean) {
        holder.setText(R.id.tvAddress,bean.getWz_location());
        holder.setText(R.id.tvWhy,bean.getWz_reason());
        // For example, wz_degree "3" shows as "扣3分"; the fine on the next line gets the "罚款￥"
        // prefix.
        holder.setText(R.id.tvNumber,String.format("扣%s分",bean.getWz_degree()));
        holder.setText(R.id.tvPrice,"罚款￥"+bean.getWz_fine());
        holder.setText(R.id.tvTime,bean.getWz_time());
    }
}
