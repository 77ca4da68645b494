/*
 * The smallest binding in this set: besides the root, it maps the single view img_back into the
 * LinearLayout field imgBack. bind() checks the root's tag. The constructor then fills a 2-slot
 * array, clears the root tag, links the root to the binding and marks it dirty. Rebinding only
 * clears dirtyFlags under the instance lock.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class YyFaqTowBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
    }

    public YyFaqTowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 is img_back; no other slots exist.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag bind() tested; setRootTag(root) then links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Any nonzero value counts as pending, so writing 1 is enough to make
            // hasPendingBindings() true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Only the reset matters here, because the layout has no bound variables.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static YyFaqTowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, leads to the RuntimeException below.
        if ("layout/fragment_yy_faq_tow_0".equals(view.getTag())) {
            return new YyFaqTowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
