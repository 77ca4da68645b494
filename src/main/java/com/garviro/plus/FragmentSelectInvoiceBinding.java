/*
 * Looks up eight views, root included, once in the constructor through a seven-entry id map, and
 * exposes seven of them as public final fields. bind() guards construction with a tag check. The
 * three flag methods share one dirty-flag word under the object's lock, with no expressions to
 * evaluate.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSelectInvoiceBinding extends android.databinding.ViewDataBinding{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backImage;
    public final RecyclerView contentsList;
    public final TextView createAdd;
    public final ImageView image;
    private final RelativeLayout rootLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout viviLayout;
    public final TextView title;
    /**
     * Starts at -1 so the binding counts as pending before its first execute; the constructor then
     * sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 7 here, plus the root in slot 0, give the 8 passed to mapBindings.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_vivi, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.contents, 6);
        sViewsWithIds.put(R.id.create_add, 7);
    }

    public FragmentSelectInvoiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        Object[] os = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        backImage = (ImageView) os[2];
        // The view with id contents must be a support-library RecyclerView or this cast throws.
        contentsList = (RecyclerView) os[6];
        createAdd = (TextView) os[7];
        image = (ImageView) os[5];
        rootLayout = (RelativeLayout) os[0];
        // With the root's plain tag cleared, bind() on this same view would now throw.
        rootLayout.setTag(null);
        topLayout = (RelativeLayout) os[1];
        viviLayout = (RelativeLayout) os[4];
        title = (TextView) os[3];
        setRootTag(root);
        // Last step of construction; leaves the flags at 0x1.
        invalidateBindings();
    }

    public void invalidateBindings() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset to 0 under the lock; hasPendingBindings() reads false until the next
            // invalidateBindings().
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSelectInvoiceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is any other layout string, or none, gets a RuntimeException naming
        // that tag.
        if (!"layout/fragment_select_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectInvoiceBinding(bindingComponent, view);
    }
}
