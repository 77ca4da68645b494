/*
 * Resolves an inflated user search screen into typed fields: a back image, a search bar with its
 * input and clear image, a label block with its recycler, and a result block whose swipe recycler
 * sits in a refresh container. mapBindings fills a 10-slot array from the nine ids in the static
 * table plus the root, and each field is a cast of one slot. bind checks the root's layout tag
 * first. dirtyFlags, under the instance lock, only marks a pending rebind.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garviro.plus.project_base_config.widget.SwipeRecyclerView;

public class FragmentUserSearchBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Nine ids fill slots 1 to 9; the root LinearLayout takes slot 0 without an id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView cleanImage;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView searchLabelRecycler;
    @NonNull
    public final SwipeRecyclerView searchResultRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    private long dirtyFlags;
    
    static {
        viewsWithIds = new SparseIntArray();
        FragmentUserSearchBinding.viewsWithIds.put(R.id.imageBack, 1);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.llSearch, 2);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.etSearch, 3);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.ivClean, 4);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.llLable, 5);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.rcSearchLable, 6);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.llResult, 7);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.refresh, 8);
        FragmentUserSearchBinding.viewsWithIds.put(R.id.rcSearchResult, 9);
    }
    
    public FragmentUserSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Example: R.id.rcSearchResult is slot 9 and is read as the project's SwipeRecyclerView,
        // while rcSearchLable at slot 6 is a plain RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, FragmentUserSearchBinding.includes, FragmentUserSearchBinding.viewsWithIds);
        this.searchInput = (EditText)bindings[3];
        this.backImage = (ImageView)bindings[1];
        this.cleanImage = (ImageView)bindings[4];
        this.labelLayout = (LinearLayout)bindings[5];
        this.resultLayout = (LinearLayout)bindings[7];
        this.searchLayout = (LinearLayout)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        // Removes the layout tag bind just matched, so bind cannot succeed twice on this root.
        this.rootLayout.setTag(null);
        this.searchLabelRecycler = (RecyclerView)bindings[6];
        this.searchResultRecycler = (SwipeRecyclerView)bindings[9];
        this.refreshLayout = (SwipeRefreshLayout)bindings[8];
        this.setRootTag(view);
        // Leaves dirtyFlags at 1 with a rebind requested, so hasPendingBindings is true right
        // after construction.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentUserSearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException with the tag text.
        if (!"layout/fragment_user_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserSearchBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroes the flag; this layout binds no values, so a rebind changes no view.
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
        // Requested after the lock is released.
        this.requestRebind();
    }
}
