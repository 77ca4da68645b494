/*
 * Binds the views of a list layout with a title bar to fields: a back image, title text, an image
 * inside a second container, a RecyclerView and an add text. bind() checks the root's layout tag
 * and then calls the constructor. The constructor maps the view tree into eight slots, one per ID
 * in the static block plus the root, and casts each slot into a field. Only the dirty flag carries
 * state: markDirty() sets it, hasPendingBindings() reads it and executeBindings() clears it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSelectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final TextView createAddText;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout viviLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;

    static {
        // The slot numbers here are the indices the constructor reads. For example, R.id.contents
        // at 6 becomes contentsList and R.id.create_add at 7 becomes createAddText.
        viewIdMap.put(R.id.re_top, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.re_vivi, 4);
        viewIdMap.put(R.id.image, 5);
        viewIdMap.put(R.id.contents, 6);
        viewIdMap.put(R.id.create_add, 7);
    }

    public FragmentSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.backImage = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[6];
        this.createAddText = (TextView) bindings[7];
        this.mainImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag that bind() matched, once the root is held from slot 0.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.viviLayout = (RelativeLayout) bindings[4];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings() returns true.
        markDirty();
    }

    public void markDirty() {
        // The flag is written under the lock, and requestRebind() runs only after the lock is released.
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
    public static FragmentSelectBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, ends in a RuntimeException that quotes the tag.
        if ("layout/fragment_select_0".equals(root.getTag())) {
            return new FragmentSelectBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
