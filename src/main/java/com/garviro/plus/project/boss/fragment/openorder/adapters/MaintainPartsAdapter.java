/*
 * Binds repair part rows that show name, price and quantity. Editing controls appear only while
 * lockStatus is empty or "0", and rework rows are blocked from price and quantity changes. A price
 * click opens a SetPriceFragment through the host fragment, and the returned quote updates the
 * bean and the fee button. Delete, minus, plus and typed quantities change the bean or the data
 * list directly. Each change posts a sticky EventsRefreshPriceBean: (1, -2) for a quote, (1, -3)
 * for a delete and (1) for a count change. setFragment must be called before a price button is
 * clicked.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import org.greenrobot.eventbus.EventBus;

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

import rx.android.schedulers.AndroidSchedulers;

public class MaintainPartsAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean.PartsBean> {

    public OnPartClickListener listener;
    private BaseFragment fragment;

    /**
     * Vehicle details default to empty strings and are read when the price button is clicked, so
     * values set after binding still reach the SetPartsPriceBean.
     */
    private String brandName = "";
    private String modelName = "";
    private String seriesName = "";
    private String carStyle = "";
    private String engineNo = "";
    private String frameNo = "";
    /**
     * Empty or "0" makes rows editable; any other value shows the read-only price and count views
     * instead.
     */
    private String lockStatus = "";

    public MaintainPartsAdapter(int layoutResId, List<CreateRepairBean.SubBean.PartsBean> data) {
        super(layoutResId, data);
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CreateRepairBean.SubBean.PartsBean partsBean) {
        holder.setText(R.id.tvName, partsBean.getCname());
        final TextView feeView = (TextView) holder.getView(R.id.tvFee);
        // Example: a reality_fee of "12.5" shows as 12.50. An empty fee shows the prompt text,
        // with the yellow background instead of the blue one.
        feeView.setText(!TextUtils.isEmpty(partsBean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(partsBean.getReality_fee()))) : "去报价");
        feeView.setBackgroundResource(!TextUtils.isEmpty(partsBean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
        holder.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(partsBean.getReality_fee()) ? String.format("￥%s", formatFee(Double.valueOf(partsBean.getReality_fee()))) : "￥0.00");
        holder.setText(R.id.tvNoEditNum, partsBean.getCount());
        SlideViews swipe = (SlideViews) holder.getView(R.id.swipe);
        // editable only while the lock status is empty or "0"
        final boolean isCertified = TextUtils.isEmpty(lockStatus) || TextUtils.equals(lockStatus, "0");
        final boolean isRework = TextUtils.equals(partsBean.getSub_nature(),"返修");

        holder.setImageResource(R.id.imgSelect, partsBean.isDefault() ? R.drawable.ic_arrow_right_blue : R.drawable.ic_arrow_right_black);
        holder.getView(R.id.llSelectParts).setVisibility(View.VISIBLE);
        // The right-name label needs all three conditions: editable, default bean and not rework.
        // The select arrow needs only editable and not rework.
        holder.getView(R.id.tvRightName).setVisibility(isCertified && partsBean.isDefault() && !isRework? View.VISIBLE : View.GONE);
        holder.getView(R.id.imgSelect).setVisibility(isCertified && !isRework? View.VISIBLE : View.GONE);
        holder.getView(R.id.tvRework).setVisibility(isRework? View.VISIBLE : View.GONE);
        holder.getView(R.id.rlNum).setVisibility(isCertified ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tvFee).setVisibility(isCertified ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tvNoEditNum).setVisibility(isCertified ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tvNoEditFee).setVisibility(isCertified ? View.GONE : View.VISIBLE);
        holder.getView(R.id.rlSelect).setEnabled(!isRework && isCertified);
        // Sliding is enabled only while editable, and closeHiddenView is called on every bind,
        // including for reused holders.
        swipe.setSlide(isCertified);
        swipe.closeHiddenView();

        holder.getView(R.id.lineBottom).setVisibility(View.GONE);


        com.jakewharton.rxbinding.view.RxView.clicks(feeView).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (isRework) {
                        showReworkDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", new SetPartsPriceBean(partsBean.getCname(), brandName, modelName, carStyle, seriesName, "0", engineNo, frameNo));
                        SetPriceFragment setPriceFragment = new SetPriceFragment();
                        // The quote listener captures this row's bean and feeView. A quote sets
                        // both fee fields, marks order_quote_status as "1" and redraws the fee
                        // button without a rebind.
                        setPriceFragment.setPriceListener(quote -> {
                            partsBean.setFee(quote);
                            partsBean.setReality_fee(quote);
                            partsBean.setOrder_quote_status("1");
                            feeView.setText(!TextUtils.isEmpty(partsBean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(partsBean.getReality_fee()))) : "去报价");
                            feeView.setBackgroundResource(!TextUtils.isEmpty(partsBean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
                            EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1, -2));
                        });
                        fragment.addFragment(setPriceFragment, bundle);
                    }
                });


        holder.setOnClickListener(R.id.tvDelete, view -> {
            // Removes the bean at the holder's current layout position, then posts the refresh
            // event with (1, -3).
            getData().remove(holder.getLayoutPosition());
            EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1, -3));
        });

        final EditText feeEdit = (EditText) holder.getView(R.id.edtFee);
        // Rework rows cannot type a count; the field shows the bean's count as text.
        feeEdit.setEnabled(!isRework);
        feeEdit.setText(partsBean.getCount());

        com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.rlSelect)).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (listener != null) {
                        // Passes the position read at click time, not the one from binding.
                        listener.onPartClick(partsBean, holder.getLayoutPosition());
                    }
                });

        holder.getView(R.id.tvMinus).setOnClickListener(view -> {
            if (isRework){
                showReworkDialog();
            } else {
                // Counts below 1 are refused with a toast, so minus never takes the count below 0.
                // For example, 0.5 is refused, while 1.5 becomes 0.5.
                if (Double.parseDouble(partsBean.getCount()) < 1) {
                    ToastUtil2.showToast(mContext, "数量不可以小于0");
                } else {
                    // The count is stored in Double's string form, so "2" becomes "1.0" after one
                    // minus.
                    partsBean.setCount(String.valueOf(Double.parseDouble(partsBean.getCount()) - 1));
                    holder.setText(R.id.edtFee, partsBean.getCount());
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
                }
            }

        });

        holder.getView(R.id.tvPlus).setOnClickListener(view -> {
            if (isRework){
                showReworkDialog();
            } else {
                partsBean.setCount(String.valueOf(Double.parseDouble(partsBean.getCount()) + 1));
                holder.setText(R.id.edtFee, String.valueOf(partsBean.getCount()));
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }
        });

        // Only onAfterChange does work. It writes the typed number into the bean's count, stores
        // "0" for an empty field, then posts the refresh event.
        DecimalInputWatcher.watch(feeEdit, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onChanged() {
            }

            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onAfterChange() {
                // This branch tests the bean's stored count, not the typed text. When that count
                // is negative, the field is reset to it and the cursor moves to the end.
                if (Double.parseDouble(partsBean.getCount()) < 0) {
                    holder.setText(R.id.edtFee, partsBean.getCount());
                    feeEdit.setSelection(partsBean.getCount().length());
                    ToastUtil2.showToast(mContext, "数量不可以小于0");
                } else if (feeEdit.getText().toString().trim().equals("")) {
                    partsBean.setCount("0");
                } else {
                    // Example: typing "3" stores "3.0" in the bean.
                    double count = Double.parseDouble(feeEdit.getText().toString().trim());
                    partsBean.setCount(String.valueOf(count));
                }
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }
        });
    }

    /**
     * Formats with exactly two decimals using the default locale's symbols, so 7 becomes 7.00.
     */
    private String formatFee(double fee) {
        return new DecimalFormat("0.00").format(fee);
    }


    public void setOnPartClickListener(MaintainPartsAdapter.OnPartClickListener listener) {
        this.listener = listener;
    }

    public interface OnPartClickListener {
        void onPartClick(CreateRepairBean.SubBean.PartsBean bean, int position);
    }

    private void showReworkDialog(){
        // Shown whenever the price, minus or plus control of a rework row is clicked.
        InfoDialog infoDialog = new InfoDialog(mContext, "返修配件不可更改数量和单价", "知道了", "", 1);
        infoDialog.show();
    }


}
