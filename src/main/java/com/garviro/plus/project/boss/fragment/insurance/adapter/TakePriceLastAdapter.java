/*
 * Renders each detail entry of a business item as one grid cell; TakePriceNextAdapter creates one
 * of these for each row it binds, using that row's detail list.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.TakePriceDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class TakePriceLastAdapter extends
        BaseQuickAdapter<TakePriceDetailsBean.DataBean.BusinessDetailBean.DetailesDataBean> {

    public TakePriceLastAdapter(int layoutResId, List<TakePriceDetailsBean.DataBean.BusinessDetailBean.DetailesDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TakePriceDetailsBean.DataBean.BusinessDetailBean.DetailesDataBean item) {
        // Joins name, then baoFei in parentheses, then the escaped character: name "A" and baoFei
        // "50" give "A(50)" followed by that character.
        baseViewHolder.setText(R.id.name,item.getName()+
                "("+item.getBaoFei()+")"+"\u3001");
    }
}
