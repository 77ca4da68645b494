/*
 * Binds an image pager layout's back image, position text, delete image and ViewPager to fields.
 * bind() accepts a root only when its tag names this layout. The constructor maps the tree into
 * five slots and casts each slot. It finishes with markDirty(), whose scheduled pass only clears
 * the dirty flag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSelectImageBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * -1 sets every bit, so hasPendingBindings() reports work until executeBindings() first runs.
     */
    private long dirtyFlags = -1;

    static {
        // Here slot 1 is R.id.back, so backImage reads bindings[1], and the four IDs plus the root
        // give the size of 5.
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.position_tv, 2);
        viewIdMap.put(R.id.delete_iv, 3);
        viewIdMap.put(R.id.viewPager, 4);
    }

    public FragmentSelectImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.backImage = (ImageView) bindings[1];
        this.deleteImage = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (TextView) bindings[2];
        // Slot 4 is R.id.viewPager; if the layout declares another type there, this cast throws
        // ClassCastException.
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings() is true until that
        // pass runs.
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
    public static FragmentSelectImageBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with no tag or a different tag throws, and the message shows the tag or "null".
        if ("layout/fragment_select_image_0".equals(root.getTag())) {
            return new FragmentSelectImageBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
