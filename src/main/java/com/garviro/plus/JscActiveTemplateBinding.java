/*
 * Binds the views of the layout tagged layout/fragment_jsc_active_template_0 to typed fields, with
 * no data expressions. bind() checks the root view's tag and then calls the constructor. The
 * constructor asks mapBindings to fill an 11-slot array using the id-to-slot table from the static
 * block, casts each slot into its field, and marks the binding dirty. dirtyFlags is the only state
 * that changes: markDirty sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the object's lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JscActiveTemplateBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView buyText;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView surplusNumText;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.tvSurplusNum, 4);
        viewsWithIds.put(R.id.tvUnit, 5);
        viewsWithIds.put(R.id.space, 6);
        viewsWithIds.put(R.id.tvBuy, 7);
        viewsWithIds.put(R.id.refresh, 8);
        viewsWithIds.put(R.id.recyclerView, 9);
        viewsWithIds.put(R.id.llEmpty, 10);
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public JscActiveTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The value is nonzero from the start, so hasPendingBindings() already reports true before
        // markDirty() runs below.
        this.dirtyFlags = -1;
        // The 11 slots cover indices 0 through 10: the root in 0 plus the ten ids from
        // viewsWithIds. Each cast below must match the view class the layout declares at that id,
        // or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 11, includes, viewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.emptyLayout = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view. If the root is the view given to bind(), a later
        // bind() on that same view fails the tag check.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.refreshLayout = (SwipeRefreshLayout) bindings[8];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.space = (Space) bindings[6];
        this.buyText = (TextView) bindings[7];
        this.surplusNumText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.unitText = (TextView) bindings[5];
        setRootTag(view);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // This assigns rather than ORs, so the -1 set by the constructor becomes 1. requestRebind() then
            // runs without the lock held.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @NonNull
    public static JscActiveTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with no tag gives false here instead of
        // a NullPointerException. It then falls through to the exception, whose message shows
        // "null".
        if ("layout/fragment_jsc_active_template_0".equals(view.getTag())) {
            return new JscActiveTemplateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
