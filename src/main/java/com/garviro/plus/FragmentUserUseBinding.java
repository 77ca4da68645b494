/*
 * Maps the fragment_useruse layout to typed fields: a top bar with a back image and title, plus a
 * text view. bind() checks the root tag, and the constructor picks each view from its slot in the
 * array built by mapBindings. A single dirty flag, guarded by the object's lock, ties together
 * invalidateAll(), executeBindings() and hasPendingBindings(). The constructor's final
 * invalidateAll() marks the flag and schedules the first pass.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentUserUseBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivBack;
    private long mDirtyFlags = -1;
    private final RelativeLayout rlRoot;
    public final RelativeLayout reTop;
    public final TextView tvText;
    public final TextView tvTitle;

    public static FragmentUserUseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout fragment_useruse, which differs from the class name. A view
        // from any other layout fails this check and throws.
        if ("layout/fragment_useruse_0".equals(view.getTag())) {
            return new FragmentUserUseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The ids re_top, back and text feed reTop, ivBack and tvText, so the field names do not
        // match the layout ids.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.text, 4);
    }

    public FragmentUserUseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.rlRoot = (RelativeLayout) bindings[0];
        // Removes the layout tag after mapping, so a repeated bind() on this root is rejected.
        this.rlRoot.setTag(null);
        this.reTop = (RelativeLayout) bindings[1];
        this.tvText = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any flag bit remains set, until executeBindings() clears them.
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
            this.mDirtyFlags = 0;
        }
    }
}
