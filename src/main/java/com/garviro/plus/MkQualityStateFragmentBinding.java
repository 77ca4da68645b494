/*
 * Holds typed references to the views of the fragment_mk_quality_state layout: a title bar with a
 * back image, two zb title texts, mileage, current mileage and buy time texts, a status image, a
 * zb count text and a confirm button. The constructor lets mapBindings fill 12 slots from the
 * root, casts them into final fields, clears the root's marker tag, registers the binding on the
 * root and calls invalidateAll(). dirtyFlags is the state shared by invalidateAll(),
 * hasPendingBindings() and executeBindings(), and each of them holds the object's lock while
 * touching it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MkQualityStateFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids mapped to slots 1 through 11, in layout order. The root is slot 0 and has no
     * entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvZBTitle, 4);
        sViewsWithIds.put(R.id.tvZBTitleCount, 5);
        sViewsWithIds.put(R.id.tvMileage, 6);
        sViewsWithIds.put(R.id.tvNowMileage, 7);
        sViewsWithIds.put(R.id.tvBuyTime, 8);
        sViewsWithIds.put(R.id.ivStatus, 9);
        sViewsWithIds.put(R.id.tvZbCount, 10);
        sViewsWithIds.put(R.id.btnConfirm, 11);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView statusImage;
    /**
     * Private root RelativeLayout from slot 0.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView buyTimeText;
    @NonNull
    public final TextView mileageText;
    @NonNull
    public final TextView nowMileageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView zbTitleText;
    @NonNull
    public final TextView zbTitleCountText;
    @NonNull
    public final TextView zbCountText;

    /**
     * -1 has all bits set, so hasPendingBindings() is true from construction until
     * executeBindings() clears the flags.
     */
    private long dirtyFlags = -1;

    /**
     * The final 0 in the super call means this binding observes no variables.
     */
    public MkQualityStateFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root at 0 plus the 11 listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[11];
        this.imageBack = (ImageView) bindings[2];
        // statusImage comes from slot 9, mapped from ivStatus. The view there has to be an
        // ImageView or the cast throws.
        this.statusImage = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.buyTimeText = (TextView) bindings[8];
        this.mileageText = (TextView) bindings[6];
        this.nowMileageText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[3];
        this.zbTitleText = (TextView) bindings[4];
        this.zbTitleCountText = (TextView) bindings[5];
        this.zbCountText = (TextView) bindings[10];
        // Registers this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Sets exactly one pending bit under the lock, then calls requestRebind() after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags inside the lock. Any non-zero value, -1 or 0x1, means pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flags to 0 while holding the lock. The local copy is read but no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }



    /**
     * The string comparison is done on the constant, so a null tag fails the check instead of
     * throwing NullPointerException.
     */
    @NonNull
    public static MkQualityStateFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mk_quality_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MkQualityStateFragmentBinding(bindingComponent, view);
    }

}
