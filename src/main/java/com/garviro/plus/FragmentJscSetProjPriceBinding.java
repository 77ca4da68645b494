/*
 * Gives typed access to the views of the fragment_jsc_set_proj_price layout through the data
 * binding library: a title row, a parts area, goods name and price entry, a tab layout paired with
 * a ViewPager, and a confirm button. bind() checks the root's layout tag before constructing. The
 * constructor has mapBindings() fill a 12-slot array and casts each slot to its field. No
 * variables are bound, so the dirty flag is the only shared state, guarded by the binding's
 * monitor and moved between 1 and 0 by invalidateAll() and executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

public class FragmentJscSetProjPriceBinding extends android.databinding.ViewDataBinding {

    /**
     * Null since no nested layouts are bound here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etGoodsPrice;
    @NonNull
    public final TextView imageBack;
    @NonNull
    public final ImageView imgCalcul;
    @NonNull
    public final ImageView imgCarBuy;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlPartsBuy;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvPartsNum;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports pending work even before invalidateAll()
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 11 follow this order, and the constructor reads them back by the same
        // numbers, so a changed number here needs the matching cast changed too.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.rlPartsBuy, 3);
        sViewsWithIds.put(R.id.imgCarBuy, 4);
        sViewsWithIds.put(R.id.tvPartsNum, 5);
        sViewsWithIds.put(R.id.tvGoodsName, 6);
        sViewsWithIds.put(R.id.etGoodsPrice, 7);
        sViewsWithIds.put(R.id.imgCalcul, 8);
        sViewsWithIds.put(R.id.tagLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.btnConfirm, 11);
    }

    @NonNull
    public static FragmentJscSetProjPriceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a null tag also fails equals() and reaches
        // the exception.
        if ("layout/fragment_jsc_set_proj_price_0".equals(view.getTag())) {
            return new FragmentJscSetProjPriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentJscSetProjPriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so no variable changes are tracked.
        super(bindingComponent, root, 0);
        // 12 slots: the root at 0 plus the 11 ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[11];
        this.etGoodsPrice = (EditText) bindings[7];
        // The view under R.id.imageBack is cast to TextView, so it must be a TextView or a
        // subclass, otherwise construction throws ClassCastException.
        this.imageBack = (TextView) bindings[2];
        this.imgCalcul = (ImageView) bindings[8];
        this.imgCarBuy = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once it has been matched.
        this.rootLayout.setTag(null);
        this.rlPartsBuy = (RelativeLayout) bindings[3];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tagLayout = (AutoTabLayout) bindings[9];
        this.tvGoodsName = (TextView) bindings[6];
        this.tvPartsNum = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[10];
        // Tags the root with this binding so the library can look the binding up from the view.
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings() returns true until executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // requestRebind() is called after the lock is released, not while holding this monitor.
            this.mDirtyFlags = 1;
        }
        // Asks the library to schedule executeBindings(), which will find the flag at 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending. Only executeBindings() sets the flag back to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the current flag and zeroes it in one locked step; nothing in the views is
            // updated.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
