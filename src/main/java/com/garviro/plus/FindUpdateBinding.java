/*
 * Binds the find-update layout, an OK text and two lists, to typed fields. bind checks the root's
 * layout tag before constructing; the constructor maps the four slots and clears the root tag. A
 * lock-guarded flag marks whether a rebind is due: invalidateAll sets it to 1 and requests one,
 * and executeBindings returns it to 0.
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
import android.widget.TextView;

public class FindUpdateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.tvOk maps to slot 1, R.id.rcUpFindTop to 2 and R.id.rcUpFindBom to 3; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOk, 1);
        sViewsWithIds.put(R.id.rcUpFindTop, 2);
        sViewsWithIds.put(R.id.rcUpFindBom, 3);
    }

    @NonNull
    public final RecyclerView bottomRecyclerView;
    @NonNull
    public final RecyclerView topRecyclerView;
    @NonNull
    public final TextView okText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set at start; the constructor's invalidateAll then lowers it to 1.
     */
    private long mDirtyFlags = -1;

    public FindUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 (R.id.rcUpFindBom) feeds bottomRecyclerView and slot 2 feeds topRecyclerView.
        this.bottomRecyclerView = (RecyclerView) bindings[3];
        this.topRecyclerView = (RecyclerView) bindings[2];
        this.okText = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static FindUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; otherwise a RuntimeException reports
        // the tag that was found.
        if ("layout/fragment_find_update_0".equals(view.getTag())) {
            return new FindUpdateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit set here is what hasPendingBindings tests.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Reading and clearing both happen inside one lock hold.
            mDirtyFlags = 0;
        }
    }
}
