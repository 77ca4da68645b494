/*
 * Exposes the 34 id'd views of the fragment_jsc_set_sales layout as typed fields through the data
 * binding library, with no bound variables or expressions. These include a title row, a goods and
 * price row, three tab headers, three RecyclerViews, empty-state views and two buttons. bind()
 * checks the root's layout tag. The constructor has mapBindings() fill a 35-slot array, indexed by
 * the id table built in the static block, and casts each slot to its declared type. The only state
 * after construction is the dirty flag, which invalidateAll() raises and executeBindings() clears
 * under the binding's monitor.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.GradientColorTextView;

public class FragmentJscSetSalesBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, as no nested layouts are bound.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button btnAddBuyOrder;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etGoodsPrice;
    @NonNull
    public final TextView imageBack;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView imgCalcul;
    @NonNull
    public final ImageView imgCarBuy;
    @NonNull
    public final TextView imgHasPrice;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerviewOne;
    @NonNull
    public final RecyclerView recyclerviewTwo;
    @NonNull
    public final RecyclerView recyclerviewZero;
    @NonNull
    public final RelativeLayout rlHistoryProj;
    @NonNull
    public final RelativeLayout rlPartsBuy;
    @NonNull
    public final RelativeLayout rlTabOne;
    @NonNull
    public final RelativeLayout rlTabThree;
    @NonNull
    public final RelativeLayout rlTabTwo;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvOtherCar;
    @NonNull
    public final TextView tvPartsNum;
    @NonNull
    public final TextView tvPriceSection;
    @NonNull
    public final TextView tvPriceSectionTip;
    @NonNull
    public final TextView tvSameCar;
    @NonNull
    public final TextView tvTabHistory;
    @NonNull
    public final TextView tvTabOneName;
    @NonNull
    public final GradientColorTextView tvTabThreeName;
    @NonNull
    public final TextView tvTabTwoName;
    @NonNull
    public final TextView tvZeroEmpty;
    @NonNull
    public final View viewTabOneLine;
    @NonNull
    public final View viewTabThreeLine;
    @NonNull
    public final View viewTabTwoLine;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers run from 1 in this order and must match the indexes the constructor casts;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.rlPartsBuy, 3);
        sViewsWithIds.put(R.id.imgCarBuy, 4);
        sViewsWithIds.put(R.id.tvPartsNum, 5);
        sViewsWithIds.put(R.id.tvGoodsName, 6);
        sViewsWithIds.put(R.id.etGoodsPrice, 7);
        sViewsWithIds.put(R.id.imgCalcul, 8);
        // Slots 9 to 17 come in groups of three, container, name text and line view, for tabs one,
        // two and three.
        sViewsWithIds.put(R.id.rlTabOne, 9);
        sViewsWithIds.put(R.id.tvTabOneName, 10);
        sViewsWithIds.put(R.id.viewTabOneLine, 11);
        sViewsWithIds.put(R.id.rlTabTwo, 12);
        sViewsWithIds.put(R.id.tvTabTwoName, 13);
        sViewsWithIds.put(R.id.viewTabTwoLine, 14);
        sViewsWithIds.put(R.id.rlTabThree, 15);
        sViewsWithIds.put(R.id.tvTabThreeName, 16);
        sViewsWithIds.put(R.id.viewTabThreeLine, 17);
        sViewsWithIds.put(R.id.imgHasPrice, 18);
        sViewsWithIds.put(R.id.recyclerviewZero, 19);
        sViewsWithIds.put(R.id.tvZeroEmpty, 20);
        sViewsWithIds.put(R.id.rlHistoryProj, 21);
        sViewsWithIds.put(R.id.tvTabHistory, 22);
        sViewsWithIds.put(R.id.imgArrow, 23);
        sViewsWithIds.put(R.id.tvPriceSection, 24);
        sViewsWithIds.put(R.id.tvPriceSectionTip, 25);
        sViewsWithIds.put(R.id.llHistory, 26);
        sViewsWithIds.put(R.id.tvSameCar, 27);
        sViewsWithIds.put(R.id.recyclerviewOne, 28);
        sViewsWithIds.put(R.id.tvOtherCar, 29);
        sViewsWithIds.put(R.id.recyclerviewTwo, 30);
        sViewsWithIds.put(R.id.llEmpty, 31);
        sViewsWithIds.put(R.id.tvEmpty, 32);
        sViewsWithIds.put(R.id.btnAddBuyOrder, 33);
        // 34 is the highest slot, and adding slot 0 gives the 35 passed to mapBindings().
        sViewsWithIds.put(R.id.btnConfirm, 34);
    }

    @NonNull
    public static FragmentJscSetSalesBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this exact layout; null or any other value ends in the
        // RuntimeException, which reports the tag found.
        if ("layout/fragment_jsc_set_sales_0".equals(view.getTag())) {
            return new FragmentJscSetSalesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentJscSetSalesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so no change listeners are registered.
        super(bindingComponent, root, 0);
        // Each slot is filled from the id table above. A view of the wrong class at any id makes
        // the casts below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnAddBuyOrder = (Button) bindings[33];
        this.btnConfirm = (Button) bindings[34];
        this.etGoodsPrice = (EditText) bindings[7];
        this.imageBack = (TextView) bindings[2];
        this.imgArrow = (ImageView) bindings[23];
        this.imgCalcul = (ImageView) bindings[8];
        this.imgCarBuy = (ImageView) bindings[4];
        // Cast to TextView, so the view under R.id.imgHasPrice has to be a TextView or a subclass.
        this.imgHasPrice = (TextView) bindings[18];
        this.llEmpty = (LinearLayout) bindings[31];
        this.llHistory = (LinearLayout) bindings[26];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once bind() has checked it.
        this.rootLayout.setTag(null);
        this.recyclerviewOne = (RecyclerView) bindings[28];
        this.recyclerviewTwo = (RecyclerView) bindings[30];
        this.recyclerviewZero = (RecyclerView) bindings[19];
        this.rlHistoryProj = (RelativeLayout) bindings[21];
        this.rlPartsBuy = (RelativeLayout) bindings[3];
        this.rlTabOne = (RelativeLayout) bindings[9];
        this.rlTabThree = (RelativeLayout) bindings[15];
        this.rlTabTwo = (RelativeLayout) bindings[12];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvEmpty = (TextView) bindings[32];
        this.tvGoodsName = (TextView) bindings[6];
        this.tvOtherCar = (TextView) bindings[29];
        this.tvPartsNum = (TextView) bindings[5];
        this.tvPriceSection = (TextView) bindings[24];
        this.tvPriceSectionTip = (TextView) bindings[25];
        this.tvSameCar = (TextView) bindings[27];
        this.tvTabHistory = (TextView) bindings[22];
        this.tvTabOneName = (TextView) bindings[10];
        // Only this tab name needs the GradientColorTextView class; the names in slots 10 and 13
        // need only be TextViews.
        this.tvTabThreeName = (GradientColorTextView) bindings[16];
        this.tvTabTwoName = (TextView) bindings[13];
        this.tvZeroEmpty = (TextView) bindings[20];
        // The three line views are held as plain View, so any view class in slots 11, 14 and 17
        // passes these casts.
        this.viewTabOneLine = (View) bindings[11];
        this.viewTabThreeLine = (View) bindings[17];
        this.viewTabTwoLine = (View) bindings[14];
        // Attaches this binding to the root as its tag, so it can be retrieved from the view
        // later.
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings() returns true until executeBindings() clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass of executeBindings() after the flag has been set to 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1 or 1, reads as pending. Only executeBindings() resets it to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flag inside one lock, so an invalidation from another thread
            // is either handled now or kept for the next pass. No view is touched.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
