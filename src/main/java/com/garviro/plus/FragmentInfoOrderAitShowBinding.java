/*
 * Binds the views of the layout tagged "layout/fragment_info_order_ait_show_0" to typed fields and
 * evaluates no data expressions. The static table gives each view ID a slot, mapBindings fills a
 * 13-slot array from the inflated tree, and the constructor casts each slot into its field.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * invalidateAll sets it to schedule a pass, hasPendingBindings reads it to report pending work,
 * and executeBindings clears it when the pass runs.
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

public class FragmentInfoOrderAitShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all 64 bits set, so the binding reports pending work from creation until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rcAitShow;
    @NonNull
    public final RecyclerView rcDiagnoseShow;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvAitShow;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvDiagnoseShow;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final android.view.View aitEntry;
    @NonNull
    public final android.view.View back;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFault;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSubject;

    static {
        // Each slot number here must equal the index the constructor reads. For example,
        // R.id.rcAitShow goes to slot 6, and bindings[6] becomes rcAitShow. Slot 0 is left for the
        // root view.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvAll, 4);
        sViewsWithIds.put(R.id.tvAitShow, 5);
        sViewsWithIds.put(R.id.rcAitShow, 6);
        sViewsWithIds.put(R.id.tvDiagnoseShow, 7);
        sViewsWithIds.put(R.id.rcDiagnoseShow, 8);
        sViewsWithIds.put(R.id.aitEntry, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.rvFault, 11);
        sViewsWithIds.put(R.id.rvSubject, 12);
    }

    public FragmentInfoOrderAitShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count: twelve mapped IDs plus the root in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag of the root, which carried the layout name that bind compares.
        this.rootLayout.setTag(null);
        this.rcAitShow = (RecyclerView) bindings[6];
        this.rcDiagnoseShow = (RecyclerView) bindings[8];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvAitShow = (TextView) bindings[5];
        this.tvAll = (TextView) bindings[4];
        this.tvDiagnoseShow = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        this.aitEntry = (android.view.View) bindings[9];
        this.back = (android.view.View) bindings[10];
        this.rvFault = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvSubject = (android.support.v7.widget.RecyclerView) bindings[12];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, and hasPendingBindings treats any nonzero value as pending.
            this.mDirtyFlags = 1;
        }
        // Schedules a binding pass that ends in executeBindings, which resets the flag to zero.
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
            // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps. No view is written here because nothing is bound from data.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentInfoOrderAitShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag may be null or not a String, and equals on the literal returns false for both,
        // which leads to the exception that prints the tag.
        if ("layout/fragment_info_order_ait_show_0".equals(view.getTag())) {
            return new FragmentInfoOrderAitShowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
