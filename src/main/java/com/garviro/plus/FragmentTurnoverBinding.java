/*
 * Binds the turnover layout's RelativeLayout root, its top bar, back image and XRecyclerView to
 * typed fields from one mapBindings call. bindView checks the root's layout tag before
 * constructing. Afterwards only a dirty flag changes: markAllDirty sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentTurnoverBinding extends ViewDataBinding {

    /**
     * Null, so there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three ids to slots 1 to 3; the root takes slot 0 without an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout reTop;
    /**
     * XRecyclerView from R.id.tu_content, slot 3; the cast fails if that id names another view
     * type.
     */
    @NonNull
    public final XRecyclerView tuContent;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1; the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentTurnoverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root plus the three mapped ids.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.back = ((ImageView) bindings[2]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.reTop = ((RelativeLayout) bindings[1]);
        this.tuContent = ((XRecyclerView) bindings[3]);
        setRootTag(view);
        // Leaves a rebind pending until executeBindings runs.
        markAllDirty();
    }

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tu_content, 3);
    }

    /**
     * The flag is written under the lock; requestRebind runs after the lock is released.
     */
    public void markAllDirty() {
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
        // Clears the flag without updating any view, which is all a rebind pass does here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @NonNull
    public static FragmentTurnoverBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/fragment_turnover_0".equals(view.getTag())) {
            return new FragmentTurnoverBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
