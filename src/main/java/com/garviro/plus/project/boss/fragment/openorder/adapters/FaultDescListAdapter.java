/*
 * A numbered list of fault descriptions. Each row's delete button reports the row position as a
 * string to the InputListener, which performs the removal. Only the last row shows the bottom
 * view.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.FaultDescBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.InputListener;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class FaultDescListAdapter extends BaseQuickAdapter<FaultDescBean> {

    private InputListener deleteListener;

    public FaultDescListAdapter(int layoutResId, List<FaultDescBean> data, InputListener listener) {
        super(layoutResId, data);
        deleteListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaultDescBean item) {
        // Position plus one gives 1-based numbering, so position 0 shows "1、" and then the text.
        // Numbers are fixed at bind time and stay current only if rows are rebound after a
        // removal.
        helper.setText(R.id.faultText, helper.getAdapterPosition() + 1 + "、" + item.getInfo());

        RxView.clicks(helper.getView(R.id.faultDel)).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> deleteListener.onInput(helper.getAdapterPosition() + ""));
        //只在最后一个条目显示底部视图
        helper.a(R.id.faultView, false);
        // Compared with the data size at bind time, so a row that stops being last shows the view
        // until it is rebound.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.a(R.id.faultView, true);
        }
    }
}
