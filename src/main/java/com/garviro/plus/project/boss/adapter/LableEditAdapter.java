/*
 * Binds each string to the parts-name text of a row; concatenating with "" turns a null item into
 * the text "null".
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

/**
 * 爆款配件标签编辑适配类
 */

public class LableEditAdapter extends BaseQuickAdapter<String> {
    protected LableEditAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tvPartsName,""+item);
    }

}
