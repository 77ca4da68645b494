/*
 * Holds typed references to the views of the layout tagged "layout/fragment_order_list_0", among
 * them a SwipeRefreshLayout, a RecyclerView and a CheckedTextView, and binds no data to them.
 * mapBindings fills 9 slots from the static ID table, and the constructor casts each slot into a
 * field. The dirty flag then passes from invalidateAll to executeBindings under the instance lock.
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final CheckedTextView ctv;
    @NonNull
    public final LinearLayout llAllUpload;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final TextView tvLabelAll;
    @NonNull
    public final TextView tvUploadAll;
    @NonNull
    public final View view;

    static {
        // Slot numbers are the indices the constructor reads. For example, R.id.ctv maps to 6, and
        // bindings[6] is cast to CheckedTextView.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.llAllUpload, 4);
        sViewsWithIds.put(R.id.llCheck, 5);
        sViewsWithIds.put(R.id.ctv, 6);
        sViewsWithIds.put(R.id.tvLabelAll, 7);
        sViewsWithIds.put(R.id.tvUploadAll, 8);
    }

    public FragmentOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is eight IDs plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ctv = (CheckedTextView) bindings[6];
        this.llAllUpload = (LinearLayout) bindings[4];
        this.llCheck = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which carried the layout name checked in bind.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refresh = (SwipeRefreshLayout) bindings[2];
        this.tvLabelAll = (TextView) bindings[7];
        this.tvUploadAll = (TextView) bindings[8];
        this.view = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass, and hasPendingBindings reads it under the
            // same lock.
            this.mDirtyFlags = 1;
        }
        // Leads to executeBindings, which returns the flag to zero.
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
            // Both steps share one lock, so an invalidateAll from another thread cannot slip in
            // between the read and the reset.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or with no tag, fails this check and gets the
        // exception.
        if ("layout/fragment_order_list_0".equals(view.getTag())) {
            return new FragmentOrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
