/*
 * Binds each part row of a repair order (name, quoted price or a quote prompt, and quantity) and
 * adds swipe-to-delete. The owner sets the vehicle fields and the hosting fragment through the
 * setters before rows are clicked, because the price button builds a SetPartsPriceBean from them
 * and opens SetPriceFragment through that fragment. Edits are written straight into the bound
 * PartsBean. Each price, quantity or delete change is reported as an EventsRefreshPriceBean on the
 * default EventBus instead of notifying the adapter, so the event's receiver handles totals and
 * removal. Items whose sub_nature marks them as rework show a dialog instead of accepting edits.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.graphics.Color;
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
import com.garviro.plus.project_base_config.widget.dialog.SimpleInfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CarNearbyAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean.PartsBean> {
    /**
     * The vehicle fields default to empty, so the quote bean gets no null from them when a setter
     * is never called.
     */
    private String brand = "";

    private String model = "";
    private String vehicleSeries = "";
    private String vin = "";
    private String engineNo = "";
    /**
     * Must be set before any price click, since the click handler calls addFragment on it without
     * a null check.
     */
    private BaseFragment fragment;
    /**
     * Empty or "0" selects the editable layout (stepper, price button, swipe delete); any other
     * value shows read-only text.
     */
    private String orderType = "";

    public CarNearbyAdapter(int layoutId, List<CreateRepairBean.SubBean.PartsBean> data) {
        super(layoutId, data);
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 加载item数据
     */
    @Override
    protected void convert(BaseViewHolder helper, final CreateRepairBean.SubBean.PartsBean element) {
        helper.getView(R.id.lineBottom).setVisibility(View.GONE);
        helper.setText(R.id.tvName, element.getCname());
        TextView tvFee = (TextView) helper.getView(R.id.tvFee);
        // Reality_fee is parsed with Double.valueOf, so a non-empty value that is not a number
        // throws here. For example "12.5" shows as "12.50", and an empty value shows the quote
        // prompt on the yellow background.
        tvFee.setText(!TextUtils.isEmpty(element.getReality_fee()) ? String.format("%s", formatPrice(Double.valueOf(element.getReality_fee()))) : "去报价");
        tvFee.setBackgroundResource(!TextUtils.isEmpty(element.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
        // The read-only price falls back to a zero amount when no fee is set.
        helper.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(element.getReality_fee()) ? String.format("￥%s", formatPrice(Double.valueOf(element.getReality_fee()))) : "￥0.00");
        helper.setText(R.id.tvNoEditNum, element.getCount());
        SlideViews swipe = helper.getView(R.id.swipe);
        // The visibility lines below come in pairs, so each editable view is shown exactly when
        // its read-only counterpart is hidden.
        boolean orderTypeNoed = TextUtils.isEmpty(orderType) || TextUtils.equals(orderType, "0");
        final boolean isRework = TextUtils.equals(element.getSub_nature(), "返修");
        helper.getView(R.id.rlNum).setVisibility(orderTypeNoed ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvFee).setVisibility(orderTypeNoed ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvNoEditNum).setVisibility(orderTypeNoed ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvNoEditFee).setVisibility(orderTypeNoed ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvRework).setVisibility(isRework ? View.VISIBLE : View.GONE);
        //订单类型为空或为"0"时可左滑删除
        swipe.setSlide(orderTypeNoed);
        // Rows are recycled, so a hidden view left open by a previous item is closed on each bind.
        swipe.closeHiddenView();

        //去报价
        RxView.clicks(tvFee).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> {
            if (isRework) {
                showReworkDialog();
            } else {
                //进入报价
                Bundle bundle2 = new Bundle();
                SetPartsPriceBean partsPriceBean = new SetPartsPriceBean(element.getCname(), brand, model, vehicleSeries, "", "0", vin, engineNo);
                bundle2.putSerializable("bean", partsPriceBean);
                SetPriceFragment setPriceFragment = new SetPriceFragment();
                // When a price comes back, it is stored as both fee and reality_fee and the quote
                // status becomes "1". The bind's text and background rule is then reapplied to
                // this row's view directly, without an adapter notify.
                setPriceFragment.setPriceListener(fee -> {
                    element.setFee(fee);
                    element.setReality_fee(fee);
                    element.setOrder_quote_status("1");
                    tvFee.setText(!TextUtils.isEmpty(element.getReality_fee()) ? String.format("%s", formatPrice(Double.valueOf(element.getReality_fee()))) : "去报价");
                    tvFee.setBackgroundResource(!TextUtils.isEmpty(element.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
                    // This event carries -2 where the delete event below carries a row position.
                    EventBus.getDefault().post(new EventsRefreshPriceBean(6, -2));
                });
                fragment.addFragment(setPriceFragment, bundle2);
            }
        });
        //删除
        helper.setOnClickListener(R.id.tvDelete, view -> {
            swipe.closeHiddenView();
            SimpleInfoDialog dialog = new SimpleInfoDialog(mContext, "确定要删除该项目吗?", "确认", "取消",
                    2, R.drawable.bg_corners_60_blue, R.drawable.bg_corners_60_blue_stock, -1, Color.parseColor("#4A90E2"));
            dialog.show();
            dialog.setListener(new SimpleInfoDialog.OnSimpleInfoClickListener() {
                @Override
                public void onFirstClick() {
                    // Only the confirm button posts. The position is read at click time, so it
                    // matches the row's current place.
                    EventBus.getDefault().post(new EventsRefreshPriceBean(6, helper.getLayoutPosition()));
                }

                @Override
                public void onSecondClick() {
                }
            });

        });
        //添加车辆辅料以及减车辆辅料事件
        final EditText edtFee = (EditText) helper.getView(R.id.edtFee);
        // The count is a numeric string that the minus and plus handlers parse as a double, so "2"
        // becomes "1.0" after one minus.
        edtFee.setText(element.getCount());
        edtFee.setEnabled(!isRework);
        helper.getView(R.id.tvMinus).setOnClickListener(v -> {
            if (isRework) {
                showReworkDialog();
            } else {
                // Counts below 1 are refused, so this button never takes the count under 0; for
                // example 0.5 is refused rather than becoming -0.5.
                if (Double.parseDouble(element.getCount()) < 1) {
                    ToastUtil2.showToast(mContext, "数量不可以小于0");
                } else {
                    element.setCount((Double.parseDouble(element.getCount()) - 1) + "");
                    helper.setText(R.id.edtFee, element.getCount());
                    EventBus.getDefault().post(new EventsRefreshPriceBean(6));
                }
            }
        });
        helper.getView(R.id.tvPlus).setOnClickListener(v -> {
            if (isRework) {
                showReworkDialog();
            } else {
                element.setCount((Double.parseDouble(element.getCount()) + 1) + "");
                helper.setText(R.id.edtFee, element.getCount() + "");
                EventBus.getDefault().post(new EventsRefreshPriceBean(6));
            }
        });
        DecimalInputWatcher.attach(edtFee, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onChanged() {

            }

            @Override
            public void onBeforeChange() {

            }

            // This checks the stored count, not the new text: only a stored negative value is
            // written back to the field.
            @Override
            public void onAfterChange() {
                if (Double.parseDouble(element.getCount()) < 0) {
                    helper.setText(R.id.edtFee, element.getCount());
                    edtFee.setSelection(element.getCount().length());//将光标移至文字末尾
                    ToastUtil2.showToast(mContext, "数量不可以小于0");
                } else {
                    // Empty input stores "0"; otherwise the parsed value is stored, so typing "3"
                    // stores "3.0".
                    if (edtFee.getText().toString().trim().equals("")) {
                        element.setCount("0");
                    } else {
                        double x = Double.parseDouble(edtFee.getText().toString().trim());
                        element.setCount(x + "");
                    }
                }
                EventBus.getDefault().post(new EventsRefreshPriceBean(6));
            }
        });
    }

    /**
     * Always gives two decimals, e.g. 3 becomes "3.00".
     */
    private String formatPrice(double price){
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    /**
     * Shown for rework items in place of any edit.
     */
    private void showReworkDialog() {
        InfoDialog dialog = new InfoDialog(mContext, "返修项目不可更改数量和单价", "知道了", "", 1);
        dialog.show();
    }

}
