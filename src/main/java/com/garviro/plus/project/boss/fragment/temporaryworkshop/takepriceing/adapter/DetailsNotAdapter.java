/*
 * Binds rows for parts that were not purchased, showing the name, a label picked from the quality
 * code and the OE number.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.DetalisBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class DetailsNotAdapter extends BaseQuickAdapter<DetalisBean.DataBean.NotPurchasedPartsBean> {
    public DetailsNotAdapter(int layoutResId, List<DetalisBean.DataBean.NotPurchasedPartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetalisBean.DataBean.NotPurchasedPartsBean item) {
        helper.setText(R.id.ac_ned_name,item.getName());
        // quality must not be null; only 1, 2 and 3 set a label, and getQuality is called again
        // for each comparison.
        if (item.getQuality().equals("1")){
            helper.setText(R.id.ac_need_pinzhi,"品牌：原厂件");
        }else if (item.getQuality().equals("2")){
            helper.setText(R.id.ac_need_pinzhi,"品牌：品牌件");
        }else if (item.getQuality().equals("3")){
            helper.setText(R.id.ac_need_pinzhi,"品牌：无需求");
        }
        helper.setText(R.id.ac_oc_number,"OE号："+item.getOe());
    }
}
