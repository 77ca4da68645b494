/*
 * Lists VIN lookup results as "brand type spec" text, with a single-choice check image drawn from
 * each item's checked flag.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.GetModelByVinBeanCYP;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarNameAdapterCYP extends BaseQuickAdapter<GetModelByVinBeanCYP.DataBean.ListBean> {


    public CarNameAdapterCYP(int layoutResId, List<GetModelByVinBeanCYP.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetModelByVinBeanCYP.DataBean.ListBean item) {
        // The three parts are joined with spaces; for example, brand A, type B and spec C show as
        // "A B C".
        helper.setText(R.id.tvCarName, item.getCar_brand() + " " + item.getCar_type() + " " + item.getCar_spec());
        // The image follows the bean's flag each time the row is bound, so changing the flag
        // alters the row only after it is rebound.
        if (item.isChecked()) {
            helper.setImageResource(R.id.imageStatus, R.drawable.ic_check_single_true);
        } else {
            helper.setImageResource(R.id.imageStatus, R.drawable.ic_check_single);
        }
    }
}
