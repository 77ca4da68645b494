package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for the view tagged "layout/photo_dialog_0". It has only two mapped views plus slot 0.
 */
public class PhotoDialogBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // photograph reads slot 1 and localPhotos reads slot 2. The slot order here does not
        // follow the field order.
        sViewsWithIds.put(R.id.tvPhotograph, 1);
        sViewsWithIds.put(R.id.tvLocalPhotos, 2);
    }
    /**
     * Nonzero until executeBindings() runs, so hasPendingBindings() starts out true.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView localPhotos;
    @NonNull
    public final TextView photograph;

    public PhotoDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.localPhotos = (TextView) bindings[2];
        this.photograph = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        // Writes here and the clear in executeBindings() use the same lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.PhotoDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If the tag is missing or belongs to another layout, construction is refused before any
        // cast is made.
        if (!"layout/photo_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new com.garviro.plus.PhotoDialogBinding(bindingComponent, view);
    }
}
