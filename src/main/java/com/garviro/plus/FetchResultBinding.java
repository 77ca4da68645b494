/*
 * Binds the fetch-result screen's layout to typed view fields. bind checks the root view's layout
 * tag, and the constructor turns the tagged views into the fields. A single dirty-flag word,
 * guarded by this object's lock, records whether a rebind is pending: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings tests it. No data variables
 * are declared, so a binding pass only resets the flag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FetchResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the seven ids use slots 1 to 7 of 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.fetch_select, 2);
        sViewsWithIds.put(R.id.fetch_time, 3);
        sViewsWithIds.put(R.id.fetch_money, 4);
        sViewsWithIds.put(R.id.fetch_money_tip, 5);
        sViewsWithIds.put(R.id.fetch_bankcard_name, 6);
        sViewsWithIds.put(R.id.fetchOk, 7);
    }

    @NonNull
    public final TextView bankCardName;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView moneyTip;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so any non-zero value reads as pending until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;

    public FetchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The slot count of 8 must cover the highest index in sViewsWithIds (7) plus the root;
        // e.g. R.id.fetch_money at slot 4 ends up in money.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.bankCardName = (TextView) bindings[6];
        this.money = (TextView) bindings[4];
        this.moneyTip = (TextView) bindings[5];
        this.okButton = (TextView) bindings[7];
        this.selectImage = (ImageView) bindings[2];
        this.time = (TextView) bindings[3];
        this.backLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is the view passed in (slot 0), so clearing its tag here means a later bind
        // on the same view fails the layout tag check.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the new binding dirty at once, so its first pass is scheduled without any caller
        // action.
        invalidateAll();
    }

    @NonNull
    public static FetchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails equals, and the exception message shows
        // the tag actually found.
        if (!"layout/fragment_yy_fetch_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FetchResultBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the same lock that executeBindings uses, so a request made after
            // a reset is not lost.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the starting -1.
            boolean hasPending = this.mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock ends the pending state; a later invalidateAll sets it to 1
            // again.
            this.mDirtyFlags = 0;
        }
    }
}
