/*
 * Holds typed references to the views of the fragment_mk_two_project layout: a title bar with a
 * back image and a title, a SwipeRefreshLayout around a RecyclerView, and a confirm button. The
 * constructor maps the root and six ids into 7 slots, casts them into final fields, clears the
 * root tag, registers the binding on the root and ends with invalidateAll(). State is one
 * dirtyFlags long, locked on the instance, that moves from -1 to 0x1 in the constructor and to 0
 * when executeBindings() runs.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MkTwoProjectFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids in slots 1 to 6. Slot 0 is reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rcLiveShow, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView liveShowRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;

    /**
     * -1 until the constructor's invalidateAll() call writes 0x1.
     */
    private long dirtyFlags = -1;

    /**
     * The 0 in the super call means no variables are observed.
     */
    public MkTwoProjectFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots = root plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[6];
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.liveShowRecycler = (RecyclerView) bindings[5];
        // The refresh id has to hold a SwipeRefreshLayout for this cast to pass.
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        // Registers this binding on its root view.
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Marks one pending bit (0x1) under the lock. requestRebind() is called only after the lock is released,
     * so it does not run while holding this object's monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set: -1 before invalidateAll() first runs, 0x1 after invalidateAll(), and 0 after executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags to 0 under the lock. Nothing else happens.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }



    /**
     * Throws RuntimeException, naming the tag it found, unless the view carries this layout's
     * marker tag.
     */
    @NonNull
    public static MkTwoProjectFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mk_two_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MkTwoProjectFragmentBinding(bindingComponent, view);
    }

}
