/*
 * Maps a layout holding two ImageViews, a FrameLayout and a LinearLayout row into typed fields
 * from an 8-slot array. Both the root and the title bar are LinearLayouts. A single dirty flag,
 * set by invalidateAll and cleared by executeBindings, is the only state, and no view values are
 * bound. bind checks the layout marker tag before building.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentJscCollectPriceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Id-to-slot map. Slot 0 stays free for the root, and registered views take 1 through 7.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView collectPriceText;
    @NonNull
    public final FrameLayout collectQrSuccFrame;
    @NonNull
    public final ImageView collectQrImage;  // imgCollectQr
    @NonNull
    public final ImageView collectQrSuccImage;
    @NonNull
    public final LinearLayout scanLayout;
    /**
     * The root is a LinearLayout here, so slot 0 must hold one or the cast throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. It starts as all ones and is 0x1 once construction ends.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout titleLayout;


    static {
        // Slot 1 feeds titleLayout, which the constructor casts to LinearLayout, so this id must
        // name a LinearLayout in the layout.
        VIEWS_WITH_IDS.put(R.id.rlTitle, 1);
        VIEWS_WITH_IDS.put(R.id.imageBack, 2);
        VIEWS_WITH_IDS.put(R.id.tvCollectPrice, 3);
        VIEWS_WITH_IDS.put(R.id.imgCollectQr, 4);
        VIEWS_WITH_IDS.put(R.id.flCollectQrSucc, 5);
        VIEWS_WITH_IDS.put(R.id.imgCollectQrSucc, 6);
        VIEWS_WITH_IDS.put(R.id.llScan, 7);
    }

    public FragmentJscCollectPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: 7 ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.backText = (TextView) bindings[2];
        this.collectPriceText = (TextView) bindings[3];
        this.collectQrSuccFrame = (FrameLayout) bindings[5];
        this.collectQrImage = (ImageView) bindings[4];
        this.collectQrSuccImage = (ImageView) bindings[6];
        this.scanLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker that bind relies on, so a second bind on this view fails.
        this.rootLayout.setTag(null);
        this.titleLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The lock covers only the flag write. requestRebind runs after it is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending from construction or invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the pending state only. The layout has no expressions to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * A null or foreign tag leads to a RuntimeException that quotes the tag.
     */
    @NonNull
    public static FragmentJscCollectPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_jsc_collect_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJscCollectPriceBinding(bindingComponent, view);
    }


}
