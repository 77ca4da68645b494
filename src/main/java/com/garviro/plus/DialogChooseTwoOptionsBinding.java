/*
 * Gives typed access to the views of the dialog_choose_two_options layout: an option row, two
 * option labels and a cancel label. The static block gives each view id an array slot. The
 * constructor lets mapBindings fill an array of those slots from the inflated tree and casts each
 * slot into its field. bind() checks the root's layout tag before building anything. A one-bit
 * dirty field, read and written under the instance lock, is set by invalidateAll() and cleared by
 * executeBindings(), and binding writes nothing into the views.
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

public class DialogChooseTwoOptionsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llOption;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOption1;
    @NonNull
    public final TextView tvOption2;
    @NonNull
    private final RelativeLayout rootView;
    private long dirtyFlags = -1;

    static {
        // Slots start at 1 because mapBindings keeps slot 0 for the root; with tvCancel in slot 4,
        // the array needs 5 entries, the count passed below.
        viewsWithIds.put(R.id.llOption, 1);
        viewsWithIds.put(R.id.tvOption1, 2);
        viewsWithIds.put(R.id.tvOption2, 3);
        viewsWithIds.put(R.id.tvCancel, 4);
    }

    public DialogChooseTwoOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.llOption = (LinearLayout) bindings[1];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done, so the view no longer holds the layout
        // string.
        this.rootView.setTag(null);
        this.tvCancel = (TextView) bindings[4];
        this.tvOption1 = (TextView) bindings[2];
        this.tvOption2 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before calling requestRebind(), so hasPendingBindings() then reports true.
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
    public static DialogChooseTwoOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails too, because equals(null) is false, and the message then ends
        // in null.
        if (!"layout/dialog_choose_two_options_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseTwoOptionsBinding(bindingComponent, view);
    }
}
