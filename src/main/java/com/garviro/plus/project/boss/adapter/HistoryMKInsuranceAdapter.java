/*
 * Binds insurance items with their name and amount, and shows the ivIShow marker only when is_bjm
 * is "1".
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.MKInsuranceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryMKInsuranceAdapter extends BaseQuickAdapter<MKInsuranceBean.DataBean.InsuranceInfoBean> {
    public HistoryMKInsuranceAdapter(int layoutResId, List<MKInsuranceBean.DataBean.InsuranceInfoBean> datas){
        super(layoutResId,datas);
    }
    @Override
    protected void convert(final BaseViewHolder holder, final MKInsuranceBean.DataBean.InsuranceInfoBean bean) {

        holder.setText(R.id.tvIName,bean.getName());
        holder.setText(R.id.tvIPrice,bean.getAmount());
        ImageView ivShow = holder.getView(R.id.ivIShow);

        // Any value other than "1" sets the marker to GONE, which removes its space from the row
        // layout.
        if(bean.getIs_bjm().equals("1")){
            ivShow.setVisibility(View.VISIBLE);
        }else{
            ivShow.setVisibility(View.GONE);
        }

    }
}
