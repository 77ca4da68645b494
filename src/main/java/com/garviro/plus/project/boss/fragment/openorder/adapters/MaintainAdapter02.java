/*
 * Lists payment or claim types as single-choice rows. One entry is greyed and cannot be selected
 * until setEditable(true) is called, and setEditable redraws all rows through
 * notifyDataSetChanged. Binding tracks the marker of the row equal to selectedType and hides the
 * others. A click hides all tracked markers, marks the clicked row and updates selectedType, which
 * getSelectedType reports.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.listener.InputListener;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MaintainAdapter02 extends BaseQuickAdapter<String> {

    private List<View> selectedViews = new ArrayList<>();
    private InputListener listener;
    private String selectedType = "自费";
    private boolean editable = false;

    public MaintainAdapter02(int layoutId, List<String> data, InputListener listener) {
        super(layoutId, data);
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public String getSelectedType() {
        return selectedType;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String type) {
        holder.setText(R.id.text, type);

        // The row matching selectedType is marked selected and tracked whenever it is bound.
        View iconSelect = holder.getView(R.id.icon_select);
        // Removing the view first keeps a reused holder's marker from being tracked twice, or from
        // staying tracked after its row changes type.
        selectedViews.remove(iconSelect);
        if (type.equals(selectedType)) {
            selectedViews.add(iconSelect);
            holder.a(R.id.icon_select, true);
        } else {
            // GONE rather than INVISIBLE also removes the marker's space in unselected rows.
            iconSelect.setVisibility(View.GONE);
        }
        if (type.equals("自费")) {
            holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_zfei));
        } else if (type.equals("理赔")) {
            holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_lipei));
        } else if (type.equals("返修")) {
            TextView textview = (TextView) holder.getView(R.id.text);
            // Only this entry depends on editable: it gets normal text and icon when editable and
            // grey ones otherwise.
            if (editable) {
                textview.setTextColor(mContext.getResources().getColor(R.color.text_ff2d2d2d));
                holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_fanxiou));
            } else {
                textview.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_fanxiou_gray));
            }
        } else if (type.equals("三包")) {
            holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_sanbao));
        }

        ImageLoader.getInstance().loadImage("", (ImageView) holder.getView(R.id.icon), true);

        holder.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For this entry, a click does nothing while the adapter is not editable. When
                // editable, the click also notifies the InputListener with the type before the
                // shared selection steps below run.
                if (type.equals("返修")) {

                    if (!editable) return;
                    selectedType = type;
                    listener.onInput(type);

                }

                for (View selectedView : selectedViews) {
                    selectedView.setVisibility(View.GONE);
                }
                selectedViews.clear();
                selectedViews.add(holder.getView(R.id.icon_select));
                holder.a(R.id.icon_select, true);
                selectedType = type;
            }
        });

    }
}
