/*
 * Lists repair types as selectable rows, each with an icon chosen by matching the type string and
 * a selection marker. selectedType holds a default until a click changes it, and getSelectedType
 * returns it. Binding tracks the marker of the row equal to selectedType. A click hides every
 * tracked marker, tracks and marks the clicked row, and records its type.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MaintainAdapter extends BaseQuickAdapter<String> {

    private List<View> selectedViews = new ArrayList<>();
    /**
     * Default selection, used until a row is clicked.
     */
    private String selectedType = "小修";

    public MaintainAdapter(int layoutRedId, List<String> data) {
        super(layoutRedId, data);
    }

    public String getSelectedType() {
        return selectedType;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String type) {
        holder.setText(R.id.text, type);

        // The row matching selectedType is marked selected and tracked each time it is bound.
        boolean selected = type.equals(selectedType);
        if (selected) {
            selectedViews.add(holder.getView(R.id.icon_select));
        }
        holder.a(R.id.icon_select, selected);
        // A type that matches none of the four strings gets no icon call in this chain.
        if (type.equals("小修")) {
            holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_xiaoxiou));
        } else if (type.equals("保养")) {
            holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_baoyang));
        } else if (type.equals("事故车")) {
            holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_shiguche));
        } else if (type.equals("二级维护")) {
            holder.a(R.id.icon, mContext.getResources().getDrawable(R.drawable.ic_yy_erjiweihu));
        }

        ImageLoader.getInstance().loadImage("", (ImageView) holder.getView(R.id.icon), true);

        holder.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View selectedView : selectedViews) {
                    // Markers are set to GONE here, which also frees their layout space, unlike
                    // INVISIBLE.
                    selectedView.setVisibility(View.GONE);
                }
                selectedViews.clear();
                selectedViews.add(holder.getView(R.id.icon_select));
                holder.a(R.id.icon_select, true);

                // getSelectedType reflects the click right away, without a rebind.
                selectedType = type;
            }
        });

    }
}
