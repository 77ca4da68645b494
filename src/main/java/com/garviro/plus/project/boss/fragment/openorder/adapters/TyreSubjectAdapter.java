/*
 * Binds each tyre project row of an order. A row shows a numbered title, a type and spec line, a
 * price button or read-only price, labour hours with minus, plus and edit controls, and a nested
 * list of the project's parts shown through TryePartsAdapter. The host sets order-level values and
 * the edit mode through the setters before binding, and these are copied onto a fresh child
 * adapter on every bind. Hour and price edits are written into the SubBean and announced as sticky
 * EventsRefreshPriceBean events. Deleting a project and adding parts are only posted as events
 * carrying the row position, so the receiver makes the actual list change. Rows marked 返修 hide the
 * add-parts control and answer edits with a dialog.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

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
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class TyreSubjectAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean> {
    private String carId = "";
    private String tmpCarId = "";
    private String orderId;
    private String repairId;
    private String specId;
    /**
     * Host for addFragment; it must be set before any price tap, because the click handler
     * dereferences it without a check. It is also passed down to each child adapter.
     */
    private BaseFragment fragment;
    /**
     * Same rule as in TryePartsAdapter: empty or "0" means editable. The value is handed to each
     * child adapter, so project rows and their part rows switch modes together.
     */
    private String count = "";

    public TyreSubjectAdapter(int layoutResId, List<CreateRepairBean.SubBean> datas) {
        super(layoutResId, datas);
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
    protected void convert(final BaseViewHolder helper, final CreateRepairBean.SubBean bean) {
        // Titles are numbered from 1, e.g. position 0 with subject "A" reads "1、A".
        helper.setText(R.id.tvName, String.format("%s、%s", helper.getLayoutPosition() + 1, bean.getSubject()));
        final RecyclerView rcInfoParts = helper.getView(R.id.rcInfoParts);
        final TextView rightFee = helper.getView(R.id.tvFee);
        // A missing leixing defaults to 轮胎 by changing the bean itself. The default therefore
        // stays in the data and reaches the child adapter and the price screen.
        if (TextUtils.isEmpty(bean.getLeixing())) {
            bean.setLeixing("轮胎");
        }
        helper.setText(R.id.tvLeftName, String.format("%s  %s", TextUtils.isEmpty(bean.getLeixing()) ? "" : bean.getLeixing(), TextUtils.isEmpty(bean.getGuige()) ? "" : bean.getGuige()));
        // A stored reality_fee is shown with two decimals, e.g. "80" becomes "80.00"; otherwise
        // the button reads 去报价. Double.valueOf throws on a non-numeric fee.
        rightFee.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
        rightFee.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
        helper.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(bean.getReality_fee()) ? String.format("￥%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "￥0.00");
        helper.setText(R.id.tvNoEditNum, bean.getHour());
        // Detaches a layout-change listener kept in the RecyclerView's tag, if there is one,
        // before the row is rebound.
        if (rcInfoParts.getTag() instanceof View.OnLayoutChangeListener) {
            rcInfoParts.removeOnLayoutChangeListener((View.OnLayoutChangeListener) rcInfoParts.getTag());
        }
        final SlideViews swipe = helper.getView(R.id.swipe);
        final boolean canEdit = TextUtils.isEmpty(count) || TextUtils.equals(count, "0");
        final boolean isRework = TextUtils.equals(bean.getSub_nature(), "返修");
        helper.getView(R.id.rlNum).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvFee).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvNoEditNum).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tvNoEditFee).setVisibility(canEdit ? View.GONE : View.VISIBLE);
        // Add-parts appears only when rows are editable and the project is not rework. Rework rows
        // keep the other controls, but their edits end in the dialog.
        helper.getView(R.id.rlSelectParts).setVisibility(canEdit && !isRework ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvRework).setVisibility(isRework ? View.VISIBLE : View.GONE);
        swipe.setSlide(canEdit);
        swipe.closeHiddenView();
         /*
        删除项目
         */
        helper.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipe.closeHiddenView();
                // Asks for confirmation first, because the message says the project's parts are
                // deleted with it.
                SimpleInfoDialog dialog = new SimpleInfoDialog(mContext, "删除项目将同时删除包含的所有配件", "确认", "取消", 2, R.drawable.bg_corners_60_blue, R.drawable.bg_corners_60_blue_stock, -1, Color.parseColor("#4A90E2"));
                dialog.show();
                dialog.setListener(new SimpleInfoDialog.OnSimpleInfoClickListener() {
                    @Override
                    public void onFirstClick() {
                        // Confirming does not remove the row here; it only posts the layout
                        // position, which is read when the dialog is confirmed.
                        EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3, helper.getLayoutPosition()));
                    }

                    @Override
                    public void onSecondClick() {

                    }
                });
            }
        });
        /*
        配件列表
         */
        TryePartsAdapter infoAdapter = new TryePartsAdapter(R.layout.item_jsc_order_parts, null);
        // A new child adapter is built on every bind, so its settings always come from this
        // adapter's current values. Nested scrolling is off so the parts list moves with the outer
        // list instead of scrolling on its own.
        rcInfoParts.setLayoutManager(new LinearLayoutManager(mContext));
        rcInfoParts.setHasFixedSize(true);
        rcInfoParts.setNestedScrollingEnabled(false);
        rcInfoParts.setAdapter(infoAdapter);
        // Values are handed over as written here: the child's repairId gets orderId, its orderId
        // gets repairId, its tmpCarId gets carId, its leixing gets tmpCarId, and its carId gets
        // the row's leixing. The child puts them into its SetPartsPriceBean in that form.
        infoAdapter.setRepairId(orderId);
        infoAdapter.setOrderId(repairId);
        infoAdapter.setFragment(fragment);
        infoAdapter.setCount(count);
        infoAdapter.setSpecId(specId);
        infoAdapter.setTmpCarId(carId);
        infoAdapter.setLeixing(tmpCarId);
        infoAdapter.setCarId(TextUtils.isEmpty(bean.getLeixing()) ? "" : bean.getLeixing());
        // The row's parts list becomes the child's data, after all the setters above.
        infoAdapter.setNewData(bean.getParts());
       /*
        添加配件
         */
        Observable<Void> clickPart = com.jakewharton.rxbinding.view.RxView.clicks(helper.getView(R.id.rlSelectParts));
        // Throttled to one tap per second. The event carries 1, the row position at tap time and
        // the SubBean itself, so the receiver can attach parts to this project.
        clickPart.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        EventBus.getDefault().postSticky(new EventsToBJAddPartsBean(1, helper.getLayoutPosition(), bean));
                    }
                });
        /*
        编辑工时
         */
        final EditText edtPrice = helper.getView(R.id.edtFee);
        edtPrice.setText(bean.getHour());
        edtPrice.setEnabled(!isRework);
        helper.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRework) {
                    showReworkDialog();
                } else {
                    // Hours below 1 cannot be lowered, so 0.5 stays as it is; from "2" a tap
                    // stores "1.0".
                    if (Double.parseDouble(bean.getHour()) < 1) {
                        ToastUtil2.showToast(mContext, "工时不可以小于0");
                    } else {
                        bean.setHour(String.valueOf(Double.parseDouble(bean.getHour()) - 1));
                        helper.setText(R.id.edtFee, bean.getHour());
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
                    // From "2" a tap stores "3.0", and the field shows that Double string.
                    bean.setHour(String.valueOf(Double.parseDouble(bean.getHour()) + 1));
                    helper.setText(R.id.edtFee, bean.getHour());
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
                // The check reads the hours already stored in the bean, not the new text. A
                // negative stored value is restored with the cursor at its end. Otherwise empty
                // text stores "0", and other text is trimmed and parsed, e.g. "1.50" is stored as
                // "1.5".
                if (Double.parseDouble(bean.getHour()) < 0) {
                    helper.setText(R.id.edtFee, bean.getHour());
                    edtPrice.setSelection(bean.getHour().length());
                    ToastUtil2.showToast(mContext, "工时不可以小于0");
                } else {
                    if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                        bean.setHour("0");
                    } else {
                        double trim = Double.parseDouble(edtPrice.getText().toString().trim());
                        bean.setHour(String.valueOf(trim));
                    }
                }
                // Totals are refreshed after every change, including the branch that only restores
                // the field.
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3));
            }
        });
         /*
        去报价/已有金额
         */
        Observable<Void> clickDate = com.jakewharton.rxbinding.view.RxView.clicks(rightFee);
        clickDate.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                       if(isRework){
                           showReworkDialog();
                       }else {
                           Bundle bundle2 = new Bundle();
                           // The price screen gets plain strings under these keys; sub_type is
                           // converted with String.valueOf.
                           bundle2.putString("name", bean.getSubject());
                           bundle2.putString("spec_id", specId);
                           bundle2.putString("car_id", carId);
                           bundle2.putString("tmp_car_id", tmpCarId);
                           bundle2.putString("leixing", TextUtils.isEmpty(bean.getLeixing()) ? "" : bean.getLeixing());
                           bundle2.putString("sub_type", String.valueOf(bean.getSub_type()));
                           SetProjPriceFragment fragment = new SetProjPriceFragment();
                           fragment.setListener(new SetProjPriceFragment.PriceListener() {
                               @Override
                               public void onPriceChanged(String price) {
                                   // The chosen price goes to both fee and reality_fee, and the
                                   // quote status becomes "1". The button is redrawn in place,
                                   // then totals are refreshed with second argument -2.
                                   bean.setFee(price);
                                   bean.setReality_fee(price);
                                   bean.setOrder_quote_status("1");
                                   rightFee.setText(!TextUtils.isEmpty(bean.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(bean.getReality_fee()))) : "去报价");
                                   rightFee.setBackgroundResource(!TextUtils.isEmpty(bean.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
                                   EventBus.getDefault().postSticky(new EventsRefreshPriceBean(3, -2));
                               }
                           });
                           // The outer class name is needed because the local SetProjPriceFragment
                           // is also called fragment.
                           TyreSubjectAdapter.this.fragment.addFragment(fragment, bundle2);
                       }
                    }
                });
    }

    /**
     * Pattern 0.00 always gives two decimals, e.g. 3 becomes "3.00".
     */
    private String formatFee(double value) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(value);
    }

    /**
     * Used by every edit path of a rework project; a new dialog is built on each call.
     */
    private void showReworkDialog() {
        new InfoDialog(mContext, "返修项目不可更改数量和单价", "知道了", "", 1).show();
    }
}
