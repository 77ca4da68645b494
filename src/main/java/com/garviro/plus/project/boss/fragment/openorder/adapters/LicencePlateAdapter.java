/*
 * Shows CarColorBean swatches, each painted with its bean's color, with a marker image visible
 * when the bean reports isSelect. Markers are remembered by adapter position. A click hides every
 * remembered marker, shows the clicked cell's marker, stores the bean as selectedBean and passes
 * it to the fragment's setPlateColor with false.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.CarColorBean;
import com.garviro.plus.project.boss.fragment.openorder.fragments.LicencePlateFragment;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;

public class LicencePlateAdapter extends BaseQuickAdapter<CarColorBean> {

    /**
     * Last clicked bean; only the click handler sets it.
     */
    private CarColorBean selectedBean;
    private LicencePlateFragment fragment;
    HashMap<Integer, ImageView> selectedImages;

    protected LicencePlateAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CarColorBean bean) {
        View car_color = holder.getView(R.id.car_color);

        // Only the first holder bound at a position is recorded; holders bound later at the same
        // position are not stored.
        if (!selectedImages.containsKey(holder.getAdapterPosition())) {
            selectedImages.put(holder.getAdapterPosition(), (ImageView) holder.getView(R.id.car_color_sele));
        }

        if (bean.isSelect()) {
            holder.getView(R.id.car_color_sele).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.car_color_sele).setVisibility(View.INVISIBLE);
        }
        car_color.setBackgroundColor(bean.getColor());

        holder.setOnClickListener(R.id.car_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBean = bean;

                for (Integer integer : selectedImages.keySet()) {
                    selectedImages.get(integer).setVisibility(View.INVISIBLE);
                }
                holder.getView(R.id.car_color_sele).setVisibility(View.VISIBLE);

                fragment.setPlateColor(bean, false);

            }
        });
    }
}
