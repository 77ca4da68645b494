/*
 * Gives typed access to the views of the dialog_jsc_confirm_pay layout: a back image, a finish
 * label, a collect-price label, two linear layouts and two more labels. The static table ranks
 * seven view ids into slots 1 to 7. The constructor casts the array that mapBindings fills into
 * those fields, and bind() accepts only a root tagged with this layout. invalidateAll() and
 * executeBindings() set and clear one lock-guarded dirty field, and no view content is written
 * during binding.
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

public class DialogJscConfirmPayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout llOpenOwnPay;
    @NonNull
    public final LinearLayout llOwnPay;
    @NonNull
    public final TextView tvCollectPrice;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvKeepAccount;
    @NonNull
    public final TextView tvOwnPayWay;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() is already true before invalidateAll() runs.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0 is taken by the root, so these seven ids use 1 to 7 and the array below has 8
        // entries.
        viewsWithIds.put(R.id.imgBack, 1);
        viewsWithIds.put(R.id.tvFinish, 2);
        viewsWithIds.put(R.id.tvCollectPrice, 3);
        viewsWithIds.put(R.id.llOpenOwnPay, 4);
        viewsWithIds.put(R.id.llOwnPay, 5);
        viewsWithIds.put(R.id.tvOwnPayWay, 6);
        viewsWithIds.put(R.id.tvKeepAccount, 7);
    }

    public DialogJscConfirmPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.imgBack = (ImageView) bindings[1];
        this.llOpenOwnPay = (LinearLayout) bindings[4];
        this.llOwnPay = (LinearLayout) bindings[5];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping so the layout string no longer sits on the view.
        this.rootView.setTag(null);
        this.tvCollectPrice = (TextView) bindings[3];
        this.tvFinish = (TextView) bindings[2];
        this.tvKeepAccount = (TextView) bindings[7];
        this.tvOwnPayWay = (TextView) bindings[6];
        setRootTag(root);
        // Runs after every field is set; it replaces the initial -1 with 1 and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, so the initial -1 and the 1 set by invalidateAll()
        // both give true.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Copies and clears the flags in one locked step, so hasPendingBindings() stays false until the next invalidateAll().
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogJscConfirmPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view also throws, since equals(null) is false.
        if (!"layout/dialog_jsc_confirm_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogJscConfirmPayBinding(bindingComponent, view);
    }
}
