/*
 * A single-choice list of serial numbers. Each row has a CheckBox, and every CheckBox seen is
 * collected so that a click can uncheck all others and check its own. SelectedBean records the
 * chosen item by reference, and convert checks a row's box only when its item is that same object,
 * so the choice survives rebinding.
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

public class CheckSelectOneAdapter extends BaseQuickAdapter<AITSerialBean.DataBean.ListBean> {

    private List<CheckBox> checkBoxes = new ArrayList<>();
    private AITSerialBean.DataBean.ListBean SelectedBean;

    @Override
    protected void convert(BaseViewHolder helper, AITSerialBean.DataBean.ListBean item) {
        if (item.getSerial_number() != null && !item.getSerial_number().equals("")) {
            helper.setText(R.id.ait_serial_number, item.getSerial_number());
        }

        final CheckBox mCheckBox = helper.getView(R.id.ait_select);
        // This is an identity comparison, so an equal but different object is not shown as
        // selected.
        mCheckBox.setChecked(item == SelectedBean);
        // The contains check keeps a recycled CheckBox from being added twice.
        if (!checkBoxes.contains(mCheckBox))
            checkBoxes.add(mCheckBox);

        RxView.clicks(helper.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The loop and setChecked(true) that follow override this toggle, so the box
                    // ends checked whatever its earlier state.
                    mCheckBox.toggle();
                    for (CheckBox checkBox : checkBoxes) {
                        checkBox.setChecked(false);
                    }
                    mCheckBox.setChecked(true);
                    SelectedBean = item;
                });
    }

    /**
     * Passes layout id 0 and null data to the base adapter.
     */
    protected CheckSelectOneAdapter() {
        super(0, null);
    }
}
