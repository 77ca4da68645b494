/*
 * Gives the fragment_car_history layout's root and nine ID-tagged views typed public fields: a
 * title bar, labels, a CircleImageView, a SwipeRefreshLayout, a ProgressActivity and a
 * RecyclerView. bind() checks that the view's tag names this layout before constructing. The
 * constructor casts each slot of the array filled by mapBindings into its field, in no required
 * order. A lock-guarded dirtyFlags value ties invalidateAll, hasPendingBindings and
 * executeBindings together. With no bound variables, a rebind only resets that value.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

/**
 * DataBinder binder for the <code>layout/fragment_car_history_0</code> layout file.
 */
public class FragmentCarHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine IDs take slots 1 to 9 and the root takes slot 0, hence the count of 10 given to
        // mapBindings. A new ID needs a new slot here, a larger count and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvCarBrand, 4);
        sViewsWithIds.put(R.id.tvCarNumber, 5);
        sViewsWithIds.put(R.id.imageCarBrand, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.loading_progress, 8);
        sViewsWithIds.put(R.id.rcHistoryCar, 9);
    }
    // views
    @NonNull
    public final ImageView imageBack;
    /**
     * Typed as the project's CircleImageView (slot 6, R.id.imageCarBrand), so the layout element
     * must be that class or the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final CircleImageView imageCarBrand;
    /**
     * Slot 8, R.id.loading_progress, cast to the library's ProgressActivity. A different element
     * type in the layout fails at construction, not at use.
     */
    @NonNull
    public final ProgressActivity loadingProgress;
    @NonNull
    public final RecyclerView rcHistoryCar;
    /**
     * Comes from R.id.refresh (slot 7), not an ID named after the field.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView carBrandText;
    @NonNull
    public final TextView carNumberText;
    /**
     * Slot 1 (R.id.rlTitle); slot 3 (R.id.tvTitle) feeds titleText.
     */
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Begins at -1L, so every bit is set and a pending pass is reported until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentCarHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means this binding observes no objects and registers no change
        // listeners.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.imageCarBrand = (CircleImageView) bindings[6];
        this.loadingProgress = (ProgressActivity) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout-name tag from the root so that bind() cannot match this view a second
        // time.
        this.rootLayout.setTag(null);
        this.rcHistoryCar = (RecyclerView) bindings[9];
        this.refreshLayout = (SwipeRefreshLayout) bindings[7];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.carBrandText = (TextView) bindings[4];
        this.carNumberText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. hasPendingBindings stays true until
        // that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a flag set on another thread
        // is visible here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCarHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, ends in the RuntimeException below, and the tag is
        // printed in its message.
        if ("layout/fragment_car_history_0".equals(view.getTag())) {
            return new FragmentCarHistoryBinding(bindingComponent, view);

        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }

}
