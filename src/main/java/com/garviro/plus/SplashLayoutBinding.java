/*
 * Binds the splash layout tagged "layout/splash_layout_0". The constructor fills a three-slot
 * array via mapBindings, keeps the root RelativeLayout and two id'd children as typed fields, and
 * marks itself dirty. With no expressions, executeBindings() only clears the flags that
 * markDirty() sets.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SplashLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.realcontent_parent, 1);
        sViewsWithIds.put(R.id.ivSplash, 2);
    }

    @NonNull
    public final ImageView splashImage;
    @NonNull
    public final FrameLayout contentParent;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings() stays true until executeBindings() runs once.
     */
    private long dirtyFlags = -1;
    public SplashLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, realcontent_parent at 1 and ivSplash at 2. Each cast below
        // must match the view type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.splashImage = (ImageView) bindings[2];
        this.contentParent = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Overwrites the initial -1 with 1; a single nonzero bit is enough for
            // hasPendingBindings() to report true.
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
    public static SplashLayoutBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the equals test rather than throwing NullPointerException, and reaches
        // the RuntimeException like any mismatched tag.
        if (!"layout/splash_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashLayoutBinding(bindingComponent, view);
    }
}
