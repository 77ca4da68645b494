package com.garviro.plus.project.boss.fragment.openorder.adapters;

import rx.android.schedulers.AndroidSchedulers;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Single-line result list that reuses TowResultListAdapter.ResultCallback rather than its own
 * interface, so both lists can share one listener.
 */
public class SelectConfrimAdapter extends BaseQuickAdapter<AddOne4> {

    //item 各种控件的监听
    private TowResultListAdapter.ResultCallback itemClickListener;

    /**
     * constructor
     *
     * @param layoutId 布局
     * @param data     数据源
     * @param listener item点击监听
     */
    public SelectConfrimAdapter(int layoutId, List<AddOne4> data, TowResultListAdapter.ResultCallback listener) {
        super(layoutId, data);
        itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddOne4 item) {
        //设置数据
        holder.setText(R.id.textTitle, item.getName());
        holder.a(R.id.textIcon, false);

        /*单击事件*/
        com.jakewharton.rxbinding.view.RxView.clicks(holder.a())
                .throttleFirst(0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // A 0-second throttle window drops nothing, so every tap reaches onSelected.
                    // The listener is not null-checked and must be non-null.
                    itemClickListener.onSelected(item);
                });

        //底部条目分割线处理
        if (holder.getAdapterPosition() == getData().size() - 1) {
            // Only the row at position getData().size() - 1 shows the divider. Every other row hides it
            // explicitly so a recycled view never keeps it.
            holder.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.bottom_view).setVisibility(View.GONE);
        }

    }



}
