/*
 * Binds one month of bills per row: a year and month heading, an expense and income summary, and a
 * nested RecyclerView of that month's entries. Each bind builds a fresh BillListAdapterSon over
 * the month's bill list and hands it the owning BillListFragment, so taps in the inner list
 * navigate through the same fragment. Tapping bill_list_monthly opens BillMouthlyFragment for that
 * year and month. Tapping bill_list_show asks the fragment to show its date picker.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BillBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BillListFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BillMouthlyFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 账单主列表
 * <p>
 * 钱包部分
 */
public class BillListAdapter extends BaseQuickAdapter<BillBean.DataBean> {

    private BillListFragment fragment;

    /**
     * Holds only the child adapter from the most recent bind, because convert replaces it for
     * every row it binds.
     */
    private BillListAdapterSon sonAdapter;

    public BillListAdapter(BillListFragment fragment) {
        // The layout is fixed and no initial list is passed in.
        super(R.layout.item_yy_bill_list_month, null);
        this.fragment = fragment;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillBean.DataBean billData) {
        baseViewHolder.a(R.id.listLay, false);
        // Heading and summary are each set only when both of their parts are non-empty. getYear,
        // getMonth, getIn_price and getOut_price must not return null, since equals is called on
        // them.
        if (!billData.getYear().equals("") && !billData.getMonth().equals("")) {
            baseViewHolder.setText(R.id.bill_list_time, billData.getYear() + "年" + billData.getMonth() + "月");
        }
        if (!billData.getIn_price().equals("") && !billData.getOut_price().equals("")) {
            baseViewHolder.setText(R.id.bill_list_payment, "支出 ¥" + billData.getOut_price() + "  收入 ¥" + billData.getIn_price());
        }


        RxView.clicks(baseViewHolder.getView(R.id.bill_list_monthly)).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("year", billData.getYear());
            bundle.putString("month", billData.getMonth());
            fragment.addFragment(new BillMouthlyFragment(), bundle);
        });

        RecyclerView billList = (RecyclerView) baseViewHolder.getView(R.id.bill_list);
        sonAdapter = new BillListAdapterSon(R.layout.item_yy_bill_list_son, billData.getBill_list(), fragment);
        billList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        billList.setHasFixedSize(true);
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // row.
        billList.setNestedScrollingEnabled(false);
        billList.setAdapter(sonAdapter);

        RxView.clicks(baseViewHolder.getView(R.id.bill_list_show)).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            fragment.showDatePicker();
        });
    }
}
