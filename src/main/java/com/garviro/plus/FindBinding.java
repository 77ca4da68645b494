/*
 * Binds the find screen's layout, which holds a refresh container, a list and a title, to three
 * public view fields and a private root. bind accepts a view only when its tag names this layout;
 * the constructor then resolves the views, and one lock-guarded flag tracks whether a rebind is
 * pending. invalidateAll sets the flag and schedules a pass, and executeBindings resets it to 0.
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
import android.widget.TextView;

public class FindBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes per view id; slot 0 is the root, which is why mapBindings is asked for 4 slots
     * for three ids.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rcFindBom, 2);
        sViewsWithIds.put(R.id.tvFindTitleHome, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 leaves every bit set, so the binding reads as pending before its first pass.
     */
    private long mDirtyFlags = -1;

    public FindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag after mapBindings stops a second bind call on this view from
        // passing the tag check.
        this.rootLayout.setTag(null);
        // R.id.rcFindBom was placed in slot 2, so that view must be a RecyclerView or this cast
        // fails.
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static FindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag makes equals false, so the method throws instead of building a binding.
        if ("layout/fragment_find_0".equals(view.getTag())) {
            return new FindBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only flag bit this class uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings has zeroed the flag.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Runs under the same lock as invalidateAll, so setting and clearing the flag cannot
            // interleave.
            mDirtyFlags = 0;
        }
    }
}
