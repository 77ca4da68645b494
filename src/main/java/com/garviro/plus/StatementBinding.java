/*
 * Binds the layout tagged "layout/fragment_statement_0", which holds a top RelativeLayout, an
 * ImageView and a RecyclerView. mapBindings fills four slots from the view tree, and the
 * constructor casts them into fields and marks the binding dirty. executeBindings() only clears
 * the dirty flags, because the layout binds no expressions.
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

public class StatementBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are resource ids and values are bindings[] indices: re_top is 1, mback 2 and
        // st_content 3, with 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.mback, 2);
        sViewsWithIds.put(R.id.st_content, 3);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RecyclerView statementRecycler;

    /**
     * -1 sets every bit, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    public StatementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The plain tag on the root is cleared after mapBindings has read it; setRootTag(root)
        // below then links this binding to the root.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.statementRecycler = (RecyclerView) bindings[3];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass that calls executeBindings().
        requestRebind();
    }
    // Reports whether the dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StatementBinding bind(@NonNull View view,
                                        @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws RuntimeException before any cast can fail on a view
        // of the wrong type.
        if (!"layout/fragment_statement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatementBinding(bindingComponent, view);
    }
}
