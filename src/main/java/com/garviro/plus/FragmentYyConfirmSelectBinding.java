/*
 * Binds a layout whose root is a LinearLayout to fields: a back container, two texts and a
 * RecyclerView. bind() matches the root's tag before it builds the binding. The constructor fills
 * five slots with mapBindings and casts them. It then stores the binding on the root and schedules
 * a pass that only clears the dirty flag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyConfirmSelectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final RecyclerView accessoriesList;
    @NonNull
    public final TextView accessoriesNameText;
    @NonNull
    public final TextView amendTitleText;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings() true until executeBindings() clears the flags to 0.
     */
    private long dirtyFlags = -1;

    static {
        // IDs take slots 1 to 4 and the root takes slot 0, which gives the size of 5 passed to
        // mapBindings.
        viewIdMap.put(R.id.img_back, 1);
        viewIdMap.put(R.id.amendTitle, 2);
        viewIdMap.put(R.id.accessoriesName, 3);
        viewIdMap.put(R.id.accessoriesList, 4);
    }

    public FragmentYyConfirmSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.accessoriesList = (RecyclerView) bindings[4];
        this.accessoriesNameText = (TextView) bindings[3];
        this.amendTitleText = (TextView) bindings[2];
        // Slot 1 is R.id.img_back and is cast to LinearLayout, so the layout must declare that
        // view as one or this cast throws.
        this.backLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched, once the root is held from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        // The flag is written under the lock, and requestRebind() is called after the lock is released.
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
    public static FragmentYyConfirmSelectBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws, with the tag in the message.
        if ("layout/fragment_yy_confirm_select_0".equals(root.getTag())) {
            return new FragmentYyConfirmSelectBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
