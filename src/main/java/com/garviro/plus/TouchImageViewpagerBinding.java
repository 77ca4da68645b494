/*
 * Binds the touchimage viewpager layout's views to typed fields: an action bar with a cancel text,
 * an ExtendedViewPager and three TextViews. bindView checks the root's tag before the constructor
 * reads all slots from one mapBindings call keyed by the static table. After that only a dirty
 * flag changes, set by markAllDirty, read by hasPendingBindings and cleared by executeBindings.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.ExtendedViewPager;

public class TouchImageViewpagerBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six id entries at slots 1 to 6; the root at slot 0 has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * TextView from R.id.cancel, slot 2, cast as TextView even though it is named like an action.
     */
    @NonNull
    public final TextView cancel;
    /**
     * From R.id.touchImage_viewpager_ActionBar, slot 1.
     */
    @NonNull
    public final RelativeLayout touchImageViewpagerActionBar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvDirection;
    @NonNull
    public final TextView tvProblem;
    @NonNull
    public final TextView tvRemarks;
    /**
     * ExtendedViewPager from R.id.view_pager, slot 3; the cast fails if that id holds another
     * type.
     */
    @NonNull
    public final ExtendedViewPager viewPager;

    /**
     * Initial -1 is replaced by 1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TouchImageViewpagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Seven slots: the root at 0 plus six mapped ids.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes,
                sViewsWithIds);
        this.cancel = ((TextView) bindings[2]);
        this.touchImageViewpagerActionBar = ((RelativeLayout) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the root's tag so setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        this.tvDirection = ((TextView) bindings[6]);
        this.tvProblem = ((TextView) bindings[5]);
        this.tvRemarks = ((TextView) bindings[4]);
        this.viewPager = ((ExtendedViewPager) bindings[3]);
        setRootTag(view);
        // Leaves a rebind pending until executeBindings clears the flag.
        markAllDirty();
    }

    static {
        sViewsWithIds.put(R.id.touchImage_viewpager_ActionBar, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tv_remarks, 4);
        sViewsWithIds.put(R.id.tv_problem, 5);
        sViewsWithIds.put(R.id.tv_direction, 6);
    }

    /**
     * Writes the flag under the lock, then requests the rebind after releasing it.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flag in one locked step; no view is changed.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static TouchImageViewpagerBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A null tag makes equals return false, so the
        // method throws.
        if ("layout/touchimage_viewpager_0".equals(view.getTag())) {
            return new TouchImageViewpagerBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
