/*
 * Gives typed access to eight id-tagged views of the fragment_yy_discounts_info layout: four
 * TextViews and four LinearLayouts, with the root LinearLayout held privately. The constructor
 * maps all nine in one mapBindings pass using sViewsWithIds for slot numbers, casts each slot,
 * moves the root's tag from the layout name to this binding and marks everything dirty. The flag
 * methods then set, test and clear mDirtyFlags under the same lock. bindView refuses any root not
 * tagged with this layout.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyDiscountsInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 1 to 8. balance_explain, balance_record, discounts_bg and img_back are
     * LinearLayouts, while balance_name, balance_max, balance_min and balance_procurement are
     * TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout balanceExplain;
    @NonNull
    public final TextView balanceMax;
    @NonNull
    public final TextView balanceMin;
    @NonNull
    public final TextView balanceName;
    @NonNull
    public final TextView balanceProcurement;
    @NonNull
    public final LinearLayout balanceRecord;
    @NonNull
    public final LinearLayout discountsBg;
    @NonNull
    public final LinearLayout imgBack;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.discounts_bg, 2);
        sViewsWithIds.put(R.id.balance_name, 3);
        sViewsWithIds.put(R.id.balance_max, 4);
        sViewsWithIds.put(R.id.balance_min, 5);
        sViewsWithIds.put(R.id.balance_procurement, 6);
        sViewsWithIds.put(R.id.balance_record, 7);
        sViewsWithIds.put(R.id.balance_explain, 8);
    }

    public FragmentYyDiscountsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots. balanceMin reads bindings[5] because R.id.balance_min was put with 5.
        // Swapping two table entries would swap which view each field receives, or fail a cast
        // when their classes differ.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.balanceExplain = (LinearLayout) bindings[8];
        this.balanceMax = (TextView) bindings[4];
        this.balanceMin = (TextView) bindings[5];
        this.balanceName = (TextView) bindings[3];
        this.balanceProcurement = (TextView) bindings[6];
        this.balanceRecord = (LinearLayout) bindings[7];
        this.discountsBg = (LinearLayout) bindings[2];
        this.imgBack = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // The layout-name tag is cleared so that setRootTag can mark the root as owned by this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            long dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset happen together under the lock. Afterwards hasPendingBindings is
            // false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyDiscountsInfoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        // Exact match on "layout/fragment_yy_discounts_info_0". A null or different tag ends in
        // the RuntimeException below.
        if ("layout/fragment_yy_discounts_info_0".equals(view.getTag())) {
            return new FragmentYyDiscountsInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
