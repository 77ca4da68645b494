/*
 * Wraps the view tree of the fragment_app_setting layout in typed final fields: eleven views that
 * have ids, plus a private root. The static id table gives each view id an array slot. The
 * constructor maps the tree into those slots, copies them into fields and schedules a first
 * rebind. Nothing is bound to data, so all that follows is one dirty bit: markDirty() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it, each under this object's monitor.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentAppSettingBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11 and slot 0 belongs to the root, so mapBindings below asks for 12
        // entries; a new id needs the next slot and a larger size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llCleanCache, 4);
        sViewsWithIds.put(R.id.tvCacheNum, 5);
        sViewsWithIds.put(R.id.lineH1, 6);
        sViewsWithIds.put(R.id.llAboutUs, 7);
        sViewsWithIds.put(R.id.lineH2, 8);
        sViewsWithIds.put(R.id.llUserAgreement, 9);
        sViewsWithIds.put(R.id.lineH3, 10);
        sViewsWithIds.put(R.id.tvExitUser, 11);
    }
    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final android.view.View lineH1;
    @NonNull
    public final android.view.View lineH2;
    @NonNull
    public final android.view.View lineH3;
    @NonNull
    public final LinearLayout llAboutUs;
    @NonNull
    public final LinearLayout llCleanCache;
    @NonNull
    public final LinearLayout llUserAgreement;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView cacheNumText;
    @NonNull
    public final TextView exitUserText;
    @NonNull
    public final TextView titleText;
    // runtime
    private long dirtyFlags = -1;

    public FragmentAppSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view lands at its slot from sViewsWithIds, so every cast below must match the view
        // type in the layout; a mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.lineH1 = (android.view.View) bindings[6];
        this.lineH2 = (android.view.View) bindings[8];
        this.lineH3 = (android.view.View) bindings[10];
        this.llAboutUs = (LinearLayout) bindings[7];
        this.llCleanCache = (LinearLayout) bindings[4];
        this.llUserAgreement = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        // Field names do not follow the ids here: cacheNumText comes from tvCacheNum (slot 5),
        // exitUserText from tvExitUser (slot 11) and titleText from tvTitle (slot 3).
        this.cacheNumText = (TextView) bindings[5];
        this.exitUserText = (TextView) bindings[11];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // After this swap, hasPendingBindings() returns false until markDirty() runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentAppSettingBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or with a null tag, throws RuntimeException, so views are
        // never cast from the wrong layout.
        if (!"layout/fragment_app_setting_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentAppSettingBinding(bindingComponent, root);
    }
    
}
