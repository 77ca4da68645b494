/*
 * Gives typed access to the fragment_yy_fetch layout. It holds fifteen id-tagged views as fields:
 * nine TextViews, two ImageViews, one EditText and three LinearLayouts. bind() confirms the root's
 * tag. The constructor fills a 16-slot array through mapBindings, casts each slot to its declared
 * type and marks the binding dirty. markDirty(), hasPendingBindings() and executeBindings() share
 * dirtyFlags under the instance lock. No variables are bound, so a rebind changes no view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YyFetchBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView fetchAll;
    @NonNull
    public final ImageView fetchBankcardImg;
    @NonNull
    public final TextView fetchBankcardName;
    @NonNull
    public final TextView fetchHint;
    @NonNull
    public final TextView fetchHint01;
    @NonNull
    public final TextView fetchHint02;
    /**
     * The only EditText in this binding, taken from slot 7 (id fetch_money).
     */
    @NonNull
    public final EditText fetchMoney;
    @NonNull
    public final TextView fetchNext;
    @NonNull
    public final TextView fetchNoMoney;
    @NonNull
    public final TextView fetchNoMoneyCause;
    @NonNull
    public final ImageView fetchSelect;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final LinearLayout noWithdrawal;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView rechargeCardType;
    @NonNull
    public final LinearLayout rechargeNewCard;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.fetch_select, 2);
        sViewsWithIds.put(R.id.recharge_new_card, 3);
        sViewsWithIds.put(R.id.recharge_card_type, 4);
        sViewsWithIds.put(R.id.fetch_bankcard_img, 5);
        sViewsWithIds.put(R.id.fetch_bankcard_name, 6);
        sViewsWithIds.put(R.id.fetch_money, 7);
        sViewsWithIds.put(R.id.fetch_all, 8);
        sViewsWithIds.put(R.id.fetch_hint, 9);
        sViewsWithIds.put(R.id.noWithdrawal, 10);
        sViewsWithIds.put(R.id.fetch_no_money, 11);
        sViewsWithIds.put(R.id.fetch_no_money_cause, 12);
        sViewsWithIds.put(R.id.fetch_next, 13);
        sViewsWithIds.put(R.id.fetch_hint01, 14);
        sViewsWithIds.put(R.id.fetch_hint02, 15);
    }

    public YyFetchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is one past the highest index, 15, which is used by fetch_hint02.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.fetchAll = (TextView) bindings[8];
        this.fetchBankcardImg = (ImageView) bindings[5];
        this.fetchBankcardName = (TextView) bindings[6];
        this.fetchHint = (TextView) bindings[9];
        this.fetchHint01 = (TextView) bindings[14];
        this.fetchHint02 = (TextView) bindings[15];
        this.fetchMoney = (EditText) bindings[7];
        this.fetchNext = (TextView) bindings[13];
        this.fetchNoMoney = (TextView) bindings[11];
        this.fetchNoMoneyCause = (TextView) bindings[12];
        this.fetchSelect = (ImageView) bindings[2];
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag bind() matched; setRootTag(root) afterwards ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.noWithdrawal = (LinearLayout) bindings[10];
        this.rechargeCardType = (TextView) bindings[4];
        this.rechargeNewCard = (LinearLayout) bindings[3];
        setRootTag(root);
        // Runs after every field is assigned, so the constructor finishes with a rebind requested.
        markDirty();
    }

    /**
     * Marks the binding dirty under the lock. requestRebind() runs after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the starting -1 and the 1 written by markDirty() return true.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the flags to 0 under the lock, so hasPendingBindings() returns false until markDirty() runs.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The local copy is never used; with no variables, zeroing the flag is all this method
            // does.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static YyFetchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's exact tag passes; a null tag fails the equals test and reaches the
        // throw.
        if ("layout/fragment_yy_fetch_0".equals(view.getTag())) {
            return new YyFetchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
