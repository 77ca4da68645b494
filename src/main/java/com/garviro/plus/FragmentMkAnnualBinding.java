/*
 * Wraps the mk annual layout so the fragment can reach its title bar, date and time views, two
 * RecyclerViews, money and number text views and the confirm button as typed fields. In the
 * constructor mapBindings walks the root once and returns a sixteen-slot array whose indexes come
 * from viewsWithIds; each field takes its fixed slot, the root's tag is cleared and the binding is
 * attached to the root. markDirty, hasPendingBindings and executeBindings only set, test and reset
 * the shared dirtyFlags under the instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMkAnnualBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Fifteen ids map to slots 1 to 15; slot 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout selectTimeLayout;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final RecyclerView weiList;
    @NonNull
    public final RecyclerView weiTopList;
    @NonNull
    public final RelativeLayout noShowLayout;
    @NonNull
    public final RelativeLayout showLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView dateWText;
    @NonNull
    public final LinearLayout selectDateLayout;
    @NonNull
    public final TextView timeWText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView weiMoneyText;
    @NonNull
    public final TextView weiNumberText;
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.rlShow, 4);
        viewsWithIds.put(R.id.llSelectTime, 5);
        viewsWithIds.put(R.id.tvTimeW, 6);
        viewsWithIds.put(R.id.tvDateW, 7);
        viewsWithIds.put(R.id.rlNoShow, 8);
        // tvSelectDate is mapped to slot 9, which the constructor casts to LinearLayout, so that
        // id must belong to a LinearLayout in the layout.
        viewsWithIds.put(R.id.tvSelectDate, 9);
        viewsWithIds.put(R.id.tvWeiMoney, 10);
        viewsWithIds.put(R.id.tvWeiNumber, 11);
        viewsWithIds.put(R.id.rcWei, 12);
        viewsWithIds.put(R.id.noData, 13);
        viewsWithIds.put(R.id.rcWeiTop, 14);
        viewsWithIds.put(R.id.btnConfirm, 15);
    }

    public FragmentMkAnnualBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the root slot plus the fifteen ids above; an index at or over 16 would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[15];
        this.backImage = (ImageView) bindings[2];
        this.selectTimeLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping, before setRootTag attaches
        // this binding.
        this.rootLayout.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[13];
        this.weiList = (RecyclerView) bindings[12];
        this.weiTopList = (RecyclerView) bindings[14];
        this.noShowLayout = (RelativeLayout) bindings[8];
        this.showLayout = (RelativeLayout) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.dateWText = (TextView) bindings[7];
        this.selectDateLayout = (LinearLayout) bindings[9];
        this.timeWText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.weiMoneyText = (TextView) bindings[10];
        this.weiNumberText = (TextView) bindings[11];
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentMkAnnualBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag stops binding here with a RuntimeException rather than
        // failing later on a wrong cast.
        if (!"layout/fragment_mk_annual_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentMkAnnualBinding(bindingComponent, view);
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run, and again after each markDirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no expressions, so only the flags are reset
    }
}
