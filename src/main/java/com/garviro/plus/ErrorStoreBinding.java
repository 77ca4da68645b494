/*
 * Holds typed references to the views of the fragment_error_store layout, looked up once when the
 * binding is built. The static table sViewsWithIds gives each view id a slot. The constructor
 * hands that table to mapBindings, which fills a 12-slot array, and then casts each slot into a
 * field. bind() is the entry point and checks the root's layout tag before constructing anything.
 * The layout has no binding expressions, so the flag methods only track whether a rebind is
 * pending, always under the instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ErrorStoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView iv1Image;
    @NonNull
    public final LinearLayout llLayout;
    /**
     * Nonzero means a rebind is pending. It is read and written only inside synchronized (this).
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rl1Layout;
    @NonNull
    public final RelativeLayout rl2Layout;
    @NonNull
    public final RelativeLayout rl3Layout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tv1Text;
    @NonNull
    public final TextView tvRepealText;
    @NonNull
    public final TextView tvRepealOKText;
    @NonNull
    public final TextView tvTitleText;

    static {
        // Slot 0 belongs to the root view, so the ids start at 1. The highest slot, 11, is why the
        // constructor asks for an array of length 12.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.ll1, 6);
        sViewsWithIds.put(R.id.rl1, 7);
        sViewsWithIds.put(R.id.rl2, 8);
        sViewsWithIds.put(R.id.rl3, 9);
        sViewsWithIds.put(R.id.tvRepeal, 10);
        sViewsWithIds.put(R.id.tvRepealOK, 11);
    }

    public ErrorStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets all bits. invalidateAll() at the end of the constructor replaces it with 1, and
        // hasPendingBindings() reports both as pending.
        this.dirtyFlags = -1;
        // The length passed here must be greater than every slot read below: slots 0 to 11 need at
        // least 12. If a view under one of these ids has a different type, its cast throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.iv1Image = (ImageView) bindings[4];
        this.llLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root that bind() checks, so passing this view to bind()
        // again no longer matches.
        this.mboundView0.setTag(null);
        this.rl1Layout = (RelativeLayout) bindings[7];
        this.rl2Layout = (RelativeLayout) bindings[8];
        this.rl3Layout = (RelativeLayout) bindings[9];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.tv1Text = (TextView) bindings[5];
        this.tvRepealText = (TextView) bindings[10];
        this.tvRepealOKText = (TextView) bindings[11];
        this.tvTitleText = (TextView) bindings[3];
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() only after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Executes the bindings; this layout has no expressions, so only the flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flag in one synchronized block makes hasPendingBindings()
            // return false until invalidateAll() runs again.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ErrorStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a tag equal to this layout's name is accepted. Any other tag, including null,
        // reaches the exception below, which puts the actual tag in its message.
        if ("layout/fragment_error_store_0".equals(view.getTag())) {
            return new ErrorStoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
