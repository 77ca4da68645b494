/*
 * Binds the layout for the home list whose name reads "is OK take price". It holds a swipe refresh
 * container with a list inside, and the two become typed fields. bind checks the root view's
 * layout tag before constructing, and the constructor resolves three slots and clears the root
 * tag. A lock-guarded flag shows whether a rebind is pending: invalidateAll sets it to 1 and
 * requests a pass, and executeBindings resets it to 0.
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

public class HomeIsOkTakePriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is R.id.refresh and slot 2 is R.id.content; the root fills slot 0, so 3 slots are
     * mapped.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 makes the binding read as pending until a pass clears it.
     */
    private long mDirtyFlags = -1;

    public HomeIsOkTakePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        // The view with id R.id.content must be a RecyclerView, or this cast fails.
        this.recyclerView = (RecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this the root no longer carries the layout tag, so bind would reject it on a
        // second call.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static HomeIsOkTakePriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag for this layout passes; anything else reaches the exception.
        if ("layout/fragment_home_is_ok_take_price_0".equals(view.getTag())) {
            return new HomeIsOkTakePriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit in use.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Cleared under the lock shared with invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
