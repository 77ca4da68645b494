/*
 * Lists saved invoice headers so the user can pick one. Each row shows its title and type label,
 * and a tap anywhere on the row passes that ListBean to the OnItemSelectListener set through
 * setListener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.EditorAddBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SelectInvoiceAdapter extends BaseQuickAdapter<EditorAddBean.DataBean.ListBean> {

    OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onSelect(EditorAddBean.DataBean.ListBean listBean);
    }

    public SelectInvoiceAdapter(int layoutResId, List<EditorAddBean.DataBean.ListBean> dataBeans) {
        super(layoutResId, dataBeans);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final EditorAddBean.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.item_add_name, item.getInvoice_title());
        String types = item.getType();
        // Uses the same code-to-label mapping as the edit list: only "1", "2" and "3" are handled,
        // and any other code leaves the label unchanged.
        if (types.equals("1")) {
            baseViewHolder.setText(R.id.type, "个票");
        } else if (types.equals("2")) {
            baseViewHolder.setText(R.id.type, "普票");
        } else if (types.equals("3")) {
            baseViewHolder.setText(R.id.type, "专票");
        }

        // The whole itemView is the click target. The listener field is read at tap time, and a
        // null listener ignores the tap.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(item);
                }
            }
        });

    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
