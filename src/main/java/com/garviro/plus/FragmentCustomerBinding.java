/*
 * Wraps an inflated fragment_customer view tree and gives typed access to its title bar, more
 * link, search row with icon and text, tab strip, divider and page container. The constructor has
 * mapBindings place each view in a slot by id, casts the slots to their fields, clears the root's
 * marker tag and stores the binding on the root. It finishes with invalidateAll(), so a rebind is
 * pending right after construction. No view is driven by data, so rebinding only clears the dirty
 * flag.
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

public class FragmentCustomerBinding extends ViewDataBinding {
  
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMore, 3);
        sViewsWithIds.put(R.id.rlSearch, 4);
        sViewsWithIds.put(R.id.imageSearch, 5);
        sViewsWithIds.put(R.id.edtCarType, 6);
        sViewsWithIds.put(R.id.tagLayout, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    // views
    @NonNull
    public final TextView edtCarType;
    @NonNull
    public final ImageView imageSearch;
    /**
     * Typed as plain View, so the divider in slot 8 may be any widget.
     */
    @NonNull
    public final View line;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The initial -1 is replaced with 0x1 by the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public FragmentCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 10 holds the root and slots 1 to 9. An id missing from the tree leaves its
        // slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.edtCarType = (TextView) bindings[6];
        this.imageSearch = (ImageView) bindings[5];
        this.line = (View) bindings[8];
        this.root = (RelativeLayout) bindings[0];
        // The root's unkeyed tag is cleared, so bind() on this same root would now throw.
        this.root.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tagLayout = (AutoTabLayout) bindings[7];
        this.tvMore = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, and the base class schedules executeBindings().
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks the same object that the writers use, so the value read is current.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags to 0 under the same lock hasPendingBindings() uses, so hasPendingBindings() reports false until the next
     * invalidateAll().
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static FragmentCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag or another layout's tag throws here instead of being wrapped.
        if (!"layout/fragment_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerBinding(bindingComponent, view);
    }
}
