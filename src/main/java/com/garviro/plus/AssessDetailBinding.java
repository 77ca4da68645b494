/*
 * Builds and holds typed references to the views of the fragment_assess_detail layout, starting
 * from a root view whose tag names that layout. The static viewsWithIds table maps each view id to
 * a slot number. In the constructor, mapBindings fills a 17-slot array from the view tree, and
 * each slot is cast into a public field. No variables are bound, so the rebind cycle (markDirty,
 * then requestRebind, then executeBindings) only sets dirtyFlags nonzero and clears it again.
 * Callers go through bind with the inflated root; a root with any other tag makes bind throw.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AssessDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView carBrandImage;
    @NonNull
    public final LinearLayout carInfoLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView aPriceText;
    @NonNull
    public final TextView assessTimeText;
    @NonNull
    public final TextView bPriceText;
    @NonNull
    public final TextView cPriceText;
    @NonNull
    public final TextView carModelText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView finishText;
    @NonNull
    public final TextView mileText;
    @NonNull
    public final TextView plateTimeText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageBack;
    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0 is missing from this table because it belongs to the root. mapBindings places the
        // root there by reading the number after the last underscore of its layout tag, the _0 in
        // the tag that bind checks. The ids listed here fill slots 1 through 16.
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.llCarInfo, 4);
        viewsWithIds.put(R.id.imageCarBrand, 5);
        viewsWithIds.put(R.id.tvCarModel, 6);
        viewsWithIds.put(R.id.tvPlateTime, 7);
        viewsWithIds.put(R.id.tvMile, 8);
        viewsWithIds.put(R.id.tvCity, 9);
        viewsWithIds.put(R.id.tvAssessTime, 10);
        viewsWithIds.put(R.id.llPrice, 11);
        viewsWithIds.put(R.id.tvAPrice, 12);
        viewsWithIds.put(R.id.tvBPrice, 13);
        viewsWithIds.put(R.id.tvCPrice, 14);
        viewsWithIds.put(R.id.tvFinish, 15);
        viewsWithIds.put(R.id.tvShare, 16);
    }

    public AssessDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the highest slot, 16 for tvShare, plus one. If an id were mapped to slot 17
        // without raising this count, mapBindings would index past the end of the array. An id
        // that is absent from the inflated tree leaves its slot null, and the cast below then
        // stores null.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.carBrandImage = (ImageView) bindings[5];
        this.carInfoLayout = (LinearLayout) bindings[4];
        this.priceLayout = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag has been read by mapBindings and is cleared here, before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.aPriceText = (TextView) bindings[12];
        this.assessTimeText = (TextView) bindings[10];
        this.bPriceText = (TextView) bindings[13];
        this.cPriceText = (TextView) bindings[14];
        this.carModelText = (TextView) bindings[6];
        this.cityText = (TextView) bindings[9];
        this.finishText = (TextView) bindings[15];
        this.mileText = (TextView) bindings[8];
        this.plateTimeText = (TextView) bindings[7];
        this.shareText = (TextView) bindings[16];
        this.titleText = (TextView) bindings[3];
        // Reads slot 2 a second time, so imageBack and backImage refer to the same ImageView.
        this.imageBack = (ImageView) bindings[2];
        setRootTag(root);
        // Leaves a nonzero flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs on a later frame.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // hasPendingBindings treats any nonzero value as pending. The shared lock orders this
            // write against the read in hasPendingBindings and the reset in executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // True while dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AssessDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The literal is the receiver of equals, so a view with no tag yields false instead of a
        // NullPointerException and falls through to the throw.
        if ("layout/fragment_assess_detail_0".equals(view.getTag())) {
            return new AssessDetailBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
