/*
 * Shows each string in tvPartsName, like the seek adapter, but builds itself with layout id 0 and
 * no data.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

public class SpeedUserSeekLenovoAdapter extends BaseQuickAdapter<String> {

    /**
     * Protected, so only subclasses or this package can create it.
     */
    protected SpeedUserSeekLenovoAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvPartsName, item);
    }
}
