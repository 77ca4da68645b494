/*
 * Binds a layout with a SwipeRefreshLayout and a RecyclerView under a RelativeLayout root to typed
 * fields, with no bound variables. The static table puts refresh in slot 1 and contents in slot 2.
 * The constructor fills a three-slot array through the base class and casts each slot. bind()
 * checks the root's layout tag before constructing. mDirtyFlags is set by invalidateAll(), tested
 * by hasPendingBindings() and cleared by executeBindings(), each under the instance lock.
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

public class FragmentIsOkTakePriceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView contents;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refresh;
    /**
     * All bits are set initially, so the binding is pending even before invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.contents, 2);
    }

    public FragmentIsOkTakePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.contents = (RecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, so passing the same root to bind() again
        // throws.
        this.rootLayout.setTag(null);
        this.refresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step; no view is written.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentIsOkTakePriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_is_ok_take_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIsOkTakePriceBinding(bindingComponent, view);
    }

}
