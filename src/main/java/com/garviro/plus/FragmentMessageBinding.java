/*
 * Maps the message screen's views to typed fields. These are a title bar, three clickable rows
 * each paired with an icon, a frame container, and a refresh view. A static id-to-slot table is
 * passed to mapBindings, which walks the inflated tree once, and each slot of the returned array
 * is cast to its field. The rebind methods share one dirty flag under the instance lock. With no
 * variables, executeBindings() only resets it. bind() validates the root's layout tag first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMessageBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbering begins at 1 since slot 0 holds the root. For example, R.id.rlKF gets 7, and
        // bindings[7] becomes serviceLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rlYWMsg, 3);
        sViewsWithIds.put(R.id.iv3, 4);
        sViewsWithIds.put(R.id.rlBusinessMsg, 5);
        sViewsWithIds.put(R.id.iv1, 6);
        sViewsWithIds.put(R.id.rlKF, 7);
        sViewsWithIds.put(R.id.iv2, 8);
        sViewsWithIds.put(R.id.rong_content, 9);
        sViewsWithIds.put(R.id.tvRefresh, 10);
    }

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    /**
     * Private because it is the root, slot 0. Callers use getRoot() to reach it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout businessMsgLayout;

    @NonNull
    public final RelativeLayout serviceLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout ywMsgLayout;

    @NonNull
    public final FrameLayout rongContent;

    @NonNull
    public final ImageView refreshImage;

    @NonNull
    public final TextView titleText;
    private long dirtyFlags = -1;

    public FragmentMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the top slot, 10 for R.id.tvRefresh, plus the root slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.icon1 = (ImageView) bindings[6];
        this.icon2 = (ImageView) bindings[8];
        this.icon3 = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this, the root no longer carries the tag bind() looks for, so binding the same
        // view twice throws.
        this.rootLayout.setTag(null);
        this.businessMsgLayout= (RelativeLayout) bindings[5];
        this.serviceLayout= (RelativeLayout) bindings[7];
        this.titleLayout= (RelativeLayout) bindings[1];
        this.ywMsgLayout= (RelativeLayout) bindings[3];
        // Slot 9, R.id.rong_content, is exposed as a plain FrameLayout so other code can place
        // content into it.
        this.rongContent= (FrameLayout) bindings[9];
        this.refreshImage= (ImageView) bindings[10];
        this.titleText= (TextView) bindings[2];
        setRootTag(root);
        // Construction ends with the binding dirty and a rebind requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
        // Written under the instance lock. requestRebind() is called outside it.
        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag makes equals() false and throws before any view is cast.
        if (!"layout/fragment_message_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentMessageBinding(bindingComponent, root);
    }
}
