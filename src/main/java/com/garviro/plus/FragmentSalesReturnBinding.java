/*
 * Wraps an inflated sales-return list layout with a header, a search image and a swipe-to-refresh
 * container that holds a RecyclerView. The constructor maps the tree once through mapBindings into
 * seven slots and casts each one into a field. The dirty flag is set by markAllDirty, reported by
 * hasPendingBindings and cleared by executeBindings, each under this object's lock. bind checks
 * the root's layout tag before it builds a binding.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSalesReturnBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.image_search, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.contents, 6);
    }

    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    private long mDirtyFlags = -1L;

    public FragmentSalesReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus six ID slots, so adding a mapped view means raising this
        // size as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[6];
        this.searchImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        // The cast needs the view with ID refresh to be the support-library SwipeRefreshLayout,
        // the class imported here. A view of another class throws ClassCastException.
        this.refreshLayout = (SwipeRefreshLayout) bindings[5];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1 and markAllDirty sets it to 1, so this returns true until
            // executeBindings resets it to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSalesReturnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails the check as well as a wrong one, and the exception message then
        // shows null.
        if (!"layout/fragment_sales_return_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSalesReturnBinding(bindingComponent, view);
    }
}
