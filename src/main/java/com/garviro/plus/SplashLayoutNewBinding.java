/*
 * Binds the splash layout tagged "layout/splash_layout_new_0", which has the same ids as the plain
 * splash binding plus a ViewPager slot. The constructor maps four slots from the view tree, casts
 * them into fields, clears the root's plain tag and requests a first rebind. executeBindings() has
 * no views to update and only resets the dirty flags.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SplashLayoutNewBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must agree with the bindings[] indices in the constructor: viewPageImg
        // is 2 and so becomes splashPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.realcontent_parent, 1);
        sViewsWithIds.put(R.id.viewPageImg, 2);
        sViewsWithIds.put(R.id.ivSplash, 3);
    }

    @NonNull
    public final ImageView splashImage;
    @NonNull
    public final FrameLayout contentParent;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager splashPager;

    /**
     * -1 leaves every bit set, so hasPendingBindings() reports true before the first executeBindings().
     */
    private long dirtyFlags = -1;
    public SplashLayoutNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.splashImage = (ImageView) bindings[3];
        this.contentParent = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.splashPager = (ViewPager) bindings[2];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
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
        // Flags are read and zeroed in one locked step, so a concurrent markDirty() is either
        // consumed by this pass or left pending for the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SplashLayoutNewBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this tag is accepted; anything else, null included, throws
        // RuntimeException.
        if (!"layout/splash_layout_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashLayoutNewBinding(bindingComponent, view);
    }
}
