/*
 * Binds a plain list of strings to rows, writing each string unchanged into the row's tvName text
 * view of the layout given to the constructor.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class MouthAdapter extends BaseQuickAdapter<String> {

    public MouthAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }
}
