/*
 * Fills a message row with the item's send time, title and content, each set as text on its own
 * view. The adapter keeps no other state.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.BusnessMsgBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class BusnessMsgListAdapter extends BaseQuickAdapter<BusnessMsgBean.DataBean.MsgBean> {

    public BusnessMsgListAdapter(int layoutResId, List<BusnessMsgBean.DataBean.MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusnessMsgBean.DataBean.MsgBean item) {
        // The send time is shown as the string the bean holds, with no formatting here.
        helper.setText(R.id.tvTime, item.getSend_time());
        helper.setText(R.id.tvTypeInfo, item.getTitle());
        helper.setText(R.id.tvInfo, item.getContent());
    }
}
