/*
 * Binds a city list layout's root, top bar, back image, title text and RecyclerView to fields.
 * bind() accepts only a root tagged with this layout's name. The constructor maps the tree once
 * into five slots and casts them. It then marks the binding dirty, so one pass runs and clears the
 * flag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSelectCityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView cityList;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Starting at -1 keeps hasPendingBindings() true until executeBindings() first clears the flags.
     */
    private long dirtyFlags = -1;

    static {
        // The IDs take slots 1 to 4 and the root takes slot 0, so mapBindings is asked for 5
        // slots.
        viewIdMap.put(R.id.re_top, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.contents, 4);
    }

    public FragmentSelectCityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.backImage = (ImageView) bindings[2];
        // Slot 4 is R.id.contents; if that view is not a RecyclerView, this cast throws
        // ClassCastException.
        this.cityList = (RecyclerView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        // Keeps this binding on the root view, so later lookups from that view find it.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSelectCityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with no tag also fails, and the thrown message then shows "null".
        if ("layout/fragment_select_city_0".equals(root.getTag())) {
            return new FragmentSelectCityBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
