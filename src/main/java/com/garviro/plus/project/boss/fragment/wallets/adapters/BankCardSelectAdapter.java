/*
 * Binds bank cards into the rows of a card picker and reports taps through
 * DialogActionListener.onSelect. An entry with a non-empty acct_id is drawn as a card row with
 * logo, name, card kind, last four characters and a fixed limit text. An entry whose acct_id is
 * null or empty toggles bankcard_new_text and bankcard_new_layout the other way instead. A tap
 * sends a map of card fields, or only an empty acct_id for the other row form, so the listener can
 * tell the two apart.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCardBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 银行卡选择列表
 * <p>
 * 钱包部分
 */
public class BankCardSelectAdapter extends BaseQuickAdapter<BankCardBean.DataBean> {

    /**
     * Receives every selection. PayBottomDialog passes in its own listener, so a pick here goes
     * straight to that dialog's caller.
     */
    private DialogActionListener listener;

    public BankCardSelectAdapter(int layoutResId, List<BankCardBean.DataBean> data, DialogActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BankCardBean.DataBean dataBean) {
        if (dataBean.getAcct_id() != null && !dataBean.getAcct_id().equals("")) {
            if (dataBean.getBank_logo() != null) {
                ImageLoader.getInstance().loadImage(dataBean.getBank_logo(), (ImageView) baseViewHolder.getView(R.id.bankcard_img), true);
            }
            System.out.println(dataBean.getBank_logo());
            // Maps bank_type "1" and "2" to their card-kind labels. Any other value, or null,
            // leaves the label empty, so only the bank name and the last four characters show.
            String type = "";
            if (dataBean.getBank_type() != null) {
                if (dataBean.getBank_type().equals("1")) {
                    type = "储蓄卡";
                } else if (dataBean.getBank_type().equals("2")) {
                    type = "信用卡";
                }
            }
            // Keeps the last four characters, so acct_id "123456789" gives "6789". acct_id needs
            // at least four characters, because the start index is its length minus four.
            String cardId = dataBean.getAcct_id().substring(dataBean.getAcct_id().length() - 4, dataBean.getAcct_id().length());
            baseViewHolder.setText(R.id.bankcard_name, dataBean.getBank_name() + " " + type + "(" + cardId + ")");
            baseViewHolder.setText(R.id.bankcard_prescribe, "单日交易限额¥50000.00");
            baseViewHolder.a(R.id.bankcard_new_text, false);
            baseViewHolder.a(R.id.bankcard_new_layout, true);
        } else {
            baseViewHolder.a(R.id.bankcard_new_layout, false);
            baseViewHolder.a(R.id.bankcard_new_text, true);
        }

        RxView.clicks(baseViewHolder.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            HashMap<String, String> dialogData = new HashMap<>();
            if (dataBean.getAcct_id() != null && !dataBean.getAcct_id().equals("")) {
                dialogData.put("bank_name", dataBean.getBank_name());
                dialogData.put("acct_id", dataBean.getAcct_id());
                dialogData.put("wallet_info_id", dataBean.getWallet_info_id());
                dialogData.put("id", dataBean.getId());
                dialogData.put("bank_logo", dataBean.getBank_logo());
            } else {
                // This row form sends only acct_id set to "", which the listener can test to tell
                // it apart from a real card.
                dialogData.put("acct_id", "");
            }
            listener.onSelect(dialogData);
        });
    }
}
