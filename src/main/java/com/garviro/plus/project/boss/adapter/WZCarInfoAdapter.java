/*
 * Shows one row per traffic violation: location, reason, penalty points, fine and time, each
 * copied from the bean with no formatting beyond fixed text.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.rongbean.WZCarInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class WZCarInfoAdapter extends BaseQuickAdapter<WZCarInfoBean.DataBean.WzInfoBean> {

    public WZCarInfoAdapter(int layoutResId, List<WZCarInfoBean.DataBean.WzInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WZCarInfoBean.DataBean.WzInfoBean item) {

        helper.setText(R.id.tvAddress, item.getWz_location());
        helper.setText(R.id.tvWhy, item.getWz_reason());
        // Points and fine are wrapped in fixed text; for example, degree 3 and fine 200 give "扣 3
        // 分" and "罚款￥200".
        helper.setText(R.id.tvNumber, "扣 " + item.getWz_degree() + " 分");
        helper.setText(R.id.tvPrice, "罚款￥" + item.getWz_fine());
        helper.setText(R.id.tvTime, item.getWz_time());


    }
}
