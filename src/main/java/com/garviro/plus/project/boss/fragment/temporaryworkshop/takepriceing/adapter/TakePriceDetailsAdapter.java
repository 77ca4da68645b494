/*
 * Binds each requested part to a row with its name, a quality label, its OE number and its
 * quantity.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class TakePriceDetailsAdapter extends BaseQuickAdapter<TakePriceDetailsBean.DataBean.PartsBean> {
    public TakePriceDetailsAdapter(int layoutResId, List<TakePriceDetailsBean.DataBean.PartsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, TakePriceDetailsBean.DataBean.PartsBean bean) {
        holder.setText(R.id.ac_ned_name,bean.getName());
        // Quality codes 1, 2 and 3 map to labels. Any other value clears the label, and
        // a null quality throws.
        if(bean.getQuality().equals("1")){
            holder.setText(R.id.ac_need_pinzhi,"品牌：原厂件");
        }else if(bean.getQuality().equals("2")){
            holder.setText(R.id.ac_need_pinzhi,"品牌：品牌件");
        }else if(bean.getQuality().equals("3")){
            holder.setText(R.id.ac_need_pinzhi,"品牌：无需求");
        }else{
            holder.setText(R.id.ac_need_pinzhi,"");
        }
        // OE number and quantity are joined into text without checks, so a null shows as "null".
        // For example, a num of "2" shows as "*2".
        holder.setText(R.id.ac_oc_number,"OE号："+bean.getOe());
        holder.setText(R.id.ac_need_num,"*"+bean.getNum());
    }
}
