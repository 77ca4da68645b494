/*
 * Renders each repair subject of an order with a numbered name, hour count and price, and nests a
 * RepairPartsAdapter for that subject's parts. Setters set the shared values before binding, and
 * convert copies them into a new child adapter on every bind. Hour edits and price setting write
 * into the bound SubBean and post EventsRefreshPriceBean events on the default EventBus: (2) after
 * an hour change and (2, -2) after a price is set. Confirming a delete posts the row position as
 * (2, position), and adding parts posts EventsToBJAddPartsBean for a subscriber to handle. Rework
 * subjects show a tag, hide part adding and refuse edits with a dialog.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.graphics.Color;
import android.os.Bundle;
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
import rx.functions.Action1;

public class RepairSubjectAdapter extends com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter<CreateRepairBean.SubBean> {
    private BaseFragment fragment;
    /**
     * Unlike the car ids, these start as null and are passed on as they are to the child adapter
     * and the price bundle.
     */
    private String spec_id;
    private String orderNo;
    private String repairNo;
    private String car_id = "";
    private String tmp_car_id = "";
    /**
     * An empty value or "0" turns on edit mode here and in every child parts adapter.
     */
    private String numFlag = "";

    public RepairSubjectAdapter(int layoutResId, List<CreateRepairBean.SubBean> data) {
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
    protected void convert(BaseViewHolder helper, CreateRepairBean.SubBean bean) {
        // Numbering comes from the layout position plus one, for example "1、" followed by the
        // subject.
        helper.setText(R.id.tvName, String.format("%s、%s", helper.getLayoutPosition() + 1, bean.getSubject()));
        final RecyclerView rcInfo = helper.getView(R.id.rcInfoParts);

        final TextView textView = helper.getView(R.id.tvFee);
        helper.a(R.id.tvLeftName, false);
        helper.setText(R.id.tvRightName, "添加配件");
        textView.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
        textView.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

        helper.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(bean.getReality_fee()) ? String.format("￥%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "￥0.00");

        // The hour count shows in the read-only view, and the same value fills the edit field
        // further down.
        helper.setText(R.id.tvNoEditNum, bean.getHour());
        // A layout change listener kept earlier as the view's tag is removed, so a recycled row
        // does not carry it into the new binding.
        if (rcInfo.getTag() instanceof View.OnLayoutChangeListener) {
            rcInfo.removeOnLayoutChangeListener((View.OnLayoutChangeListener) rcInfo.getTag());
        }

        SlideViews slideView = helper.getView(R.id.swipe);
        boolean canEdit = TextUtils.isEmpty(numFlag) || TextUtils.equals(numFlag, "0");
        boolean isRework = TextUtils.equals(bean.getSub_nature(), "返修");
        helper.getView(R.id.rlNum).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvFee).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvNoEditNum).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvNoEditFee).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        // Parts can be added only in edit mode and only for subjects that are not rework.
        helper.getView(R.id.rlSelectParts).setVisibility((canEdit && !isRework) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvRework).setVisibility(isRework ? View.VISIBLE : View.GONE);
        slideView.setSlide(canEdit);
        slideView.closeHiddenView();


        // The hidden view is closed first and the dialog asks for confirmation. Only its first
        // button posts the event, with the position read at the time of the click.
        helper.setOnClickListener(R.id.tvDelete, view -> {
            slideView.closeHiddenView();
            SimpleInfoDialog simpleInfoDialog = new SimpleInfoDialog(mContext, "删除项目将同时删除包含的所有配件", "确认", "取消", 2, R.drawable.bg_corners_60_blue, R.drawable.bg_corners_60_blue_stock, -1, Color.parseColor("#4A90E2"));
            simpleInfoDialog.show();
            simpleInfoDialog.setListener(new SimpleInfoDialog.OnSimpleInfoClickListener() {
                @Override
                public void onFirstClick() {
                    EventBus.getDefault().post(new EventsRefreshPriceBean(2, helper.getLayoutPosition()));
                }

                @Override
                public void onSecondClick() {

                }
            });
        });

        // A fresh child adapter is created with no data and then filled through setNewData. It is
        // configured from this adapter's fields and the subject's leixing, with null turned into
        // "".
        RepairPartsAdapter childAdapter = new RepairPartsAdapter(R.layout.item_jsc_order_parts, null);
        rcInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rcInfo.setHasFixedSize(true);
        rcInfo.setNestedScrollingEnabled(false);
        rcInfo.setAdapter(childAdapter);
        childAdapter.setOrderNo(repairNo);
        childAdapter.setRepairNo(orderNo);
        childAdapter.setFragment(fragment);
        childAdapter.setNumFlag(numFlag);
        childAdapter.setSpecId(spec_id);
        childAdapter.setTmpCarId(tmp_car_id);
        childAdapter.setCarId(car_id);
        childAdapter.setLeixing(TextUtils.isEmpty(bean.getLeixing()) ? "" : bean.getLeixing());
        childAdapter.setNewData(bean.getParts());

        // Taps are throttled to one per second. The event carries 1, the subject's current
        // position and the bound bean.
        RxView.clicks(helper.getView(R.id.rlSelectParts))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        EventBus.getDefault().post(new EventsToBJAddPartsBean(1, helper.getLayoutPosition(), bean));
                    }
                });

        final EditText edtNum = helper.getView(R.id.edtFee);
        edtNum.setText(bean.getHour());
        // Rework subjects get a disabled field, and the plus and minus buttons below show the lock
        // dialog for them.
        edtNum.setEnabled(!isRework);
        /**
         * 减
         */
        helper.getView(R.id.tvMinus).setOnClickListener(view -> {
            if (isRework) {
                showEditLockedTip();
                return;
            }
            // Hours follow the same rules as part counts: parsed as a double and stored with a
            // ".0" suffix. For example "2" becomes "1.0", and a result below 0 is refused with a
            // toast.
            double minusNum = Double.parseDouble(bean.getHour()) - 1;
            if (minusNum < 0) {
                ToastUtil2.showToast(mContext, "工时不可以小于0");
            } else {
                bean.setHour(minusNum + "");
                helper.setText(R.id.edtFee, bean.getHour());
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
            double addNum = Double.parseDouble(bean.getHour()) + 1;
            bean.setHour(addNum + "");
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
                // This tests the hour stored before the edit. A negative stored value is put back
                // into the field. Otherwise empty text stores "0" and other text is parsed, for
                // example "1.5" stays "1.5".
                if (Double.parseDouble(bean.getHour()) < 0) {
                    helper.setText(R.id.edtFee, bean.getHour());
                    edtNum.setSelection(bean.getHour().length());
                    ToastUtil2.showToast(mContext, "工时不可以小于0");
                } else {
                    if (TextUtils.isEmpty(edtNum.getText().toString())) {
                        bean.setHour("0");
                    } else {
                        double total = Double.parseDouble(edtNum.getText().toString().trim());
                        bean.setHour(total + "");
                    }
                }
                // The refresh is posted in every branch, including the one that restores a
                // negative value.
                EventBus.getDefault().post(new EventsRefreshPriceBean(2));
            }
        });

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
                        // The price screen receives the name, spec, car ids, leixing with null
                        // turned into "", and the sub type converted to a string.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", bean.getSubject());
                        bundle.putString("spec_id", spec_id);
                        bundle.putString("car_id", car_id);
                        bundle.putString("tmp_car_id", tmp_car_id);
                        bundle.putString("leixing", TextUtils.isEmpty(bean.getLeixing()) ? "" : bean.getLeixing());
                        bundle.putString("sub_type", String.valueOf(bean.getSub_type()));
                        SetProjPriceFragment fragment = new SetProjPriceFragment();
                        fragment.setListener(new SetProjPriceFragment.PriceListener() {
                            @Override
                            public void onPriceChanged(String proj_price) {
                                // Fee and reality_fee both take the new price and quote status
                                // becomes "1". The label is redrawn in place before the (2, -2)
                                // refresh is posted.
                                bean.setFee(proj_price);
                                bean.setReality_fee(proj_price);
                                bean.setOrder_quote_status("1");
                                textView.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
                                textView.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

                                EventBus.getDefault().post(new EventsRefreshPriceBean(2, -2));
                            }
                        });
                        // The outer field is named explicitly because the local
                        // SetProjPriceFragment variable shadows it.
                        RepairSubjectAdapter.this.fragment.addFragment(fragment, bundle);
                    }
                });
    }

    private String formatFee(double fee) {
        // The "0.00" pattern keeps at least one integer digit and two decimals, for example 3
        // becomes "3.00".
        return new DecimalFormat("0.00").format(fee);
    }

    private void showEditLockedTip() {
        // A one-button dialog telling the user that rework subjects cannot have their quantity or
        // price changed.
        new InfoDialog(mContext, "返修项目不可更改数量和单价", "知道了", "", 1).show();
    }
}
