/*
 * Wraps a layout with a LinearLayout root and five id-bearing views in typed fields, with no bound
 * variables. The static table maps each id to a slot from 1 to 5. The constructor fills a six-slot
 * array through the base class and casts each slot. bind() checks the root's layout tag first.
 * invalidateAll() sets mDirtyFlags, hasPendingBindings() tests it and executeBindings() clears it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentLabelBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageBack;
    /**
     * Slot 0 is cast to LinearLayout, so a root of another class in the layout makes the
     * constructor throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rcLabelShow;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvAdd, 4);
        sViewsWithIds.put(R.id.rcLabelShow, 5);
    }

    public FragmentLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Six slots: 0 for the root, and 1 to 5 for rlTitle, imageBack, tvTitle, tvAdd and
        // rcLabelShow.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rcLabelShow = (RecyclerView) bindings[5];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvAdd = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings() on another thread sees the bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags makes hasPendingBindings() false until the next invalidateAll().
            // No view is written.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag compares as unequal, so an untagged view throws too.
        if (!"layout/fragment_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLabelBinding(bindingComponent, view);
    }

}
