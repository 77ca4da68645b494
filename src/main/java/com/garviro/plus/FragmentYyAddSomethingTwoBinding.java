/*
 * Exposes the views of the fragment_yy_add_something_tow layout as typed fields: a search row,
 * several lists, a refresh container and button rows. bind() accepts a root only when its tag
 * matches this layout. The constructor then passes the 33-entry id table to mapBindings, which
 * returns a 34-slot array with the root in slot 0, and casts every slot into its field.
 * mDirtyFlags ties invalidateAll(), hasPendingBindings() and executeBindings() together. No view
 * values are bound, so executeBindings() only clears the flag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentYyAddSomethingTwoBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means mapBindings receives no included layouts to resolve for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings(...) in the constructor. A slot
     * number here and the matching bindings[] index below must always change together. Slot 0 is
     * the root and is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView addSomethings;
    @NonNull
    public final TextView amendTitle;
    @NonNull
    public final View bottomView;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final View buttonLayoutView;
    /**
     * A nonzero value means hasPendingBindings() reports pending work, and executeBindings() clears it to 0. Every read and write
     * of this field happens under this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView confirmSelect;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final RecyclerView labelContent;
    @NonNull
    public final RecyclerView labelTitle;
    @NonNull
    public final LinearLayout labelTitleSon;
    @NonNull
    public final LinearLayout layout001;
    @NonNull
    public final LinearLayout layout002;
    @NonNull
    public final LinearLayout layout01;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final TextView maintainHint;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView next;
    @NonNull
    public final LinearLayout nextLayout;
    @NonNull
    public final TextView nextSkip;
    @NonNull
    public final RecyclerView noSelectData;
    @NonNull
    public final TextView noWantOne;
    @NonNull
    public final TextView noWantTwo;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView resetSelect;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final RecyclerView selectData;
    @NonNull
    public final TextView subjectsHint;
    /**
     * Written with its fully qualified name, this is the same RecyclerView class the other list
     * fields use through the import.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView contentLayout;

    static {
        // The ids are put in slot order, 1 through 33. Each new entry needs the next free slot, a
        // matching bindings[] read, and a raised count in the constructor.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.amendTitle, 2);
        sViewsWithIds.put(R.id.nextSkip, 3);
        sViewsWithIds.put(R.id.maintainHint, 4);
        sViewsWithIds.put(R.id.llSearch, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.ivClean, 7);
        sViewsWithIds.put(R.id.hintLayout, 8);
        sViewsWithIds.put(R.id.subjectsHint, 9);
        sViewsWithIds.put(R.id.scrollview, 10);
        sViewsWithIds.put(R.id.layout01, 11);
        sViewsWithIds.put(R.id.addSomethings, 12);
        sViewsWithIds.put(R.id.layout1, 13);
        sViewsWithIds.put(R.id.layout001, 14);
        sViewsWithIds.put(R.id.noWantOne, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.selectData, 17);
        sViewsWithIds.put(R.id.layout2, 18);
        sViewsWithIds.put(R.id.layout002, 19);
        // The id R.id.noWantTow fills slot 20, which the constructor stores in the field
        // noWantTwo. Match this entry to its field by slot, not by name.
        sViewsWithIds.put(R.id.noWantTow, 20);
        sViewsWithIds.put(R.id.refreshLayout, 21);
        sViewsWithIds.put(R.id.noSelectData, 22);
        sViewsWithIds.put(R.id.bottom_view, 23);
        sViewsWithIds.put(R.id.nextLayout, 24);
        sViewsWithIds.put(R.id.next, 25);
        sViewsWithIds.put(R.id.labelTitleSon, 26);
        sViewsWithIds.put(R.id.labelContent, 27);
        sViewsWithIds.put(R.id.buttonLayout, 28);
        sViewsWithIds.put(R.id.resetSelect, 29);
        sViewsWithIds.put(R.id.confirmSelect, 30);
        sViewsWithIds.put(R.id.buttonLayoutView, 31);
        sViewsWithIds.put(R.id.labelTitle, 32);
        sViewsWithIds.put(R.id.contentLayout, 33);
    }

    public FragmentYyAddSomethingTwoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 is only the starting value; invalidateAll() at the end of the constructor replaces it
        // with 1, and both count as pending.
        this.mDirtyFlags = -1;
        // 34 is the root's slot 0 plus the 33 ids in the table. A slot number beyond this count
        // would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.addSomethings = (TextView) bindings[12];
        this.amendTitle = (TextView) bindings[2];
        this.bottomView = (View) bindings[23];
        this.buttonLayout = (LinearLayout) bindings[28];
        this.buttonLayoutView = (View) bindings[31];
        this.confirmSelect = (TextView) bindings[30];
        this.etSearch = (EditText) bindings[6];
        this.hintLayout = (LinearLayout) bindings[8];
        // The cast follows the element's class in the layout, not its id: slot 1, R.id.img_back,
        // is stored as a LinearLayout, not an ImageView.
        this.imgBack = (LinearLayout) bindings[1];
        this.ivClean = (ImageView) bindings[7];
        this.labelContent = (RecyclerView) bindings[27];
        this.labelTitle = (RecyclerView) bindings[32];
        this.labelTitleSon = (LinearLayout) bindings[26];
        this.layout001 = (LinearLayout) bindings[14];
        this.layout002 = (LinearLayout) bindings[19];
        this.layout01 = (LinearLayout) bindings[11];
        this.layout1 = (RelativeLayout) bindings[13];
        this.layout2 = (RelativeLayout) bindings[18];
        this.line = (View) bindings[16];
        this.llSearch = (LinearLayout) bindings[5];
        this.maintainHint = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout string, so bind() on this root afterwards
        // would throw.
        this.rootLayout.setTag(null);
        this.next = (TextView) bindings[25];
        this.nextLayout = (LinearLayout) bindings[24];
        this.nextSkip = (TextView) bindings[3];
        this.noSelectData = (RecyclerView) bindings[22];
        this.noWantOne = (TextView) bindings[15];
        this.noWantTwo = (TextView) bindings[20];
        // Slot 21 must hold a SmartRefreshLayout from the com.scwang library, or this cast throws
        // ClassCastException.
        this.refreshLayout = (SmartRefreshLayout) bindings[21];
        this.resetSelect = (TextView) bindings[29];
        this.scrollview = (ScrollView) bindings[10];
        this.selectData = (RecyclerView) bindings[17];
        this.subjectsHint = (TextView) bindings[9];
        this.contentLayout = (android.support.v7.widget.RecyclerView) bindings[33];
        // Runs after every field is assigned, so the binding is recorded on the root only once it
        // is complete. invalidateAll() then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set while holding the monitor, and requestRebind() is called only after the monitor is
     * released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero flag, so both -1 and 1 count as pending; only executeBindings()
     * produces 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reads and resets the flag while holding the monitor. No view is changed, because nothing in
     * this layout is bound to data.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Rejects any root whose tag is not exactly "layout/fragment_yy_add_something_tow_0" before
     * any field is built.
     */
    @NonNull
    public static FragmentYyAddSomethingTwoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_yy_add_something_tow_0".equals(view.getTag())) {
            return new FragmentYyAddSomethingTwoBinding(bindingComponent, view);
        }
        // The message includes the tag that was found, so a view with no tag reports "null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
