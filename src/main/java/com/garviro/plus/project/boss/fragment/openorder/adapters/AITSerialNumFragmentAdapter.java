/*
 * Binds serial-number rows that each carry a checkbox, and keeps one chosen item in selectedBean,
 * which callers read through getSelectedBean. convert fills in the text and checks the box whose
 * item is the current choice. It also records each row's CheckBox, so that a tap can clear every
 * recorded box before it marks its own.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.widget.CheckBox;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AITSerialBean;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class AITSerialNumFragmentAdapter extends BaseQuickAdapter<AITSerialBean.DataBean.ListBean> {
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Null until the first accepted tap. convert compares items by reference, so after new data
     * arrives no row shows as checked unless it holds this same object.
     */
    private AITSerialBean.DataBean.ListBean selectedBean;

    public AITSerialNumFragmentAdapter(int layoutResId, List<AITSerialBean.DataBean.ListBean> datas) {
        super(layoutResId, datas);
    }

    public AITSerialBean.DataBean.ListBean getSelectedBean() {
        return selectedBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, AITSerialBean.DataBean.ListBean item) {
        if (item.getSerial_number() != null && !item.getSerial_number().equals(""))
            holder.setText(R.id.ait_serial_number, item.getSerial_number());
        final CheckBox aitSelect = holder.getView(R.id.ait_select);
        aitSelect.setChecked(item == selectedBean);
        // Boxes are only ever appended, and each row view's box is tracked once.
        if (!checkBoxes.contains(aitSelect)) {
            checkBoxes.add(aitSelect);
        }
        // throttleFirst passes the first tap and drops any further taps within the next second.
        RxView.clicks(holder.a())
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // single selection: uncheck every box, then check the tapped one
                    aitSelect.toggle();
                    for (CheckBox checkBox : checkBoxes) {
                        checkBox.setChecked(false);
                    }
                    aitSelect.setChecked(true);
                    selectedBean = item;
                });
    }
}
