/*
 * Gives typed access to the fragment_yy_fqa layout: a RecyclerView, a LinearLayout, an ImageView,
 * a TextView and the root. bind() checks the root's tag. The constructor fills a 5-slot array,
 * casts each slot into a field and marks the binding dirty. dirtyFlags, guarded by the instance
 * lock, links markDirty(), hasPendingBindings() and executeBindings(). Nothing is bound to data.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YyFqaBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids with indices 1 to 4; with slot 0 for the root, mapBindings gets 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    /**
     * Filled from id fqa_list in slot 3; the field name and the layout id are spelled differently.
     */
    @NonNull
    public final RecyclerView faqList;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView phoneHit;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_more, 2);
        sViewsWithIds.put(R.id.fqa_list, 3);
        sViewsWithIds.put(R.id.phone_hit, 4);
    }

    public YyFqaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 must exceed every index in the static block, whose highest is 4 for phone_hit.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.faqList = (RecyclerView) bindings[3];
        this.imgBack = (LinearLayout) bindings[1];
        this.imgMore = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag bind() tested, before setRootTag(root) links the root to this binding.
        this.rootLayout.setTag(null);
        this.phoneHit = (TextView) bindings[4];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Overwrites the flag with 1, whatever its earlier value, and requestRebind() then
            // follows outside the lock.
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
            // Resetting to 0 is the only effect; the local copy serves no purpose without bound
            // variables.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static YyFqaBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag except "layout/fragment_yy_fqa_0", including null, ends in the RuntimeException
        // below.
        if ("layout/fragment_yy_fqa_0".equals(view.getTag())) {
            return new YyFqaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
