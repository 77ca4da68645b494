/*
 * Gives typed access to the views of the map search screen: a title bar, a text entry field, and a
 * result list inside a SmartRefreshLayout. A static id-to-slot table drives a single tree walk in
 * the constructor, and each filled slot is cast into a field. The layout has no variables, so the
 * rebind cycle only raises and clears one dirty flag. bind() checks the root's layout tag before
 * anything is built.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMapSearchBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so ids are numbered from 1. For example, R.id.ams_et
        // takes slot 3, which the constructor casts to EditText as searchEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.ams_et, 3);
        sViewsWithIds.put(R.id.ams_back, 4);
        sViewsWithIds.put(R.id.ams_srl, 5);
        sViewsWithIds.put(R.id.ams_rv, 6);
    }

    @NonNull
    public final TextView backText;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout titleLayout;
    private long dirtyFlags = -1;

    public FragmentMapSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 7 because the highest slot used is 6, plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backText = (TextView) bindings[4];
        this.searchEdit = (EditText) bindings[3];
        this.resultList= (RecyclerView) bindings[6];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.backButton = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is slot 0. Clearing its tag stops this view from passing bind()'s tag check
        // again.
        this.rootLayout.setTag(null);
        this.titleLayout= (RelativeLayout) bindings[1];
        setRootTag(root);
        // The constructor leaves the binding marked dirty and a rebind requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMapSearchBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws before a half-mapped binding can be built.
        if (!"layout/fragment_map_search_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentMapSearchBinding(bindingComponent, root);
    }
}
