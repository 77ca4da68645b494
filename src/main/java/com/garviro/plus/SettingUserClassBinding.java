/*
 * Maps the setting_user_class layout to a close icon, a RecyclerView and a confirm button, plus
 * its root. bind() checks that the root's tag names this layout before building the binding. The
 * constructor reads the three id-mapped views from slots 1 to 3 of a 4-slot array. invalidateAll()
 * and executeBindings() set and clear one dirty flag under a shared lock, and hasPendingBindings()
 * reads it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SettingUserClassBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnConfirm;
    public final ImageView ivClose;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work from construction onward.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rlRoot;
    public final RecyclerView rcUserSetting;

    public static SettingUserClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, fails this check and throws.
        if ("layout/setting_user_class_0".equals(view.getTag())) {
            return new SettingUserClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each index here must match the bindings[] index read in the constructor: ivClose 1,
        // rcUserSetting 2, btnConfirm 3.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rcUserSetting, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
    }

    public SettingUserClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: index 0 for the root and 1 to 3 for the ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.rlRoot = (RelativeLayout) bindings[0];
        // Removes the layout tag after mapping, so bind() rejects the same root afterwards.
        this.rlRoot.setTag(null);
        this.rcUserSetting = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with 1 under the lock that executeBindings() also takes.
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 here is what turns hasPendingBindings() false.
            this.mDirtyFlags = 0;
        }
    }
}
