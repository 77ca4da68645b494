/*
 * Binds each insurance entry of a renewal record to a two-column row, with the name on the left
 * and the amount on the right.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.RenewalDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class RenewalDetailsAdapter extends BaseQuickAdapter<RenewalDetailsBean.DataBean.LastInsInfoBean.InsuranceInfoBean> {
    public RenewalDetailsAdapter(int layoutResId,  List<RenewalDetailsBean.DataBean.LastInsInfoBean.InsuranceInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewalDetailsBean.DataBean.LastInsInfoBean.InsuranceInfoBean item) {
        helper.setText(R.id.name_left,item.getName());
        // Only is_bjm "1" appends the marker, so an amount of "5000" becomes "5000 (不计免赔)". A null
        // is_bjm throws NullPointerException.
        if(item.getIs_bjm().equals("1")){
            helper.setText(R.id.name_right,item.getAmount()+" (不计免赔)");
        }else{
            helper.setText(R.id.name_right,item.getAmount());
        }

    }
}
