/*
 * Wraps the inflated layout tagged "layout/fragment_takepriceing_0". bind() checks that tag, then
 * the constructor casts the slots of a 7-slot array from mapBindings into typed fields such as
 * contentsList and titleText. Slot 0 is the root and slots 1 to 6 come from the id table.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the instance
 * lock, and executeBindings writes to no view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentTakepriceingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_vivi, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.contents, 6);
    }
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout viviLayout;
    @NonNull
    public final TextView titleText;

    public FragmentTakepriceingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[6];
        this.imageView = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after bind() has checked it and the slots are filled. A repeat
        // bind() on the same view then throws.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.viviLayout = (RelativeLayout) bindings[4];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This -1 lasts only until the constructor's invalidateAll() sets 1. Any nonzero value is
     * reported as pending.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is copied and zeroed together under the lock, so an invalidateAll() on
            // another thread is either cleared here or remains pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTakepriceingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A null or different tag throws with the found tag in the message, before any cast is
        // attempted.
        if(tag == null || !"layout/fragment_takepriceing_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentTakepriceingBinding(bindingComponent, view);
    }

}
