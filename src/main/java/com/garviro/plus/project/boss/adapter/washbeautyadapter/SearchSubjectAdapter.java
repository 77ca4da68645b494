/*
 * Shows each subject search result as a name label, reusing the tvPartsName view id, and forwards
 * a tap on it with its bean to SearchSubjectListener; taps are ignored while no listener is set.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SearchSubBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SearchSubjectAdapter extends BaseQuickAdapter<SearchSubBean.DataBean> {
    public interface SearchSubjectListener {
        void onItemClick(SearchSubBean.DataBean item);
    }
    public SearchSubjectListener listener;
    public void setListener(SearchSubjectListener listener) {
        this.listener = listener;
    }
    public SearchSubjectAdapter(int layoutResId, List<SearchSubBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSubBean.DataBean item) {
        TextView tvPartsName = helper.getView(R.id.tvPartsName);
        tvPartsName.setText(item.getName());
        tvPartsName.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
