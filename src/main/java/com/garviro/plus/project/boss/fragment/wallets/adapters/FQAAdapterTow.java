/*
 * Renders a two-level question list. Each outer row shows a group key as its title and fills its
 * own nested RecyclerView with a ChildAdapter over that group's value list. Both levels hold the
 * same FQAFragment, which the child rows use to open an FQAInfoFragment for the tapped question.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.FQABean;
import com.garviro.plus.project.boss.fragment.wallets.bean.FQABeanTow;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FQAFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FQAInfoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @包名: com.garviro.plus.project.boss.fragment.wallets.adapters
 * @文件名: FQAAdapterTow
 */
public class FQAAdapterTow extends BaseQuickAdapter<FQABeanTow.DataBean.ListBean> {
    /**
     * Host fragment, handed down to every ChildAdapter so that clicks in the nested rows can push
     * new fragments onto it.
     */
    private FQAFragment fragment;

    public FQAAdapterTow(int layoutResId, List<FQABeanTow.DataBean.ListBean> data, FQAFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, FQABeanTow.DataBean.ListBean item) {
        helper.setText(R.id.fqa_item_title, item.getKey());

        // A new child adapter and layout manager are built on every bind, so a recycled outer row
        // never keeps the previous group's questions.
        ChildAdapter adapter = new ChildAdapter(R.layout.item_fqa_list, item.getValue(), fragment);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RecyclerView list_son = helper.getView(R.id.fqa_item_list_son);
        list_son.setLayoutManager(manager);
        // With nested scrolling off, the inner list does not scroll by itself and the outer list
        // takes all scroll gestures; fixed size means adapter content changes do not trigger a
        // relayout of the inner view's own size.
        list_son.setHasFixedSize(true);
        list_son.setNestedScrollingEnabled(false);
        list_son.setAdapter(adapter);
    }


    class ChildAdapter extends BaseQuickAdapter<FQABean.DataBean.ListBean> {
        private FQAFragment fragment;

        public ChildAdapter(int layoutResId, List<FQABean.DataBean.ListBean> data, FQAFragment fragment) {
            super(layoutResId, data);
            this.fragment = fragment;
        }

        @Override
        protected void convert(BaseViewHolder helper, FQABean.DataBean.ListBean item) {
            helper.setText(R.id.fqa_item_title, item.getQuestion());
            // throttleFirst passes only the first click in each one-second window, so a double tap
            // opens one detail page. putSerializable requires the list item type to be
            // Serializable; it is stored under "mData".
            RxView.clicks(helper.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(googs -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("mData", item);
                fragment.addFragment(new FQAInfoFragment(), bundle);
            });
        }
    }
}
