/*
 * Gives typed, final handles on the views of one inflated layout: one ImageView, two
 * LinearLayouts, one RecyclerView and fourteen TextViews. The static id table feeds mapBindings,
 * and the constructor casts the returned slots into fields. A lock-guarded flag word records
 * whether executeBindings still has to run. Because the layout binds no expressions, running it
 * only clears that flag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinder for the layout called R.layout.fragment_stay_details
 * @see ViewDataBinding
 */
public class FragmentStayDetailsBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are searched for.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; slot 0 is reserved for the root, which is not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices must match the constructor's casts. For example, R.id.recyclerView maps to 11,
        // so bindings[11] is cast to RecyclerView; a shifted number would cast the wrong view
        // type.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.purchaseCodeText, 2);
        sViewsWithIds.put(R.id.createTimeText, 3);
        sViewsWithIds.put(R.id.staffNameText, 4);
        sViewsWithIds.put(R.id.addressLayout, 5);
        sViewsWithIds.put(R.id.addressInfoView, 6);
        sViewsWithIds.put(R.id.receiverNameText, 7);
        sViewsWithIds.put(R.id.receiverMobileText, 8);
        sViewsWithIds.put(R.id.addressText, 9);
        sViewsWithIds.put(R.id.emptyAddressView, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.originalPriceText, 12);
        sViewsWithIds.put(R.id.reducePriceText, 13);
        sViewsWithIds.put(R.id.freightPriceText, 14);
        sViewsWithIds.put(R.id.closingPriceText, 15);
        sViewsWithIds.put(R.id.payPriceText, 16);
        sViewsWithIds.put(R.id.cancelButton, 17);
        sViewsWithIds.put(R.id.payButton, 18);
    }

    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView purchaseCodeText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView staffNameText;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout addressInfoView;
    @NonNull
    public final TextView receiverNameText;
    @NonNull
    public final TextView receiverMobileText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView emptyAddressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView reducePriceText;
    @NonNull
    public final TextView freightPriceText;
    @NonNull
    public final TextView closingPriceText;
    @NonNull
    public final TextView payPriceText;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView payButton;
    /**
     * The outermost view, read from slot 0 and kept private.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. It starts at -1 (all bits set) and is accessed only while
     * holding this object's monitor.
     */
    private long dirtyFlags = -1;

    public FragmentStayDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed fields to register.
        super(bindingComponent, root, 0);
        // Asks for 19 slots: 18 id-mapped views plus the root. Any id not found in the tree leaves
        // its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.purchaseCodeText = (TextView) bindings[2];
        this.createTimeText = (TextView) bindings[3];
        this.staffNameText = (TextView) bindings[4];
        this.addressLayout = (LinearLayout) bindings[5];
        this.addressInfoView = (LinearLayout) bindings[6];
        this.receiverNameText = (TextView) bindings[7];
        this.receiverMobileText = (TextView) bindings[8];
        this.addressText = (TextView) bindings[9];
        this.emptyAddressView = (TextView) bindings[10];
        this.recyclerView = (RecyclerView) bindings[11];
        this.originalPriceText = (TextView) bindings[12];
        this.reducePriceText = (TextView) bindings[13];
        this.freightPriceText = (TextView) bindings[14];
        this.closingPriceText = (TextView) bindings[15];
        this.payPriceText = (TextView) bindings[16];
        this.cancelButton = (TextView) bindings[17];
        this.payButton = (TextView) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root so it is not parsed again.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then requests a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a flag change made on another thread is seen.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentStayDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; anything else, null included,
        // throws with the actual tag in the message.
        if (!"layout/fragment_stay_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStayDetailsBinding(bindingComponent, view);
    }
}
