/*
 * Binds the six views of the fragment_take_price_car_tyoe layout: a root RelativeLayout, a second
 * RelativeLayout, an ImageView, a TextView, an AutoTabLayout and a ViewPager. The constructor
 * fills the fields from a six-slot array built by mapBindings, attaches this binding to the root
 * and sets one dirty flag, which executeBindings clears since nothing is bound by expression.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

public class FragmentTakePriceCarTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, which is nonzero, so a pending pass is reported until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    static {
        // R.id.vieapger maps to slot 5, read below as the ViewPager field; each slot here must
        // match a cast in the constructor.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tagLayout, 4);
        sViewsWithIds.put(R.id.vieapger, 5);
    }

    public FragmentTakePriceCarTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.tagLayout = (AutoTabLayout) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        markDirtyAndRebind();
    }

    /**
     * Flag is set under the lock; requestRebind runs after the lock is released.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTakePriceCarTypeBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The accepted tag must match this exact string, spelling included; anything else throws
        // below.
        if ("layout/fragment_take_price_car_tyoe_0".equals(view.getTag())) {
            return new FragmentTakePriceCarTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
