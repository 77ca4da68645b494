/*
 * Lists parts groups; each row shows the group name above its own vertical list of parts, which
 * ActivePartsAdapter renders.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ContentBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ActiveSubjectAdapter extends BaseQuickAdapter<ContentBean.MustSubjectBean.PartsBean> {
    public ActiveSubjectAdapter(int layoutId, List<ContentBean.MustSubjectBean.PartsBean> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder holder, ContentBean.MustSubjectBean.PartsBean item) {
        holder.setText(R.id.tvName, item.getName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new inner adapter is created on every bind, so a reused row gets only the current
        // group's parts. Its data starts null and is set only after it is attached.
        ActivePartsAdapter adapter = new ActivePartsAdapter(R.layout.item_jsc_active_parts, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not take scroll gestures, and the outer
        // list scrolls as a whole.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getPart_list());
    }
}
