/*
 * Shows each history lead with its 1-based number and name. A check image is shown only when the
 * item's flag is set, and a divider is hidden on the last row. Tapping the delete icon opens a
 * confirmation dialog. The secondary button of that dialog removes the row from the adapter's list
 * at the row's current layout position.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.MKHistoryBean;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryMKProjectItemAdapter extends BaseQuickAdapter<MKHistoryBean.DataBean.UndoneBean> {

    public HistoryMKProjectItemAdapter(int res, List<MKHistoryBean.DataBean.UndoneBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MKHistoryBean.DataBean.UndoneBean item) {
        // Numbering comes from the layout position plus one, so the first row reads "1、" followed
        // by the name.
        holder.setText(R.id.tvItemProjectName, holder.getLayoutPosition() +1 +"、"+item.getName());
        View v = holder.getView(R.id.v1);
        ImageView ivDel = holder.getView(R.id.ivDel);
        holder.a(R.id.imageChecked,item.isBool());

        // Visibility is set in both branches because row views are reused, and a row last bound to
        // a checked item would otherwise keep its image.
        if (item.isBool()){
            holder.getView(R.id.imageChecked).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.imageChecked).setVisibility(View.GONE);
        }

        // The divider is hidden only on the row whose position equals mData.size() - 1.
        if (holder.getLayoutPosition() == mData.size()-1){
            v.setVisibility(View.GONE);
        }else{
            v.setVisibility(View.VISIBLE);
        }

        // The listener captures the holder rather than a position, so the index to delete is
        // resolved only when the user confirms.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InfoDialog dialog = new InfoDialog(mContext,"确认删除该历史线索","取消","确认",2);
                dialog.setListener(new InfoDialog.InfoDialogListener() {
                    @Override
                    public void onPrimaryClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSecondaryClick() {
                        // The layout position is read at the moment the secondary button is
                        // pressed, so any rows removed earlier are already reflected.
                        HistoryMKProjectItemAdapter.this.remove(holder.getLayoutPosition());
                    }
                });

                dialog.show();
            }
        });
    }
}
