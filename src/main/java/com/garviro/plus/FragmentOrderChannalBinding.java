package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zhy.autolayout.widget.AutoTabLayout;

/**
 * Binds the fragment_order_channal layout, which holds an AutoTabLayout and a ViewPager under a
 * LinearLayout root.
 */
public class FragmentOrderChannalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final AutoTabLayout tagLayout;

    @NonNull
    public final ViewPager viewPager;

    private long mDirtyFlags = -1L;
    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.tagLayout, 1);
        viewsWithIds.put(com.garviro.plus.R.id.viewPager, 2);
    }

    public FragmentOrderChannalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 allows slots 0 to 2: the root, tagLayout and viewPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagLayout = (AutoTabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        setAllDirty();
    }

    public void setAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is taken under the lock that executeBindings() uses to clear the flags. This gives a
        // consistent 64-bit value, which plain long reads across threads do not guarantee.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen together under the lock. Flags set after this point
        // stay set for the next hasPendingBindings() check.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderChannalBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from layout's ID and tag defined in layout.
        String tagId = "layout/fragment_order_channal_0";
        Object tag = view.getTag();
        if (tagId.equals(tag)) {
            return new FragmentOrderChannalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
