/*
 * Gives the dialog_wx_login layout's root and its four ID-tagged views typed public fields, so
 * callers can reach them without looking each one up. The static bind() accepts only a view tagged
 * with this layout and builds the binding. The constructor casts each view out of the slot array
 * that mapBindings fills from the ID table, then marks the binding dirty. The synchronized
 * dirtyFlags field links invalidateAll, hasPendingBindings and executeBindings. No variables are
 * declared here, so a rebind only clears the flags and never writes to the views.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * DataBinder binder for the <code>layout/dialog_wx_login_0</code> layout file.
 */
public class DialogWxLoginBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each resource ID maps to a fixed slot in the bindings array, and slot 0 holds the root.
        // Four IDs plus the root give the count of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAitNumber, 1);
        sViewsWithIds.put(R.id.vShow, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvFinish, 4);
    }
    // views
    @NonNull
    public final TextView aitNumberText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView finishText;
    @NonNull
    public final View showView;
    /**
     * Starts at -1L, which has every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public DialogWxLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root view. Clearing its layout-name tag means a later bind() on the same
        // view no longer matches and throws.
        this.rootLayout.setTag(null);
        this.aitNumberText = (TextView) bindings[1];
        this.cancelText = (TextView) bindings[3];
        this.finishText = (TextView) bindings[4];
        this.showView = (View) bindings[2];
        setRootTag(root);
        // Leaves a pending pass for every new binding; here that pass only resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The flags are copied and zeroed under the lock, so an invalidateAll from another
            // thread lands either before this pass or after it and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogWxLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from a different layout from being cast into these
        // fields. A null tag also fails, because equals is called on the literal, and the message
        // then ends in "view:null".
        if ("layout/dialog_wx_login_0".equals(view.getTag())) {
            return new DialogWxLoginBinding(bindingComponent, view);

        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }

}
