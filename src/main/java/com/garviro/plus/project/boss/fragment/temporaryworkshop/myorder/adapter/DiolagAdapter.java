/*
 * Binds a single-choice list of ReturnWhyBean options: each row shows the option text and a
 * checked or unchecked icon. Tapping a row moves the selection there and reports that row's text
 * and id to an optional OnSelectListener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.ReturnWhyBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class DiolagAdapter extends BaseQuickAdapter<ReturnWhyBean.DataBean> {
    /**
     * Selection is held as a layout position, not an item id, so it marks whichever item currently
     * sits at that position.
     */
    private int selectedPosition = 0; // 默认第一个选中
    DiolagAdapter.OnSelectListener listener;
    public interface OnSelectListener {
        void onSelect(String value, String id);
    }
    public DiolagAdapter(int layoutResId, List<ReturnWhyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReturnWhyBean.DataBean item) {
        holder.setText(R.id.item_pop_name,item.getOption());

        if (holder.getLayoutPosition() == selectedPosition) {
            holder.c(R.id.image, R.drawable.ic_check_single_true);
        } else {
            holder.c(R.id.image, R.drawable.ic_check_single);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getLayoutPosition(); // 更新选中项位置
                // A full refresh is needed because the previously selected row must rebind to show
                // the unchecked icon.
                notifyDataSetChanged(); // 刷新整个列表
                TextView text= holder.getView(R.id.item_pop_name);
                String name = text.getText().toString();
                if(listener!=null){
                    listener.onSelect(name,item.getId());
                }
            }
        });
    }


    public void setOnSelectListener(DiolagAdapter.OnSelectListener listener) {
        this.listener = listener;
    }
}
