/*
 * Provides the discounts_list RecyclerView and the img_back container of the fragment_yy_discounts
 * layout as fields, with the root LinearLayout kept private. The constructor gathers the views in
 * a three-slot mapBindings pass, attaches the binding to the root and marks it dirty. bindView is
 * the tag-checked way to build one from an existing root.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentYyDiscountsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView discountsList;
    /**
     * img_back is a LinearLayout here, not an ImageView, so code using it must treat it as a
     * ViewGroup.
     */
    @NonNull
    public final LinearLayout imgBack;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.discounts_list, 2);
    }

    public FragmentYyDiscountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Per the static table, slot 1 is img_back and slot 2 is discounts_list. Slot 0 is the
        // root.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.discountsList = (RecyclerView) bindings[2];
        this.imgBack = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock pairs with the assignment in invalidateAll, so
            // hasPendingBindings sees either the pending state or the cleared one.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyDiscountsBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        if ("layout/fragment_yy_discounts_0".equals(view.getTag())) {
            return new FragmentYyDiscountsBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
