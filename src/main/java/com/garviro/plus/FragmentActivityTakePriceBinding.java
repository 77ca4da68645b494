/*
 * Turns the fragment_activity_take_price layout into a set of typed view fields for the data
 * binding library, with no bound variables or expressions. bind() accepts only a root whose tag
 * names this layout, then runs the constructor. The constructor has mapBindings() place the root
 * and eleven id'd views into a 12-slot array and casts each slot to its field. The dirty flag is
 * the only mutable state: invalidateAll() sets it, hasPendingBindings() reads it and
 * executeBindings() clears it, each under the binding's own monitor.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentActivityTakePriceBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no nested layouts are bound, so mapBindings() creates no child bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView fenxiangTakePrice;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageAlt;
    @NonNull
    public final ImageView imageSuccess;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout reSendmsg;
    @NonNull
    public final RelativeLayout reTel;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textSuccess;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.image_success, 4);
        sViewsWithIds.put(R.id.text_success, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.fenxiang_takeprice, 7);
        sViewsWithIds.put(R.id.re_tel, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.re_sendmsg, 10);
        // The view with id image_ lands in slot 11, which the constructor stores in imageAlt.
        sViewsWithIds.put(R.id.image_, 11);
    }

    @NonNull
    public static FragmentActivityTakePriceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails equals(), so only a root inflated from this layout is
        // accepted; the exception message carries the tag that was found.
        if ("layout/fragment_activity_take_price_0".equals(view.getTag())) {
            return new FragmentActivityTakePriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentActivityTakePriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields, so this binding registers no change listeners.
        super(bindingComponent, root, 0);
        // Size 12 is the root plus the 11 ids above. A view whose class does not match its field's
        // type fails the casts below with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.fenxiangTakePrice = (TextView) bindings[7];
        this.image = (ImageView) bindings[9];
        this.imageAlt = (ImageView) bindings[11];
        this.imageSuccess = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root now that bind() has matched it.
        this.rootLayout.setTag(null);
        this.reSendmsg = (RelativeLayout) bindings[10];
        this.reTel = (RelativeLayout) bindings[8];
        this.reTop = (RelativeLayout) bindings[1];
        this.text = (TextView) bindings[6];
        this.textSuccess = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding as the root view's tag, so the library can find the binding again
        // from the view.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings() is true until executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings(). The flag is set first, so the scheduled pass sees pending
        // work.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flag under one lock, so an invalidateAll() on another thread is
            // either consumed here or leaves 1 for the next pass. No view is changed here.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
