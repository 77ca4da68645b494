/*
 * Holds references to the seven views of one layout: a top bar with a back image, a title and a
 * search image, plus a SwipeRefreshLayout and a RecyclerView. The constructor maps six ids to
 * slots 1 to 6, with the root at slot 0, and casts each slot into a field. A locked dirty-flag
 * long is set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports
 * whether it is nonzero. A tag-checked bind method builds instances.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MyTakePriceBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backButton;
    /**
     * Starts at -1; invalidateAll sets it to 1, and executeBindings zeroes it under the instance
     * lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView myContentRecyclerView;
    @NonNull
    public final ImageView myImageSearch;
    @NonNull
    public final RelativeLayout reTopLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    static {
        // Slot numbers must match the constructor's indexes, e.g. R.id.back is slot 2 and becomes
        // backButton.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.my_image_search, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.my_contentes, 6);
    }

    public MyTakePriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are requested: six mapped ids plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout-name tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.myContentRecyclerView = (RecyclerView) bindings[6];
        this.myImageSearch = (ImageView) bindings[4];
        this.reTopLayout = (RelativeLayout) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[5];
        this.titleText = (TextView) bindings[3];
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
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MyTakePriceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and leads to the RuntimeException below.
        if ("layout/fragment_mytakeprice_0".equals(view.getTag())) {
            return new MyTakePriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
