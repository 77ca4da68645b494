/*
 * Keeps final references to seven child views of a LinearLayout root, all found in one mapBindings
 * pass over the given view. The id table sets each view's slot, and the constructor casts the
 * slots into fields and then queues a rebind. The lock-guarded dirty flag tells hasPendingBindings
 * whether executeBindings has run since.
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

public class YyBalanceInfoFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final TextView balanceDeposit;
    @NonNull
    public final TextView balanceDiscounts;
    @NonNull
    public final TextView balanceList;
    @NonNull
    public final TextView balanceNum;
    @NonNull
    public final TextView balanceRecharge;
    /**
     * Typed as LinearLayout despite its name, so the layout must declare a LinearLayout at
     * img_back.
     */
    @NonNull
    public final LinearLayout imgBack;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView query;

    static {
        VIEW_ID_MAP.put(R.id.img_back, 1);
        VIEW_ID_MAP.put(R.id.balance_list, 2);
        VIEW_ID_MAP.put(R.id.balance_num, 3);
        VIEW_ID_MAP.put(R.id.balance_recharge, 4);
        VIEW_ID_MAP.put(R.id.balance_deposit, 5);
        VIEW_ID_MAP.put(R.id.balance_discounts, 6);
        VIEW_ID_MAP.put(R.id.query, 7);
    }

    public YyBalanceInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Eight slots: root at 0, then the seven ids at 1 through 7.
        Object[] bindings = mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_ID_MAP);
        this.balanceDeposit = (TextView) bindings[5];
        this.balanceDiscounts = (TextView) bindings[6];
        this.balanceList = (TextView) bindings[2];
        this.balanceNum = (TextView) bindings[3];
        this.balanceRecharge = (TextView) bindings[4];
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.query = (TextView) bindings[7];
        setRootTag(view);
        // Queues the first rebind; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than combining bits because a single flag covers the whole layout.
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
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static YyBalanceInfoFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted; everything else throws, so
        // callers must pass the root of this layout, not a child.
        if ("layout/fragment_yy_balance_info_0".equals(view.getTag())) {
            return new YyBalanceInfoFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
