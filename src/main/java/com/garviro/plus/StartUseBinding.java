/*
 * Binds the layout tagged "layout/fragment_start_use_0", exposing a RelativeLayout container, an
 * ImageView and a RecyclerView. The constructor lets mapBindings fill four slots from the view
 * tree, casts each into a field, clears the root's plain tag and marks the binding dirty.
 * executeBindings() only zeroes the flags again, because no view is bound to an expression.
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

public class StartUseBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // re_vivi, image and contents take slots 1 to 3, which the constructor reads back as
        // vivLayout, imageView and contentRecycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_vivi, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.contents, 3);
    }

    @NonNull
    public final RecyclerView contentRecycler;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout vivLayout;

    /**
     * Every bit starts set, so hasPendingBindings() stays true until executeBindings() first runs.
     */
    private long dirtyFlags = -1;
    public StartUseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the three ids plus slot 0 for the root RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentRecycler = (RecyclerView) bindings[3];
        this.imageView = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vivLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Replaces whatever flags were set with the single bit 1; hasPendingBindings() only
            // tests for nonzero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Reports whether the dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StartUseBinding bind(@NonNull View view,
                                       @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side turns a missing tag into a plain mismatch, so it throws
        // RuntimeException rather than NullPointerException.
        if (!"layout/fragment_start_use_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartUseBinding(bindingComponent, view);
    }
}
