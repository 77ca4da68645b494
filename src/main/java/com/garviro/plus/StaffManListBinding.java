/*
 * Binds the staff list layout tagged "layout/fragment_staff_man_list_0", exposing its
 * SwipeRefreshLayout and RecyclerView as typed fields. mapBindings fills three slots from the view
 * tree, and the constructor casts them and marks the binding dirty. executeBindings() only clears
 * those flags, since the layout has no expressions.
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

public class StaffManListBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // refresh takes slot 1 and rcAdminList slot 2, matching the casts in the constructor; slot
        // 0 stays for the root.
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
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    public StaffManListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has read it, and setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.adminRecycler = (RecyclerView) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Every markDirty() call leaves exactly one bit set, whatever was there before.
            dirtyFlags = 0x1L;
        }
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
    public static StaffManListBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one without a tag, throws here instead of being cast
        // into the wrong fields.
        if (!"layout/fragment_staff_man_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StaffManListBinding(bindingComponent, view);
    }
}
