/*
 * Shows Baidu place-name suggestions in the same row layout as the POI list, but fills only the
 * large text view.
 */
package com.garviro.plus.project.map.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.garviro.plus.R;
import com.xz.xadapter.XRvPureDataAdapter;
import com.xz.xadapter.xutil.XRvViewHolder;

public class MapSearchAdapter extends XRvPureDataAdapter<SuggestionResult.SuggestionInfo> {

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

        SuggestionResult.SuggestionInfo info = c.get(position);
        // Joins city, district and key with no separator: city "A", district "B" and key "C" give
        // "ABC". A null field is added as the text "null".
        String placeName = info.city + info.district + info.key;
        tvBig.setText(placeName);
    }
}
