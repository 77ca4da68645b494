/*
 * Binds fifteen child views of a RelativeLayout root into final fields through one mapBindings
 * pass; they include three RecyclerViews and several text views. The static table assigns slots 1
 * to 15, and the constructor reads the same numbers back and casts each to its widget type.
 * invalidateAll sets a shared dirty flag and schedules executeBindings, which clears it, and
 * hasPendingBindings reports whether it is still set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ZyBjInfoFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Fifteen id-to-slot entries; views whose ids are not listed here are skipped by mapBindings
     * and get no field.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout llFinish;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The three lists rcTC, rcTC1 and rcTC2 come from slots 7, 10 and 11.
     */
    @NonNull
    public final RecyclerView rcTC;
    @NonNull
    public final RecyclerView rcTC1;
    @NonNull
    public final RecyclerView rcTC2;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvEndFee;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice1;
    @NonNull
    public final TextView tvPrice2;
    @NonNull
    public final TextView tvProjectTitle;
    @NonNull
    public final TextView tvTitle;

    static {
        VIEW_ID_MAP.put(R.id.rlTitle, 1);
        VIEW_ID_MAP.put(R.id.imageBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.tvName, 4);
        VIEW_ID_MAP.put(R.id.tvProjectTitle, 5);
        VIEW_ID_MAP.put(R.id.tvDiscount, 6);
        VIEW_ID_MAP.put(R.id.rcTC, 7);
        VIEW_ID_MAP.put(R.id.tvFee, 8);
        VIEW_ID_MAP.put(R.id.tvEndFee, 9);
        VIEW_ID_MAP.put(R.id.rcTC1, 10);
        VIEW_ID_MAP.put(R.id.rcTC2, 11);
        VIEW_ID_MAP.put(R.id.tvPrice1, 12);
        VIEW_ID_MAP.put(R.id.tvPrice2, 13);
        VIEW_ID_MAP.put(R.id.llFinish, 14);
        VIEW_ID_MAP.put(R.id.tvFinish, 15);
    }

    public ZyBjInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Sixteen slots: root at 0 and the fifteen mapped views at 1 to 15.
        Object[] bindings = mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_ID_MAP);
        this.imageBack = (ImageView) bindings[2];
        this.llFinish = (LinearLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it to place the root in slot
        // 0.
        this.rootLayout.setTag(null);
        this.rcTC = (RecyclerView) bindings[7];
        this.rcTC1 = (RecyclerView) bindings[10];
        this.rcTC2 = (RecyclerView) bindings[11];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvDiscount = (TextView) bindings[6];
        this.tvEndFee = (TextView) bindings[9];
        this.tvFee = (TextView) bindings[8];
        this.tvFinish = (TextView) bindings[15];
        this.tvName = (TextView) bindings[4];
        this.tvPrice1 = (TextView) bindings[12];
        this.tvPrice2 = (TextView) bindings[13];
        this.tvProjectTitle = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root view so later lookups from that view can find it.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings on another thread sees it before the
            // scheduled rebind runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the only effect, ending the pending state started by invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ZyBjInfoFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but this exact tag, null included, is rejected with a RuntimeException naming
        // the tag found.
        if ("layout/fragment_zy_bj_info_0".equals(view.getTag())) {
            return new ZyBjInfoFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
