/*
 * Gives typed access to the root LinearLayout, an ImageView, a ProgressBar and a TouchImageView of
 * the dialog_jsc_show_big_pic layout. Construction maps the root's views into a four-slot array,
 * assigns each field from its slot, stores this binding on the root and schedules the first
 * rebind. After that, the three flag methods coordinate through one lock-guarded long.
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
import android.widget.ProgressBar;

import com.garviro.plus.project_base_config.widget.IamgeView.TouchImage.TouchImageView;

public class DialogJscShowBigPicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TouchImageView imageView;
    @NonNull
    public final ImageView imgBack;
    /**
     * Guarded by this object's monitor in every method that touches it. Nonzero means a rebind is
     * still owed.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;

    static {
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.imageview, 3);
    }

    public DialogJscShowBigPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set while mapBindings runs. invalidateAll at the end of the constructor
        // replaces this with 1, so a fresh binding reports pending work.
        this.mDirtyFlags = -1;
        // Four slots: root 0, imgBack 1, progressbar 2, imageview 3, matching the static table
        // above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (TouchImageView) bindings[3];
        this.imgBack = (ImageView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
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
            // Reading and zeroing happen in one locked block. An invalidateAll on another thread
            // therefore either happens before the reset or sets the flag again after it, and is
            // never lost in between.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogJscShowBigPicBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        if ("layout/dialog_jsc_show_big_pic_0".equals(view.getTag())) {
            return new DialogJscShowBigPicBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
