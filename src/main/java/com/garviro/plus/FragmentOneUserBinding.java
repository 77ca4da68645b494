/*
 * Wraps the layout tagged "layout/fragment_one_user_0" and exposes four views through typed fields
 * found by ID, with no data expressions. The constructor fills the fields from a 5-slot array
 * built by mapBindings and then queues a first pass. After that, the dirty flag passes from
 * invalidateAll to executeBindings under the instance lock.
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

public class FragmentOneUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout llJoinStore;
    @NonNull
    public final LinearLayout llNewStore;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;

    static {
        // The root takes slot 0, so the four IDs use slots 1 to 4. For example, llNewStore in slot
        // 1 is read back as bindings[1].
        sViewsWithIds.put(R.id.llNewStore, 1);
        sViewsWithIds.put(R.id.llJoinStore, 2);
        sViewsWithIds.put(R.id.rlTitle, 3);
        sViewsWithIds.put(R.id.imageBack, 4);
    }

    public FragmentOneUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: four IDs plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[4];
        this.llJoinStore = (LinearLayout) bindings[2];
        this.llNewStore = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout-name tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues a pass that reaches executeBindings, which resets mDirtyFlags so
        // hasPendingBindings returns false.
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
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
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOneUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged with this exact layout name, including one with no tag, makes bind
        // throw.
        if ("layout/fragment_one_user_0".equals(view.getTag())) {
            return new FragmentOneUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
