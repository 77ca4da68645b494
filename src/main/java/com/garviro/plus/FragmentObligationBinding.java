/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the fragment_obligation layout as final
 * fields. bind() verifies the root's layout tag, and the constructor collects the views in one
 * mapBindings pass over the tree and then queues a rebind. The shared dirtyFlags field is read and
 * written only under the instance lock. hasPendingBindings() reports it and executeBindings()
 * resets it, and no view values are assigned.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class FragmentObligationBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * R.id.refresh and R.id.contents get slots 1 and 2, because index 0 belongs to the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.contents, 2);
    }
    // views
    @NonNull
    public final RecyclerView contents;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentObligationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 tells the base class there are no observable fields to listen to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.contents = (RecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout-name tag once the root has been found by it.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 marks everything dirty from construction, and the constructor's invalidateAll() sets it
     * to 1. As a result hasPendingBindings() stays true until the first executeBindings().
     */
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap is done under the lock so it stays atomic with invalidateAll() and hasPendingBindings().
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentObligationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For example, a root tagged layout/fragment_not_ok_take_price_0 fails this check and
        // throws a RuntimeException whose message names that tag.
        if (!"layout/fragment_obligation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentObligationBinding(bindingComponent, view);
    }
}
