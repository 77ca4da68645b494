/*
 * Gives typed access to the fragment_factory_order_list layout as public fields. It holds fourteen
 * id-tagged views, among them a SwipeRefreshLayout, a RecyclerView, an EditText, a CheckedTextView
 * and a plain View. bind() confirms the root's tag before construction. The constructor maps a
 * 15-slot array, casts each slot and marks itself dirty. markDirty(), hasPendingBindings() and
 * executeBindings() coordinate only through the locked dirtyFlags field. No data is bound, so
 * rebinding leaves the views untouched.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FactoryOrderListBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so the binding is pending from the start. After executeBindings() zeroes it,
     * only markDirty() makes it nonzero again.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final CheckedTextView ctv;
    @NonNull
    public final EditText edtCarType;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final LinearLayout llAllUpload;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvAllOrder;
    @NonNull
    public final TextView tvLabelAll;
    @NonNull
    public final TextView tvUploadAll;
    /**
     * Typed as a plain View, so the cast in the constructor accepts whatever widget the layout
     * uses for id view.
     */
    @NonNull
    public final View view;

    static {
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.rlTop, 2);
        sViewsWithIds.put(R.id.tvAllOrder, 3);
        sViewsWithIds.put(R.id.rlSearch, 4);
        sViewsWithIds.put(R.id.imageSearch, 5);
        sViewsWithIds.put(R.id.edtCarType, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.llAllUpload, 10);
        sViewsWithIds.put(R.id.llCheck, 11);
        sViewsWithIds.put(R.id.ctv, 12);
        sViewsWithIds.put(R.id.tvLabelAll, 13);
        sViewsWithIds.put(R.id.tvUploadAll, 14);
    }

    public FactoryOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, hence the 0.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ctv = (CheckedTextView) bindings[12];
        this.edtCarType = (EditText) bindings[6];
        this.imageSearch = (ImageView) bindings[5];
        this.llAllUpload = (LinearLayout) bindings[10];
        this.llCheck = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind() tested; setRootTag(root) a few statements later ties the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        // Slot numbers match the static block exactly: refresh comes from slot 8 because
        // R.id.refresh was put with 8, and recyclerView comes from slot 9.
        this.refresh = (SwipeRefreshLayout) bindings[8];
        this.rlSearch = (RelativeLayout) bindings[4];
        this.rlTop = (RelativeLayout) bindings[2];
        this.space = (Space) bindings[1];
        this.tvAllOrder = (TextView) bindings[3];
        this.tvLabelAll = (TextView) bindings[13];
        this.tvUploadAll = (TextView) bindings[14];
        this.view = (View) bindings[7];
        setRootTag(root);
        markDirty();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() after releasing it.
     */
    public void markDirty() {
        synchronized (this) {
            // Overwrites any prior value. Repeated calls leave the flag at 1, but each call still
            // requests a rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Both -1 and 1 return true here; only executeBindings() brings the flag back to
                // 0.
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Only the reset matters: the local copy is never consulted since no variable bits
            // exist.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FactoryOrderListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this layout's string exactly; anything else, including null, reaches
        // the throw with the actual tag in its message.
        if ("layout/fragment_factory_order_list_0".equals(view.getTag())) {
            return new FactoryOrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
