/*
 * Shows each supplier of a return as a header with its name, a phone icon and a nested list of its
 * returned parts drawn by SalesReturnLastAdapter. Tapping the icon passes the supplier's mobile to
 * OnTelClickListener, if one is set.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SalesReturnFirstAdapter extends BaseQuickAdapter<SalesDetailsBean.DataBean.SupplierInfoBean> {



    OnTelClickListener listener;

    public SalesReturnFirstAdapter(int layoutResId, List<SalesDetailsBean.DataBean.SupplierInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesDetailsBean.DataBean.SupplierInfoBean item) {

        helper.setText(R.id.details_name,item.getSname());

        RecyclerView contents=(RecyclerView)helper.getView(R.id.contents);

        contents.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter on each bind keeps parts from a previously shown supplier out of a
        // recycled row. It uses the same item_sales_return_item layout that SalesReturnAdapter
        // gives its inner rows.
        SalesReturnLastAdapter adapterNext = new SalesReturnLastAdapter(R.layout.item_sales_return_item, null);

        contents.setAdapter(adapterNext);
        // Turned off so the inner list does not scroll on its own and moves with the outer list
        // instead.
        contents.setNestedScrollingEnabled(false);
        adapterNext.setNewData(item.getPurchase_parts_info());

        helper.getView(R.id.image_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener!=null){

                    // Passes the raw number from getMobile, not a masked one.
                    listener.onTelCall(item.getMobile());
                }

            }
        });

    }

    public void setListener(OnTelClickListener listener) {
        this.listener = listener;
    }

    public interface OnTelClickListener{


        void onTelCall(String iphone);

    }
}
