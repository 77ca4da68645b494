/*
 * Read-only list of an order's items, each showing a 1-based index with the subject, hours and
 * fee; the payment label is always the fixed text "自费", whatever the item holds.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SeeOrderProjectAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubjectBean> {

    private int selectedPosition = 0;

    public SeeOrderProjectAdapter(int layoutResId, List<OrderDetailBean.DataBean.SubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubjectBean item) {
        helper.setText(R.id.tvProjName, (helper.getLayoutPosition()+1)+"、"+item.getSubject());
        helper.setText(R.id.tvCnt, "工时："+item.getHour());
        helper.setText(R.id.tvPrice, "工时费：￥"+item.getFee());
        helper.setText(R.id.tvPayWay, "自费");
        // The last row hides bottomView, so the divider shows only between rows; with 3 items,
        // position 2 hides it and positions 0 and 1 show it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.bottomView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottomView).setVisibility(View.VISIBLE);
        }
    }
}
