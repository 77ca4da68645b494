/*
 * Gives typed access to the views of the dialog_open_order_type layout: three linear layouts, a
 * relative layout with an open-order label, and five views typed only as View. The static table
 * gives ten ids slots 1 to 10. The constructor casts the eleven-entry array from mapBindings into
 * those fields, and bind() checks the root's layout tag first. The root is a LinearLayout and is
 * itself a public field. A lock-guarded dirty field is set by invalidateAll() and cleared by
 * executeBindings().
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogOpenOrderTypeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llLayouttSon;
    @NonNull
    public final LinearLayout llScan;
    @NonNull
    public final RelativeLayout rlOpenOrder;
    @NonNull
    public final TextView tvOpenOrder;
    /**
     * Public, so callers can reach the root directly; the constructor clears its tag.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed as plain View, so the casts below succeed whatever view class the layout uses for
     * these five ids.
     */
    @NonNull
    public final android.view.View cancel;
    @NonNull
    public final android.view.View firstType;
    @NonNull
    public final android.view.View mask;
    @NonNull
    public final android.view.View panel;
    @NonNull
    public final android.view.View secondType;
    private long dirtyFlags = -1;

    static {
        // Slot 0 is the root; the ten ids here take 1 to 10, and secondType at 10 sets the array
        // size of 11.
        viewsWithIds.put(R.id.llLayouttSon, 1);
        viewsWithIds.put(R.id.llInput, 2);
        viewsWithIds.put(R.id.llScan, 3);
        viewsWithIds.put(R.id.rlOpenOrder, 4);
        viewsWithIds.put(R.id.tvOpenOrder, 5);
        viewsWithIds.put(R.id.cancel, 6);
        viewsWithIds.put(R.id.firstType, 7);
        viewsWithIds.put(R.id.mask, 8);
        viewsWithIds.put(R.id.panel, 9);
        viewsWithIds.put(R.id.secondType, 10);
    }

    public DialogOpenOrderTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.llInput = (LinearLayout) bindings[2];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootView.setTag(null);
        this.llLayouttSon = (LinearLayout) bindings[1];
        this.llScan = (LinearLayout) bindings[3];
        this.rlOpenOrder = (RelativeLayout) bindings[4];
        this.tvOpenOrder = (TextView) bindings[5];
        this.cancel = (android.view.View) bindings[6];
        this.firstType = (android.view.View) bindings[7];
        this.mask = (android.view.View) bindings[8];
        this.panel = (android.view.View) bindings[9];
        this.secondType = (android.view.View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before requestRebind(), so hasPendingBindings() reports true.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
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
    public static DialogOpenOrderTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_open_order_type_0".equals(view.getTag())) {
            // Untagged views fail too, since equals(null) is false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOpenOrderTypeBinding(bindingComponent, view);
    }
}
