/*
 * Holds typed references to 39 views of one layout, among them radio buttons, a RecyclerView and
 * the custom BarStatisticalView and CircleStatisticalView widgets. bind() first checks that the
 * root view carries this layout's tag. The constructor then asks mapBindings for a 40-slot array
 * whose indices come from sViewsWithIds, and casts slot by slot into public final fields. The only
 * mutable state is dirtyFlags, read and written under the instance lock: invalidateAll sets it and
 * requests a rebind, executeBindings resets it to 0 without touching any view, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.BarStatisticalView;
import com.garviro.plus.project_base_config.widget.CircleStatisticalView;

public class FragmentStoreReportBinding extends ViewDataBinding    {

    /**
     * Passed to mapBindings as null, so no included layouts are mapped into separate bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; each key is a view id and each value is the slot that view
     * takes in the array from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BarStatisticalView barView;
    @NonNull
    public final LinearLayout barViewLayout;
    @NonNull
    public final LinearLayout csvLayout;
    @NonNull
    public final LinearLayout csvCustomerLayout;
    @NonNull
    public final CircleStatisticalView csv;
    @NonNull
    public final CircleStatisticalView csvCustomer;
    @NonNull
    public final TextView customerChange;
    @NonNull
    public final LinearLayout customerLayout;
    @NonNull
    public final TextView customerCount;
    @NonNull
    public final TextView date;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView failureNum;
    @NonNull
    public final RecyclerView payRecyclerView;
    @NonNull
    public final LinearLayout insureLayout;
    @NonNull
    public final TextView insureAmount;
    @NonNull
    public final TextView insureCommission;
    @NonNull
    public final TextView insureNum;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final TextView customerLabel;
    @NonNull
    public final TextView insureLabel;
    @NonNull
    public final TextView partsLabel;
    @NonNull
    public final TextView turnoverLabel;
    @NonNull
    public final TextView uploadLabel;
    @NonNull
    public final RadioButton detailRadio;
    @NonNull
    public final RadioButton recentlyRadio;
    @NonNull
    public final RadioButton typeRadio;
    @NonNull
    public final RadioGroup typeGroup;
    @NonNull
    public final TextView partsAmount;
    @NonNull
    public final TextView partsNum;
    @NonNull
    public final LinearLayout partsLayout;
    @NonNull
    public final TextView subscribe;
    @NonNull
    public final TextView successNum;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView turnover;
    @NonNull
    public final LinearLayout turnoverLayout;
    @NonNull
    public final TextView turnoverDetail;
    @NonNull
    public final LinearLayout uploadLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The initial -1 has every bit set, so the binding is reported as pending from construction;
     * invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1;

    static {
        // Slots run from 1 to 39 with no gaps and no repeats; slot 0 is left for the root layout,
        // which is why the constructor's array size is 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llDate, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.llTurnover, 6);
        sViewsWithIds.put(R.id.tvLabelTurnover, 7);
        sViewsWithIds.put(R.id.tvTurnover, 8);
        sViewsWithIds.put(R.id.rgType, 9);
        sViewsWithIds.put(R.id.rbRecently, 10);
        sViewsWithIds.put(R.id.rbType, 11);
        sViewsWithIds.put(R.id.rbDetail, 12);
        sViewsWithIds.put(R.id.llCSV, 13);
        sViewsWithIds.put(R.id.csv, 14);
        sViewsWithIds.put(R.id.llBarView, 15);
        sViewsWithIds.put(R.id.barView, 16);
        sViewsWithIds.put(R.id.llDetail, 17);
        sViewsWithIds.put(R.id.recyclerViewPay, 18);
        sViewsWithIds.put(R.id.tvTurnoverDetail, 19);
        sViewsWithIds.put(R.id.llParts, 20);
        sViewsWithIds.put(R.id.tvLabelParts, 21);
        sViewsWithIds.put(R.id.tvPartsAmount, 22);
        sViewsWithIds.put(R.id.tvPartsNum, 23);
        sViewsWithIds.put(R.id.llInsure, 24);
        sViewsWithIds.put(R.id.tvLabelInsure, 25);
        sViewsWithIds.put(R.id.tvInsureNum, 26);
        sViewsWithIds.put(R.id.tvInsureAmount, 27);
        sViewsWithIds.put(R.id.tvInsureCommission, 28);
        sViewsWithIds.put(R.id.llCustomer, 29);
        sViewsWithIds.put(R.id.tvLabelCustomer, 30);
        sViewsWithIds.put(R.id.tvCustomerCount, 31);
        sViewsWithIds.put(R.id.tvCustomerChange, 32);
        sViewsWithIds.put(R.id.llCSVCustomer, 33);
        sViewsWithIds.put(R.id.csvCustomer, 34);
        sViewsWithIds.put(R.id.llUpload, 35);
        sViewsWithIds.put(R.id.tvLabelUpload, 36);
        sViewsWithIds.put(R.id.tvSuccessNum, 37);
        sViewsWithIds.put(R.id.tvFailureNum, 38);
        sViewsWithIds.put(R.id.tvSubscribe, 39);
    }


    public FragmentStoreReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 40 is the 39 mapped ids plus the root in slot 0; a view added to the table with a higher
        // slot needs this count raised to cover it.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        // Field names do not always echo their ids, e.g. date comes from tvDate (slot 5) and
        // typeGroup from rgType (slot 9); match by slot number when changing either side.
        this.barView = (BarStatisticalView) bindings[16];
        this.csv = (CircleStatisticalView) bindings[14];
        this.csvCustomer = (CircleStatisticalView) bindings[34];
        this.imageBack = (ImageView) bindings[2];
        this.barViewLayout = (LinearLayout) bindings[15];
        this.csvLayout = (LinearLayout) bindings[13];
        this.csvCustomerLayout = (LinearLayout) bindings[33];
        this.customerLayout = (LinearLayout) bindings[29];
        this.dateLayout = (LinearLayout) bindings[4];
        this.detailLayout = (LinearLayout) bindings[17];
        this.insureLayout = (LinearLayout) bindings[24];
        this.partsLayout = (LinearLayout) bindings[20];
        this.turnoverLayout = (LinearLayout) bindings[6];
        this.uploadLayout = (LinearLayout) bindings[35];
        // Slot 0 is cast to RelativeLayout, so the layout's root must be one; its tag, the kind
        // bind() checks, is cleared right after the mapping has used it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.detailRadio = (RadioButton) bindings[12];
        this.recentlyRadio = (RadioButton) bindings[10];
        this.typeRadio = (RadioButton) bindings[11];
        // This is the support-library RecyclerView, so the view at recyclerViewPay must be that
        // class or a subclass for the cast to pass.
        this.payRecyclerView = (RecyclerView) bindings[18];
        this.typeGroup = (RadioGroup) bindings[9];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.customerChange = (TextView) bindings[32];
        this.customerCount = (TextView) bindings[31];
        this.date = (TextView) bindings[5];
        this.failureNum = (TextView) bindings[38];
        this.insureAmount = (TextView) bindings[27];
        this.insureCommission = (TextView) bindings[28];
        this.insureNum = (TextView) bindings[26];
        this.customerLabel = (TextView) bindings[30];
        this.insureLabel = (TextView) bindings[25];
        this.partsLabel = (TextView) bindings[21];
        this.turnoverLabel = (TextView) bindings[7];
        this.uploadLabel = (TextView) bindings[36];
        this.partsAmount = (TextView) bindings[22];
        this.partsNum = (TextView) bindings[23];
        this.subscribe = (TextView) bindings[39];
        this.successNum = (TextView) bindings[37];
        this.title = (TextView) bindings[3];
        this.turnover = (TextView) bindings[8];
        this.turnoverDetail = (TextView) bindings[19];
        // Associates this binding with the root view before invalidateAll schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any earlier flag bits with 1; requestRebind is called only after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentStoreReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_store_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentStoreReportBinding(bindingComponent, view);
        }
    }
}
