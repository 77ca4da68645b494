/*
 * Shows each string trimmed and hides the bottom divider on the last row only.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.view.View;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SpeedBYAdapter extends BaseQuickAdapter<String> {
    public SpeedBYAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Trimming drops surrounding spaces, so " oil change " shows as "oil change".
        helper.setText(R.id.tvBYName, item.toString().trim());
        //判断是否是最后一项，已决定是否隐藏底部线条
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.vLine).setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled view may have been the last row and still have its
            // divider gone.
            helper.getView(R.id.vLine).setVisibility(View.VISIBLE);
        }
    }
}
