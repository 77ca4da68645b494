/*
 * Exposes fourteen child views of a LinearLayout root, mostly text views, as final fields filled
 * from one mapBindings pass. Each id in the static table names a slot from 1 to 14. The
 * constructor casts every slot, clears the root's layout tag, attaches this binding and queues a
 * rebind. A single lock-guarded dirty flag links invalidateAll, hasPendingBindings and
 * executeBindings.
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

public class YyBalanceListInfoFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Keys are view ids and values are slot numbers; an id put twice keeps only the later slot.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final TextView balanceLooseChange;
    @NonNull
    public final TextView balanceNumber;
    @NonNull
    public final TextView balancePayMoney;
    @NonNull
    public final TextView balancePayState;
    @NonNull
    public final TextView balancePayTime;
    @NonNull
    public final TextView balanceRemark;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView storeAmountText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView tradeNoText;
    /**
     * Values seen: -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        VIEW_ID_MAP.put(R.id.img_back, 1);
        VIEW_ID_MAP.put(R.id.balance_pay_money, 2);
        VIEW_ID_MAP.put(R.id.balance_pay_state, 3);
        VIEW_ID_MAP.put(R.id.balance_pay_time, 4);
        VIEW_ID_MAP.put(R.id.balance_loose_change, 5);
        VIEW_ID_MAP.put(R.id.balance_number, 6);
        VIEW_ID_MAP.put(R.id.balance_remark, 7);
        VIEW_ID_MAP.put(R.id.backButton, 8);
        VIEW_ID_MAP.put(R.id.nameText, 9);
        VIEW_ID_MAP.put(R.id.priceText, 10);
        VIEW_ID_MAP.put(R.id.remarkText, 11);
        VIEW_ID_MAP.put(R.id.storeAmountText, 12);
        VIEW_ID_MAP.put(R.id.timeText, 13);
        VIEW_ID_MAP.put(R.id.tradeNoText, 14);
    }

    public YyBalanceListInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fifteen slots, the root at 0 and the fourteen mapped ids after it; an id the layout
        // lacks leaves its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_ID_MAP);
        this.balanceLooseChange = (TextView) bindings[5];
        this.balanceNumber = (TextView) bindings[6];
        this.balancePayMoney = (TextView) bindings[2];
        this.balancePayState = (TextView) bindings[3];
        this.balancePayTime = (TextView) bindings[4];
        this.balanceRemark = (TextView) bindings[7];
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // backButton is typed as a plain View, so only the id, not the widget class, has to match.
        this.backButton = (android.view.View) bindings[8];
        this.nameText = (android.widget.TextView) bindings[9];
        this.priceText = (android.widget.TextView) bindings[10];
        this.remarkText = (android.widget.TextView) bindings[11];
        this.storeAmountText = (android.widget.TextView) bindings[12];
        this.timeText = (android.widget.TextView) bindings[13];
        this.tradeNoText = (android.widget.TextView) bindings[14];
        // Clearing the tag comes after every cast, which changes nothing for the fields because
        // they are read from the array, not from tags.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Posts the rebind for later instead of binding now, and adds nothing if one is already
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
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
    public static YyBalanceListInfoFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor runs only after this check, so a wrong view never reaches mapBindings.
        if ("layout/fragment_yy_balance_list_info_0".equals(view.getTag())) {
            return new YyBalanceListInfoFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
