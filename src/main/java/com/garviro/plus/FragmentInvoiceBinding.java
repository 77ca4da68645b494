/*
 * Caches typed references to the seven id-bearing views of the layout tagged
 * layout/fragment_invoice_0, among them a RecyclerView, all read from one array that the base
 * class fills from the root's view tree. invalidateAll, hasPendingBindings and executeBindings
 * share a flag word guarded by the instance lock. No pass ever writes to a view.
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

public class FragmentInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView contents;

    @NonNull
    public final TextView createAdd;

    @NonNull
    public final ImageView image;
    /**
     * Slot 0 of the mapped array; callers use getRoot() because this field is private.
     */
    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    public final RelativeLayout reTop;

    @NonNull
    public final RelativeLayout reVivi;

    @NonNull
    public final TextView tvTitle;

    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids take slots 1 to 7 with no gaps, leaving 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_vivi, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.contents, 6);
        sViewsWithIds.put(R.id.create_add, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 ;
        }
        requestRebind();
    }

    public FragmentInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is slot 7 plus one for the root; any id added to the table needs this size raised to
        // match.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.contents = (RecyclerView) bindings[6];
        this.createAdd = (TextView) bindings[7];
        this.image = (ImageView) bindings[5];
        this.mRootView = (RelativeLayout) bindings[0];
        // Drops the marker tag that bind looks for, so binding the same view twice throws.
        this.mRootView.setTag(null);
        this.reTop = (RelativeLayout) bindings[1];
        this.reVivi = (RelativeLayout) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass, leaving the flags at 1 until executeBindings clears them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInvoiceBinding(bindingComponent, view);
    }
}
