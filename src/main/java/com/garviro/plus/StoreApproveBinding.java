/*
 * Exposes the views of the fragment_store_approve layout: a title bar, share and info text, the
 * approve and back texts, an error text and two info images. The static table places twelve view
 * ids in slots 1 to 12. The constructor has mapBindings fill a 13-slot array and casts each slot
 * into a field. bind() is the entry point and checks the root's tag. The layout has no binding
 * expressions, so invalidateAll(), hasPendingBindings() and executeBindings() only set, read and
 * clear one flag under the instance lock.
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

public class StoreApproveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView iv1Image;
    @NonNull
    public final ImageView ivInfoImage;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Nonzero means a rebind is pending.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tv1Text;
    @NonNull
    public final TextView tvBackApproveText;
    @NonNull
    public final TextView tvErrorText;
    @NonNull
    public final TextView tvInfoShowText;
    @NonNull
    public final TextView tvOKApproveText;
    @NonNull
    public final TextView tvShareInfoText;
    @NonNull
    public final TextView tvTitleText;

    static {
        // The ids are listed in slot order 1 to 12. The constructor reads them in a different
        // order, but each field reads only its own slot.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvShareInfo, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.llInfo, 7);
        sViewsWithIds.put(R.id.ivInfoShow, 8);
        sViewsWithIds.put(R.id.tvOKApprove, 9);
        sViewsWithIds.put(R.id.tvBackApprove, 10);
        sViewsWithIds.put(R.id.tvInfoShow, 11);
        sViewsWithIds.put(R.id.tvError, 12);
    }

    public StoreApproveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit. invalidateAll() at the end of the constructor stores 1, and either
        // value counts as pending.
        this.dirtyFlags = -1;
        // 13 is the smallest length covering slots 0 to 12. The largest, slot 12, is read into
        // tvErrorText.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.iv1Image = (ImageView) bindings[5];
        // ivInfoImage comes from slot 8, which is R.id.ivInfoShow. tvInfoShowText comes from slot
        // 11, which is R.id.tvInfoShow.
        this.ivInfoImage = (ImageView) bindings[8];
        this.infoLayout = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's layout tag, so bind() stops matching this view.
        this.mboundView0.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.tv1Text = (TextView) bindings[6];
        this.tvBackApproveText = (TextView) bindings[10];
        this.tvErrorText = (TextView) bindings[12];
        this.tvInfoShowText = (TextView) bindings[11];
        this.tvOKApproveText = (TextView) bindings[9];
        this.tvShareInfoText = (TextView) bindings[4];
        this.tvTitleText = (TextView) bindings[3];
        // Called after all fields are assigned, so the binding is complete before any rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the single pending flag under the lock shared with hasPendingBindings() and executeBindings(). requestRebind() runs after the
     * lock is released.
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
            // Returns true after invalidateAll() until executeBindings() has reset the flag.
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
            // Zeroing the flag inside the lock keeps the read and the reset atomic with respect to
            // invalidateAll().
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreApproveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact string match. A null tag or any other layout's tag leads to the exception.
        if ("layout/fragment_store_approve_0".equals(view.getTag())) {
            return new StoreApproveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
