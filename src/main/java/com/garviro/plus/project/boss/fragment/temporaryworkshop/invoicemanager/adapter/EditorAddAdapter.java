/*
 * Lists saved invoice headers with an edit and a delete button on each row. convert writes the
 * title and a short type label, then connects both buttons to the OnItemActionListener held in the
 * listener field, which the owner supplies through setListener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.EditorAddBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class EditorAddAdapter extends BaseQuickAdapter<EditorAddBean.DataBean.ListBean> {

    /**
     * Read when a button is tapped, not when the row is bound, so setListener also takes effect
     * for rows already on screen. While it is null, taps do nothing.
     */
    OnItemActionListener listener;

    public interface OnItemActionListener {

        void onEdit(EditorAddBean.DataBean.ListBean item);

        void onDelete(EditorAddBean.DataBean.ListBean item);
    }

    public EditorAddAdapter(int layoutResId, List<EditorAddBean.DataBean.ListBean> dataBeans) {
        super(layoutResId, dataBeans);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final EditorAddBean.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.item_add_name, item.getInvoice_title());
        String types = item.getType();
        // Type codes "1", "2" and "3" map to the personal, normal and special labels. getType()
        // must not be null, and any other code leaves R.id.type showing whatever text it already
        // had.
        if (types.equals("1")) {
            baseViewHolder.setText(R.id.type, "个票");
        } else if (types.equals("2")) {
            baseViewHolder.setText(R.id.type, "普票");
        } else if (types.equals("3")) {
            baseViewHolder.setText(R.id.type, "专票");
        }

        // Click listeners are attached again on every bind, so a recycled row always reports the
        // item it shows now.
        baseViewHolder.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(item);
                }
            }
        });
        baseViewHolder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(item);
                }
            }
        });

    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
}
