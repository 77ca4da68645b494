/*
 * Binds the fragment_yy_discounts_explain layout's root LinearLayout and its single id-tagged
 * img_back LinearLayout, mapping both in a two-slot mapBindings pass and tracking pending rebinds
 * in a lock-guarded flag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentYyDiscountsExplainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only one entry, R.id.img_back in slot 1, which is why the constructor asks for two slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout imgBack;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
    }

    public FragmentYyDiscountsExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Removing the inflation tag means a second bindView call on this same root finds no tag
        // and throws.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings treats any value other than 0 as pending. The value 1 is used
            // both after construction and after later invalidations.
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
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyDiscountsExplainBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        if ("layout/fragment_yy_discounts_explain_0".equals(view.getTag())) {
            return new FragmentYyDiscountsExplainBinding(bindingComponent, view);
        }
        // The thrown message ends with the tag found. For example, a root tagged for
        // fragment_yy_discounts would produce "view tag isn't correct on
        // view:layout/fragment_yy_discounts_0".
        throw new RuntimeException(str + view.getTag());
    }
}
