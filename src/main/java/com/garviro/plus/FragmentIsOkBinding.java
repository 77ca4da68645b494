/*
 * Binds a layout of a root plus two id-bearing views to typed fields, with no bound variables. The
 * static table gives refresh slot 1 and contents slot 2. The constructor has the data-binding base
 * class fill a slot array from the inflated tree, then casts each slot into its field. bind()
 * checks the root tag before constructing. invalidateAll() sets mDirtyFlags, hasPendingBindings()
 * tests it and executeBindings() clears it, all under the instance lock and without writing to any
 * view.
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

public class FragmentIsOkBinding extends android.databinding.ViewDataBinding {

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
     * Starts with every bit set, so hasPendingBindings() is already true before the constructor
     * calls invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.contents, 2);
    }

    public FragmentIsOkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: 0 holds the root, 1 holds refresh and 2 holds contents, as set by
        // sViewsWithIds. The length must exceed the largest mapped index.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.contents = (RecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentIsOkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_is_ok_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIsOkBinding(bindingComponent, view);
    }

}
