/*
 * Shows each AddTakeBean.DataBean name as a single-choice chip. The row whose layout position
 * equals selectedPosition gets the filled drawable and white text, and every other row gets the
 * outline drawable and blue text. A tap stores the tapped position, rebinds all rows so the old
 * highlight is cleared, then hands the name to the registered listener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter;

import android.graphics.Color;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.AddTakeBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AddTakeAdapter extends BaseQuickAdapter<AddTakeBean.DataBean> {

    OnTakeSelectListener listener;
    public void setListener(OnTakeSelectListener listener) {
        this.listener = listener;
    }
    public interface OnTakeSelectListener {
        void onSelect(String item);
    }
    /**
     * -1 means no row is selected yet, so every row starts in the unselected style.
     */
    private int selectedPosition = -1;

    public AddTakeAdapter(int layoutResId, List<AddTakeBean.DataBean> datas) {
        super(layoutResId, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, AddTakeBean.DataBean addTakeBean) {

        holder.setText(R.id.name_ac_ibfor, addTakeBean.getName());
        View textView = holder.getView(R.id.name_ac_ibfor);

        if (holder.getLayoutPosition() == selectedPosition) {
            holder.c(R.id.name_ac_ibfor, R.drawable.shape_blue_blue);
            holder.setTextColor(R.id.name_ac_ibfor, Color.WHITE);
        } else {
            holder.c(R.id.name_ac_ibfor, R.drawable.shape_blue);
            holder.setTextColor(R.id.name_ac_ibfor, Color.parseColor("#4A90E2"));
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects where the holder sits at that moment.
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(addTakeBean.getName());
                }
            }
        });

    }
}
