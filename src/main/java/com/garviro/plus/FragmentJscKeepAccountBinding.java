/*
 * Gives typed access to the views of a layout with 24 id-bearing views and no bound variables. The
 * static table assigns each id a slot from 1 to 24. The constructor has the base class walk the
 * inflated tree into a 25-slot array, with the root at slot 0, and casts each slot to its field.
 * bind() checks the root's layout tag before constructing. invalidateAll(), hasPendingBindings()
 * and executeBindings() share mDirtyFlags under the instance lock, setting, testing and clearing
 * it in turn.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentJscKeepAccountBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView imageBack;
    @NonNull
    public final LinearLayout llDelDilaog;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerviewPayWay;
    @NonNull
    public final RelativeLayout rlAddPayWay;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlDelTip;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvCollectPrice;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvNoRemind;
    @NonNull
    public final TextView tvPayWayName;
    @NonNull
    public final TextView tvShopName;
    /**
     * Typed as View, so callers must cast to use any widget-specific method.
     */
    @NonNull
    public final android.view.View addChannel;
    @NonNull
    public final android.view.View back;
    @NonNull
    public final android.view.View closeTip;
    @NonNull
    public final android.view.View confirm;
    @NonNull
    public final android.view.View delTip;
    @NonNull
    public final android.view.View noMoreTip;
    @NonNull
    public final android.widget.TextView payMethod;
    @NonNull
    public final android.support.v7.widget.RecyclerView payWayList;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView storeName;
    /**
     * Starts with all bits set, so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twenty-four ids on slots 1 to 24, each used once; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContent, 1);
        sViewsWithIds.put(R.id.rlTitle, 2);
        sViewsWithIds.put(R.id.imageBack, 3);
        sViewsWithIds.put(R.id.tvCollectPrice, 4);
        sViewsWithIds.put(R.id.tvShopName, 5);
        sViewsWithIds.put(R.id.recyclerviewPayWay, 6);
        sViewsWithIds.put(R.id.rlAddPayWay, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.rlDelTip, 9);
        sViewsWithIds.put(R.id.llDelDilaog, 10);
        sViewsWithIds.put(R.id.tvNoRemind, 11);
        sViewsWithIds.put(R.id.tvConfirm, 12);
        sViewsWithIds.put(R.id.tvPayWayName, 13);
        sViewsWithIds.put(R.id.tvDel, 14);
        sViewsWithIds.put(R.id.addChannel, 15);
        sViewsWithIds.put(R.id.back, 16);
        sViewsWithIds.put(R.id.closeTip, 17);
        sViewsWithIds.put(R.id.confirm, 18);
        sViewsWithIds.put(R.id.delTip, 19);
        sViewsWithIds.put(R.id.noMoreTip, 20);
        sViewsWithIds.put(R.id.payMethod, 21);
        sViewsWithIds.put(R.id.payWayList, 22);
        sViewsWithIds.put(R.id.price, 23);
        sViewsWithIds.put(R.id.storeName, 24);
    }

    public FragmentJscKeepAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 25 slots: the root plus the 24 mapped ids, one more than the highest slot. A mapped id
        // with no matching view leaves its slot, and its field, null.
        final Object[] bindings = mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[8];
        // imageBack is read as a TextView here. If the view with that id in the layout is another
        // class, the cast throws ClassCastException.
        this.imageBack = (TextView) bindings[3];
        this.llDelDilaog = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, so the same root no longer passes that check.
        this.rootLayout.setTag(null);
        this.recyclerviewPayWay = (RecyclerView) bindings[6];
        this.rlAddPayWay = (RelativeLayout) bindings[7];
        this.rlContent = (RelativeLayout) bindings[1];
        this.rlDelTip = (RelativeLayout) bindings[9];
        this.rlTitle = (RelativeLayout) bindings[2];
        this.tvCollectPrice = (TextView) bindings[4];
        this.tvConfirm = (TextView) bindings[12];
        this.tvDel = (TextView) bindings[14];
        this.tvNoRemind = (TextView) bindings[11];
        this.tvPayWayName = (TextView) bindings[13];
        this.tvShopName = (TextView) bindings[5];
        this.addChannel = (android.view.View) bindings[15];
        this.back = (android.view.View) bindings[16];
        this.closeTip = (android.view.View) bindings[17];
        this.confirm = (android.view.View) bindings[18];
        this.delTip = (android.view.View) bindings[19];
        this.noMoreTip = (android.view.View) bindings[20];
        this.payMethod = (android.widget.TextView) bindings[21];
        // recyclerviewPayWay (slot 6) and payWayList (slot 22) are both RecyclerViews, but they
        // are separate views under separate ids.
        this.payWayList = (android.support.v7.widget.RecyclerView) bindings[22];
        this.price = (android.widget.TextView) bindings[23];
        this.storeName = (android.widget.TextView) bindings[24];
        setRootTag(view);
        // Marks the binding dirty and asks the base class to schedule a rebind.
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
     * Reads and zeroes the flags under the lock. No views are updated, since the layout has no
     * bound variables.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentJscKeepAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different fails here with RuntimeException. Only a view
        // inflated from this layout, with its tag still intact, is wrapped.
        if (!"layout/fragment_jsc_keep_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJscKeepAccountBinding(bindingComponent, view);
    }

}
