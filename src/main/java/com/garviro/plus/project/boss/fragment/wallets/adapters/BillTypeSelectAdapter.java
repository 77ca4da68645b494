/*
 * Lists bill types as selectable choices and reports a tap through DialogActionListener.onSelect.
 * The type whose bill_type equals selectedType is drawn white on the blue background, and every
 * other type is drawn blue on the white background.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BillTypeBean;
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
 * 账单选择列表
 * <p>
 * 钱包部分
 */
public class BillTypeSelectAdapter extends BaseQuickAdapter<BillTypeBean.DataBean.ListBean> {

    private DialogActionListener listener;
    /**
     * Set at construction and never changed here, so highlighting a different choice needs a new
     * adapter. It must not be null, since equals is called on it.
     */
    private String selectedType;

    public BillTypeSelectAdapter(int layoutResId, List<BillTypeBean.DataBean.ListBean> data, String selectedType, DialogActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.selectedType = selectedType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillTypeBean.DataBean.ListBean listBean) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.bill_type);
        textView.setText(listBean.getName());
        if (selectedType.equals(listBean.getBill_type())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yy_blue_20_line));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yy_white_20_line));
        }

        RxView.clicks(baseViewHolder.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            HashMap<String, String> data = new HashMap<>();
            // Keys v1 and v2 carry the bill_type and the display name, and the listener reads them
            // back by these keys.
            data.put("v1", listBean.getBill_type());
            data.put("v2", listBean.getName());
            listener.onSelect(data);
        });
    }
}
