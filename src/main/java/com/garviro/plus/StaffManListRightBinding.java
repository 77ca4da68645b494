/*
 * Binds the layout tagged "layout/fragment_staff_man_list_right_0". It has the same ids and view
 * types as the plain staff list binding but is checked against its own tag. The constructor maps
 * three slots, casts the SwipeRefreshLayout and RecyclerView into fields and marks itself dirty.
 * executeBindings() just resets the flags.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class StaffManListRightBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rcAdminList, 2);
    }

    @NonNull
    public final RecyclerView adminRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() runs.
     */
    private long dirtyFlags = -1;
    public StaffManListRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root RelativeLayout, 1 for refresh and 2 for rcAdminList, as set
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adminRecycler = (RecyclerView) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a binding pass through the base class; that pass ends in executeBindings()
        // clearing the flag set above.
        requestRebind();
    }
    // Reports whether the dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings() has zeroed the flags and no markDirty() has run
        // since.
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StaffManListRightBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly, so a view carrying "layout/fragment_staff_man_list_0" fails
        // here despite its identical ids.
        if (!"layout/fragment_staff_man_list_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StaffManListRightBinding(bindingComponent, view);
    }
}
