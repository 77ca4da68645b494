/*
 * Gives typed access to the views of one inflated layout. A static table maps view ids to slots.
 * The constructor walks the view tree once through mapBindings and casts each slot into a final
 * field, and a dirty flag records whether a rebind is pending. bindView is the entry point and
 * rejects a view whose tag names another layout. No data is bound, so executeBindings only clears
 * the flag.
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

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class ByOrderInfoFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 10 are used and slot 0 is
     * left for the root.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final CircleImageView imageCarBrand;
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll; 1 means a full rebind is queued, 0 means bound.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rcMaintain;
    @NonNull
    public final RelativeLayout rlTimeShow;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvCarModel;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvPlate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    static {
        VIEW_ID_MAP.put(R.id.rlTitle, 1);
        VIEW_ID_MAP.put(R.id.imageBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.imageCarBrand, 4);
        VIEW_ID_MAP.put(R.id.tvPlate, 5);
        VIEW_ID_MAP.put(R.id.tvCarModel, 6);
        VIEW_ID_MAP.put(R.id.rlTimeShow, 7);
        VIEW_ID_MAP.put(R.id.tvTime, 8);
        VIEW_ID_MAP.put(R.id.tvLine, 9);
        VIEW_ID_MAP.put(R.id.rcMaintain, 10);
    }

    public ByOrderInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The count 11 is the highest slot, 10, plus one; an id missing from the inflated layout
        // leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_ID_MAP);
        this.imageBack = (ImageView) bindings[2];
        // The cast needs the layout to declare this view as a CircleImageView, or the constructor
        // throws ClassCastException.
        this.imageCarBrand = (CircleImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rcMaintain = (RecyclerView) bindings[10];
        this.rlTimeShow = (RelativeLayout) bindings[7];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvCarModel = (TextView) bindings[6];
        this.tvLine = (TextView) bindings[9];
        this.tvPlate = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[3];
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
        // Reading and zeroing under one lock means an invalidateAll arriving later sets the flag
        // again and is not lost.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ByOrderInfoFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_by_order_info_0".equals(view.getTag())) {
            return new ByOrderInfoFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
