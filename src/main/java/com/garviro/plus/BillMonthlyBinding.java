/*
 * Holds typed references to the views of the fragment_yy_bill_mouthly layout, found once from the
 * root view. Fifteen ids map to slots 1 to 15 in the static table. The constructor gets a 16-slot
 * array from mapBindings and casts each slot to the field's widget type. No data is bound, so the
 * rebind cycle only sets and clears dirtyFlags. bind is the entry point and checks the root's tag
 * against this layout's name before building.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BillMonthlyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView chartView;
    @NonNull
    public final RelativeLayout billLayout;
    @NonNull
    public final LinearLayout billLayout02;
    @NonNull
    public final TextView expendText;
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView scale1Text;
    @NonNull
    public final TextView scale2Text;
    @NonNull
    public final TextView scale3Text;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final LinearLayout yy01Layout;
    @NonNull
    public final LinearLayout yy02Layout;
    @NonNull
    public final LinearLayout yy03Layout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set initially, so hasPendingBindings() reports dirty until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.bill_m_time, 2);
        viewsWithIds.put(R.id.bill_m_income, 3);
        viewsWithIds.put(R.id.bill_m_expend, 4);
        viewsWithIds.put(R.id.bill_m_num, 5);
        viewsWithIds.put(R.id.bill_money, 6);
        viewsWithIds.put(R.id.bill_layout, 7);
        viewsWithIds.put(R.id.layout_yy01, 8);
        // Slot numbers do not follow the id suffixes: bill_scale3 has slot 9, bill_scale2 slot 11
        // and bill_scale1 slot 13. The fields below read those exact slots.
        viewsWithIds.put(R.id.bill_scale3, 9);
        viewsWithIds.put(R.id.layout_yy02, 10);
        viewsWithIds.put(R.id.bill_scale2, 11);
        viewsWithIds.put(R.id.layout_yy03, 12);
        viewsWithIds.put(R.id.bill_scale1, 13);
        viewsWithIds.put(R.id.bill_layout02, 14);
        viewsWithIds.put(R.id.bill_chart, 15);
    }

    public BillMonthlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the highest slot, 15 for bill_chart, plus one for indexing from zero.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
        // chartView must be a RecyclerView or a subclass at bill_chart, or this cast fails at
        // construction.
        this.chartView = (RecyclerView) bindings[15];
        this.billLayout = (RelativeLayout) bindings[7];
        this.billLayout02 = (LinearLayout) bindings[14];
        this.expendText = (TextView) bindings[4];
        this.incomeText = (TextView) bindings[3];
        this.numText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[2];
        this.moneyText = (TextView) bindings[6];
        // scale1Text reads slot 13 (bill_scale1) and scale3Text reads slot 9 (bill_scale3).
        // Swapping these indices would swap which views the fields control.
        this.scale1Text = (TextView) bindings[13];
        this.scale2Text = (TextView) bindings[11];
        this.scale3Text = (TextView) bindings[9];
        this.backLayout = (LinearLayout) bindings[1];
        this.yy01Layout = (LinearLayout) bindings[8];
        this.yy02Layout = (LinearLayout) bindings[10];
        this.yy03Layout = (LinearLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already used to place the root in
        // slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks pending work only after every field is set.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame. Calls made before that frame share a single
        // pass.
        requestRebind();
    }

    // True while dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that markDirty and executeBindings use.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The only effect of a binding pass is this reset to zero.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BillMonthlyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null or different tag fails this check and leads to the exception.
        if ("layout/fragment_yy_bill_mouthly_0".equals(view.getTag())) {
            return new BillMonthlyBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
