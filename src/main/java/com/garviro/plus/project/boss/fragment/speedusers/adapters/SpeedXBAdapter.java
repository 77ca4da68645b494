/*
 * Binds each SpeedThreadBean InsuranceInfoBean.InfoListBeanX into one list row, showing its title
 * and tip. The enclosing section's msg and has_info are not used by this adapter.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedThreadBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SpeedXBAdapter extends BaseQuickAdapter<SpeedThreadBean.DataBean.WaitInfoBean.InsuranceInfoBean.InfoListBeanX>{
    public SpeedXBAdapter(int layoutResId, List<SpeedThreadBean.DataBean.WaitInfoBean.InsuranceInfoBean.InfoListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpeedThreadBean.DataBean.WaitInfoBean.InsuranceInfoBean.InfoListBeanX bean) {
        // Both values go to setText unchanged, with no prefix or unit text, unlike the labels in
        // SpeedWZAdapter.
        holder.setText(R.id.tvNameXB,bean.getTitle());
        holder.setText(R.id.tvCountXB,bean.getTip());

    }
}
