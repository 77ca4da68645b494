/*
 * Exposes the views of the fragment_yy_add_something_tow_test layout as typed fields, among them a
 * search row, several lists, a refresh container and button rows. bind() checks the root's tag,
 * and the constructor resolves 23 ids into a 24-slot array through mapBindings and casts each slot
 * into its field. mDirtyFlags is shared by invalidateAll(), hasPendingBindings() and
 * executeBindings() under this object's monitor; executeBindings() only clears it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentYyAddSomethingTwoTestBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 to 23 of the mapBindings array, with slot 0 kept for the root. These
     * slot numbers apply only to this table and its constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView addSomethings;
    @NonNull
    public final TextView amendTitle;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final View buttonLayoutView;
    /**
     * Read and written only inside synchronized blocks on this object. It holds -1 when
     * construction starts, 1 after invalidateAll(), and 0 after executeBindings().
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView confirmSelect;
    @NonNull
    public final ClearEditText etSearch;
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
    public final LinearLayout layout01;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final TextView maintainHint;
    /**
     * Unlike the other fields' private-or-public split for the root, this root field is public, so
     * callers can reach the root LinearLayout directly.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView next;
    @NonNull
    public final LinearLayout nextLayout;
    @NonNull
    public final TextView nextSkip;
    @NonNull
    public final RecyclerView noSelectData;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView resetSelect;
    @NonNull
    public final TextView subjectsHint;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.amendTitle, 2);
        sViewsWithIds.put(R.id.nextSkip, 3);
        sViewsWithIds.put(R.id.maintainHint, 4);
        sViewsWithIds.put(R.id.llSearch, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.ivClean, 7);
        sViewsWithIds.put(R.id.hintLayout, 8);
        sViewsWithIds.put(R.id.subjectsHint, 9);
        sViewsWithIds.put(R.id.layout01, 10);
        sViewsWithIds.put(R.id.addSomethings, 11);
        // layout2 takes slot 12 here, and the constructor reads bindings[12] for it; changing one
        // means changing the other.
        sViewsWithIds.put(R.id.layout2, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.noSelectData, 14);
        sViewsWithIds.put(R.id.nextLayout, 15);
        sViewsWithIds.put(R.id.next, 16);
        sViewsWithIds.put(R.id.labelTitleSon, 17);
        sViewsWithIds.put(R.id.labelContent, 18);
        sViewsWithIds.put(R.id.buttonLayout, 19);
        sViewsWithIds.put(R.id.resetSelect, 20);
        sViewsWithIds.put(R.id.confirmSelect, 21);
        sViewsWithIds.put(R.id.buttonLayoutView, 22);
        sViewsWithIds.put(R.id.labelTitle, 23);
    }

    public FragmentYyAddSomethingTwoTestBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 is nonzero, so pending work is reported until executeBindings() clears it. invalidateAll() below
        // sets it to 1.
        this.mDirtyFlags = -1;
        // 24 is the root's slot 0 plus the 23 ids in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.addSomethings = (TextView) bindings[11];
        this.amendTitle = (TextView) bindings[2];
        this.buttonLayout = (LinearLayout) bindings[19];
        this.buttonLayoutView = (View) bindings[22];
        this.confirmSelect = (TextView) bindings[21];
        // Slot 6, R.id.etSearch, must hold a ClearEditText, or this cast throws
        // ClassCastException.
        this.etSearch = (ClearEditText) bindings[6];
        this.hintLayout = (LinearLayout) bindings[8];
        this.imgBack = (LinearLayout) bindings[1];
        this.ivClean = (ImageView) bindings[7];
        this.labelContent = (RecyclerView) bindings[18];
        this.labelTitle = (RecyclerView) bindings[23];
        this.labelTitleSon = (LinearLayout) bindings[17];
        this.layout01 = (LinearLayout) bindings[10];
        this.layout2 = (RelativeLayout) bindings[12];
        this.llSearch = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout string from the root, so bind() on this same root
        // would no longer match.
        this.rootLayout.setTag(null);
        this.maintainHint = (TextView) bindings[4];
        this.next = (TextView) bindings[16];
        this.nextLayout = (LinearLayout) bindings[15];
        this.nextSkip = (TextView) bindings[3];
        this.noSelectData = (RecyclerView) bindings[14];
        this.refreshLayout = (SmartRefreshLayout) bindings[13];
        this.resetSelect = (TextView) bindings[20];
        this.subjectsHint = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag while holding the monitor, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending, so a new binding reports pending work until
     * executeBindings() has run.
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
     * Reads and resets the flag while holding the monitor so later calls to hasPendingBindings()
     * return false; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyAddSomethingTwoTestBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_yy_add_something_tow_test_0" gets a binding; a
        // missing or different tag reaches the exception below.
        if ("layout/fragment_yy_add_something_tow_test_0".equals(view.getTag())) {
            return new FragmentYyAddSomethingTwoTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
