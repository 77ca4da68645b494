/*
 * Binds the simple_image_info_dialog layout, an image, a message text and two button areas each
 * holding a text, to typed fields through the data binding library. bind() checks the root tag,
 * and the constructor casts the slots of a 7-slot mapBindings() array. The dirty flag, locked on
 * the binding, is set by invalidateAll(), read by hasPendingBindings() and cleared by
 * executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SimpleImageInfoDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no nested layouts are bound.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvRight;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long mDirtyFlags = -1;

    static {
        // The image takes slot 1, which moves the rest up by one compared with the layout that has
        // no image.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.llLeft, 3);
        sViewsWithIds.put(R.id.tvLeft, 4);
        sViewsWithIds.put(R.id.llRight, 5);
        sViewsWithIds.put(R.id.tvRight, 6);
    }

    @NonNull
    public static SimpleImageInfoDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a null or other tag ends in the
        // RuntimeException.
        if ("layout/simple_image_info_dialog_0".equals(view.getTag())) {
            return new SimpleImageInfoDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public SimpleImageInfoDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so no variable changes are watched.
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six ids. A view of another class at any id fails its cast with
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.llLeft = (LinearLayout) bindings[3];
        this.llRight = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once bind() has matched it.
        this.rootLayout.setTag(null);
        this.tvLeft = (TextView) bindings[4];
        this.tvMessage = (TextView) bindings[2];
        this.tvRight = (TextView) bindings[6];
        // Sets this binding as the root's tag so it can be retrieved from the view.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings() is true until executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings() after the flag is at 1.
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
            // Reads and resets the flag under one lock; nothing in the views changes.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
