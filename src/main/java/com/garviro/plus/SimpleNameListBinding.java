/*
 * Gives typed access to the views of the fragment_simple_name_list layout: a title row, a back
 * view, a title text and a RecyclerView. The layout has no data bindings. mapBindings places each
 * id's view in the array slot from the static table, and the constructor casts those slots into
 * the fields. The dirty flag starts set and is cleared by executeBindings after requestRebind.
 * bind accepts a view only when its tag names this layout.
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

public class SimpleNameListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers from 1 to 4, with 0 for the root, give the array size of 5 used in the
        // constructor. A new id needs the next slot and a larger size.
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
     * Starts as -1, with all bits set. invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public SimpleNameListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // The slots match the table: 2 for imageBack, 0 for the root, 4 for recyclerView, 1 for
        // rlTitle and 3 for tvTitle.
        this.imageBack = (ImageView) os[2];
        this.root = (RelativeLayout) os[0];
        // This runs after mapBindings has read the tag. With the tag now null, bind rejects this
        // view if it is passed in again.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) os[4];
        this.rlTitle = (RelativeLayout) os[1];
        this.tvTitle = (TextView) os[3];
        setRootTag(view);
        // A pass is pending from this point until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still pending; executeBindings is the only place
            // that sets it to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static SimpleNameListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws RuntimeException instead of returning a binding.
        if (!"layout/fragment_simple_name_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleNameListBinding(bindingComponent, view);
    }
}
