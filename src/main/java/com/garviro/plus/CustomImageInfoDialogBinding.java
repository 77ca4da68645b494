/*
 * Wraps an inflated custom_image_info_dialog view tree and gives typed access to its image,
 * spacer, message, info and left/right button views. The constructor has mapBindings collect the
 * views into numbered slots by id, casts each slot to its field, tags the root with this binding
 * and marks it dirty. Nothing is bound from data, so invalidateAll(), hasPendingBindings() and
 * executeBindings() only set, test and clear a dirty flag. bind() is the checked entry point and
 * accepts only a root that still carries the layout's marker tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomImageInfoDialogBinding extends ViewDataBinding {
  
    /**
     * Null because no included layouts are mapped into slots here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so these
     * eight ids fill slots 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
        sViewsWithIds.put(R.id.llLeft, 5);
        sViewsWithIds.put(R.id.tvLeft, 6);
        sViewsWithIds.put(R.id.llRight, 7);
        sViewsWithIds.put(R.id.tvRight, 8);
    }

    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvRight;

    /**
     * Starts with every bit set. The constructor's invalidateAll() overwrites it with 0x1, so no
     * reader sees -1.
     */
    private long mDirtyFlags = -1L;

    public CustomImageInfoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 9 must exceed the highest slot, 8. A slot whose id is not found in the tree
        // stays null in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.llLeft = (LinearLayout) bindings[5];
        this.llRight = (LinearLayout) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        // Clears the unkeyed marker tag, so getTag() on this root no longer matches and a second
        // bind() on the same root fails its check.
        this.root.setTag(null);
        this.space = (Space) bindings[2];
        this.tvInfo = (TextView) bindings[4];
        this.tvLeft = (TextView) bindings[6];
        this.tvMessage = (TextView) bindings[3];
        this.tvRight = (TextView) bindings[8];
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The base class schedules the rebind pass, which runs
        // executeBindings() and zeroes the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static CustomImageInfoDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag fails the equals test. For example, a null tag throws with a
        // message ending in "view:null".
        if (!"layout/custom_image_info_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomImageInfoDialogBinding(bindingComponent, view);
    }
}
