/*
 * Binds the free-info form layout to typed fields. These are a title bar with a back image and
 * title text, an info section with a label, two ClearEditText inputs for name and price, and a
 * confirm button. bind checks the root's layout tag, then the constructor resolves the nine slots
 * from mapBindings. A single lock-guarded flag shows whether a rebind is pending: invalidateAll
 * sets it and requests a pass, and executeBindings zeroes it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FreeInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots; R.id.btnConfirm has the highest slot (8), so the array has 9 entries with
     * the root at 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llInfo, 4);
        sViewsWithIds.put(R.id.tvLabel, 5);
        sViewsWithIds.put(R.id.edtFreeName, 6);
        sViewsWithIds.put(R.id.edtFreePrice, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
    }

    @NonNull
    public final Button confirmButton;
    /**
     * Both inputs are cast to ClearEditText, so the layout views at slots 6 and 7 must be of that
     * class.
     */
    @NonNull
    public final ClearEditText nameEdit;
    @NonNull
    public final ClearEditText priceEdit;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts as -1, which reads as pending until the first pass zeroes it.
     */
    private long mDirtyFlags = -1;

    public FreeInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[8];
        // Slot 6 is R.id.edtFreeName and slot 7 R.id.edtFreePrice; swapping those ids in
        // sViewsWithIds would swap nameEdit and priceEdit.
        this.nameEdit = (ClearEditText) bindings[6];
        this.priceEdit = (ClearEditText) bindings[7];
        this.backImage = (ImageView) bindings[2];
        this.infoLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked, so a second bind on this same root throws.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.labelText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static FreeInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_free_info_0".equals(view.getTag())) {
            return new FreeInfoBinding(bindingComponent, view);
        }
        // Reached for a null tag or any other layout's tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only bit used, so any request looks the same.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still owed.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clears the flag inside the lock, matching the lock in invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
