/*
 * Binds the hourly price history list layout to typed fields: a divider, a list and an empty-state
 * section with text and an add-order button. bind checks the root view's layout tag before the
 * constructor reads the six-slot array into the fields. A flag word under this object's lock
 * tracks whether a binding pass is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HistoryHourPriceListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.view takes slot 1 and R.id.btnAddBuyOrder slot 5; slot 0 is the root, so 6 slots are
     * mapped.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.llEmpty, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
        sViewsWithIds.put(R.id.btnAddBuyOrder, 5);
    }

    @NonNull
    public final Button addOrderButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Held only as View, since R.id.view is not cast to a narrower type.
     */
    @NonNull
    public final View divider;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Initialised to -1 so the binding reports pending work from the moment it is created.
     */
    private long mDirtyFlags = -1;

    public HistoryHourPriceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.addOrderButton = (Button) bindings[5];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag makes the tag check in bind fail if it is called on this view
        // again.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyText = (TextView) bindings[4];
        this.divider = (View) bindings[1];
        setRootTag(view);
        // Starts the first rebind as soon as every field is assigned.
        invalidateAll();
    }

    @NonNull
    public static HistoryHourPriceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout's tag string exactly; for anything else the method falls
        // through and throws.
        if ("layout/fragment_history_hour_price_list_0".equals(view.getTag())) {
            return new HistoryHourPriceListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind is called outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, whether -1 or 1, counts as pending.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // A reset inside the lock cannot interleave with invalidateAll setting the flag.
            mDirtyFlags = 0;
        }
    }
}
