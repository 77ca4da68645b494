/*
 * Binds the order screen's six mapped views to typed fields: a top bar with back and search
 * images, a title, an AutoTabLayout and a ViewPager. The constructor casts slots from a 7-slot
 * array produced by mapBindings, tags the root and schedules a pass. executeBindings clears the
 * lock-guarded dirty word without changing any view.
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

public class FragmentMyOrderBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 by id, with the root at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final ImageView imageSearch;
    @NonNull
    private final RelativeLayout rootLayout;
    public final RelativeLayout reTop;
    public final AutoTabLayout tagLayout;
    public final TextView tvTitle;
    /**
     * Field and id share the spelling vieapger; the field is filled from slot 6 as a ViewPager.
     */
    public final ViewPager vieapger;
    /**
     * Pending-pass bits guarded by the instance lock.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id re_top is written with an underscore and fills the field reTop.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.image_search, 4);
        sViewsWithIds.put(R.id.tagLayout, 5);
        sViewsWithIds.put(R.id.vieapger, 6);
    }

    public FragmentMyOrderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 leaves every bit set until invalidateAll narrows it.
        this.dirtyFlags = -1;
        // 7 slots: six ids plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.imageSearch = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag the static bind matched.
        this.rootLayout.setTag(null);
        this.reTop = (RelativeLayout) bindings[1];
        this.tagLayout = (AutoTabLayout) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.vieapger = (ViewPager) bindings[6];
        setRootTag(root);
        // Marks the binding dirty with 0x1 and schedules its first pass.
        invalidateAll();
    }

    /**
     * Sets 0x1 under the lock and calls requestRebind after leaving it.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyOrderBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_order_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new FragmentMyOrderBinding(bindingComponent, view);
    }
}
