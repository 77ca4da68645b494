/*
 * Renders each part row of a repair subject, showing its name, price and quantity, and lets the
 * user change the quantity, set a price or delete the row. The order and repair numbers, spec, car
 * ids, leixing, numFlag and host fragment are pushed in through setters before binding, and the
 * click handlers read those fields when they fire. Every edit writes straight into the bound
 * PartsBean and then posts an EventsRefreshPriceBean on the default EventBus so a subscriber can
 * recalculate totals. The second constructor value marks the kind of change: -2 after a price is
 * set, -3 after a delete, and none for a quantity change. Rows whose sub_nature is the rework
 * string show a tag and answer every edit with a dialog instead.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SetPartsPriceBean;
import com.garviro.plus.project.boss.fragment.openorder.loads.SlideViews;
import com.garviro.plus.project.boss.fragment.washbeauty.SetPriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RepairPartsAdapter extends com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter<CreateRepairBean.SubBean.PartsBean> {
    /**
     * Hosts the SetPriceFragment through addFragment, so it must be set before a price tap or the
     * click handler has nothing to add the screen to.
     */
    private BaseFragment fragment;
    /**
     * These string fields start empty and are copied unchanged into the SetPartsPriceBean sent to
     * the price screen.
     */
    private String spec_id = "";
    private String orderNo = "";
    private String repairNo = "";
    private String leixing = "";
    private String car_id = "";
    private String tmp_car_id = "";
    /**
     * An empty value or "0" makes rows editable; any other value swaps in read-only text views and
     * turns off sliding.
     */
    private String numFlag = "";

    public RepairPartsAdapter(int layoutResId, List<CreateRepairBean.SubBean.PartsBean> data) {
        super(layoutResId, data);
    }

    public void setCarId(String car_id) {
        this.car_id = car_id;
    }

    public void setTmpCarId(String car_id) {
        this.tmp_car_id = car_id;
    }

    public void setSpecId(String spec_id) {
        this.spec_id = spec_id;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public void setNumFlag(String numFlag) {
        this.numFlag = numFlag;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateRepairBean.SubBean.PartsBean bean) {
        helper.setText(R.id.tvName, bean.getCname());

        TextView textView = helper.getView(R.id.tvFee);
        // A non-empty reality_fee is parsed as a double and shown with two decimals, for example
        // "12.5" becomes "12.50", on a blue background. With no fee the quote prompt shows on
        // yellow instead, and text that is not numeric throws from Double.valueOf.
        textView.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
        textView.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

        // The read-only view shows the same value with a yuan sign, and ￥0.00 when no fee is set.
        helper.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(bean.getReality_fee()) ? String.format("￥%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "￥0.00");

        helper.setText(R.id.tvNoEditNum, bean.getCount());
        helper.getView(R.id.lineBottom).setVisibility(View.GONE);

        SlideViews slideView = helper.getView(R.id.swipe);
        boolean canEdit = TextUtils.isEmpty(numFlag) || TextUtils.equals(numFlag, "0");
        boolean isRework = TextUtils.equals(bean.getSub_nature(), "返修");
        helper.getView(R.id.rlNum).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvFee).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvNoEditNum).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvNoEditFee).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvRework).setVisibility(isRework ? View.VISIBLE : View.GONE);
        // Sliding to reveal delete is enabled only in edit mode, and closing the hidden view
        // resets a recycled row that was left swiped open.
        slideView.setSlide(canEdit);
        slideView.closeHiddenView();

        // throttleFirst drops taps in the second after the first one, so a double tap opens only
        // one price screen.
        RxView.clicks(textView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isRework) {
                            showEditLockedTip();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", new SetPartsPriceBean(bean.getCname(), orderNo, repairNo, spec_id, leixing, "0", car_id, tmp_car_id));
                        SetPriceFragment fragment = new SetPriceFragment();
                        fragment.setPriceListener(new SetPriceFragment.OnPriceSelectedListener() {
                            @Override
                            public void onPriceSelected(String totalFee) {
                                bean.setFee(totalFee);
                                bean.setReality_fee(totalFee);
                                bean.setOrder_quote_status("1");
                                textView.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
                                textView.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

                                EventBus.getDefault().post(new EventsRefreshPriceBean(2, -2));
                            }
                        });
                        // The outer field is named explicitly because the local SetPriceFragment
                        // variable shadows it.
                        RepairPartsAdapter.this.fragment.addFragment(fragment, bundle);
                    }
                });


        helper.setOnClickListener(R.id.tvDelete, view -> {
            // The position is read at tap time. notifyDataSetChanged then rebinds every row, so
            // later rows pick up their new positions.
            getData().remove(helper.getLayoutPosition());
            notifyDataSetChanged();
            EventBus.getDefault().post(new EventsRefreshPriceBean(2, -3));
        });
        final EditText edtNum = helper.getView(R.id.edtFee);
        edtNum.setText(bean.getCount());
        edtNum.setEnabled(!isRework);
        /**
         * 减
         */
        helper.getView(R.id.tvMinus).setOnClickListener(view -> {
            if (isRework) {
                showEditLockedTip();
                return;
            }
            // The count is parsed as a double and stored back with a ".0" suffix. For example "1"
            // becomes "0.0". From "0" the result -1 is rejected with a toast and the bean is left
            // unchanged.
            double minusNum = Double.parseDouble(bean.getCount()) - 1;
            if (minusNum < 0) {
                ToastUtil2.showToast(mContext, "数量不可以小于0");
            } else {
                bean.setCount(minusNum + "");
                helper.setText(R.id.edtFee, bean.getCount());
                //计算合计
                EventBus.getDefault().post(new EventsRefreshPriceBean(2));
            }
        });
        /**
         * 加
         */
        helper.getView(R.id.tvPlus).setOnClickListener(view -> {
            if (isRework) {
                showEditLockedTip();
                return;
            }
            // There is no upper limit: "3" becomes "4.0".
            double addNum = Double.parseDouble(bean.getCount()) + 1;
            bean.setCount(addNum + "");
            helper.setText(R.id.edtFee, addNum + "");
            EventBus.getDefault().post(new EventsRefreshPriceBean(2));
        });

        DecimalInputWatcher.watch(edtNum, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {
            }

            @Override
            public void onChanged() {
            }

            @Override
            public void onAfterChange() {
                // This tests the count stored before this edit, not the new text. If that stored
                // count is negative, the text is put back and the cursor moved to its end.
                // Otherwise empty text stores "0", and any other text is parsed, for example "2.5"
                // stays "2.5". A refresh is posted in both cases.
                if (Double.parseDouble(bean.getCount()) < 0) {
                    helper.setText(R.id.edtFee, bean.getCount());
                    edtNum.setSelection(bean.getCount().length());
                    ToastUtil2.showToast(mContext, "数量不可以小于0");
                } else {
                    if (edtNum.getText().toString().trim().equals("")) {
                        bean.setCount("0");
                    } else {
                        double total = Double.parseDouble(edtNum.getText().toString().trim());
                        bean.setCount(total + "");
                    }
                }
                EventBus.getDefault().post(new EventsRefreshPriceBean(2));
            }
        });
    }

    private String formatFee(double fee) {
        // The "0.00" pattern keeps at least one integer digit and exactly two decimals, for
        // example 0.5 becomes "0.50". DecimalFormat rounds half-even by default.
        return new DecimalFormat("0.00").format(fee);
    }

    private void showEditLockedTip() {
        new InfoDialog(mContext, "返修配件不可更改数量和单价", "知道了", "", 1).show();
    }
}
