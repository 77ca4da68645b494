/*
 * Exposes the single RecyclerView of the fragment_vehicle layout and keeps its root. bind()
 * accepts only a root tagged with that layout. The constructor maps one id into a 2-slot array. A
 * dirty flag, set by invalidateAll() and cleared by executeBindings(), drives
 * hasPendingBindings().
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class FragmentVehicleBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout rlRoot;
    /**
     * Filled from the view with id ve_contents, which must be a RecyclerView or the cast throws
     * ClassCastException.
     */
    public final RecyclerView rcyContents;

    public static FragmentVehicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_vehicle_0".equals(view.getTag())) {
            return new FragmentVehicleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.ve_contents, 1);
    }

    public FragmentVehicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at index 0 and ve_contents at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() matched, so the same root is not bound twice through
        // bind().
        this.rlRoot.setTag(null);
        this.rcyContents = (RecyclerView) bindings[1];
        setRootTag(root);
        // Placed after all fields are set, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is written under the lock shared with executeBindings() and
            // hasPendingBindings().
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
        // Swaps the flags to 0 under the same lock invalidateAll() uses. A mark set after the swap stays for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
