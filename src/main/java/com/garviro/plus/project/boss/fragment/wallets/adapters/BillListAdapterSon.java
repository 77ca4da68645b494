/*
 * Binds single bill entries inside a month row: icon, type name and amount, with the amount
 * coloured by its sign. A tap passes the entry's bill_type and bill_id in a Bundle to the held
 * fragment, which pushes a BillListInfoFragment.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BillBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BillListInfoFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 账单账目列表
 * <p>
 * 钱包部分
 */
public class BillListAdapterSon extends BaseQuickAdapter<BillBean.DataBean.BillListBean> {

    /**
     * Typed as BaseFragment rather than one specific screen, so any fragment with addFragment can
     * host this list. BillListAdapter passes its BillListFragment.
     */
    private BaseFragment fragment;

    public BillListAdapterSon(int layoutResId, List<BillBean.DataBean.BillListBean> data, BaseFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillBean.DataBean.BillListBean billList) {
        ImageLoader.getInstance().loadImage(billList.getImg(), (ImageView) baseViewHolder.getView(R.id.bill_list_son_img), true);
        baseViewHolder.setText(R.id.bill_list_son_type, billList.getName());
        // With empty or null content, the amount text and colour are left untouched. A "+"
        // anywhere in the text, as in "+8.00", gives the f5a623 colour, while "-8.00" gets the
        // dark text colour.
        if (!TextUtils.isEmpty(billList.getContent())) {
            int flag = billList.getContent().indexOf("+");
            baseViewHolder.setText(R.id.bill_list_son_money, billList.getContent());
            if (flag != -1) {
                ((TextView) baseViewHolder.getView(R.id.bill_list_son_money)).setTextColor(mContext.getResources().getColor(R.color.bg_yy_f5a623));
            } else {
                ((TextView) baseViewHolder.getView(R.id.bill_list_son_money)).setTextColor(mContext.getResources().getColor(R.color.text_ff2d2d2d));
            }
        }

        // Only the two ids travel in the Bundle, not the entry itself.
        RxView.clicks(baseViewHolder.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("bill_type", billList.getBill_type());
            bundle.putString("bill_id", billList.getBill_id());
            fragment.addFragment(new BillListInfoFragment(), bundle);
        });
    }
}
