/*
 * Shows a list of Baidu PoiInfo results as rows of name and address, with one selected row drawn
 * in accent colours. An optional header POI is put at the front of each list passed to a(...), and
 * the selection is then reset to index 0, so the header starts selected when it is set.
 * setHeaderPoi must be called before a(...) for the header to appear.
 */
package com.garviro.plus.project.map.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.garviro.plus.R;
import com.xz.xadapter.XRvPureDataAdapter;
import com.xz.xadapter.xutil.XRvViewHolder;

import java.util.List;

public class MapAdapter extends XRvPureDataAdapter<PoiInfo> {

    /**
     * Index of the row drawn in accent colours; it is not range-checked, so a value past the list
     * end highlights no row.
     */
    private int selectedPosition = 0;
    private PoiInfo headerPoi;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((XRvViewHolder) holder, position);
    }

    @Override
    public int b(int viewType) {
        return R.layout.item_map;
    }

    public void bindItemView(XRvViewHolder holder, int position) {
        TextView tvBig = (TextView) holder.a(R.id.im_bigtv);
        TextView tvMig = (TextView) holder.a(R.id.im_migtv);

        // 获取数据
        PoiInfo info = c.get(position);
        tvBig.setText(info.name);
        tvMig.setText(info.address);
        if (selectedPosition == position) {
            tvBig.setTextColor(Color.parseColor("#FFee6432"));
            tvMig.setTextColor(Color.parseColor("#ee6432"));
        } else {
            tvBig.setTextColor(Color.parseColor("#333333"));
            tvMig.setTextColor(Color.parseColor("#999999"));
        }
    }


    @Override
    public void a(List<PoiInfo> list, boolean checkEmpty) {
        // 如果封面数据和列表都不为空，把封面数据插到列表最前面
        if (null != headerPoi && null != list) {
            // Inserts into the caller's own list, so that list grows by one; a null list gets no
            // header.
            list.add(0, headerPoi);
        }
        super.a(list, checkEmpty);
        selectedPosition = 0;
    }

    /**
     * 获取当前选中的位置
     *
     * @return 选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置封面位置数据
     *
     * @param headerPoi 插在列表最前面的poi
     */
    public void setHeaderPoi(PoiInfo headerPoi) {
        this.headerPoi = headerPoi;
    }

    /**
     * 设置当前选中的poi
     *
     * @param position 选中的位置
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so the previous row goes back to the grey colours and the new one
        // takes the accent.
        notifyDataSetChanged();
    }
}
