/*
 * Binds each part row of an order. A row shows the part name, either a price button or a read-only
 * price, a quantity with minus, plus and edit controls, a rework tag and a swipe-to-delete action.
 * The host sets the order-level values through the setters before rows are bound. `count` decides
 * whether rows are editable, and the id strings are packed into a SetPartsPriceBean when the price
 * screen opens. Each edit is written back into the row's PartsBean, then a sticky
 * EventsRefreshPriceBean is posted on the default EventBus so listeners elsewhere can recompute
 * totals.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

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
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class TryePartsAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean.PartsBean> {
    /**
     * Host that opens the price screen through addFragment; it must be set before any price tap,
     * since the click handler dereferences it without a null check.
     */
    private BaseFragment fragment;
    private String orderId = "";
    private String repairId = "";
    private String specId = "";
    private String carId = "";
    private String tmpCarId = "";
    private String leixing = "";

    public TryePartsAdapter(int layoutResId, List<CreateRepairBean.SubBean.PartsBean> datas) {
        super(layoutResId, datas);
    }

    public void setTmpCarId(String tmpCarId) {
        this.tmpCarId = tmpCarId;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * An empty value or "0" makes every row editable; any other value switches rows to read-only
     * labels and turns swiping off.
     */
    private String count = "";

    public void setCount(String count) {
        this.count = count;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CreateRepairBean.SubBean.PartsBean bean) {
        helper.setText(R.id.tvName, bean.getCname());
        final TextView tvFee = helper.getView(R.id.tvFee);
        // A stored reality_fee is shown with two decimals, e.g. "12.5" becomes "12.50"; otherwise
        // the button reads 去报价. Double.valueOf throws if the stored fee is not a number.
        tvFee.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
        tvFee.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
        helper.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(bean.getReality_fee()) ? String.format("￥%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "￥0.00");
        helper.setText(R.id.tvNoEditNum, bean.getCount());
        final SlideViews swipe = helper.getView(R.id.swipe);
        final boolean canEdit = TextUtils.isEmpty(count) || TextUtils.equals(count, "0");
        // Rework rows keep their buttons visible, but every edit path routes to showReworkDialog
        // and the quantity field is disabled.
        final boolean isRework = TextUtils.equals(bean.getSub_nature(), "返修");
        helper.getView(R.id.rlNum).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvFee).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvNoEditNum).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvNoEditFee).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvRework).setVisibility(isRework ? View.VISIBLE : View.GONE);
        swipe.setSlide(canEdit);
        // closeHiddenView runs on every bind, so a reused row view starts in the same state
        // whatever it showed before.
        swipe.closeHiddenView();

        // Hides the divider only under the last row; with 3 rows, position 2 equals size - 1.
        helper.getView(R.id.lineBottom).setVisibility(helper.getLayoutPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        /*
        去报价/已有金额
         */
        Observable<Void> clickDate = com.jakewharton.rxbinding.view.RxView.clicks(tvFee);
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap opens one price screen rather than two.
        clickDate.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isRework) {
                            showReworkDialog();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", new SetPartsPriceBean(bean.getCname(), orderId, repairId, specId, carId, "0", tmpCarId, leixing));
                            SetPriceFragment fragment = new SetPriceFragment();
                            fragment.setPriceListener(new SetPriceFragment.OnPriceSelectedListener() {
                                @Override
                                public void onPriceSelected(String price) {
                                    // The chosen price goes to both fee and reality_fee, and the
                                    // quote status becomes "1". The button is redrawn in place
                                    // without rebinding the list, then totals are refreshed with
                                    // second argument -2.
                                    bean.setFee(price);
                                    bean.setReality_fee(price);
                                    bean.setOrder_quote_status("1");
                                    tvFee.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
                                    tvFee.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
                                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3, -2));
                                }
                            });
                            // The outer class name is needed because the local SetPriceFragment
                            // variable is also called fragment and shadows the field.
                            TryePartsAdapter.this.fragment.addFragment(fragment, bundle);
                        }
                    }
                });
      /*
        删除配件
         */
        helper.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the current layout position, then notifyDataSetChanged rebinds all
                // rows so positions and the last-row divider are recomputed.
                getData().remove(helper.getLayoutPosition());
                notifyDataSetChanged();
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3, -3));
            }
        });
        /*
        编辑数量
         */
        final EditText edtPrice = helper.getView(R.id.edtFee);
        edtPrice.setText(bean.getCount());
        edtPrice.setEnabled(!isRework);
        helper.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRework) {
                    showReworkDialog();
                } else {
                    // A decrement is refused below 1, so this button never makes the count
                    // negative; a count of 0.5 cannot be lowered.
                    if (Double.parseDouble(bean.getCount()) < 1) {
                        ToastUtil2.showToast(mContext, "数量不可以小于0");
                    } else {
                        // The stored count becomes a Double string, e.g. "3" turns into "2.0", and
                        // the field shows that text.
                        bean.setCount("" + (Double.parseDouble(bean.getCount()) - 1));
                        helper.setText(R.id.edtFee, bean.getCount());
                        EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3));
                    }
                }
            }
        });
        helper.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRework) {
                    showReworkDialog();
                } else {
                    // An increment from "2" stores "3.0"; parseDouble throws if the stored count
                    // is not a number.
                    bean.setCount(String.valueOf(Double.parseDouble(bean.getCount()) + 1));
                    helper.setText(R.id.edtFee, String.valueOf(bean.getCount()));
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3));
                }
            }
        });
        DecimalInputWatcher.watch(edtPrice, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onChanged() {

            }

            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onAfterChange() {
                // The check reads the value already stored in the bean, not the new text. A
                // negative stored count is written back to the field with the cursor at its end.
                // Otherwise an empty field stores "0", and other text is parsed, e.g. "2.50" is
                // stored as "2.5".
                if (Double.parseDouble(bean.getCount()) < 0) {
                    helper.setText(R.id.edtFee, bean.getCount());
                    edtPrice.setSelection(bean.getCount().length());
                    ToastUtil2.showToast(mContext, "数量不可以小于0");
                } else {
                    if (edtPrice.getText().toString().trim().equals("")) {
                        bean.setCount("0");
                    } else {
                        double trim = Double.parseDouble(edtPrice.getText().toString().trim());
                        bean.setCount(String.valueOf(trim));
                    }
                }
                // Totals are refreshed after every change, including the branch that only restores
                // the field.
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3));
            }
        });
    }

    /**
     * Pattern 0.00 always gives two decimals and at least one integer digit, e.g. 0.5 becomes
     * "0.50".
     */
    private String formatFee(double value) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(value);
    }

    /**
     * Used by every edit path of a rework row; a new dialog is built on each call.
     */
    private void showReworkDialog() {
        new InfoDialog(mContext, "返修配件不可更改数量和单价", "知道了", "", 1).show();
    }
}
