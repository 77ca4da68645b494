/*
 * Binds each description string into a numbered row, showing its one-based layout position beside
 * the text.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class QuickCarDescAdapter extends BaseQuickAdapter<String> {

    private int position = 0;

    public QuickCarDescAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {

        // Layout position is zero-based, so the first row shows 1.
        helper.setText(R.id.tvPkgIndex,String.valueOf((helper.getLayoutPosition()+1)));
        helper.setText(R.id.tvPkgDesc,item);
    }
}
