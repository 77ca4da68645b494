/*
 * Holds direct references to 48 views of one layout plus its root, found once when the binding is
 * built. The static table gives each view id a slot number. The constructor asks
 * ViewDataBinding.mapBindings to fill a 49-slot array from that table, then casts each slot to its
 * field, with slot 0 as the root. The layout binds no expressions, so the dirty-flag methods only
 * record whether a rebind is pending, and executeBindings just clears that. bind() checks the
 * root's layout tag before building.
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

/**
 * DataBinder for the layout called R.layout.fragment_market_thread_orange
 * @see ViewDataBinding
 */
public class FragmentMarketThreadOrangeBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index. Each index from 1 to 48 appears once, and the constructor reads
     * the same index for each field, so a new view needs a new index here, a larger array size and
     * a matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so the numbering starts at 1.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.countText, 2);
        sViewsWithIds.put(R.id.projectTotalText, 3);
        sViewsWithIds.put(R.id.statusButton, 4);
        sViewsWithIds.put(R.id.orderInfoButton, 5);
        sViewsWithIds.put(R.id.normalModeLayout, 6);
        sViewsWithIds.put(R.id.normalModeTitle, 7);
        sViewsWithIds.put(R.id.quickModeLayout, 8);
        sViewsWithIds.put(R.id.quickModeTitle, 9);
        sViewsWithIds.put(R.id.newQuotationButton, 10);
        sViewsWithIds.put(R.id.quickOrderButton, 11);
        sViewsWithIds.put(R.id.repairCountText, 12);
        sViewsWithIds.put(R.id.clueTitleText, 13);
        sViewsWithIds.put(R.id.clueCountText, 14);
        sViewsWithIds.put(R.id.clueHintText, 15);
        sViewsWithIds.put(R.id.projectTitleText, 16);
        sViewsWithIds.put(R.id.projectCountText, 17);
        sViewsWithIds.put(R.id.addedCountText, 18);
        sViewsWithIds.put(R.id.historyButton, 19);
        sViewsWithIds.put(R.id.historyCountText, 20);
        sViewsWithIds.put(R.id.maintainButton, 21);
        sViewsWithIds.put(R.id.subCountText, 22);
        sViewsWithIds.put(R.id.subAddedText, 23);
        sViewsWithIds.put(R.id.tyreButton, 24);
        sViewsWithIds.put(R.id.tyreAddedText, 25);
        sViewsWithIds.put(R.id.twoProjectLayout, 26);
        sViewsWithIds.put(R.id.twoProjectButton, 27);
        sViewsWithIds.put(R.id.twoProjectAddedText, 28);
        sViewsWithIds.put(R.id.annualTitleText, 29);
        sViewsWithIds.put(R.id.annualStatusText, 30);
        sViewsWithIds.put(R.id.annualAddedText, 31);
        sViewsWithIds.put(R.id.annualButton, 32);
        sViewsWithIds.put(R.id.violationLayout, 33);
        sViewsWithIds.put(R.id.violationView, 34);
        sViewsWithIds.put(R.id.insuranceStatusText, 35);
        sViewsWithIds.put(R.id.insuranceExpireText, 36);
        sViewsWithIds.put(R.id.insuranceQuoteLayout, 37);
        sViewsWithIds.put(R.id.insuranceQuoteText, 38);
        sViewsWithIds.put(R.id.insuranceButton, 39);
        sViewsWithIds.put(R.id.qualityTitleText, 40);
        sViewsWithIds.put(R.id.qualityStatusText, 41);
        sViewsWithIds.put(R.id.qualityButton, 42);
        sViewsWithIds.put(R.id.activityLayout, 43);
        sViewsWithIds.put(R.id.activityTitleText, 44);
        sViewsWithIds.put(R.id.activityCountText, 45);
        sViewsWithIds.put(R.id.noActivityLayout, 46);
        sViewsWithIds.put(R.id.nextButton, 47);
        // The last slot is 48, which is why the array has 49 entries.
        sViewsWithIds.put(R.id.submitButton, 48);
    }

    // views
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView projectTotalText;
    @NonNull
    public final TextView statusButton;
    @NonNull
    public final TextView orderInfoButton;
    @NonNull
    public final LinearLayout normalModeLayout;
    @NonNull
    public final TextView normalModeTitle;
    @NonNull
    public final LinearLayout quickModeLayout;
    @NonNull
    public final TextView quickModeTitle;
    @NonNull
    public final TextView newQuotationButton;
    @NonNull
    public final TextView quickOrderButton;
    @NonNull
    public final TextView repairCountText;
    @NonNull
    public final TextView clueTitleText;
    @NonNull
    public final TextView clueCountText;
    @NonNull
    public final TextView clueHintText;
    @NonNull
    public final TextView projectTitleText;
    @NonNull
    public final TextView projectCountText;
    @NonNull
    public final TextView addedCountText;
    @NonNull
    public final TextView historyButton;
    @NonNull
    public final TextView historyCountText;
    @NonNull
    public final TextView maintainButton;
    @NonNull
    public final TextView subCountText;
    @NonNull
    public final TextView subAddedText;
    @NonNull
    public final TextView tyreButton;
    @NonNull
    public final TextView tyreAddedText;
    @NonNull
    public final LinearLayout twoProjectLayout;
    @NonNull
    public final TextView twoProjectButton;
    @NonNull
    public final TextView twoProjectAddedText;
    @NonNull
    public final TextView annualTitleText;
    @NonNull
    public final TextView annualStatusText;
    @NonNull
    public final TextView annualAddedText;
    @NonNull
    public final TextView annualButton;
    @NonNull
    public final LinearLayout violationLayout;
    /**
     * Declared as plain View, so the layout element behind it may be any View subclass without a
     * cast failure.
     */
    @NonNull
    public final View violationView;
    @NonNull
    public final TextView insuranceStatusText;
    @NonNull
    public final TextView insuranceExpireText;
    @NonNull
    public final LinearLayout insuranceQuoteLayout;
    @NonNull
    public final TextView insuranceQuoteText;
    @NonNull
    public final TextView insuranceButton;
    @NonNull
    public final TextView qualityTitleText;
    @NonNull
    public final TextView qualityStatusText;
    @NonNull
    public final TextView qualityButton;
    @NonNull
    public final LinearLayout activityLayout;
    @NonNull
    public final TextView activityTitleText;
    @NonNull
    public final TextView activityCountText;
    @NonNull
    public final LinearLayout noActivityLayout;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView submitButton;
    /**
     * Private and absent from the id table; filled from slot 0, where mapBindings places the root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public FragmentMarketThreadOrangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size, 49, is one more than the highest slot index in the table, 48.
        Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        // Each cast must match the element type in the layout; a mismatch throws
        // ClassCastException here when the binding is built.
        this.headerLayout = (LinearLayout) bindings[1];
        this.countText = (TextView) bindings[2];
        this.projectTotalText = (TextView) bindings[3];
        this.statusButton = (TextView) bindings[4];
        this.orderInfoButton = (TextView) bindings[5];
        this.normalModeLayout = (LinearLayout) bindings[6];
        this.normalModeTitle = (TextView) bindings[7];
        this.quickModeLayout = (LinearLayout) bindings[8];
        this.quickModeTitle = (TextView) bindings[9];
        this.newQuotationButton = (TextView) bindings[10];
        this.quickOrderButton = (TextView) bindings[11];
        this.repairCountText = (TextView) bindings[12];
        this.clueTitleText = (TextView) bindings[13];
        this.clueCountText = (TextView) bindings[14];
        this.clueHintText = (TextView) bindings[15];
        this.projectTitleText = (TextView) bindings[16];
        this.projectCountText = (TextView) bindings[17];
        this.addedCountText = (TextView) bindings[18];
        this.historyButton = (TextView) bindings[19];
        this.historyCountText = (TextView) bindings[20];
        this.maintainButton = (TextView) bindings[21];
        this.subCountText = (TextView) bindings[22];
        this.subAddedText = (TextView) bindings[23];
        this.tyreButton = (TextView) bindings[24];
        this.tyreAddedText = (TextView) bindings[25];
        this.twoProjectLayout = (LinearLayout) bindings[26];
        this.twoProjectButton = (TextView) bindings[27];
        this.twoProjectAddedText = (TextView) bindings[28];
        this.annualTitleText = (TextView) bindings[29];
        this.annualStatusText = (TextView) bindings[30];
        this.annualAddedText = (TextView) bindings[31];
        this.annualButton = (TextView) bindings[32];
        this.violationLayout = (LinearLayout) bindings[33];
        this.violationView = (View) bindings[34];
        this.insuranceStatusText = (TextView) bindings[35];
        this.insuranceExpireText = (TextView) bindings[36];
        this.insuranceQuoteLayout = (LinearLayout) bindings[37];
        this.insuranceQuoteText = (TextView) bindings[38];
        this.insuranceButton = (TextView) bindings[39];
        this.qualityTitleText = (TextView) bindings[40];
        this.qualityStatusText = (TextView) bindings[41];
        this.qualityButton = (TextView) bindings[42];
        this.activityLayout = (LinearLayout) bindings[43];
        this.activityTitleText = (TextView) bindings[44];
        this.activityCountText = (TextView) bindings[45];
        this.noActivityLayout = (LinearLayout) bindings[46];
        this.nextButton = (TextView) bindings[47];
        this.submitButton = (TextView) bindings[48];
        // Slot 0 holds the root view itself.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, after mapping has already found the views.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the instance lock, then requestRebind schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock, so scheduling doesn't hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    // this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        // Resetting the flags to 0 under the same lock as invalidateAll makes hasPendingBindings
        // report nothing pending.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * bindingComponent may be null and is passed to the constructor unchanged.
     */
    @NonNull
    public static FragmentMarketThreadOrangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view throws a
        // RuntimeException that names the tag found.
        if (!"layout/fragment_market_thread_orange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMarketThreadOrangeBinding(bindingComponent, view);
    }
}
