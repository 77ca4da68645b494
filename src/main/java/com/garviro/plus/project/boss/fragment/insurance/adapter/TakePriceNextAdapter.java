/*
 * Renders each business detail item as a titled row with its price and a nested two-column grid of
 * its detail entries. Each bind builds a fresh GridLayoutManager and TakePriceLastAdapter for the
 * row's inner RecyclerView, so the inner list matches the item being bound.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.TakePriceDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class TakePriceNextAdapter extends
        BaseQuickAdapter<TakePriceDetailsBean.DataBean.BusinessDetailBean> {

    public TakePriceNextAdapter(int layoutResId, List<TakePriceDetailsBean.DataBean.BusinessDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TakePriceDetailsBean.DataBean.BusinessDetailBean item) {
        // baoE is shown only when present: name "A" with baoE "10" gives "A (10)", while null or
        // "" gives just "A".
        if (item.getBaoE() == null || item.getBaoE().equals("")) {
            baseViewHolder.setText(R.id.title, item.getName());
        } else {
            baseViewHolder.setText(R.id.title, item.getName() + " (" + item.getBaoE() + ")");
        }
        baseViewHolder.setText(R.id.price,"\uffe5" + item.getBaoFei());
        RecyclerView contens=(RecyclerView) baseViewHolder.getView(R.id.contens);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        contens.setLayoutManager(gridLayoutManager);
        TakePriceLastAdapter lastAdapter=new TakePriceLastAdapter(R.layout.item_tp_one_next,item.getDetail());
        contens.setAdapter(lastAdapter);
        // Turned off so the inner grid does not run its own nested scrolling inside the outer
        // list.
        contens.setNestedScrollingEnabled(false);
    }
}
