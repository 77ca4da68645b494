/*
 * Gives typed access to the fragment_express_cor layout: two ClearEditText inputs, three TextViews
 * and the root. bind() checks the root's tag before building the binding. The constructor maps a
 * 6-slot array and marks the binding dirty. markDirty(), hasPendingBindings() and
 * executeBindings() all share dirtyFlags under the instance lock. Since no data is bound, a rebind
 * only clears that flag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class ExpressCorBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports true even before the first markDirty().
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ClearEditText editUserTel;
    @NonNull
    public final ClearEditText edtUserName;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView sure;
    @NonNull
    public final TextView textNumber;
    @NonNull
    public final TextView textPeople;

    static {
        sViewsWithIds.put(R.id.text_people, 1);
        sViewsWithIds.put(R.id.edtUserName, 2);
        sViewsWithIds.put(R.id.text_number, 3);
        sViewsWithIds.put(R.id.editUserTel, 4);
        sViewsWithIds.put(R.id.sure, 5);
    }

    public ExpressCorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields means no data variable here can trigger a rebind on its own.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slots follow the static block: slot 4 becomes editUserTel and slot 2 becomes
        // edtUserName.
        this.editUserTel = (ClearEditText) bindings[4];
        this.edtUserName = (ClearEditText) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() tested, so setRootTag(root) can tie the root to this
        // binding instead.
        this.rootLayout.setTag(null);
        this.sure = (TextView) bindings[5];
        this.textNumber = (TextView) bindings[3];
        this.textPeople = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the monitor is released, so requestRebind() never runs while holding this object's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 set by markDirty() count as pending; only 0 does not.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Only the reset is needed, because there are no variables whose dirty bits the local
            // copy could be checked against.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ExpressCorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null, or names another layout, fails this test and falls through to
        // the exception.
        if ("layout/fragment_express_cor_0".equals(view.getTag())) {
            return new ExpressCorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
