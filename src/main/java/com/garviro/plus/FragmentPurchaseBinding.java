/*
 * Binds a two-view layout, a RelativeLayout root in slot 0 and a RecyclerView in slot 1, to typed
 * fields. The constructor maps and casts both views, registers the binding on the root and calls
 * invalidateAll(). A single dirty flag, read and written under the object's monitor, is set there
 * and cleared by executeBindings(), which has nothing else to update.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class FragmentPurchaseBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only id entry; its slot 1 fits the array size of 2 passed to mapBindings().
        sViewsWithIds.put(R.id.pu_contents, 1);
    }
    /**
     * A nonzero start keeps hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * If slot 1 is not a RecyclerView, the cast throws ClassCastException before any binding is
     * attached.
     */
    public FragmentPurchaseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag() registers this binding on the view.
        this.rootLayout.setTag(null);
        this.contentsList = (RecyclerView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked because a plain long read need not be atomic in Java.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroed inside the same lock that invalidateAll() uses, so an invalidation cannot be
            // half-applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentPurchaseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or a different layout marker is rejected with a
        // RuntimeException.
        if (!"layout/fragment_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new com.garviro.plus.FragmentPurchaseBinding(bindingComponent, view);
    }
}
