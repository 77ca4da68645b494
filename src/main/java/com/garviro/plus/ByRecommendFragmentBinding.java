/*
 * Wraps a layout's root view with final fields for eleven of its child views, found by id in one
 * pass of mapBindings and cast to their widget types. The view-id table fixes which slot each view
 * lands in, and the constructor reads those same slots. A long dirty flag, guarded by the object's
 * lock, is set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports
 * whether it is nonzero.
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

public class ByRecommendFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCarBrand;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rcMaintain;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvCarModel;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvPlate;
    @NonNull
    public final TextView tvPop;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slot numbers must agree with the indexes read in the constructor; swapping two here
        // without changing the casts would hand a field the wrong view or fail the cast.
        VIEW_ID_MAP.put(R.id.rlTitle, 1);
        VIEW_ID_MAP.put(R.id.imageBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.tvPlate, 4);
        VIEW_ID_MAP.put(R.id.imageCarBrand, 5);
        VIEW_ID_MAP.put(R.id.tvCarModel, 6);
        VIEW_ID_MAP.put(R.id.tvTime, 7);
        VIEW_ID_MAP.put(R.id.tvLine, 8);
        VIEW_ID_MAP.put(R.id.rcMaintain, 9);
        VIEW_ID_MAP.put(R.id.tvPop, 10);
        VIEW_ID_MAP.put(R.id.tvFinish, 11);
    }

    public ByRecommendFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local fields are passed because the binding observes no fields.
        super(bindingComponent, view, 0);
        // Twelve slots: the root at 0 plus the eleven mapped ids at 1 through 11.
        Object[] bindings = mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_ID_MAP);
        this.imageBack = (ImageView) bindings[2];
        this.imageCarBrand = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag held the layout marker read by mapBindings; it is cleared before
        // setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.rcMaintain = (RecyclerView) bindings[9];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvCarModel = (TextView) bindings[6];
        this.tvFinish = (TextView) bindings[11];
        this.tvLine = (TextView) bindings[8];
        this.tvPlate = (TextView) bindings[4];
        this.tvPop = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next frame collapse into one pass.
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
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ByRecommendFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_by_recommend_0".equals(view.getTag())) {
            return new ByRecommendFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
