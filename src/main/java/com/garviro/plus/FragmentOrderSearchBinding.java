/*
 * Binds the layout tagged "layout/fragment_order_search_0" to typed fields, including an
 * AutoTabLayout from the autolayout library and a ViewPager, with no expression bindings. A static
 * table pairs ten view IDs with slots, and mapBindings fills an 11-slot array from the inflated
 * tree. The constructor then casts each slot into its field before queuing a first pass.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

public class FragmentOrderSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText edtCarType;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageScan;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * Assigned by casting bindings[8], so the view with ID tagLayout must be an AutoTabLayout.
     */
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final TextView tvLabelResult;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    static {
        // Slot 0 belongs to the root. For example, edtCarType takes slot 6, and the constructor
        // reads bindings[6] for it.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlSearch, 4);
        sViewsWithIds.put(R.id.imageSearch, 5);
        sViewsWithIds.put(R.id.edtCarType, 6);
        sViewsWithIds.put(R.id.imageScan, 7);
        sViewsWithIds.put(R.id.tagLayout, 8);
        sViewsWithIds.put(R.id.tvLabelResult, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }

    public FragmentOrderSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: ten table IDs plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.edtCarType = (EditText) bindings[6];
        this.imageBack = (ImageView) bindings[2];
        this.imageScan = (ImageView) bindings[7];
        this.imageSearch = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout-name tag has served its purpose for bind and is cleared.
        this.rootLayout.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tagLayout = (AutoTabLayout) bindings[8];
        this.tvLabelResult = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[10];
        // Keys this binding onto the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            // A nonzero value means pending, and only executeBindings sets it back to zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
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
            // The read and the reset happen under one lock, so a parallel invalidateAll is either
            // consumed by this pass or left pending for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null tag as well as for another layout's name.
        if ("layout/fragment_order_search_0".equals(view.getTag())) {
            return new FragmentOrderSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
