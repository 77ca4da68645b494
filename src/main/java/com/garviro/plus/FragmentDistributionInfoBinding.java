/*
 * Wraps an inflated fragment_distribution_info layout so its views can be reached as typed fields
 * without repeated lookups. bind() checks the root view's layout tag and then constructs the
 * binding. The constructor lets the data-binding base class walk the view tree into an array
 * indexed by sViewsWithIds, casts each slot into a field, and then calls invalidateAll(). That
 * call requests a rebind, and executeBindings() later resets mDirtyFlags to 0, which is the only
 * thing hasPendingBindings() looks at.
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

public class FragmentDistributionInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true from construction until executeBindings() sets it to 0.
     * invalidateAll() later sets it back to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView backButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager mviewpager;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tagLayout, 4);
        sViewsWithIds.put(R.id.mviewpager, 5);
    }

    public FragmentDistributionInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is one root slot plus the five registered ids. A smaller count would leave
        // no room for index 5, which mviewpager reads.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mviewpager = (ViewPager) bindings[5];
        this.reTop = (RelativeLayout) bindings[1];
        this.tagLayout = (AutoTabLayout) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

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
        // The layout has no bound variables; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDistributionInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals() is called on the literal, so a null tag is handled: a view with no tag falls
        // through to the exception, whose message then ends in null.
        if ("layout/fragment_distribution_info_0".equals(view.getTag())) {
            return new FragmentDistributionInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
