/*
 * Shows each city or region entry by name. When a row is tapped, its name, id and level are passed
 * to the registered listener, and with no listener set a tap does nothing.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SelectCityBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<SelectCityBean.DataBean> {
    public SelectCityAdapter(int layoutResId, List<SelectCityBean.DataBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder holder, final SelectCityBean.DataBean bean) {
        holder.setText(R.id.item_city_name, bean.getName());

        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityListener!= null) {
                    cityListener.onCitySelected(bean.getName(),bean.getId(),bean.getLevel());
                }
            }
        });
    }
    // 城市点击回调接口
    public interface OnCityClickListener {
        /**
         * The three values come straight from the bean, in the order name, id, level.
         */
        void onCitySelected(String name,String cityId,String level);
    }

    OnCityClickListener cityListener;
    
    public void setCityListener(OnCityClickListener listener) {
        this.cityListener = listener;
    }

}
