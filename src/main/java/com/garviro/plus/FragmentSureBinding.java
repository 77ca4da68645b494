/*
 * Holds typed references to the views of the fragment_sure layout, found once in the constructor,
 * and tracks one dirty flag. The constructor has the data binding base class walk the root view,
 * reads each view from a fixed slot of the returned array, attaches this binding to the root and
 * requests a first rebind. No expression is bound, so the flag only drives hasPendingBindings and
 * is cleared by executeBindings.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSureBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is nonzero, so hasPendingBindings() reports pending work from construction on.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView selectContentsList;
    @NonNull
    public final TextView selectPriceText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText sureContentsEdit;
    @NonNull
    public final TextView sureText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView vinNameText;
    @NonNull
    public final RelativeLayout vinLayout;
    @NonNull
    public final RelativeLayout vivLayout;

    static {
        // Each slot number must match the index the constructor reads; for example R.id.back goes
        // to slot 2, which is cast to ImageView as backButton.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.vin_name, 4);
        sViewsWithIds.put(R.id.re_vin, 5);
        sViewsWithIds.put(R.id.sure_contents, 6);
        sViewsWithIds.put(R.id.iamge, 7);
        sViewsWithIds.put(R.id.select_price, 8);
        sViewsWithIds.put(R.id.re_vivi, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.select_contents, 11);
        sViewsWithIds.put(R.id.sure, 12);
    }

    public FragmentSureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 plus the twelve ids above at 1 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.imageIcon = (ImageView) bindings[7];
        this.imageView = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string from the root so only the binding attached by setRootTag
        // stays on it.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.vinLayout = (RelativeLayout) bindings[5];
        this.vivLayout = (RelativeLayout) bindings[9];
        this.selectContentsList = (RecyclerView) bindings[11];
        this.selectPriceText = (TextView) bindings[8];
        this.sureText = (TextView) bindings[12];
        this.sureContentsEdit = (EditText) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.vinNameText = (TextView) bindings[4];
        // Attaches this binding to the root view so the base class can find it again for that
        // view.
        setRootTag(root);
        markDirtyAndRebind();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind after the lock is released.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that markDirtyAndRebind and executeBindings write under.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSureBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_sure_0".equals(view.getTag())) {
            return new FragmentSureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
