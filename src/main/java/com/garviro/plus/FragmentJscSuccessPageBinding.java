/*
 * Gives one layout's views typed public fields. bind() accepts a root view only when its tag names
 * this layout. The constructor then has mapBindings collect the view tree into a 13-slot array,
 * indexed by the id table in the static block, and casts each slot into a final field. One long,
 * dirtyFlags, guarded by the instance lock, tracks pending work: invalidateAll sets it to 1 and
 * asks for a rebind, and executeBindings resets it to 0 without changing any view, so
 * hasPendingBindings turns false after a rebind.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentJscSuccessPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not listed
     * because it holds the root, so the 12 ids fill slots 1 to 12 of the 13.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView imageBack;
    @NonNull
    public final Button successOneButton;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final Button successTwoButton;
    @NonNull
    public final TextView successDesc;
    @NonNull
    public final TextView successTip;
    @NonNull
    public final android.widget.TextView btnBackHome;
    @NonNull
    public final android.widget.TextView btnDetail;
    @NonNull
    public final android.view.View ivBack;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvSuccessDesc, 3);
        viewsWithIds.put(R.id.tvSuccessTip, 4);
        viewsWithIds.put(R.id.btnSuccTwo, 5);
        viewsWithIds.put(R.id.btnSuccOne, 6);
        viewsWithIds.put(R.id.btnBackHome, 7);
        viewsWithIds.put(R.id.btnDetail, 8);
        viewsWithIds.put(R.id.ivBack, 9);
        viewsWithIds.put(R.id.tvStatus, 10);
        viewsWithIds.put(R.id.tvTip, 11);
        viewsWithIds.put(R.id.tvTitle, 12);
    }

    public FragmentJscSuccessPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 13 covers slot 0 for the root plus slots 1 to 12, matching the largest index in
        // viewsWithIds.
        Object[] viewList = mapBindings(bindingComponent, view, 13, includes, viewsWithIds);
        // Each cast throws ClassCastException if the layout puts a view of another type at that
        // id, so field types must follow the layout.
        this.successOneButton = (Button) viewList[6];
        this.successTwoButton = (Button) viewList[5];
        this.imageBack = (TextView) viewList[2];
        this.rootLayout = (LinearLayout) viewList[0];
        // Clears the root's tag, the kind of tag bind() matches on, after mapping has run;
        // setRootTag below then links this binding to the view.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) viewList[1];
        this.successDesc = (TextView) viewList[3];
        this.successTip = (TextView) viewList[4];
        this.btnBackHome = (android.widget.TextView) viewList[7];
        this.btnDetail = (android.widget.TextView) viewList[8];
        this.ivBack = (android.view.View) viewList[9];
        this.tvStatus = (android.widget.TextView) viewList[10];
        this.tvTip = (android.widget.TextView) viewList[11];
        this.tvTitle = (android.widget.TextView) viewList[12];
        setRootTag(view);
        // Marks the binding dirty and asks for a rebind as the final step, once every field is
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentJscSuccessPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_jsc_success_page_0".equals(view.getTag())) {
            return new FragmentJscSuccessPageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
