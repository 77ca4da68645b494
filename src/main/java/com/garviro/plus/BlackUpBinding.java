/*
 * Binds the three views of the fragment_black_up layout, a RecyclerView, an ImageView and a
 * RelativeLayout, found once from the root view. Three ids map to slots 1 to 3, mapBindings fills
 * a 4-slot array, and the constructor casts each slot. dirtyFlags is the only changing state; the
 * rebind cycle sets it and clears it without touching any view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BlackUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView contentsView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout reViviLayout;
    /**
     * Nonzero from the start. markDirty in the constructor replaces it with 1, and executeBindings
     * sets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        // Three ids take slots 1 to 3 and the root takes slot 0, which is why mapBindings is given
        // 4.
        viewsWithIds.put(R.id.re_vivi, 1);
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.contents, 3);
    }

    public BlackUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.contentsView = (RecyclerView) bindings[3];
        this.imageView = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag has served its purpose once mapBindings has run, so it is cleared here.
        this.rootLayout.setTag(null);
        this.reViviLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Requests the first pass once all fields are filled.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
            // Clearing the flags makes hasPendingBindings return false until the next markDirty.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BlackUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted, and a null tag compares unequal.
        if ("layout/fragment_black_up_0".equals(view.getTag())) {
            return new BlackUpBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
