/*
 * Binds a LinearLayout root and five child views, among them a SmartRefreshLayout and two
 * RecyclerViews, into final fields in one mapBindings pass. The id table gives each view a slot,
 * and the constructor casts those slots in turn. A dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings records whether a rebind is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YyBalanceListFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final RecyclerView balanceList;
    @NonNull
    public final LinearLayout imgBack;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Held as a plain View, so any widget type at backButton passes the cast.
     */
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    static {
        VIEW_ID_MAP.put(R.id.img_back, 1);
        VIEW_ID_MAP.put(R.id.refreshLayout, 2);
        VIEW_ID_MAP.put(R.id.balance_list, 3);
        VIEW_ID_MAP.put(R.id.backButton, 4);
        VIEW_ID_MAP.put(R.id.recyclerView, 5);
    }

    public YyBalanceListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Six slots for the root and ids 1 to 5; the count must be raised whenever an id is added
        // to the table.
        Object[] bindings = mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_ID_MAP);
        this.balanceList = (RecyclerView) bindings[3];
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.backButton = (android.view.View) bindings[4];
        // This and balanceList are two distinct RecyclerViews, read from slots 5 and 3.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(view);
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock pairs with the write in invalidateAll, so hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static YyBalanceListFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_yy_balance_list_0".equals(view.getTag())) {
            return new YyBalanceListFragmentBinding(bindingComponent, view);
        }
        // The message carries the offending tag, which shows as null for an untagged view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
