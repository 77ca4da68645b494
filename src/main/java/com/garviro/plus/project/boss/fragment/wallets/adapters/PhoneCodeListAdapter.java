/*
 * Binds bank card entries to rows showing the bank name, the card type, the card number split into
 * groups, and an optional background image. Clicks on the view from helper.a(), throttled to one
 * per second, open BankCardInfoFragment on the host BankCardListFragment, passing the card's id
 * and account id in a bundle.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCardBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardListFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class PhoneCodeListAdapter extends BaseQuickAdapter<BankCardBean.DataBean> {

    HashMap<Integer, TextView> textViews = new HashMap<>();
    private BankCardListFragment fragment;

    public PhoneCodeListAdapter(int layoutResId, List<BankCardBean.DataBean> data, BankCardListFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean.DataBean item) {
        helper.setText(R.id.bankcard_name, item.getBank_name());
        //"bank_type":1    //1储蓄卡 2信用卡
        switch (item.getBank_type()) {
            case "1":
                helper.setText(R.id.bankcard_type, "储蓄卡");

                break;
            case "2":
                helper.setText(R.id.bankcard_type, "信用卡");
                break;
        }
        //卡号每4位用制表符分隔
        helper.setText(R.id.bankcard_num,item.getAcct_id().replaceAll("(.{4})", "$1\t"));
        // The background image is loaded only when bank_bg is non-null; otherwise the view keeps
        // whatever image it already shows.
        if (item.getBank_bg() != null) {
            ImageLoader.getInstance().loadImage(item.getBank_bg(), helper.getView(R.id.bankcard_bg), true);
        }
        RxView.clicks(helper.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(googs -> {
            Bundle bundle = new Bundle();
            // The detail page receives both identifiers as strings, under the keys "bank_card_id"
            // and "acct_id".
            bundle.putString("bank_card_id",item.getId());
            bundle.putString("acct_id",item.getAcct_id());
            fragment.addFragment(new BankCardInfoFragment(), bundle);
        });
    }

}
