/*
 * Binds the fragment_store_get_code layout, which exposes only a title bar: its container, a back
 * image and a title text. Its root is a LinearLayout. The three ids occupy slots 1 to 3. The
 * constructor has mapBindings fill a four-slot array and casts each slot into a field. bind() is
 * the only path that checks the root's tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StoreGetCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tvTitleText;

    static {
        // Slot 0 is the root, and the title bar, back image and title text take slots 1 to 3.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public StoreGetCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll() stores 1. hasPendingBindings() treats either
        // value as pending.
        this.dirtyFlags = -1;
        // A length of 4 covers slots 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag that bind() checks, so the same view is not accepted twice.
        this.mboundView0.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.tvTitleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. The rebind request follows after the
            // lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Executes the bindings; this layout has no expressions, so only the flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag to 0 inside the lock makes hasPendingBindings() report false
            // until the next invalidateAll().
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreGetCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag fragment_store_get_code_0 passes. Anything else throws with the tag
        // in the message.
        if ("layout/fragment_store_get_code_0".equals(view.getTag())) {
            return new StoreGetCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
