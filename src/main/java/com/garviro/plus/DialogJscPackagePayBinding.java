/*
 * Gives typed access to the views of the dialog_jsc_package_pay layout: a title, a close image, a
 * package-name label, two payment-option rows each with a label, a price label and a confirm
 * button. The static table gives nine view ids slots 1 to 9. The constructor casts the ten-entry
 * array filled by mapBindings into those fields, and bind() requires the root's layout tag.
 * Binding keeps only a lock-guarded dirty field, which executeBindings() resets without writing to
 * any view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogJscPackagePayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnConfirmPay;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout llAlipay;
    @NonNull
    public final LinearLayout llWxPay;
    /**
     * Private, unlike the other view fields; the constructor only uses it to clear the root's tag.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvAliPay;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final TextView tvPayTitle;
    @NonNull
    public final TextView tvPkgName;
    @NonNull
    public final TextView tvWxPay;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() is true even before the constructor's invalidateAll() call.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0 belongs to the root; llWxPay at 4 and tvWxPay at 5 come out as bindings[4] and
        // bindings[5] in the constructor.
        viewsWithIds.put(R.id.tvPayTitle, 1);
        viewsWithIds.put(R.id.imgClose, 2);
        viewsWithIds.put(R.id.tvPkgName, 3);
        viewsWithIds.put(R.id.llWxPay, 4);
        viewsWithIds.put(R.id.tvWxPay, 5);
        viewsWithIds.put(R.id.llAlipay, 6);
        viewsWithIds.put(R.id.tvAliPay, 7);
        viewsWithIds.put(R.id.tvPayPrice, 8);
        viewsWithIds.put(R.id.btnConfirmPay, 9);
    }

    public DialogJscPackagePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 covers the root slot plus nine ids, the highest being btnConfirmPay at 9.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.btnConfirmPay = (Button) bindings[9];
        this.imgClose = (ImageView) bindings[2];
        this.llAlipay = (LinearLayout) bindings[6];
        this.llWxPay = (LinearLayout) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvAliPay = (TextView) bindings[7];
        this.tvPayPrice = (TextView) bindings[8];
        this.tvPayTitle = (TextView) bindings[1];
        this.tvPkgName = (TextView) bindings[3];
        this.tvWxPay = (TextView) bindings[5];
        // Links this binding to the root view after the root's own tag was nulled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and then calls requestRebind(). hasPendingBindings() is true until executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means pending, so -1 and 1 both read as true, and only executeBindings() turns
        // it false.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogJscPackagePayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without a tag also fails, since equals(null) is false.
        if (!"layout/dialog_jsc_package_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogJscPackagePayBinding(bindingComponent, view);
    }
}
