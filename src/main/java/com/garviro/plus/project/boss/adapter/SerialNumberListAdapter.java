/*
 * Lists serial numbers with their verification codes and numbers each row from 1 by its layout
 * position.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.SerialNumberListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 查看序列号  列表
 */
public class SerialNumberListAdapter extends BaseQuickAdapter<SerialNumberListBean.DataBean.ListBean> {

    public SerialNumberListAdapter(int layoutResId, List<SerialNumberListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder vh, SerialNumberListBean.DataBean.ListBean result) {
        vh.setText(R.id.serialNumber, result.getSerial_number());
        vh.setText(R.id.verificationCode, result.getVerify_code());
        // The layout position is 0-based, so the first row shows "1". Adding the empty string
        // turns the int into text for setText.
        vh.setText(R.id.number, (vh.getLayoutPosition() + 1) + "");
    }
}
