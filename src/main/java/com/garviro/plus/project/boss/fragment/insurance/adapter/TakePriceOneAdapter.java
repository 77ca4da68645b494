/*
 * Renders each business detail item as a single text line built from its name and, when present,
 * its baoE.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.TakePriceDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

public class TakePriceOneAdapter extends BaseQuickAdapter<TakePriceDetailsBean.DataBean.BusinessDetailBean>{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TakePriceDetailsBean.DataBean.BusinessDetailBean item) {
        if (item.getBaoE() == null || item.getBaoE().equals("")) {
            baseViewHolder.setText(R.id.name, item.getName());
        } else {
            // With a non-empty baoE, name "A" and baoE "10" give "A(10)" plus the escaped
            // character; otherwise only the name is shown, with no trailing character.
            baseViewHolder.setText(R.id.name, item.getName() + "(" + item.getBaoE() + ")" + "\u3001");
        }
    }

    protected TakePriceOneAdapter() {
        super(0, null);
    }
}
