/*
 * Gives typed access to the views of the dialog_edit_label layout: a title, a label input, a
 * label-number text and a confirm button. Slots come from the static id table, and the constructor
 * casts each mapped slot into its field. bind() only builds an instance for a root tagged with
 * this layout's name. executeBindings() only clears the dirty field and sets no view content.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogEditLabelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText edtLabel;
    @NonNull
    public final TextView tvLabelNumber;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    private final RelativeLayout rootView;
    private long dirtyFlags = -1;

    static {
        // tvTitleName takes slot 1 and btnConfirm slot 4, so mapBindings is asked for 5 slots,
        // slot 0 being the root.
        viewsWithIds.put(R.id.tvTitleName, 1);
        viewsWithIds.put(R.id.edtLabel, 2);
        viewsWithIds.put(R.id.tvLabelNumber, 3);
        viewsWithIds.put(R.id.btnConfirm, 4);
    }

    public DialogEditLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // Fields are filled in name order, not slot order; each cast reads its own slot, so the
        // order does not matter. A cast throws ClassCastException if the layout puts a different
        // view class under that id.
        this.btnConfirm = (Button) bindings[4];
        this.edtLabel = (EditText) bindings[2];
        this.rootView = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping has read the tree.
        this.rootView.setTag(null);
        this.tvLabelNumber = (TextView) bindings[3];
        this.tvTitleName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Written under the same lock that hasPendingBindings() and executeBindings() take, so each of them sees the latest value.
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
    public static DialogEditLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the string exactly; any other tag, or none, throws before a binding
        // is made.
        if (!"layout/dialog_edit_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEditLabelBinding(bindingComponent, view);
    }
}
