/*
 * Binds the market-clues screen's views to typed fields: a back image, a jump link, and groups of
 * counter and link text views. A static table assigns slots 1 to 30 to view ids, and the
 * constructor has mapBindings walk the inflated tree once to fill a 31-slot array. Each field is
 * then cast from its slot, so fields can be assigned in any order. Because the layout has no
 * variables, the rebind methods only set and clear one dirty flag. bind() checks the root's layout
 * tag before building anything.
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

public class FragmentYyMarketCluesBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the root, so numbering starts at 1. Unlike the other screens here,
        // slot 1 is R.id.back_img rather than a title bar, and it becomes backImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.jump, 2);
        sViewsWithIds.put(R.id.market_num, 3);
        sViewsWithIds.put(R.id.maintenance_num, 4);
        sViewsWithIds.put(R.id.maintain_num, 5);
        sViewsWithIds.put(R.id.maintain_num2, 6);
        sViewsWithIds.put(R.id.maintain_go, 7);
        sViewsWithIds.put(R.id.history_num, 8);
        sViewsWithIds.put(R.id.history_go_num, 9);
        sViewsWithIds.put(R.id.history_num2, 10);
        sViewsWithIds.put(R.id.history_go, 11);
        sViewsWithIds.put(R.id.erji_select, 12);
        sViewsWithIds.put(R.id.erji_select_num2, 13);
        sViewsWithIds.put(R.id.erji_select_go, 14);
        sViewsWithIds.put(R.id.fault_num, 15);
        sViewsWithIds.put(R.id.fault_num2, 16);
        sViewsWithIds.put(R.id.fault_num3, 17);
        sViewsWithIds.put(R.id.fault_go, 18);
        sViewsWithIds.put(R.id.insurance_num, 19);
        sViewsWithIds.put(R.id.peccancy_num, 20);
        sViewsWithIds.put(R.id.peccancy_num2, 21);
        sViewsWithIds.put(R.id.peccancy_go, 22);
        sViewsWithIds.put(R.id.coverage_num2, 23);
        sViewsWithIds.put(R.id.coverage_num3, 24);
        sViewsWithIds.put(R.id.coverage_go, 25);
        sViewsWithIds.put(R.id.warranties_num, 26);
        sViewsWithIds.put(R.id.warranties_num2, 27);
        sViewsWithIds.put(R.id.warranties_num3, 28);
        sViewsWithIds.put(R.id.warranties_go, 29);
        sViewsWithIds.put(R.id.market_yes, 30);
    }

    /**
     * Slot 25, R.id.coverage_go. The coverage group has only slots 23 to 25 and no first counter.
     */
    @NonNull
    public final TextView coverageGo;

    @NonNull
    public final TextView coverageNum2;

    @NonNull
    public final TextView coverageNum3;

    @NonNull
    public final TextView erjiSelect;

    @NonNull
    public final TextView erjiSelectGo;

    @NonNull
    public final TextView erjiSelectNum2;

    @NonNull
    public final TextView faultGo;

    @NonNull
    public final TextView faultNum;

    @NonNull
    public final TextView faultNum2;

    @NonNull
    public final TextView faultNum3;

    @NonNull
    public final TextView historyGo;

    @NonNull
    public final TextView historyGoNum;

    @NonNull
    public final TextView historyNum;

    @NonNull
    public final TextView historyNum2;

    /**
     * Slot 19, R.id.insurance_num, is the single view of its group.
     */
    @NonNull
    public final TextView insuranceNum;

    @NonNull
    public final TextView jumpText;

    @NonNull
    public final TextView maintainGo;

    @NonNull
    public final TextView maintainNum;

    @NonNull
    public final TextView maintainNum2;

    @NonNull
    public final TextView maintenanceNum;

    @NonNull
    public final TextView marketNum;

    @NonNull
    public final TextView marketYes;

    /**
     * Private because it is the root at slot 0. It stays reachable through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView peccancyGo;

    @NonNull
    public final TextView peccancyNum;

    @NonNull
    public final TextView peccancyNum2;

    @NonNull
    public final TextView warrantiesGo;

    @NonNull
    public final TextView warrantiesNum;

    @NonNull
    public final TextView warrantiesNum2;

    @NonNull
    public final TextView warrantiesNum3;

    /**
     * Slot 1 and the only ImageView; every other field here is a TextView.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * Starts with every bit set, so it is nonzero before the constructor's invalidateAll()
     * replaces it with 1.
     */
    private long dirtyFlags = -1;

    public FragmentYyMarketCluesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 31 is the highest slot, 30 for R.id.market_yes, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // Assignments follow the field names, not slot order. For example, coverageGo reads slot
        // 25 before coverageNum2 reads 23, which works because every read is by index.
        this.coverageGo = (TextView) bindings[25];
        this.coverageNum2 = (TextView) bindings[23];
        this.coverageNum3 = (TextView) bindings[24];
        this.erjiSelect = (TextView) bindings[12];
        this.erjiSelectGo = (TextView) bindings[14];
        this.erjiSelectNum2 = (TextView) bindings[13];
        this.faultGo = (TextView) bindings[18];
        this.faultNum = (TextView) bindings[15];
        this.faultNum2 = (TextView) bindings[16];
        this.faultNum3 = (TextView) bindings[17];
        this.historyGo = (TextView) bindings[11];
        this.historyGoNum = (TextView) bindings[9];
        this.historyNum = (TextView) bindings[8];
        this.historyNum2 = (TextView) bindings[10];
        this.insuranceNum= (TextView) bindings[19];
        this.jumpText= (TextView) bindings[2];
        this.maintainGo= (TextView) bindings[7];
        this.maintainNum= (TextView) bindings[5];
        this.maintainNum2= (TextView) bindings[6];
        this.maintenanceNum= (TextView) bindings[4];
        this.marketNum= (TextView) bindings[3];
        this.marketYes= (TextView) bindings[30];
        this.rootLayout= (LinearLayout) bindings[0];
        // Clearing the root's tag means a second bind() on the same view throws.
        this.rootLayout.setTag(null);
        this.peccancyGo= (TextView) bindings[22];
        this.peccancyNum= (TextView) bindings[20];
        this.peccancyNum2= (TextView) bindings[21];
        this.warrantiesGo= (TextView) bindings[29];
        this.warrantiesNum= (TextView) bindings[26];
        this.warrantiesNum2= (TextView) bindings[27];
        this.warrantiesNum3= (TextView) bindings[28];
        // Slot 1 is cast to ImageView, so the view inflated for R.id.back_img must be an ImageView
        // or the constructor throws ClassCastException.
        this.backImage = (ImageView) bindings[1];
        setRootTag(root);
        // The binding leaves construction dirty with a rebind requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
        // Written under the instance lock. requestRebind() is then called without holding it.
        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and zeroed in one locked step. An invalidateAll() that runs afterwards leaves 1
            // behind, so hasPendingBindings() reports it again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentYyMarketCluesBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with no tag, is rejected before any slot is
        // mapped.
        if (!"layout/fragment_yy_market_clues_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentYyMarketCluesBinding(bindingComponent, root);
    }
}
