/*
 * Binds the car-brand selection screen's four id'd views and its root to typed fields. mapBindings
 * fills an array through the static table, and the constructor casts each slot. dirtyFlags is set
 * by invalidateAll and cleared by executeBindings under the same monitor. bind admits only a view
 * tagged with this layout's name.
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

public class FragmentCarBrandSelectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four ids take slots 1 to 4, and slot 0 holds the root, which gives the array size 5 used
        // below.
        sViewsWithIds.put(R.id.re_vivi, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.contents, 3);
        sViewsWithIds.put(R.id.create_add, 4);
    }

    // views
    @NonNull
    public final RecyclerView contents;
    @NonNull
    public final TextView createAdd;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout reVivi;
    // runtime
    @NonNull
    private final RelativeLayout rootLayout;
    // status
    private long dirtyFlags = -1L;

    public FragmentCarBrandSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast must match the widget type at that slot in the layout; a mismatch throws
        // ClassCastException here.
        this.contents = (RecyclerView) bindings[3];
        this.createAdd = (TextView) bindings[4];
        this.image = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag means a later bind on this view fails its tag check.
        this.rootLayout.setTag(null);
        this.reVivi = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The field starts at -1L; this lowers it to 1L, which is still nonzero and so still
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset under one lock, so hasPendingBindings() reports false until
            // invalidateAll() runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCarBrandSelectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag fails equals and falls through to the RuntimeException.
        if ("layout/fragment_car_brand_select_0".equals(view.getTag())) {
            return new FragmentCarBrandSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
