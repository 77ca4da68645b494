/*
 * Shows each string as the text of a single tvPartsName view, with no other state.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SpeedUserSeekAdapter extends BaseQuickAdapter<String> {

    public SpeedUserSeekAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvPartsName, item);
    }
}
