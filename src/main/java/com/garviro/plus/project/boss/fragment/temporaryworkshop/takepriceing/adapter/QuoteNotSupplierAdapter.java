/*
 * Shows one part that a supplier did not quote, inside a supplier card. The row holds the part
 * name, a quality label picked from the quality code, the OE number and the required quantity.
 * QuoteSupplierFirstAdapter creates one of these for each supplier and fills it with that
 * supplier's not-quoted parts.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeAccPriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class QuoteNotSupplierAdapter extends BaseQuickAdapter<TakeAccPriceBean.DataBean.SupplierListBean.NotQuotedPartsBean> {

    public QuoteNotSupplierAdapter(int layoutResId, List<TakeAccPriceBean.DataBean.SupplierListBean.NotQuotedPartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,TakeAccPriceBean.DataBean.SupplierListBean.NotQuotedPartsBean item) {
        baseViewHolder.setText(R.id.text_name,item.getName());
        String quality = item.getQuality();
        // quality must not be null, since equals is called on it. Only "1", "2" and "3" pick a
        // quality label; any other value clears it.
        if (quality.equals("1")){
            baseViewHolder.setText(R.id.pinzhoi,"品质：原厂件");
        }else if (quality.equals("2")){
            baseViewHolder.setText(R.id.pinzhoi,"品质：品牌件");
        }else if (quality.equals("3")){
            baseViewHolder.setText(R.id.pinzhoi,"品质：无需求");
        }else {
            baseViewHolder.setText(R.id.pinzhoi,"");
        }

        // The OE number is shown without the prefix the other part adapters add, while the
        // quantity below is appended to its label, so a num of 2 shows the label followed by 2.
        baseViewHolder.setText(R.id.oe_number,item.getOe());
        baseViewHolder.setText(R.id.num,"需求数量:"+item.getNum());

    }
}
