/*
 * Shows help questions as a list and opens an answer page on tap. The tapped entry is put in a
 * Bundle as a Serializable under "mData", and the owning FQAFragment pushes an FQAInfoFragment
 * with it.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.os.Bundle;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.FQABean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FQAFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FQAInfoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 帮助中心列表
 * <p>
 * 钱包部分
 */
public class FQAAdapter extends BaseQuickAdapter<FQABean.DataBean.ListBean> {

    private FQAFragment fragment;

    public FQAAdapter(int layoutResId, List<FQABean.DataBean.ListBean> data, FQAFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FQABean.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.fqa_item_title, listBean.getQuestion());

        // Taps within one second of the first are dropped, so only one answer page opens.
        RxView.clicks(baseViewHolder.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mData", listBean);
            fragment.addFragment(new FQAInfoFragment(), bundle);
        });
    }
}
