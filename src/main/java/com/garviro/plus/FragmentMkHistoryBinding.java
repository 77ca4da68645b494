/*
 * Gives the mk history fragment typed access to its title bar, back image, history RecyclerView
 * and confirm button. The constructor maps the five id'd views and the root into a six-slot array,
 * assigns each field from its slot, attaches this binding to the root and marks itself dirty; the
 * dirtyFlags handling in the other methods only tracks whether a rebind is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMkHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Holds slots 1 to 5 by view id; with the root in slot 0 this gives the count of 6 used in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.rcHistory, 4);
        viewsWithIds.put(R.id.btnConfirm, 5);
    }

    public FragmentMkHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[5];
        this.backImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyList = (RecyclerView) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentMkHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; otherwise a RuntimeException
        // names the tag found.
        if (!"layout/fragment_mk_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentMkHistoryBinding(bindingComponent, view);
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction, and after every markDirty, until executeBindings resets it.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing here, under the lock, is what makes hasPendingBindings return false after
            // the rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no expressions, so only the flags are reset
    }
}
