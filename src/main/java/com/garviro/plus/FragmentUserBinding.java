/*
 * Turns an inflated user list screen into typed fields: a search bar and more text, title and
 * customer recycler views, a swipe-to-refresh container, a swipe recycler and a progress view.
 * mapBindings fills a 12-slot array from the ids in the static table plus the root, and the
 * constructor casts each slot into its field. bind checks the root's layout tag first. The dirty
 * word shared by invalidateAll, hasPendingBindings and executeBindings only records that a rebind
 * is pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.SwipeRecyclerView;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class FragmentUserBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final ProgressActivity loadingProgress;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SwipeRecyclerView searchRecycler;
    @NonNull
    public final RecyclerView titleRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final android.support.v7.widget.RecyclerView customerRecyclerView;
    @NonNull
    public final ProgressActivity emptyView;
    @NonNull
    public final android.view.View moreButton;
    @NonNull
    public final android.view.View searchButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView titleRecyclerView;
    /**
     * Set to -1 at construction, then 1 by invalidateAll; zero means no rebind is pending.
     */
    private long dirtyFlags;
    
    static {
        viewsWithIds = new SparseIntArray();
        FragmentUserBinding.viewsWithIds.put(R.id.tvMore, 1);
        FragmentUserBinding.viewsWithIds.put(R.id.llSearch, 2);
        FragmentUserBinding.viewsWithIds.put(R.id.rcUserTitle, 3);
        FragmentUserBinding.viewsWithIds.put(R.id.refresh, 4);
        FragmentUserBinding.viewsWithIds.put(R.id.loading_progress, 5);
        FragmentUserBinding.viewsWithIds.put(R.id.rcUserCount, 6);
        FragmentUserBinding.viewsWithIds.put(R.id.customerRecyclerView, 7);
        FragmentUserBinding.viewsWithIds.put(R.id.moreButton, 9);
        FragmentUserBinding.viewsWithIds.put(R.id.searchButton, 10);
        FragmentUserBinding.viewsWithIds.put(R.id.titleRecyclerView, 11);
    }
    
    public FragmentUserBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // The 12 slots cover the root at 0 up to the highest mapped slot, 11.
        final Object[] bindings = mapBindings(bindingComponent, view, 12, FragmentUserBinding.includes, FragmentUserBinding.viewsWithIds);
        this.searchLayout = (LinearLayout)bindings[2];
        this.loadingProgress = (ProgressActivity)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's layout tag after bind's check has used it, so bind fails on that view
        // if it is called again.
        this.rootLayout.setTag(null);
        // rcUserCount, slot 6, is read as a SwipeRecyclerView, so that view in the layout must be
        // one.
        this.searchRecycler = (SwipeRecyclerView)bindings[6];
        // titleRecycler (rcUserTitle, slot 3) and titleRecyclerView (slot 11) are two different
        // views.
        this.titleRecycler = (RecyclerView)bindings[3];
        this.refreshLayout = (SwipeRefreshLayout)bindings[4];
        this.moreText = (TextView)bindings[1];
        this.customerRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        // Reads slot 5 again, so emptyView and loadingProgress are the same ProgressActivity
        // object.
        this.emptyView = (ProgressActivity) bindings[5];
        this.moreButton = (android.view.View) bindings[9];
        this.searchButton = (android.view.View) bindings[10];
        this.titleRecyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Throws a RuntimeException naming the actual tag when the view was not inflated from
     * fragment_user, so a wrong layout fails here rather than at a cast.
     */
    @NonNull
    public static FragmentUserBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        // Only resets the flag; nothing here sets view content.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
