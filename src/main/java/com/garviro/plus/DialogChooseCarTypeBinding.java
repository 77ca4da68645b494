/*
 * Wraps an inflated dialog_choose_car_type view tree and gives typed access to its label, cancel
 * icon, a list view, a confirm text and three views typed only as View. The constructor maps the
 * views into 8 slots by id, casts each one to its field and leaves the root tagged with this
 * binding. It then calls invalidateAll(), so a rebind is pending from the start. Later rebinds
 * only clear the dirty flag, because no view takes a value from data.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogChooseCarTypeBinding extends ViewDataBinding {
  
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids map to slots 1 to 7. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.imageCancel, 2);
        sViewsWithIds.put(R.id.recyclerViewCarType, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
        sViewsWithIds.put(R.id.cancelView, 5);
        sViewsWithIds.put(R.id.confirmView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    // views
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RecyclerView recyclerViewCarType;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final android.view.View cancelView;
    @NonNull
    public final android.view.View confirmView;
    /**
     * This has a different id from recyclerViewCarType (slot 7 versus slot 3). It is cast only to
     * View, so it stays a separate field.
     */
    @NonNull
    public final android.view.View recyclerView;

    /**
     * Has all bits set until invalidateAll() in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseCarTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 8 covers the root and slots up to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageCancel = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root, so this root no longer passes bind()'s tag
        // check.
        this.root.setTag(null);
        this.recyclerViewCarType = (RecyclerView) bindings[3];
        this.tvConfirm = (TextView) bindings[4];
        this.tvLabel = (TextView) bindings[1];
        this.cancelView = (android.view.View) bindings[5];
        this.confirmView = (android.view.View) bindings[6];
        this.recyclerView = (android.view.View) bindings[7];
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduling in the base class does not run while this
        // binding is locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so it sees the latest set or clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogChooseCarTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This throws a RuntimeException naming the tag, rather than returning null.
        if (!"layout/dialog_choose_car_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseCarTypeBinding(bindingComponent, view);
    }
}
