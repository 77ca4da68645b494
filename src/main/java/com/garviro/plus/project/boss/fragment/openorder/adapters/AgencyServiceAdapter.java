/*
 * Binds repair subject rows, each with a numbered name, a fee, and a swipe area with a delete
 * action. The fee appears either as an editable quote button or as read-only text. The setters
 * supply the ids and the fee type used by later binds and taps. setFragment gives the host that
 * opens the pricing screen; it has no default, so it must be set before a fee tap. Deleting and
 * pricing do not change the list here; both post a sticky EventsRefreshPriceBean with code 4.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.openorder.loads.SlideViews;
import com.garviro.plus.project.boss.fragment.washbeauty.SetProjPriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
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

public class AgencyServiceAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean> {
    /**
     * The three ids default to empty strings, which reach the pricing screen as empty arguments if
     * their setters are never called.
     */
    private String specId = "";
    private String carId = "";
    private String tmpCarId = "";
    /**
     * Empty or "0" makes rows editable. Any other value shows the fee as read-only text and turns
     * sliding off.
     */
    private String feeType = "";
    private BaseFragment fragment;

    public AgencyServiceAdapter(int layoutResId, List<CreateRepairBean.SubBean> list) {
        super(layoutResId, list);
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


    public void setFeeType(String fee_type) {
        feeType = fee_type;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreateRepairBean.SubBean item) {
        // The number is the layout position plus one; for example, position 2 with subject Wash
        // shows 3、Wash.
        holder.setText(R.id.tvName, String.format("%s、%s", holder.getLayoutPosition() + 1, item.getSubject()));
        TextView fee = holder.getView(R.id.tvFee);
        holder.a(R.id.tvType, false);
        // A non-empty reality fee is parsed and shown with two decimals on a blue background, so
        // "80" gives 80.00. An empty fee shows the 去报价 prompt on yellow.
        fee.setText(!TextUtils.isEmpty(item.getReality_fee()) ? String.format("%s", formatPrice(Double.valueOf(item.getReality_fee()))) : "去报价");
        fee.setBackgroundResource(!TextUtils.isEmpty(item.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
        TextView noEditFee = holder.getView(R.id.tvNoEditFee);
        // The read-only text uses the same value with a ￥ sign, and falls back to ￥0.00 when the
        // fee is empty.
        noEditFee.setText(!TextUtils.isEmpty(item.getReality_fee()) ? String.format("￥%s", formatPrice(Double.valueOf(item.getReality_fee()))) : "￥0.00");
        fee.setBackgroundResource(TextUtils.isEmpty(item.getReality_fee()) ? R.drawable.bg_corners_35_yello : R.drawable.bg_corners_35_blue);

        SlideViews swipe = holder.getView(R.id.swipe);
        final boolean canEdit = TextUtils.isEmpty(feeType) || TextUtils.equals(feeType, "0");
        // Rows whose sub_nature is 返修 keep the fee button, but a tap on it only shows the
        // cannot-edit dialog.
        final boolean canAddAction = TextUtils.equals(item.getSub_nature(), "返修");
        holder.getView(R.id.tvFee).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tvNoEditFee).setVisibility(canEdit ? View.GONE : View.VISIBLE);


        swipe.setSlide(canEdit);
        swipe.closeHiddenView();
        holder.setOnClickListener(R.id.tvDelete, v -> {
            swipe.closeHiddenView();
            final SimpleInfoDialog dialog = new SimpleInfoDialog(mContext, "确定要删除该项目吗?", "确认", "取消", 2, R.drawable.bg_corners_60_blue, R.drawable.bg_corners_60_blue_stock, -1, Color.parseColor("#4A90E2"));
            dialog.show();
            dialog.setListener(new SimpleInfoDialog.OnSimpleInfoClickListener() {
                @Override
                public void onFirstClick() {
                    // Nothing is removed here. Confirming only posts the event, with the layout
                    // position read at confirm time, not at bind time.
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(4, holder.getLayoutPosition()));
                }

                @Override
                public void onSecondClick() {
                }
            });
        });

        // Only the first tap in each second is handled.
        RxView.clicks(fee)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (canAddAction) {
                        showCannotEditDialog();
                    } else {
                        Bundle args = new Bundle();
                        args.putString("name", item.getSubject());
                        args.putString("spec_id", specId);
                        args.putString("car_id", carId);
                        args.putString("tmp_car_id", tmpCarId);
                        // A null or empty leixing is sent as an empty string.
                        args.putString("leixing", TextUtils.isEmpty(item.getLeixing()) ? "" : item.getLeixing());
                        args.putString("sub_type", String.valueOf(item.getSub_type()));
                        SetProjPriceFragment fragment = new SetProjPriceFragment();
                        fragment.setListener(s -> {
                            // The returned price becomes both the fee and the reality fee, and the
                            // quote status is set to "1". The fee view is redrawn in place, so a
                            // non-numeric result throws in Double.valueOf.
                            item.setFee(s);
                            item.setReality_fee(s);
                            item.setOrder_quote_status("1");
                            fee.setText(!TextUtils.isEmpty(item.getReality_fee()) ? String.format("%s", formatPrice(Double.valueOf(item.getReality_fee()))) : "去报价");
                            fee.setBackgroundResource(!TextUtils.isEmpty(item.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
                            // Here -2 fills the position slot instead of a row index.
                            EventBus.getDefault().postSticky(new EventsRefreshPriceBean(4, -2));
                        });
                        // The local variable fragment shadows the field, so this. is what sends
                        // the new screen to the host set by setFragment.
                        this.fragment.addFragment(fragment, args);
                    }
                });
    }

    private String formatPrice(double price) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(price);
    }

    private void showCannotEditDialog() {
        final InfoDialog dialog = new InfoDialog(mContext, "返修项目不可更改价格", "知道了", "", 1);
        dialog.show();
    }
}
