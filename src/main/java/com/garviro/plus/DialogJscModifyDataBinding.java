/*
 * Gives typed access to the views of the dialog_jsc_modify_data layout: a description label,
 * reduce and add labels, two edit texts and a confirm label. The static table assigns six view ids
 * slots 1 to 6. The constructor lets mapBindings fill a seven-entry array and casts each slot into
 * its field. bind() rejects roots without this layout's tag. A single dirty field, guarded by the
 * instance lock, is set by invalidateAll() and cleared by executeBindings().
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogJscModifyDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etInput;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvReduce;
    @NonNull
    private final RelativeLayout rootView;
    private long dirtyFlags = -1;

    static {
        // tvReduce in slot 2 and tvAdd in slot 5 come out as bindings[2] and bindings[5] below;
        // slot 0 is the root.
        viewsWithIds.put(R.id.tvDesc, 1);
        viewsWithIds.put(R.id.tvReduce, 2);
        viewsWithIds.put(R.id.etNum, 3);
        viewsWithIds.put(R.id.etInput, 4);
        viewsWithIds.put(R.id.tvAdd, 5);
        viewsWithIds.put(R.id.tvConfirm, 6);
    }

    public DialogJscModifyDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is one root slot plus the six table ids, the highest being tvConfirm at 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.etInput = (EditText) bindings[4];
        this.etNum = (EditText) bindings[3];
        this.rootView = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done.
        this.rootView.setTag(null);
        this.tvAdd = (TextView) bindings[5];
        this.tvConfirm = (TextView) bindings[6];
        this.tvDesc = (TextView) bindings[1];
        this.tvReduce = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The write is locked like the reads in hasPendingBindings() and executeBindings(), so
            // those calls see it.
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

    /**
     * Clears the flags under the lock, so hasPendingBindings() returns false until invalidateAll() sets bit 0 again.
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
    public static DialogJscModifyDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check comes first, so a mismatched view never reaches the constructor's casts; a
        // missing tag also fails, since equals(null) is false.
        if (!"layout/dialog_jsc_modify_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogJscModifyDataBinding(bindingComponent, view);
    }
}
