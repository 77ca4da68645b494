/*
 * Shows each parts search result as a name label and forwards a tap on that label, with its bean,
 * to SearchPartsListener; taps are ignored while no listener is set.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SearchPartsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SearchPartsAdapter extends BaseQuickAdapter<SearchPartsBean.DataBean> {
    public interface SearchPartsListener {
        void onItemClick(SearchPartsBean.DataBean item);
    }
    public SearchPartsListener listener;
    public void setListener(SearchPartsListener listener) {
        this.listener = listener;
    }
    public SearchPartsAdapter(int layoutResId, List<SearchPartsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPartsBean.DataBean item) {
        TextView tvPartsName = helper.getView(R.id.tvPartsName);
        tvPartsName.setText(item.getName());
        // Only the name TextView takes the click, not the whole row, so taps elsewhere in the item
        // do nothing.
        tvPartsName.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
