/*
 * Holds typed references to the views of the fragment_mk_maintain layout: a title bar with a back
 * image and a title, a time row, a ClearEditText for an update count, a selection container and
 * two RecyclerViews, and a confirm button. sViewsWithIds assigns each listed id a slot. The
 * constructor asks mapBindings for a 12-slot array, casts the slots into final fields, clears the
 * root's marker tag, registers the binding on the root and finally calls invalidateAll(). The
 * single long dirtyFlags is shared by invalidateAll(), hasPendingBindings() and executeBindings(),
 * and all three guard it with synchronized(this).
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class MkMaintainFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot number, 1 through 11. Slot 0 is not listed because it belongs to the
     * root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlTTime, 4);
        sViewsWithIds.put(R.id.tv1Time, 5);
        sViewsWithIds.put(R.id.edtUpdateCount, 6);
        sViewsWithIds.put(R.id.llSelectMaintain, 7);
        sViewsWithIds.put(R.id.rcSelectMaintain, 8);
        sViewsWithIds.put(R.id.rlRecommendSub, 9);
        sViewsWithIds.put(R.id.rcMaintain, 10);
        sViewsWithIds.put(R.id.btnConfirm, 11);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ClearEditText updateCountEdit;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout selectMaintainLayout;
    /**
     * Private, so callers have no direct field for the root. It is the RelativeLayout found at
     * slot 0.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView maintainRecycler;
    @NonNull
    public final RecyclerView selectMaintainRecycler;
    @NonNull
    public final RelativeLayout recommendSubLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView time1Text;
    @NonNull
    public final TextView titleText;

    /**
     * -1 sets every bit, so pending work is reported before the constructor reaches
     * invalidateAll().
     */
    private long dirtyFlags = -1;

    /**
     * Passing 0 as the last super argument means there are no observed variables to track.
     */
    public MkMaintainFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots = the root at 0 plus 11 listed ids. A listed id that is absent from the layout
        // leaves its slot null, and the cast of null succeeds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[11];
        // ClearEditText is a project widget, and the view inflated at edtUpdateCount has to be
        // that class for this cast to pass.
        this.updateCountEdit = (ClearEditText) bindings[6];
        this.imageBack = (ImageView) bindings[2];
        this.selectMaintainLayout = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the marker tag that identified this layout once mapBindings has consumed it.
        this.rootLayout.setTag(null);
        this.maintainRecycler = (RecyclerView) bindings[10];
        this.selectMaintainRecycler = (RecyclerView) bindings[8];
        this.recommendSubLayout = (RelativeLayout) bindings[9];
        this.timeLayout = (RelativeLayout) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.time1Text = (TextView) bindings[5];
        this.titleText = (TextView) bindings[3];
        // Attaches this binding to the root view so that it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Replaces the flags with 0x1 whatever they held before, then requests a rebind outside the
     * lock.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that invalidateAll() and executeBindings() write under. A plain long read outside it is not
     * guaranteed atomic or current.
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
     * Copies the flags into a local and sets the field to 0, both inside the lock. Nothing is
     * written to any view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }



    /**
     * Accepts only a view whose tag equals "layout/fragment_mk_maintain_0". Any other tag,
     * including null, throws RuntimeException before construction.
     */
    @NonNull
    public static MkMaintainFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mk_maintain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MkMaintainFragmentBinding(bindingComponent, view);
    }

}
