/*
 * Holds direct references to the views of one inflated layout, found once in a single pass over
 * the view tree. The static block gives each view id a slot number, and the constructor passes
 * that table to mapBindings, which returns an array by slot. Each field is then cast from its
 * slot. bindView is the checked entry point: it builds the binding only when the root view carries
 * the expected layout tag. The dirty flag is shared under this object's lock by setAllDirty,
 * hasPendingBindings and executeBindings, and it only records whether a rebind is pending, because
 * the base constructor is told there are zero observed fields.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentJscWashBeautyBinding extends ViewDataBinding {

    /**
     * Null because the layout binds no include children, so mapBindings has no included-layout
     * slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps a view id to its slot in the array that mapBindings returns; it is filled once in the
     * static block and only read after that.
     */
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final TextView etProjName;

    @NonNull
    public final TextView imageBack;

    @NonNull
    public final ImageView imgVoice;

    @NonNull
    public final LinearLayout llAddNewProj;

    @NonNull
    public final LinearLayout llAddProj;

    @NonNull
    public final LinearLayout llEditProj;

    @NonNull
    public final LinearLayout llHasProj;

    @NonNull
    public final LinearLayout llNoProj;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerProj;

    @NonNull
    public final RelativeLayout rlBottome;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Declared as plain View, so the cast in the constructor accepts whatever widget sits at slot
     * 14. The Button, TextView and layout fields above instead throw ClassCastException if the
     * layout changes that view's class.
     */
    @NonNull
    public final View rlView;

    @NonNull
    public final NestedScrollView scrollHasProj;

    @NonNull
    public final TextView tvAddNum;

    @NonNull
    public final TextView tvAlreadyAdd;

    @NonNull
    public final TextView tvEditProj;
    /**
     * The fields from here down take slots 19 to 31 and, apart from rvProjects and
     * tvSelectedCount, are typed only as View. Callers must cast them before using widget-specific
     * methods.
     */
    @NonNull
    public final android.view.View btnEmptyAdd;
    @NonNull
    public final android.view.View btnSubmit;
    @NonNull
    public final android.view.View ivBack;
    @NonNull
    public final android.view.View llBottom;
    @NonNull
    public final android.view.View llContent;
    @NonNull
    public final android.view.View llEdit;
    @NonNull
    public final android.view.View llEmpty;
    @NonNull
    public final android.view.View llEmptyAdd;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProjects;
    @NonNull
    public final android.view.View tvAddProject;
    @NonNull
    public final android.view.View tvEdit;
    @NonNull
    public final android.view.View tvFinishEdit;
    @NonNull
    public final android.widget.TextView tvSelectedCount;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending changes even before setAllDirty runs.
     * setAllDirty then narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;
    static {

        // Slot 0 is absent from the table because it belongs to the root view, which mapBindings
        // places there by its layout tag. The highest slot, 31, sets the array size of 32 used in
        // the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.rlTitle, 1);
        viewsWithIds.put(com.garviro.plus.R.id.imageBack, 2);
        viewsWithIds.put(com.garviro.plus.R.id.llNoProj, 3);
        viewsWithIds.put(com.garviro.plus.R.id.llAddProj, 4);
        viewsWithIds.put(com.garviro.plus.R.id.scrollHasProj, 5);
        viewsWithIds.put(com.garviro.plus.R.id.llHasProj, 6);
        viewsWithIds.put(com.garviro.plus.R.id.llEditProj, 7);
        viewsWithIds.put(com.garviro.plus.R.id.tvEditProj, 8);
        viewsWithIds.put(com.garviro.plus.R.id.recyclerProj, 9);
        viewsWithIds.put(com.garviro.plus.R.id.llAddNewProj, 10);
        viewsWithIds.put(com.garviro.plus.R.id.etProjName, 11);
        viewsWithIds.put(com.garviro.plus.R.id.imgVoice, 12);
        viewsWithIds.put(com.garviro.plus.R.id.btnFinish, 13);
        viewsWithIds.put(com.garviro.plus.R.id.rlView, 14);
        viewsWithIds.put(com.garviro.plus.R.id.rlBottome, 15);
        viewsWithIds.put(com.garviro.plus.R.id.tvAlreadyAdd, 16);
        viewsWithIds.put(com.garviro.plus.R.id.tvAddNum, 17);
        viewsWithIds.put(com.garviro.plus.R.id.btnNext, 18);
        viewsWithIds.put(com.garviro.plus.R.id.btnEmptyAdd, 19);
        viewsWithIds.put(com.garviro.plus.R.id.btnSubmit, 20);
        viewsWithIds.put(com.garviro.plus.R.id.ivBack, 21);
        viewsWithIds.put(com.garviro.plus.R.id.llBottom, 22);
        viewsWithIds.put(com.garviro.plus.R.id.llContent, 23);
        viewsWithIds.put(com.garviro.plus.R.id.llEdit, 24);
        viewsWithIds.put(com.garviro.plus.R.id.llEmpty, 25);
        viewsWithIds.put(com.garviro.plus.R.id.llEmptyAdd, 26);
        viewsWithIds.put(com.garviro.plus.R.id.rvProjects, 27);
        viewsWithIds.put(com.garviro.plus.R.id.tvAddProject, 28);
        viewsWithIds.put(com.garviro.plus.R.id.tvEdit, 29);
        viewsWithIds.put(com.garviro.plus.R.id.tvFinishEdit, 30);
        viewsWithIds.put(com.garviro.plus.R.id.tvSelectedCount, 31);
    }

    public FragmentJscWashBeautyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero tells the base class that this binding observes no fields, so no change listeners
        // are registered.
        super(bindingComponent, root, 0);
        // Each view whose id is in viewsWithIds lands at its slot. For example, R.id.recyclerProj
        // maps to 9, so bindings[9] is cast to RecyclerView below. The size 32 must stay above the
        // largest slot, or writing that slot would index past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds);
        this.btnFinish = (Button) bindings[13];
        this.btnNext = (Button) bindings[18];
        this.etProjName = (TextView) bindings[11];
        this.imageBack = (TextView) bindings[2];
        this.imgVoice = (ImageView) bindings[12];
        this.llAddNewProj = (LinearLayout) bindings[10];
        this.llAddProj = (LinearLayout) bindings[4];
        this.llEditProj = (LinearLayout) bindings[7];
        this.llHasProj = (LinearLayout) bindings[6];
        this.llNoProj = (LinearLayout) bindings[3];
        // bindings[0] is the root. Clearing its plain tag removes the layout marker that bindView
        // checked, so a second bindView on the same view finds null and throws.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerProj = (RecyclerView) bindings[9];
        this.rlBottome = (RelativeLayout) bindings[15];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlView = (View) bindings[14];
        this.scrollHasProj = (NestedScrollView) bindings[5];
        this.tvAddNum = (TextView) bindings[17];
        this.tvAlreadyAdd = (TextView) bindings[16];
        this.tvEditProj = (TextView) bindings[8];
        this.btnEmptyAdd = (android.view.View) bindings[19];
        this.btnSubmit = (android.view.View) bindings[20];
        this.ivBack = (android.view.View) bindings[21];
        this.llBottom = (android.view.View) bindings[22];
        this.llContent = (android.view.View) bindings[23];
        this.llEdit = (android.view.View) bindings[24];
        this.llEmpty = (android.view.View) bindings[25];
        this.llEmptyAdd = (android.view.View) bindings[26];
        this.rvProjects = (android.support.v7.widget.RecyclerView) bindings[27];
        this.tvAddProject = (android.view.View) bindings[28];
        this.tvEdit = (android.view.View) bindings[29];
        this.tvFinishEdit = (android.view.View) bindings[30];
        this.tvSelectedCount = (android.widget.TextView) bindings[31];
        // Attaches this binding to the root so that it can be retrieved from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, and narrows the flags from all bits set to bit
        // 0.
        setAllDirty();
    }

    /**
     * Sets bit 0 under the lock, then asks the base class to schedule a rebind; the next
     * executeBindings clears the bit again.
     */
    public void setAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, and again after each
        // setAllDirty. Zero is the only value that means nothing is pending.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. The body writes to no view, so the cleared
        // flag is the only lasting effect.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentJscWashBeautyBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from layout's ID and tag defined in layout.
        String tagId = "layout/fragment_jsc_wash_beauty_0";
        Object tag = view.getTag();
        // Calling equals on the constant means a null tag simply compares false. A view without a
        // tag reaches the throw, and the message ends in "null".
        if (tagId.equals(tag)) {
            return new FragmentJscWashBeautyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
