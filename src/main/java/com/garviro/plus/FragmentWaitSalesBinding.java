/*
 * Gives the fragment_wait_sales layout's root, a SwipeRefreshLayout and a RecyclerView typed
 * public fields. bind() checks that the view's tag names this layout, then constructs. The
 * constructor casts the three slots filled by mapBindings. invalidateAll, hasPendingBindings and
 * executeBindings share the lock-guarded dirtyFlags value. Rebinding writes nothing to the views.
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

/**
 * DataBinder binder for the <code>layout/fragment_wait_sales_0</code> layout file.
 */
public class FragmentWaitSalesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two IDs at slots 1 and 2 plus the root at slot 0 give the count of 3 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.contents, 2);
    }
    // views
    @NonNull
    public final RecyclerView contentsRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * -1L has every bit set, so the binding reads as pending from the start.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentWaitSalesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentsRecycler = (RecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes any second bind() on this view throw.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1L is enough because no variables are tracked.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so a concurrent invalidation is not
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWaitSalesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails this check as well and reaches the exception.
        if ("layout/fragment_wait_sales_0".equals(view.getTag())) {
            return new FragmentWaitSalesBinding(bindingComponent, view);

        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }

}
