/*
 * Exposes the views of the layout tagged "layout/fragment_order_0" as typed fields, among them an
 * orders FrameLayout, without binding any data. A static ID table assigns slots, mapBindings fills
 * a 13-slot array, and the constructor casts each slot to its field. The dirty flag is shared
 * under the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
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

public class FragmentOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 keeps every bit set, so hasPendingBindings returns true until the first pass
     * clears the flag.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageRepair;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final ImageView imageWash;
    @NonNull
    public final View lineRepair;
    @NonNull
    public final View lineWash;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout orders;
    @NonNull
    public final RelativeLayout rlRepair;
    @NonNull
    public final RelativeLayout rlWash;
    @NonNull
    public final TextView tvRepair;
    @NonNull
    public final TextView tvWash;

    static {
        // Slot order follows the table, not field order. For example, lineWash sits in slot 10 and
        // orders in slot 12, the highest slot, so the array needs 13 entries.
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.rlRepair, 3);
        sViewsWithIds.put(R.id.imageRepair, 4);
        sViewsWithIds.put(R.id.tvRepair, 5);
        sViewsWithIds.put(R.id.lineRepair, 6);
        sViewsWithIds.put(R.id.rlWash, 7);
        sViewsWithIds.put(R.id.imageWash, 8);
        sViewsWithIds.put(R.id.tvWash, 9);
        sViewsWithIds.put(R.id.lineWash, 10);
        sViewsWithIds.put(R.id.imageSearch, 11);
        sViewsWithIds.put(R.id.orders, 12);
    }

    public FragmentOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.imageRepair = (ImageView) bindings[4];
        this.imageSearch = (ImageView) bindings[11];
        this.imageWash = (ImageView) bindings[8];
        this.lineRepair = (View) bindings[6];
        this.lineWash = (View) bindings[10];
        this.llTop = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag held the layout name checked by bind, and it is cleared here once
        // mapping has found the views.
        this.rootLayout.setTag(null);
        this.orders = (FrameLayout) bindings[12];
        this.rlRepair = (RelativeLayout) bindings[3];
        this.rlWash = (RelativeLayout) bindings[7];
        this.tvRepair = (TextView) bindings[5];
        this.tvWash = (TextView) bindings[9];
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no expression is bound, and any nonzero value reads
            // as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset happens inside the same lock as the read, so a concurrent invalidateAll is
            // not lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the literal returns false for a null tag, so such a view reaches the
        // exception.
        if ("layout/fragment_order_0".equals(view.getTag())) {
            return new FragmentOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
