/*
 * Exposes the views of the fragment_yy_bill_list layout as typed fields. These include a
 * RecyclerView wrapped in a SmartRefreshLayout. The static table assigns ten ids to slots 1 to 10,
 * mapBindings fills an 11-slot array from the root, and the constructor casts each slot. With no
 * bound variables, the binding's own state is just dirtyFlags, which markDirty raises and
 * executeBindings clears under the same lock. bind creates an instance only for a root tagged with
 * this layout's name.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView billList;
    @NonNull
    public final LinearLayout monthlyLayout;
    @NonNull
    public final TextView paymentText;
    @NonNull
    public final LinearLayout showLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout billTypeLayout;
    @NonNull
    public final TextView billTypeText;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView month;
    /**
     * Every bit is set at first, so hasPendingBindings() is true until executeBindings() clears the flags.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.bill_type, 2);
        viewsWithIds.put(R.id.bill_type_text, 3);
        viewsWithIds.put(R.id.bill_list_show, 4);
        viewsWithIds.put(R.id.bill_list_time, 5);
        viewsWithIds.put(R.id.bill_list_payment, 6);
        viewsWithIds.put(R.id.bill_list_monthly, 7);
        // refreshLayout takes slot 8 and bill_list slot 9. The slot comes from this table alone,
        // not from nesting in the tree.
        viewsWithIds.put(R.id.refreshLayout, 8);
        viewsWithIds.put(R.id.bill_list, 9);
        viewsWithIds.put(R.id.month, 10);
    }

    public BillListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 covers slot 0 for the root plus slots 1 to 10, with the highest being 10 for month.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.billList = (RecyclerView) bindings[9];
        this.monthlyLayout = (LinearLayout) bindings[7];
        this.paymentText = (TextView) bindings[6];
        this.showLayout = (LinearLayout) bindings[4];
        this.timeText = (TextView) bindings[5];
        this.billTypeLayout = (LinearLayout) bindings[2];
        this.billTypeText = (TextView) bindings[3];
        this.backLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed after mapBindings and is cleared before
        // setRootTag runs.
        this.rootLayout.setTag(null);
        // SmartRefreshLayout comes from an outside library. The widget at R.id.refreshLayout must
        // be that class or a subclass, or the cast throws.
        this.refreshLayout = (SmartRefreshLayout) bindings[8];
        this.month = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass on a later frame, instead of binding during
        // construction.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released. If a rebind is already pending, the library adds no
        // second pass.
        requestRebind();
    }

    // True while dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared inside the lock, so a concurrent markDirty cannot be
            // lost between the two steps.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BillListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Guards against binding a view inflated from some other layout; such a view gets the
        // exception below.
        if ("layout/fragment_yy_bill_list_0".equals(view.getTag())) {
            return new BillListBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
