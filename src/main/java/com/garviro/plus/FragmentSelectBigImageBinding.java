/*
 * Binds the views of a full-size image layout to fields: the root, a top bar, a back image and a
 * TouchImageView. bind() accepts a root only if its tag names this layout. The constructor maps
 * the tree once into a four-slot array, then schedules a binding pass that only clears the dirty
 * flag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garviro.plus.project_base_config.widget.IamgeView.TouchImage.TouchImageView;

public class FragmentSelectBigImageBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TouchImageView bigImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    /**
     * A value of -1 leaves every bit set, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 3 hold these IDs and slot 0 holds the root, which gives the array size of 4.
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.re_top, 2);
        viewIdMap.put(R.id.back, 3);
    }

    public FragmentSelectBigImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.backImage = (ImageView) bindings[3];
        // Slot 1 is R.id.image, cast to TouchImageView; if the layout declares another type there,
        // the constructor throws ClassCastException.
        this.bigImage = (TouchImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings() stays true until that
        // pass clears it.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSelectBigImageBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with no tag fails this check too, and the thrown message then ends in "null".
        if ("layout/fragment_select_big_image_0".equals(root.getTag())) {
            return new FragmentSelectBigImageBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
