/*
 * Shows each car type with its name, an icon taken from the item as a drawable resource id, and a
 * check image that is visible only for checked items.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.CarTypeBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<CarTypeBean> {

    public CarTypeAdapter(int layoutResId, List<CarTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean item) {
        ImageView view = (ImageView) helper.getView(R.id.imageChecked);
        helper.setText(R.id.tvName, item.getName());
        // getImage() must return a valid drawable resource id, since the value is passed directly
        // to setImageResource.
        helper.setImageResource(R.id.imageType, item.getImage());

        if (item.isChecked())
            view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }
}
