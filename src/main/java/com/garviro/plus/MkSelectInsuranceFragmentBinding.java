/*
 * Holds typed references to the views of the fragment_mk_select_insurance layout: a title bar with
 * a back image, and two parallel groups, each made of a time row with a text and a name row with a
 * jq or sy company image and text, followed by a confirm button. sViewsWithIds places 14 ids in
 * slots 1 to 14. The constructor builds a 15-slot array with mapBindings, casts the slots into
 * final fields, clears the root's marker tag, registers itself and calls invalidateAll().
 * dirtyFlags, locked on the instance, is set by invalidateAll(), read by hasPendingBindings() and
 * cleared by executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MkSelectInsuranceFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the ids' order in the layout, from 1 to 14. Slot 0 belongs to the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlTTime, 4);
        sViewsWithIds.put(R.id.tv1Time, 5);
        sViewsWithIds.put(R.id.rlT1Name, 6);
        sViewsWithIds.put(R.id.ivJQCompany, 7);
        sViewsWithIds.put(R.id.tvJQCompany, 8);
        sViewsWithIds.put(R.id.rlT2Time, 9);
        sViewsWithIds.put(R.id.tv2Time, 10);
        sViewsWithIds.put(R.id.rlT2Name, 11);
        sViewsWithIds.put(R.id.ivSYCompany, 12);
        sViewsWithIds.put(R.id.tvSYCompany, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView jqCompanyImage;
    @NonNull
    public final ImageView syCompanyImage;
    /**
     * Root view at slot 0, kept private.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout t1NameLayout;
    @NonNull
    public final RelativeLayout t2NameLayout;
    @NonNull
    public final RelativeLayout t2TimeLayout;
    @NonNull
    public final RelativeLayout t1TimeLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView time1Text;
    @NonNull
    public final TextView time2Text;
    @NonNull
    public final TextView jqCompanyText;
    @NonNull
    public final TextView syCompanyText;
    @NonNull
    public final TextView titleText;

    /**
     * Starts at -1, every bit set, so a rebind counts as pending even before invalidateAll() sets
     * 0x1.
     */
    private long dirtyFlags = -1;

    /**
     * The super call passes 0 because no observable fields are tracked.
     */
    public MkSelectInsuranceFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 = 14 listed ids plus the root. mapBindings puts each view it finds under a listed id
        // into that id's slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[14];
        this.imageBack = (ImageView) bindings[2];
        this.jqCompanyImage = (ImageView) bindings[7];
        this.syCompanyImage = (ImageView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag once mapping is done.
        this.rootLayout.setTag(null);
        // Fields are assigned in a different order from the slots. For example, t1TimeLayout reads
        // slot 4 (rlTTime) and t2TimeLayout reads slot 9 (rlT2Time), so the slot index is what
        // ties a field to its view.
        this.t1NameLayout = (RelativeLayout) bindings[6];
        this.t2NameLayout = (RelativeLayout) bindings[11];
        this.t2TimeLayout = (RelativeLayout) bindings[9];
        this.t1TimeLayout = (RelativeLayout) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.time1Text = (TextView) bindings[5];
        this.time2Text = (TextView) bindings[10];
        this.jqCompanyText = (TextView) bindings[8];
        this.syCompanyText = (TextView) bindings[13];
        this.titleText = (TextView) bindings[3];
        // Attaches the binding to the root view.
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Writes 0x1 under the lock and requests a rebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean pending work. The check holds the instance lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags to 0 under the lock, so hasPendingBindings() returns false until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }



    /**
     * Example: a root whose tag is "layout/fragment_mk_select_insurance_0" passes. A root tagged
     * for another layout, or with no tag, throws RuntimeException.
     */
    @NonNull
    public static MkSelectInsuranceFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mk_select_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MkSelectInsuranceFragmentBinding(bindingComponent, view);
    }

}
