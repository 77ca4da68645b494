/*
 * Wraps the views of the fragment_yy_bill_info layout in typed fields, reading them once from the
 * root. Ten ids map to slots 1 to 10. mapBindings fills an 11-slot array, and the constructor
 * casts each slot, including one custom CircleImageView. The only state is dirtyFlags: markDirty
 * sets it under a lock and requests a rebind, and executeBindings clears it. bind is the way in,
 * and it checks the root's layout tag first.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class BillInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final CircleImageView billImage;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView payStateText;
    @NonNull
    public final TextView payTimeText;
    @NonNull
    public final TextView payTypeText;
    @NonNull
    public final TextView payTypeValueText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Begins nonzero. The constructor's markDirty then sets it to 1, and only executeBindings
     * brings it back to 0.
     */
    private long dirtyFlags = -1;

    static {
        // Ten ids take slots 1 to 10, and the root takes slot 0. Together they give the 11 passed
        // to mapBindings.
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.bill_img, 2);
        viewsWithIds.put(R.id.bill_source, 3);
        viewsWithIds.put(R.id.bill_money, 4);
        viewsWithIds.put(R.id.bill_pay_state, 5);
        viewsWithIds.put(R.id.bill_pay_time, 6);
        viewsWithIds.put(R.id.bill_pay_type, 7);
        viewsWithIds.put(R.id.bill_pay_type_text, 8);
        viewsWithIds.put(R.id.bill_number, 9);
        viewsWithIds.put(R.id.bill_remark, 10);
    }

    public BillInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        // CircleImageView is this project's own widget class. The layout must use that class, or a
        // subclass, at bill_img, or this cast throws.
        this.billImage = (CircleImageView) bindings[2];
        this.moneyText = (TextView) bindings[4];
        this.numberText = (TextView) bindings[9];
        this.payStateText = (TextView) bindings[5];
        this.payTimeText = (TextView) bindings[6];
        this.payTypeText = (TextView) bindings[7];
        this.payTypeValueText = (TextView) bindings[8];
        this.remarkText = (TextView) bindings[10];
        this.sourceText = (TextView) bindings[3];
        this.backLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a complete binding.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // True while dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resets the flags to zero, which flips hasPendingBindings to false. There are no
            // views to update.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BillInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A mismatched or null tag skips construction and falls through to the exception below.
        if ("layout/fragment_yy_bill_info_0".equals(view.getTag())) {
            return new BillInfoBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
