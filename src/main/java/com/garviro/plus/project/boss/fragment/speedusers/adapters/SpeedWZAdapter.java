/*
 * Binds each SpeedThreadBean WzInfoBean.InfoListBean into one list row, writing its five String
 * fields into four text views by id.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedThreadBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SpeedWZAdapter extends BaseQuickAdapter<SpeedThreadBean.DataBean.WaitInfoBean.WzInfoBean.InfoListBean> {

    public SpeedWZAdapter(int layoutResId, List<SpeedThreadBean.DataBean.WaitInfoBean.WzInfoBean.InfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpeedThreadBean.DataBean.WaitInfoBean.WzInfoBean.InfoListBean bean) {
        // String concatenation turns a null location or time into the text "null", and the two
        // values are joined by three spaces.
        holder.setText(R.id.tvAddress,bean.getWz_location()+"   "+bean.getWz_time());
        holder.setText(R.id.tvWhy,bean.getWz_reason());
        // For a degree of "3" and a fine of "200", the two labels read "扣分：3分" and "罚款￥200".
        holder.setText(R.id.tvNumber,"扣分："+bean.getWz_degree()+"分");
        holder.setText(R.id.tvPrice,"罚款￥"+bean.getWz_fine());
    }
}
