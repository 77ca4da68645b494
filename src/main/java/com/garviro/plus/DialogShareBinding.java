/*
 * Exposes the RecyclerView and TextView of the dialog_share layout, together with its root
 * RelativeLayout, as fields filled once in the constructor. mapBindings collects them into a
 * three-slot array indexed through sViewsWithIds. The binding then registers itself on the root
 * and marks itself dirty, and executeBindings later clears that mark.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvMessage takes slot 1 and recyclerView slot 2. Slot 0 is left for the root, hence the array
     * size 3 in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvMessage;

    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public DialogShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (RelativeLayout) bindings[0];
        // The root's inflation tag is removed before setRootTag stores this binding on it.
        // bindView needs that original tag, so it only succeeds on a root that has not been bound
        // yet.
        this.rootView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.tvMessage = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll is called
            // again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogShareBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        if ("layout/dialog_share_0".equals(view.getTag())) {
            return new DialogShareBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
