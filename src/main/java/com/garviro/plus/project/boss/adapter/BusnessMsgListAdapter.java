package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.BusnessMsgBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * Shows one message per row, with its send time, title and content each in its own text field.
 */
public class BusnessMsgListAdapter extends BaseQuickAdapter<BusnessMsgBean.DataBean.MsgBean> {

    public BusnessMsgListAdapter(int layoutResId, List<BusnessMsgBean.DataBean.MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(BaseViewHolder helper, BusnessMsgBean.DataBean.MsgBean item) {
        helper.a(R.id.tvTime, item.getSend_time());
        helper.a(R.id.tvTypeInfo, item.getTitle());
        helper.a(R.id.tvInfo, item.getContent());
    }
}
