/*
 * Exposes the views of the layout tagged "layout/fragment_sa_order_ait_show_0" as typed fields,
 * four of them RecyclerViews, and binds no data. The static table maps twelve IDs to slots 1 to
 * 12, and mapBindings fills a 13-slot array with the root RelativeLayout in slot 0. The
 * constructor then casts each slot into its field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSaOrderAitShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means every bit is set, so work is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rcAitShow;
    @NonNull
    public final RecyclerView rcDiagnoseShow;
    @NonNull
    public final TextView tvAitShow;
    @NonNull
    public final TextView tvDiagnoseShow;
    @NonNull
    public final View view;
    @NonNull
    public final android.view.View back;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvAit;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPad;
    @NonNull
    public final android.widget.TextView tvAitTitle;
    @NonNull
    public final android.widget.TextView tvPadTitle;

    static {
        // The constructor reads exactly these slots, for example rvAit from slot 9 and tvPadTitle
        // from slot 12. Slot 12 is the highest, so the array needs 13 entries.
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tvAitShow, 4);
        sViewsWithIds.put(R.id.rcAitShow, 5);
        sViewsWithIds.put(R.id.tvDiagnoseShow, 6);
        sViewsWithIds.put(R.id.rcDiagnoseShow, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.rvAit, 9);
        sViewsWithIds.put(R.id.rvPad, 10);
        sViewsWithIds.put(R.id.tvAitTitle, 11);
        sViewsWithIds.put(R.id.tvPadTitle, 12);
    }

    public FragmentSaOrderAitShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.layout1 = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag, which carried the layout name that bind checked, is cleared after
        // mapping.
        this.rootLayout.setTag(null);
        this.rcAitShow = (RecyclerView) bindings[5];
        this.rcDiagnoseShow = (RecyclerView) bindings[7];
        this.tvAitShow = (TextView) bindings[4];
        this.tvDiagnoseShow = (TextView) bindings[6];
        this.view = (View) bindings[3];
        this.back = (android.view.View) bindings[8];
        this.rvAit = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvPad = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tvAitTitle = (android.widget.TextView) bindings[11];
        this.tvPadTitle = (android.widget.TextView) bindings[12];
        // Makes the binding retrievable from the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is pending, and only executeBindings resets it.
            this.mDirtyFlags = 1;
        }
        // The scheduled pass calls executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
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
            // One lock around the read and the reset stops a concurrent invalidateAll from being
            // lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSaOrderAitShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's name fails this check and leads to the exception.
        if ("layout/fragment_sa_order_ait_show_0".equals(view.getTag())) {
            return new FragmentSaOrderAitShowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
