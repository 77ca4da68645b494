/*
 * Wraps an inflated dialog_jsc_choose_category view tree and gives typed access to its finish text
 * and its WheelView picker. The constructor maps three slots by id (the root, the text and the
 * wheel), clears the root's marker tag, stores the binding on the root and marks it dirty. The
 * dirty flag is the only state, and it is guarded by the lock on this object.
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

import com.contrarywind.view.WheelView;

public class DialogJscChooseCategoryBinding extends ViewDataBinding {
  
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids map to slots 1 and 2. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvFinish, 1);
        sViewsWithIds.put(R.id.wheelView, 2);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final WheelView wheelView;

    /**
     * Starts with all bits set until the constructor's invalidateAll() sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogJscChooseCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 3 is the root plus slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clearing the marker makes a later bind() on this root throw.
        this.root.setTag(null);
        this.tvFinish = (TextView) bindings[1];
        this.wheelView = (WheelView) bindings[2];
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing here makes hasPendingBindings() report false until invalidateAll() runs again.
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogJscChooseCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact marker tag is refused with a RuntimeException.
        if (!"layout/dialog_jsc_choose_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogJscChooseCategoryBinding(bindingComponent, view);
    }
}
