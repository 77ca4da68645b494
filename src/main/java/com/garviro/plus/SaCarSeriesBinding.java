/*
 * Wraps the views of the fragment_sa_car_series layout, which has a title bar over a RecyclerView,
 * in typed fields and binds no data. The static id table gives mapBindings a slot for each view.
 * The constructor casts the slots and clears the root's layout tag. The dirty-flag trio lets the
 * binding library schedule and detect a pass, which only resets the flag. bind checks the root's
 * tag before construction and throws on a mismatch.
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

public class SaCarSeriesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are array slots. The root takes 0, so four ids use 1 to 4 and the array size
        // passed below is 5.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);

    }

    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Every bit is set until the constructor calls invalidateAll, which sets it to 1.
     */
    private long dirtyFlags = -1L;

    public SaCarSeriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // Every cast must match the layout's view class for that id, or creation fails with
        // ClassCastException.
        this.imageBack = (ImageView) os[2];
        this.root = (RelativeLayout) os[0];
        // The tag is cleared after mapBindings has used it. A later bind on this same view
        // therefore sees a null tag and throws.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) os[4];
        this.rlTitle = (RelativeLayout) os[1];
        this.tvTitle = (TextView) os[3];
        setRootTag(view);
        // A rebind is scheduled immediately, so hasPendingBindings reports true until the library
        // runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass consists only of this reset.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static SaCarSeriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root tagged for the simple-name-list layout fails here even though its
        // view ids match.
        if (!"layout/fragment_sa_car_series_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaCarSeriesBinding(bindingComponent, view);
    }
}
