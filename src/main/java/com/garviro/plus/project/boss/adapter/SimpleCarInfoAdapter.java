/*
 * Binds cars to rows that show the plate, a model line and a brand image, and reports taps on each
 * row's delete icon to an OnDeleteClickListener with the row's position. The adapter only reports
 * the position and leaves removing the car to the listener.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ShowCarInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SimpleCarInfoAdapter extends BaseQuickAdapter<ShowCarInfoBean.DataBean> {

    public SimpleCarInfoAdapter(int layoutResId, List<ShowCarInfoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder vh, final ShowCarInfoBean.DataBean result) {

        ImageView imageDelete = (ImageView) vh.getView(R.id.imageDelete);   // 删除按钮
        ImageView imageBrand = (ImageView) vh.getView(R.id.imageBrand);     // 品牌头像

        vh.setText(R.id.tvPlate, result.getCar_number());  // 车牌号
        // The three parts are joined with no separator: brand "A", type "B" and spec "C" give
        // "ABC".
        vh.setText(R.id.tvCarModel, result.getCar_brand() + result.getCar_type() + result.getCars_spec()); // 品牌+车型+规格

        // Clearing the drawable when there is no URL keeps a recycled view from showing the
        // previous car's brand.
        if (!TextUtils.isEmpty(result.getBrand_images())) {
            ImageLoader.getInstance().loadImage(result.getBrand_images(), imageBrand, true);
        } else {
            imageBrand.setImageDrawable(null);
        }

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, not at bind time, so it still matches the
                    // row after earlier insertions or removals.
                    listener.onDelete(vh.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Public and may be null. Taps are ignored until setListener supplies one.
     */
    public OnDeleteClickListener listener;

    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
}
