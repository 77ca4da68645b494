/*
 * Binds plain strings into a text view, using text size 24 for adapter position 0 and 20 for every
 * other position.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.widget.TextView;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

public class LicencePlateAdapter02 extends BaseQuickAdapter<String> {

    protected LicencePlateAdapter02() {
        super(0, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, String bean) {

        TextView textview = (TextView) holder.getView(R.id.text);
        // Both branches set the size, since a reused holder would otherwise keep its old size.
        if (holder.getAdapterPosition() == 0){
            textview.setTextSize(24);
        } else {
            textview.setTextSize(20);
        }

        textview.setText(bean);
    }
}
