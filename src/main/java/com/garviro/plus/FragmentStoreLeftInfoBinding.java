/*
 * Holds the sixteen views of the fragment_store_left_info layout plus its root, each found once
 * and cast to its widget type. Ids in the static table name the slot each view takes in a 17-entry
 * array that mapBindings fills from the root. The constructor reads the slots into fields, clears
 * the root's layout tag, attaches the binding and marks it dirty. After construction the only
 * state that changes is the dirty flag, read and written under the instance lock: markAllDirty
 * sets it, executeBindings clears it and hasPendingBindings tests it. Views reach this class
 * through bind(), which checks the tag first.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * DataBinder for the layout called R.layout.fragment_store_left_info
 * @see android.databinding.ViewDataBinding
 */
public class FragmentStoreLeftInfoBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.rlTitle, 1);
        viewsWithIds.put(com.garviro.plus.R.id.imageBack, 2);
        viewsWithIds.put(com.garviro.plus.R.id.tvTitle, 3);
        viewsWithIds.put(com.garviro.plus.R.id.rlSetStoreName, 4);
        viewsWithIds.put(com.garviro.plus.R.id.tvSetStoreName, 5);
        viewsWithIds.put(com.garviro.plus.R.id.rlSetStoreAddress, 6);
        viewsWithIds.put(com.garviro.plus.R.id.tvSetStoreAddress, 7);
        viewsWithIds.put(com.garviro.plus.R.id.rlStoreCode, 8);
        // Slot 9 holds vState, which the constructor casts to ImageView.
        viewsWithIds.put(com.garviro.plus.R.id.vState, 9);
        viewsWithIds.put(com.garviro.plus.R.id.iv1, 10);
        viewsWithIds.put(com.garviro.plus.R.id.tv1, 11);
        viewsWithIds.put(com.garviro.plus.R.id.llInfo, 12);
        viewsWithIds.put(com.garviro.plus.R.id.ivInfoShow, 13);
        viewsWithIds.put(com.garviro.plus.R.id.tvOKApprove, 14);
        viewsWithIds.put(com.garviro.plus.R.id.tvError, 15);
        // Slot 16 is the last one, so the array needs 17 entries.
        viewsWithIds.put(com.garviro.plus.R.id.ivStatusShow, 16);
    }
    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivInfoShow;
    @NonNull
    public final ImageView ivStatusShow;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlSetStoreAddress;
    @NonNull
    public final RelativeLayout rlSetStoreName;
    @NonNull
    public final RelativeLayout rlStoreCode;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvOKApprove;
    @NonNull
    public final TextView tvSetStoreAddress;
    @NonNull
    public final TextView tvSetStoreName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed ImageView, so the layout's vState must be an ImageView or the cast in the constructor
     * throws.
     */
    @NonNull
    public final ImageView vState;

    public FragmentStoreLeftInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Worked example: tvError was put at 15, so bindings[15] is that view and is cast to
        // TextView below; the view with id iv1 sits at slot 10 and becomes ivIcon1.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.ivIcon1 = (ImageView) bindings[10];
        this.ivInfoShow = (ImageView) bindings[13];
        this.ivStatusShow = (ImageView) bindings[16];
        this.llInfo = (LinearLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind() checked, once slot 0 holds the root.
        this.rootLayout.setTag(null);
        this.rlSetStoreAddress = (RelativeLayout) bindings[6];
        this.rlSetStoreName = (RelativeLayout) bindings[4];
        this.rlStoreCode = (RelativeLayout) bindings[8];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tv1 = (TextView) bindings[11];
        this.tvError = (TextView) bindings[15];
        this.tvOKApprove = (TextView) bindings[14];
        this.tvSetStoreAddress = (TextView) bindings[7];
        this.tvSetStoreName = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.vState = (ImageView) bindings[9];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Last step, taken only after every final field is assigned.
        markAllDirty();
    }
    /**
     * Starts nonzero, and markAllDirty() in the constructor sets it to 1, so hasPendingBindings() reports true
     * until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    public void markAllDirty() {
        synchronized(this) {
            // Overwrites whatever value was there, including the initial -1.
            dirtyFlags = 0x1L;
        }
        // schedule a rebind
        requestRebind();
    }
    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that markAllDirty() and executeBindings() write under, so a flag set on
        // another thread is seen here.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    // runs the pending bindings; this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing to 0 ends the pending state that markAllDirty() began.
            this.dirtyFlags = 0;
        }
    }
    // Util Methods
    @NonNull
    public static FragmentStoreLeftInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // With the constant on the left, a null tag becomes a failed check, not a
        // NullPointerException.
        if (!"layout/fragment_store_left_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only when the tag names this layout.
        return new FragmentStoreLeftInfoBinding(bindingComponent, view);
    }
}
