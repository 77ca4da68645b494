/*
 * Wraps an inflated dialog_check_plate view tree and gives typed access to its info panel, the
 * scan and plate text views and buttons, a divider and the input text. The constructor maps the
 * views into slots by id, assigns each field from its slot, clears the root's marker tag, stores
 * this binding on the root and requests a first rebind. The dirty flag moves from 0x1 after
 * invalidateAll() to 0 after executeBindings(), and hasPendingBindings() reports that state.
 * bind() rejects any view whose tag is not this layout's marker.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogCheckPlateBinding extends ViewDataBinding {
  
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llInfo, 1);
        sViewsWithIds.put(R.id.tvScanPlate, 2);
        sViewsWithIds.put(R.id.tvPlate, 3);
        sViewsWithIds.put(R.id.btnScanPlate, 4);
        sViewsWithIds.put(R.id.btnPlate, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tvInput, 7);
    }

    // views
    @NonNull
    public final TextView btnPlate;
    @NonNull
    public final TextView btnScanPlate;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView tvInput;
    @NonNull
    public final TextView tvPlate;
    @NonNull
    public final TextView tvScanPlate;

    /**
     * Starts with all bits set until the constructor's invalidateAll() replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogCheckPlateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length is 8, one more than the highest slot, 7. Ids not found in the tree leave
        // their slots null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnPlate = (TextView) bindings[5];
        this.btnScanPlate = (TextView) bindings[4];
        // The divider is cast only to View, so any view type with that id fits this slot.
        this.line = (View) bindings[6];
        this.llInfo = (LinearLayout) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // After this, getTag() on the root returns null, so calling bind() again on this same root
        // throws.
        this.root.setTag(null);
        this.tvInput = (TextView) bindings[7];
        this.tvPlate = (TextView) bindings[3];
        this.tvScanPlate = (TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block and asks the base class to schedule the rebind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zeroes the flags so hasPendingBindings() returns false until invalidateAll() sets 0x1 again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogCheckPlateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the literal handles a null tag without an exception of its own. The mismatch
        // then throws a RuntimeException that names the tag.
        if (!"layout/dialog_check_plate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCheckPlateBinding(bindingComponent, view);
    }
}
