/*
 * Binds a layout of eight id-bearing views plus a root to typed fields, with no bound variables.
 * Class initialisation maps the ids to slots 1 to 8. The constructor lets the base class fill a
 * nine-slot array from the inflated tree and casts slot by slot. bind() first checks that the root
 * still carries this layout's tag. The three flag methods share mDirtyFlags under the instance
 * lock, setting, testing and clearing it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentZyKeepAccoutsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read from slot 7, the view whose id is AddPay.
     */
    @NonNull
    public final RelativeLayout addPay;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rcHistory;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Begins with all bits set, so hasPendingBindings() is true from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMoney, 4);
        sViewsWithIds.put(R.id.tvStoreName, 5);
        sViewsWithIds.put(R.id.rcHistory, 6);
        sViewsWithIds.put(R.id.AddPay, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
    }

    public FragmentZyKeepAccoutsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Nine slots, one more than the highest mapped slot, 8. A mapped id absent from the tree
        // leaves that field null.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.addPay = (RelativeLayout) bindings[7];
        this.btnConfirm = (Button) bindings[8];
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root, so bind() will not accept this root a second time.
        this.rootLayout.setTag(null);
        this.rcHistory = (RecyclerView) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvMoney = (TextView) bindings[4];
        this.tvStoreName = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only clears the pending flags; the layout has no bound variables to push into views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentZyKeepAccoutsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_zy_keep_accouts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZyKeepAccoutsBinding(bindingComponent, view);
    }

}
