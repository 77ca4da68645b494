/*
 * Binds the fragment_user_setting layout to typed fields: a title bar, a photo row and rows for
 * user name, phone and shop name. bind() rejects any view whose tag does not name that layout.
 * Otherwise the constructor maps eleven ids to slots 1 to 11, with slot 0 as the root, and casts
 * each slot to its field's view class. The dirty-flag methods share one lock: invalidateAll()
 * marks the flag and asks for a rebind, executeBindings() swaps it back to 0, and
 * hasPendingBindings() reports whether it is nonzero.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class FragmentUserSettingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView cUserPhoto;
    public final ImageView imageBack;
    /**
     * Filled from slot 6, which the id table gives to R.id.imageView2. The field name does not
     * match the id.
     */
    public final ImageView ivUserPhotoEdit;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings() is true before the first invalidateAll().
     */
    private long mDirtyFlags = -1;
    private final LinearLayout llRoot;
    public final RelativeLayout rlSetShopName;
    public final RelativeLayout rlSetUserName;
    public final RelativeLayout rlSetUserPhone;
    public final RelativeLayout rlSetUserPhoto;
    public final RelativeLayout rlTitle;
    public final TextView tvSetUserName;
    public final TextView tvSetUserPhone;
    public final TextView tvTitle;

    public static FragmentUserSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from any other layout carries a different tag and ends in the
        // RuntimeException below.
        if ("layout/fragment_user_setting_0".equals(view.getTag())) {
            return new FragmentUserSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlSetUserPhoto, 4);
        sViewsWithIds.put(R.id.cUserPhoto, 5);
        // The view with this id is stored in ivUserPhotoEdit and must be an ImageView, or the cast
        // in the constructor fails.
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.rlSetUserName, 7);
        sViewsWithIds.put(R.id.tvSetUserName, 8);
        sViewsWithIds.put(R.id.rlSetUserPhone, 9);
        sViewsWithIds.put(R.id.tvSetUserPhone, 10);
        sViewsWithIds.put(R.id.rlSetShopName, 11);
    }

    public FragmentUserSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: index 0 for the root and 1 to 11 from the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cUserPhoto = (CircleImageView) bindings[5];
        this.imageBack = (ImageView) bindings[2];
        this.ivUserPhotoEdit = (ImageView) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked. After this, bind() on the same view throws.
        this.llRoot.setTag(null);
        this.rlSetShopName = (RelativeLayout) bindings[11];
        this.rlSetUserName = (RelativeLayout) bindings[7];
        this.rlSetUserPhone = (RelativeLayout) bindings[9];
        this.rlSetUserPhoto = (RelativeLayout) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvSetUserName = (TextView) bindings[8];
        this.tvSetUserPhone = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with 1, so hasPendingBindings() stays true until
            // executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        // Called outside the lock, so only the flag write is synchronized.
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
            // Reads and clears the flag in one locked step, so a mark set concurrently is either
            // taken now or left for the next pass.
            this.mDirtyFlags = 0;
        }
    }
}
