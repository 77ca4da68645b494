/*
 * Binds the home screen layout to typed fields. These are a drawer layout holding a content area
 * with a frame and a bottom radio group of four buttons, an open-order area with text, and a
 * navigation view. bind accepts the root only when its tag names this layout. The constructor then
 * fills eleven fields from a 12-slot array and clears the root's tag. One lock-guarded flag word
 * tracks whether a rebind is pending: invalidateAll sets it and asks for a pass, and
 * executeBindings clears it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11 and the root takes slot 0, so mapBindings gets 12 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerLayout, 1);
        sViewsWithIds.put(R.id.rlContent, 2);
        sViewsWithIds.put(R.id.realcontentHome, 3);
        sViewsWithIds.put(R.id.rgBottom, 4);
        sViewsWithIds.put(R.id.rbBoard, 5);
        sViewsWithIds.put(R.id.rbData, 6);
        sViewsWithIds.put(R.id.rbFind, 7);
        sViewsWithIds.put(R.id.rbUser, 8);
        sViewsWithIds.put(R.id.rlOpenOrder, 9);
        sViewsWithIds.put(R.id.tvOpenOrder, 10);
        sViewsWithIds.put(R.id.navView, 11);
    }

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final RadioButton boardRadio;
    @NonNull
    public final RadioButton dataRadio;
    @NonNull
    public final RadioButton findRadio;
    @NonNull
    public final RadioButton userRadio;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RadioGroup bottomRadioGroup;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout openOrderLayout;
    @NonNull
    public final TextView openOrderText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 leaves every bit set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // R.id.drawerLayout sits at slot 1, separate from the root at 0, so drawerLayout and
        // rootLayout are different views.
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing this tag, the one bind matched, makes a repeat bind on the same view throw.
        this.rootLayout.setTag(null);
        this.navigationView = (NavigationView) bindings[11];
        // Slots 5 to 8 are R.id.rbBoard, rbData, rbFind and rbUser, in that order; each must be a
        // RadioButton or its cast fails.
        this.boardRadio = (RadioButton) bindings[5];
        this.dataRadio = (RadioButton) bindings[6];
        this.findRadio = (RadioButton) bindings[7];
        this.userRadio = (RadioButton) bindings[8];
        // R.id.realcontentHome at slot 3 is cast to FrameLayout, so the layout must declare it as
        // one.
        this.contentFrame = (FrameLayout) bindings[3];
        this.bottomRadioGroup = (RadioGroup) bindings[4];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.openOrderLayout = (RelativeLayout) bindings[9];
        this.openOrderText = (TextView) bindings[10];
        setRootTag(view);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag skips this branch and reaches the exception below.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new HomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings takes.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero flag, including the starting -1.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Resetting inside the lock keeps a concurrent invalidateAll from being lost: it
            // either comes before this clear or sets 1 afterward.
            mDirtyFlags = 0;
        }
    }
}
