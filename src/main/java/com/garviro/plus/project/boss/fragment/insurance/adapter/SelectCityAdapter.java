/*
 * Binds each city list entry to a row showing its province and forwards row taps to an optional
 * listener. The listener is read only when a row is tapped, so it can be set before or after the
 * rows are bound.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.SelectCityBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<SelectCityBean.DataBean.ListBean> {

    public SelectCityAdapter(int layoutResId, List<SelectCityBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final SelectCityBean.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.item_city_name,item.getProvince());
        // A new click listener is attached on every bind and replaces the one left by the row's
        // previous item, so a recycled row reports its current item.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (cityClickListener!=null){
                    cityClickListener.onCityClick(item);
                }
            }
        });
    }

    /**
     * 城市点击回调
     */
    public interface CityClickListener{
        public void onCityClick(SelectCityBean.DataBean.ListBean item);
    }
    CityClickListener cityClickListener;
    public void setCityClickListener(CityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }
}
