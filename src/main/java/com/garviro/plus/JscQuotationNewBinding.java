/*
 * Holds direct references to the views of one inflated layout, so callers can reach each widget
 * without looking it up by id. A static table gives each view id a slot number. The constructor
 * has the data-binding base class walk the inflated tree into an array of that many slots, then
 * casts each slot into a public final field. A long of dirty flags, guarded by the instance lock,
 * is set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether
 * it is nonzero. The static bind method builds an instance only when the view's tag names this
 * layout.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JscQuotationNewBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts are declared, so null is what mapBindings receives as the include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; the static
     * block below fills it once, before any instance can be built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView activeRecyclerView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final RecyclerView carNearbyRecyclerView;
    @NonNull
    public final EditText numEditText;
    @NonNull
    public final RecyclerView giftRecyclerView;
    @NonNull
    public final RecyclerView giveRecyclerView;
    @NonNull
    public final TextView imageBackText;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSwitch;
    @NonNull
    public final LinearLayout activeLayout;
    @NonNull
    public final LinearLayout activeContLayout;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final LinearLayout carNearbyLayout;
    @NonNull
    public final LinearLayout delDialogLayout;
    @NonNull
    public final LinearLayout giftLayout;
    @NonNull
    public final LinearLayout giveLayout;
    @NonNull
    public final LinearLayout maintainLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final LinearLayout repairLayout;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final LinearLayout sheetMetalLayout;
    @NonNull
    public final LinearLayout topBtnLayout;
    @NonNull
    public final LinearLayout tyreLayout;
    @NonNull
    public final RecyclerView maintainRecyclerView;
    /**
     * Bit set of pending work, read and written only inside synchronized (this) after
     * construction; it starts at -1 (all bits set), the constructor's invalidateAll narrows it to
     * 1, and executeBindings resets it to 0, which is the only value for which hasPendingBindings
     * answers false.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view of the layout, taken from slot 0; kept private and used only in the constructor to
     * clear its tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView repairRecyclerView;
    @NonNull
    public final RelativeLayout delTipLayout;
    @NonNull
    public final RelativeLayout disCountLayout;
    @NonNull
    public final RelativeLayout hourFeeLayout;
    @NonNull
    public final RelativeLayout insuranceLayout;
    @NonNull
    public final RelativeLayout numLayout;
    /**
     * Filled from the slot of R.id.rlTitle and cast to LinearLayout, so the view carrying that id
     * in the layout must be a LinearLayout or construction fails.
     */
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView serviceRecyclerView;
    @NonNull
    public final RecyclerView sheetMetalRecyclerView;
    @NonNull
    public final TextView activeHourFeeText;
    @NonNull
    public final TextView addButtonText;
    @NonNull
    public final TextView addTopBtnText;
    @NonNull
    public final TextView carNearbyText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView delText;
    @NonNull
    public final TextView disText;
    @NonNull
    public final TextView disCountNumText;
    @NonNull
    public final TextView discountPriceText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView insuranceExpiresDayText;
    @NonNull
    public final TextView maintainSubNumText;
    @NonNull
    public final TextView minusText;
    @NonNull
    public final TextView noAddActiveText;
    @NonNull
    public final TextView noRemindText;
    @NonNull
    public final TextView originPriceText;
    @NonNull
    public final TextView plusText;
    @NonNull
    public final TextView repairSubNumText;
    @NonNull
    public final TextView seeInsurancePolicyText;
    @NonNull
    public final TextView serviceNumText;
    @NonNull
    public final TextView sheetMetalNumText;
    @NonNull
    public final TextView subNameText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView totalTipText;
    @NonNull
    public final TextView tyreNumText;
    @NonNull
    public final RecyclerView tyreRecyclerView;

    static {
        // Slots run from 1 to 61 with no repeats, and slot 0 is left for the root view; each
        // number here must match the index the constructor casts for the same view, e.g.
        // R.id.llBack is slot 2 and becomes backLayout through bindings[2].
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.imageBack, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.llProgress, 6);
        sViewsWithIds.put(R.id.tvAddBtn, 7);
        sViewsWithIds.put(R.id.llActive, 8);
        sViewsWithIds.put(R.id.imgSwitch, 9);
        sViewsWithIds.put(R.id.tvNoAddActive, 10);
        sViewsWithIds.put(R.id.llActiveCont, 11);
        sViewsWithIds.put(R.id.rlDisCount, 12);
        sViewsWithIds.put(R.id.tvDis, 13);
        sViewsWithIds.put(R.id.tvDisCountNum, 14);
        sViewsWithIds.put(R.id.tvDiscountPrice, 15);
        sViewsWithIds.put(R.id.tvOrignPrice, 16);
        sViewsWithIds.put(R.id.activeRecyclerView, 17);
        sViewsWithIds.put(R.id.rlHourFee, 18);
        sViewsWithIds.put(R.id.tvActiveHourFee, 19);
        sViewsWithIds.put(R.id.llGive, 20);
        sViewsWithIds.put(R.id.giveRecycerView, 21);
        sViewsWithIds.put(R.id.llGift, 22);
        sViewsWithIds.put(R.id.giftRecycerView, 23);
        sViewsWithIds.put(R.id.llMaintain, 24);
        sViewsWithIds.put(R.id.tvMaintainSubNum, 25);
        sViewsWithIds.put(R.id.maintainRecycerView, 26);
        sViewsWithIds.put(R.id.llRepair, 27);
        sViewsWithIds.put(R.id.tvRepairSubNum, 28);
        sViewsWithIds.put(R.id.repairRecyclerview, 29);
        sViewsWithIds.put(R.id.llSheetMetal, 30);
        sViewsWithIds.put(R.id.tvSheetMetalNum, 31);
        sViewsWithIds.put(R.id.sheetMetalRecycerview, 32);
        sViewsWithIds.put(R.id.llTrye, 33);
        sViewsWithIds.put(R.id.tvTyreNum, 34);
        sViewsWithIds.put(R.id.tyreRecyclerview, 35);
        sViewsWithIds.put(R.id.llService, 36);
        sViewsWithIds.put(R.id.tvServiceNum, 37);
        sViewsWithIds.put(R.id.serverRecyclerview, 38);
        sViewsWithIds.put(R.id.llCarNearby, 39);
        sViewsWithIds.put(R.id.tvCarNearby, 40);
        sViewsWithIds.put(R.id.carNearbyRecyclerview, 41);
        sViewsWithIds.put(R.id.rlInsurance, 42);
        sViewsWithIds.put(R.id.tvInsuranceExpiresDay, 43);
        sViewsWithIds.put(R.id.tvSeeInsurancePolicy, 44);
        sViewsWithIds.put(R.id.llTopBtn, 45);
        sViewsWithIds.put(R.id.tvAddTopBtn, 46);
        sViewsWithIds.put(R.id.tvTotalTip, 47);
        sViewsWithIds.put(R.id.tvTotalPrice, 48);
        sViewsWithIds.put(R.id.btnConfirm, 49);
        sViewsWithIds.put(R.id.rlDelTip, 50);
        sViewsWithIds.put(R.id.llDelDilaog, 51);
        sViewsWithIds.put(R.id.tvConfirm, 52);
        sViewsWithIds.put(R.id.tvNoRemind, 53);
        sViewsWithIds.put(R.id.tvSubName, 54);
        sViewsWithIds.put(R.id.rlNum, 55);
        sViewsWithIds.put(R.id.tvMinus, 56);
        sViewsWithIds.put(R.id.etNum, 57);
        sViewsWithIds.put(R.id.tvPlus, 58);
        sViewsWithIds.put(R.id.llPrice, 59);
        sViewsWithIds.put(R.id.tvFee, 60);
        // This highest slot, 61, is why the constructor asks mapBindings for 62 entries: 61 ids
        // plus the root at index 0.
        sViewsWithIds.put(R.id.tvDel, 61);
    }

    /**
     * Expects the inflated root of the matching layout; all view fields are final and set here, so
     * nothing can replace them later.
     */
    public JscQuotationNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument tells the base class that this binding tracks zero observable fields.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns an Object array of 62 slots, placing each
        // view whose id appears in sViewsWithIds at that id's slot.
        Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view found for that slot has another type.
        this.activeRecyclerView = (RecyclerView) bindings[17];
        // Example of the mapping: R.id.btnConfirm was given slot 49 in the static block, so
        // bindings[49] must be a Button to become confirmButton.
        this.confirmButton = (Button) bindings[49];
        this.carNearbyRecyclerView = (RecyclerView) bindings[41];
        this.numEditText = (EditText) bindings[57];
        this.giftRecyclerView = (RecyclerView) bindings[23];
        this.giveRecyclerView = (RecyclerView) bindings[21];
        this.imageBackText = (TextView) bindings[4];
        this.imgBack = (ImageView) bindings[3];
        this.imgSwitch = (ImageView) bindings[9];
        this.activeLayout = (LinearLayout) bindings[8];
        this.activeContLayout = (LinearLayout) bindings[11];
        this.backLayout = (LinearLayout) bindings[2];
        this.carNearbyLayout = (LinearLayout) bindings[39];
        this.delDialogLayout = (LinearLayout) bindings[51];
        this.giftLayout = (LinearLayout) bindings[22];
        this.giveLayout = (LinearLayout) bindings[20];
        this.maintainLayout = (LinearLayout) bindings[24];
        this.priceLayout = (LinearLayout) bindings[59];
        this.progressLayout = (LinearLayout) bindings[6];
        this.repairLayout = (LinearLayout) bindings[27];
        this.serviceLayout = (LinearLayout) bindings[36];
        this.sheetMetalLayout = (LinearLayout) bindings[30];
        this.topBtnLayout = (LinearLayout) bindings[45];
        this.tyreLayout = (LinearLayout) bindings[33];
        this.maintainRecyclerView = (RecyclerView) bindings[26];
        // Slot 0 is the root view itself, cast here to RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag the root carried, the same tag that bind() compares against the
        // layout name.
        this.rootLayout.setTag(null);
        this.repairRecyclerView = (RecyclerView) bindings[29];
        this.delTipLayout = (RelativeLayout) bindings[50];
        this.disCountLayout = (RelativeLayout) bindings[12];
        this.hourFeeLayout = (RelativeLayout) bindings[18];
        this.insuranceLayout = (RelativeLayout) bindings[42];
        this.numLayout = (RelativeLayout) bindings[55];
        this.titleLayout = (LinearLayout) bindings[1];
        this.scrollView = (NestedScrollView) bindings[5];
        this.serviceRecyclerView = (RecyclerView) bindings[38];
        this.sheetMetalRecyclerView = (RecyclerView) bindings[32];
        this.activeHourFeeText = (TextView) bindings[19];
        this.addButtonText = (TextView) bindings[7];
        this.addTopBtnText = (TextView) bindings[46];
        this.carNearbyText = (TextView) bindings[40];
        this.confirmText = (TextView) bindings[52];
        this.delText = (TextView) bindings[61];
        this.disText = (TextView) bindings[13];
        this.disCountNumText = (TextView) bindings[14];
        this.discountPriceText = (TextView) bindings[15];
        this.feeText = (TextView) bindings[60];
        this.insuranceExpiresDayText = (TextView) bindings[43];
        this.maintainSubNumText = (TextView) bindings[25];
        this.minusText = (TextView) bindings[56];
        this.noAddActiveText = (TextView) bindings[10];
        this.noRemindText = (TextView) bindings[53];
        this.originPriceText = (TextView) bindings[16];
        this.plusText = (TextView) bindings[58];
        this.repairSubNumText = (TextView) bindings[28];
        this.seeInsurancePolicyText = (TextView) bindings[44];
        this.serviceNumText = (TextView) bindings[37];
        this.sheetMetalNumText = (TextView) bindings[31];
        this.subNameText = (TextView) bindings[54];
        this.totalPriceText = (TextView) bindings[48];
        this.totalTipText = (TextView) bindings[47];
        this.tyreNumText = (TextView) bindings[34];
        this.tyreRecyclerView = (RecyclerView) bindings[35];
        // Registers this binding on the root view through the base class.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so an executeBindings pass follows
        // construction.
        invalidateAll();
    }

    /**
     * Setting the flags to 1 makes hasPendingBindings true until the next executeBindings; the
     * write is locked so it cannot interleave with the read-and-clear there.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind request is made after the lock is released, and the base class decides when
        // executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Takes and zeroes the flags in one locked step; no view is updated in this body, so a pass
     * only clears the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Factory for an already inflated view: it builds a binding only when the view's plain tag
     * equals this layout's name string.
     */
    @NonNull
    public static JscQuotationNewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is on the left of equals, so a view with a null tag reaches the exception
        // instead of causing a NullPointerException.
        if ("layout/fragment_jsc_quotation_new_0".equals(view.getTag())) {
            return new JscQuotationNewBinding(bindingComponent, view);
        }
        // Any other tag, including null, ends here, and the message includes the tag that was
        // found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
