/*
 * Shows AddOne4 items as rows with a name. A click reports the item through ResultCallback, with a
 * two-second throttle that lets only the first of repeated clicks through. SelectConfrimAdapter
 * uses the same callback type.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import rx.android.schedulers.AndroidSchedulers;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TowResultListAdapter extends BaseQuickAdapter<AddOne4> {


    //item 各种控件的监听
    private ResultCallback itemClickListener;

    /**
     * constructor
     *
     * @param layoutId 布局
     * @param data     数据源
     * @param listener item点击监听
     */
    public TowResultListAdapter(int layoutId, List<AddOne4> data, ResultCallback listener) {
        super(layoutId, data);
        itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddOne4 item) {
        //设置数据
        holder.setText(R.id.textTitle, item.getName());
        holder.a(R.id.textIcon, false);

        /*单击事件防抖处理,2s内只执行第一次*/
        com.jakewharton.rxbinding.view.RxView.clicks(holder.a())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The callback gets the item captured when the row was bound.
                    itemClickListener.onSelected(item);
                });
        //底部条目分割线处理
        if (holder.getAdapterPosition() == getData().size()) {
            // The divider shows only when the adapter position equals getData().size(), one past
            // the last data index. Every other row hides it.
            holder.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.bottom_view).setVisibility(View.GONE);
        }

    }


    //item 各种控件的监听
    public interface ResultCallback {
        /**
         * onSelected is the only method, and both this adapter and SelectConfrimAdapter call it
         * with the clicked row's item.
         */
        void onSelected(AddOne4 data);
    }


}
