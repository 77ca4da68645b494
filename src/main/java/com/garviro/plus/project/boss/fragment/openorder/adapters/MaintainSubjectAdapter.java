/*
 * Binds one row per repair subject in an order, with its fee, hours and a nested list of parts
 * driven by MaintainPartsAdapter. The setters must be called before binding, because convert reads
 * the stored status, order, car and fragment values and passes them on to every nested parts
 * adapter. The row is editable only when status is empty or "0"; otherwise read-only text views
 * are shown instead. Edits are written straight into the bound SubBean, and each change posts a
 * sticky EventBus event (EventsRefreshPriceBean or EventsToBJAddPartsBean) so a subscriber
 * elsewhere can recompute totals or open the parts screen.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsToBJAddPartsBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.openorder.loads.SlideViews;
import com.garviro.plus.project.boss.fragment.washbeauty.SetProjPriceFragment;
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

public class MaintainSubjectAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean> {
    private BaseFragment fragment;
    /**
     * Starts empty, so until setStatus is called every row binds in the editable mode.
     */
    private String status = "";
    private String orderNo;
    private String orderId;
    private String specId = "";
    private String carId = "";
    private String tmpCarId = "";

    public MaintainSubjectAdapter(int layoutResId, @Nullable List<CreateRepairBean.SubBean> data) {
        super(layoutResId, data);
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setTmpCarId(String tmpCarId) {
        this.tmpCarId = tmpCarId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CreateRepairBean.SubBean item) {
        // Numbers subjects from the row position, so the third row with subject "A" reads "3、A".
        viewHolder.setText(R.id.tvName, String.format("%s、%s", viewHolder.getLayoutPosition() + 1, item.getSubject()));
        RecyclerView rcInfoParts = viewHolder.getView(R.id.rcInfoParts);
        TextView tvFee = viewHolder.getView(R.id.tvFee);
        viewHolder.setText(R.id.tvLeftName, String.format("%s  %s", TextUtils.isEmpty(item.getLeixing()) ? "" : item.getLeixing(), TextUtils.isEmpty(item.getGuige()) ? "" : item.getGuige()));
        // A non-empty reality_fee is shown with two decimals, e.g. "120" becomes "120.00" on the
        // blue background; an empty one shows the quote prompt on the yellow background instead.
        tvFee.setText(!TextUtils.isEmpty(item.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(item.getReality_fee()))) : "去报价");
        tvFee.setBackgroundResource(!TextUtils.isEmpty(item.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

        // Read-only twin of the fee label, falling back to "￥0.00" when no fee has been quoted.
        viewHolder.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(item.getReality_fee()) ? String.format("￥%s", formatFee(Double.valueOf(item.getReality_fee()))) : "￥0.00");
        viewHolder.setText(R.id.tvNoEditNum, item.getHour());

        if (rcInfoParts.getTag() instanceof View.OnLayoutChangeListener)
            rcInfoParts.removeOnLayoutChangeListener((View.OnLayoutChangeListener) rcInfoParts.getTag());

        SlideViews views = viewHolder.getView(R.id.swipe);

        // Editable mode is chosen only for an empty status or "0"; any other status value binds
        // the row read-only.
        boolean isMaintain = TextUtils.isEmpty(status) || "0".equals(status);
        boolean isRework = "返修".equals(item.getSub_nature());

        viewHolder.getView(R.id.rlNum).setVisibility(isMaintain ? View.VISIBLE : View.GONE);
        viewHolder.getView(R.id.tvFee).setVisibility(isMaintain ? View.VISIBLE : View.GONE);
        // The add-parts row appears only when all three hold: editable mode, not a rework subject,
        // and the subject has no parts yet; any failing check hides it.
        viewHolder.getView(R.id.rlSelectParts).setVisibility(isMaintain ? !isRework ? item.getParts().size() == 0 ? View.VISIBLE : View.GONE : View.GONE : View.GONE);
        viewHolder.getView(R.id.tvNoEditNum).setVisibility(!isMaintain ? View.VISIBLE : View.GONE);
        viewHolder.getView(R.id.tvNoEditFee).setVisibility(!isMaintain ? View.VISIBLE : View.GONE);

        viewHolder.getView(R.id.tvRework).setVisibility(isRework ? View.VISIBLE : View.GONE);

        // closeHiddenView is called on every bind as well as before the delete dialog opens.
        views.setSlide(isMaintain);
        views.closeHiddenView();

        viewHolder.setOnClickListener(R.id.tvDelete, v -> {
            views.closeHiddenView();
            // Confirmation dialog for deleting the subject; only the first button does anything.
            SimpleInfoDialog simpleInfoDialog = new SimpleInfoDialog(mContext, "删除项目将同时删除包含的所有配件", "确认", "取消", 2, R.drawable.bg_corners_60_blue, R.drawable.bg_corners_60_blue_stock, -1, Color.parseColor("#4A90E2"));
            simpleInfoDialog.show();
            simpleInfoDialog.setListener(new SimpleInfoDialog.OnSimpleInfoClickListener() {
                @Override
                public void onFirstClick() {
                    // The position is read when the button is tapped rather than captured at bind
                    // time, so it matches the row's current place in the list.
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1, viewHolder.getLayoutPosition()));
                }

                @Override
                public void onSecondClick() {
                }
            });
        });


        // A fresh parts adapter is built on each bind, so nothing from a recycled row's earlier
        // subject carries over.
        MaintainPartsAdapter maintainPartsAdapter = new MaintainPartsAdapter(R.layout.item_jsc_order_parts, null);
        rcInfoParts.setLayoutManager(new LinearLayoutManager(mContext));
        rcInfoParts.setHasFixedSize(true);
        rcInfoParts.setNestedScrollingEnabled(false);
        rcInfoParts.setAdapter(maintainPartsAdapter);


        // Hands the adapter's stored order, status and car values to the child through its setters
        // exactly as listed here, pairing each value with that setter.
        maintainPartsAdapter.setBrandName(orderNo);
        maintainPartsAdapter.setModelName(orderId);
        maintainPartsAdapter.setFragment(fragment);
        maintainPartsAdapter.setLockStatus(status);
        maintainPartsAdapter.setCarStyle(specId);
        maintainPartsAdapter.setSeriesName(item.getLeixing());
        maintainPartsAdapter.setEngineNo(carId);
        maintainPartsAdapter.setFrameNo(tmpCarId);

        // The child list shows the same parts list object held by the subject bean.
        maintainPartsAdapter.setNewData(item.getParts());
        maintainPartsAdapter.setOnPartClickListener((bean, position) -> {
            // Carries both the subject's position and the tapped part's position, along with the
            // subject bean itself.
            EventBus.getDefault().postSticky(new EventsToBJAddPartsBean(1, viewHolder.getLayoutPosition(), position, item));
        });



        //添加配件按钮 跳转选择配件界面
        RxView.clicks(viewHolder.getView(R.id.rlSelectParts)).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Same event as a part tap but with part position 0; throttleFirst drops any
                    // further taps within one second of the first.
                    EventBus.getDefault().postSticky(new EventsToBJAddPartsBean(1, viewHolder.getLayoutPosition(), 0, item));
                });


        EditText edtFee = viewHolder.getView(R.id.edtFee);
        // Rework subjects keep their hours locked; the minus, plus and quote handlers below show a
        // warning for them instead.
        edtFee.setEnabled(!isRework);
        edtFee.setText(item.getHour());


        //工时 -
        viewHolder.getView(R.id.tvMinus).setOnClickListener(v -> {
            if (isRework) {
                showReworkWarning();
                return;
            }

            // Values under 1 are refused, so "0.5" stays as it is while "1" steps down to "0.0".
            if (Double.parseDouble(item.getHour()) < 1) {
                ToastUtil2.showToast(mContext, "工时不可以小于0");
                return;
            }
            // Parsing and re-formatting through double turns "3" into "2.0", so the stored hour
            // always carries a decimal part after a step.
            item.setHour(String.valueOf(Double.parseDouble(item.getHour()) - 1));
            viewHolder.setText(R.id.edtFee, item.getHour());

            EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
        });

        //工时 +
        viewHolder.getView(R.id.tvPlus).setOnClickListener(v -> {
            if (isRework) {
                showReworkWarning();
                return;
            }
            // Steps up by one, e.g. "2" becomes "3.0"; there is no upper bound.
            item.setHour(String.valueOf(Double.parseDouble(item.getHour()) + 1));
            viewHolder.setText(R.id.edtFee, item.getHour());

            EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
        });

        DecimalInputWatcher.attach(edtFee, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onChanged() {

            }

            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onAfterChange() {
                // The check reads the hour already stored in the bean, not the new text; if it is
                // negative, the field is reset to it with the cursor moved to the end.
                if (Double.parseDouble(item.getHour()) < 0) {
                    viewHolder.setText(R.id.edtFee, item.getHour());
                    edtFee.setSelection(item.getHour().length());
                    ToastUtil2.showToast(mContext, "工时不可以小于0");
                } else {
                    // Clearing the field stores "0"; any other text is parsed and stored in double
                    // form, so "2" is kept as "2.0".
                    if (TextUtils.isEmpty(edtFee.getText().toString())) {
                        item.setHour("0");
                    } else {
                        double num = Double.parseDouble(edtFee.getText().toString().trim());
                        item.setHour(String.valueOf(num));
                    }
                }
                // Posted after every edit, whichever branch ran.
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }
        });

        //项目报价
        RxView.clicks(tvFee).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            if (isRework) {
                showReworkWarning();
                return;
            }

            // Arguments handed to the price screen: the subject name, the car identifiers and the
            // subject's type fields.
            Bundle bundle = new Bundle();
            bundle.putString("name", item.getSubject());
            bundle.putString("spec_id", specId);
            bundle.putString("car_id", carId);
            bundle.putString("tmp_car_id", tmpCarId);
            bundle.putString("leixing", TextUtils.isEmpty(item.getLeixing()) ? "" : item.getLeixing());
            bundle.putString("sub_type", String.valueOf(item.getSub_type()));

            SetProjPriceFragment fragment = new SetProjPriceFragment();
            // When a price comes back it becomes both fee and reality_fee, the quote status is set
            // to "1", and the label is redrawn at once, e.g. "80" shows as "80.00" on blue.
            fragment.setListener(price -> {
                item.setFee(price);
                item.setReality_fee(price);
                item.setOrder_quote_status("1");
                tvFee.setText(!TextUtils.isEmpty(item.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(item.getReality_fee()))) : "去报价");
                tvFee.setBackgroundResource(!TextUtils.isEmpty(item.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
                // Uses -2 in place of a row position, unlike the delete event, which passes the
                // real one.
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1, -2));
            });
            // The local variable shadows the field of the same name, so "this." is needed to reach
            // the host BaseFragment that shows the price screen.
            this.fragment.addFragment(fragment, bundle);
        });

    }

    /**
     * Always gives two decimals: 5 becomes "5.00" and 3.456 becomes "3.46".
     */
    private String formatFee(double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    /**
     * Shared by the minus, plus and quote handlers whenever the subject is a rework item.
     */
    private void showReworkWarning() {
        new InfoDialog(mContext, "返修项目不可更改数量和单价", "知道了", "", 1).show();
    }
}
