/*
 * Shows each VIN lookup result's model name with a single-choice check image that reflects the
 * item's checked flag.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.GetCarTypeByVinBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarNameAdapter extends BaseQuickAdapter<GetCarTypeByVinBean.DataBean.TypeListBean> {


    public CarNameAdapter(int layoutResId, List<GetCarTypeByVinBean.DataBean.TypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCarTypeByVinBean.DataBean.TypeListBean item) {
        helper.setText(R.id.tvCarName, item.getModel_name());
        // Both branches set the image, so a recycled row shows the current item's state rather
        // than the previous one.
        if (item.isChecked()) {
            helper.setImageResource(R.id.imageStatus, R.drawable.ic_check_single_true);
        } else {
            helper.setImageResource(R.id.imageStatus, R.drawable.ic_check_single);
        }
    }
}
