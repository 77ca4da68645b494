/*
 * Lists candidate car models with single-choice check icons and reports the chosen one.
 * selectedPosition starts at 0, so the first row is checked before any tap. A tap acts only when a
 * listener is set: it passes the model to the listener, then refreshes the old and new rows.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarModelAdapter extends BaseQuickAdapter<TypeListBean> {
    public CarModelAdapter(int layoutResId, List<TypeListBean> data) {
        super(layoutResId, data);
    }

    private int selectedPosition = 0;


    @Override
    protected void convert(BaseViewHolder helper, TypeListBean item) {
        String carModel=item.getCar_brand()+" "+item.getCar_type()+" "+item.getCars_spec();
        // Uses model_name when it is non-empty; otherwise it joins brand, type and spec with
        // single spaces.
        helper.setText(R.id.tvItemCarName, TextUtils.isEmpty(item.getModel_name())?carModel:item.getModel_name());
        ImageView ivItemSelect = (ImageView) helper.getView(R.id.ivItemSelect);
        // With a single model there is nothing to choose, so the check icon is hidden.
        ivItemSelect.setVisibility(mData.size() == 1 ? View.GONE : View.VISIBLE);
        LinearLayout llItemCarModel = (LinearLayout) helper.getView(R.id.llItemCarModel);
        if (helper.getLayoutPosition() == selectedPosition) {
            ivItemSelect.setImageResource(R.drawable.ic_check_single_true);
        } else {
            ivItemSelect.setImageResource(R.drawable.ic_check_single);
        }

        llItemCarModel.setOnClickListener((view)->{
            if (listener != null) {
                listener.onModelSelected(item);
                // The old row is refreshed before selectedPosition is overwritten; reversing these
                // steps would leave the previous row still showing its check.
                this.notifyItemChanged(selectedPosition);
                selectedPosition = helper.getLayoutPosition();
                notifyItemChanged(selectedPosition);
            }
        });
    }


    public CarModelSelectListener listener;

    public void setListener(CarModelSelectListener listener) {
        this.listener = listener;
    }

    public interface CarModelSelectListener {
        void onModelSelected(TypeListBean model);
    }
}
