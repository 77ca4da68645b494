/*
 * Gives typed access to the views of the custom_test_video_dialog layout. bind() checks the root's
 * tag, and the constructor then pulls the three id-mapped text views and the root out of the slot
 * array that mapBindings fills. A dirty flag links the other methods: the constructor and
 * invalidateAll() set it and request a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports it. executeBindings() writes nothing to the views, so a rebind only
 * resets the flag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomTestVideoDialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout rlRoot;
    public final TextView tvAitNumber;
    public final TextView tvCancel;
    public final TextView tvFinish;

    public static CustomTestVideoDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared first, so a null tag gives false instead of a
        // NullPointerException and reaches the exception below with "null" in its message.
        if ("layout/custom_test_video_dialog_0".equals(view.getTag())) {
            return new CustomTestVideoDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Indices run from 1 to 3 because index 0 is kept for the root. That is why the
        // constructor asks mapBindings for 4 slots.
        sViewsWithIds.put(R.id.tvAitNumber, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvFinish, 3);
    }

    public CustomTestVideoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout) bindings[0];
        // Clears the layout tag once the root has been mapped. When this root is the view checked
        // by bind(), a second bind() on it fails the tag check.
        this.rlRoot.setTag(null);
        this.tvAitNumber = (TextView) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        this.tvFinish = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the synchronized block ends, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means pending, which includes the initial -1 and the 1 set by invalidateAll().
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
