/*
 * Wraps an inflated simple_info_dialog_new view tree and gives typed access to its message text,
 * button row, and left and right button panels with their labels. The constructor maps seven slots
 * by id, casts each to its field, clears the root's marker tag, stores the binding on the root and
 * calls invalidateAll(). A dirty flag, guarded by the lock on this object, records whether a
 * rebind pass is still due.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of simple_info_dialog_new by slot. There are no bound expressions, so executeBindings() only
 * resets the flags.
 */
public class SimpleInfoDialogNewBinding extends ViewDataBinding {
  
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6. Slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.llBtn, 2);
        sViewsWithIds.put(R.id.llLeft, 3);
        sViewsWithIds.put(R.id.tvLeft, 4);
        sViewsWithIds.put(R.id.llRight, 5);
        sViewsWithIds.put(R.id.tvRight, 6);
    }

    // views
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvRight;

    /**
     * All bits are set until the constructor's invalidateAll() stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public SimpleInfoDialogNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 7 is the root plus the highest slot, 6. Unmatched ids leave their slots null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llBtn = (LinearLayout) bindings[2];
        this.llLeft = (LinearLayout) bindings[3];
        this.llRight = (LinearLayout) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        // Removes the marker tag, so this root fails bind()'s check from now on.
        this.root.setTag(null);
        this.tvLeft = (TextView) bindings[4];
        this.tvMessage = (TextView) bindings[1];
        this.tvRight = (TextView) bindings[6];
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag write, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts, so this returns true after construction and false once
        // executeBindings() has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static SimpleInfoDialogNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws a RuntimeException whose message includes the tag it
        // found.
        if (!"layout/simple_info_dialog_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleInfoDialogNewBinding(bindingComponent, view);
    }
}
