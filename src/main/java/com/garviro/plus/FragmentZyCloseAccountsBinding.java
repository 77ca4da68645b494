/*
 * Holds typed references to 13 registered views of one layout plus its root, filled from the
 * 14-slot array mapBindings returns and not reassigned afterwards. Because the layout declares no
 * variables, the only state is a dirty flag. invalidateAll sets it and requests a pass,
 * hasPendingBindings reads it, and executeBindings clears it without touching views. bind is the
 * checked entry point and refuses views not tagged with this layout's marker.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentZyCloseAccountsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Slot map. Index 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivCGo;
    @NonNull
    public final TextView cTypeText;
    @NonNull
    public final TextView carNumberText;
    @NonNull

    public final TextView discountsMoneyText;
    @NonNull

    public final TextView endMoneyText;
    @NonNull

    public final TextView moneyText;
    @NonNull
    public final TextView orderNumberText;
    @NonNull
    public final TextView titleText;
    /**
     * Nonzero means a rebind is pending. The constructor leaves it at 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 13, the last registered id. It is cast to Button, so R.id.btnConfirm must be a Button
     * or a subclass of it.
     */
    @NonNull

    public final Button btnConfirm;
    @NonNull

    public final RelativeLayout rlCLayout; // rlC
    @NonNull
    public final RelativeLayout orderInfoLayout;
    @NonNull
    public final RelativeLayout titleLayout;

    static {
        // Registration order, 1 to 13, defines each view's slot. A new view needs an entry here, a
        // larger count in mapBindings and a matching cast.
        VIEWS_WITH_IDS.put(R.id.rlTitle, 1);
        VIEWS_WITH_IDS.put(R.id.imageBack, 2);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
        VIEWS_WITH_IDS.put(R.id.rlOrderInfo, 4);
        VIEWS_WITH_IDS.put(R.id.tvCarNumber, 5);
        VIEWS_WITH_IDS.put(R.id.tvOrderNumber, 6);
        VIEWS_WITH_IDS.put(R.id.tvMoney, 7);
        VIEWS_WITH_IDS.put(R.id.rlC, 8);
        VIEWS_WITH_IDS.put(R.id.tvCType, 9);
        VIEWS_WITH_IDS.put(R.id.ivCGo, 10);
        VIEWS_WITH_IDS.put(R.id.tvDiscountsMoney, 11);
        VIEWS_WITH_IDS.put(R.id.tvEndMoney, 12);
        VIEWS_WITH_IDS.put(R.id.btnConfirm, 13);
    }


    public FragmentZyCloseAccountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: 13 ids plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS);
        this.btnConfirm = (Button) bindings[13];
        this.imageBack = (ImageView) bindings[2];
        this.ivCGo = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Uses up the root's layout marker, so bind rejects this view if it is called on it again.
        this.rootLayout.setTag(null);
        this.rlCLayout = (RelativeLayout) bindings[8];
        this.orderInfoLayout = (RelativeLayout) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.cTypeText = (TextView) bindings[9];
        this.carNumberText = (TextView) bindings[5];
        this.discountsMoneyText = (TextView) bindings[11];
        this.endMoneyText = (TextView) bindings[12];
        this.moneyText = (TextView) bindings[7];
        this.orderNumberText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * The flag is set under the instance lock so it cannot race executeBindings' read-and-clear.
     * requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between any invalidateAll, including the constructor's, and the following
     * executeBindings.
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
     * Reads and then zeroes the flags in one step under the lock. With no expressions, no view
     * changes.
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
     * Throws a RuntimeException with the found tag unless the tag equals this layout's marker.
     * Calling equals on the literal makes a null tag fail rather than throw NullPointerException.
     */
    @NonNull
    public static FragmentZyCloseAccountsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_zy_close_accounts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZyCloseAccountsBinding(bindingComponent, view);
    }


}
