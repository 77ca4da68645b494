/*
 * Binds the root, top bar, back image, title text and RecyclerView of a city layout to fields. The
 * root is matched by its own layout tag, which differs from the tags of the other city layouts.
 * The constructor maps the tree once into five slots, casts them, and calls markDirty(), which
 * sets the shared flag and requests a rebind. executeBindings() then only resets the flag.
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

public class FragmentSelectCityInsuranceBinding extends android.databinding.ViewDataBinding {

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
     * -1 sets all bits, so hasPendingBindings() is true until executeBindings() sets the flags to 0.
     */
    private long dirtyFlags = -1;

    static {
        // The slot order here must agree with the indices cast in the constructor: 2 is the back
        // image, 3 the title and 4 the list.
        viewIdMap.put(R.id.re_top, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.contents, 4);
    }

    public FragmentSelectCityInsuranceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.backImage = (ImageView) bindings[2];
        this.cityList = (RecyclerView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag that bind() matched, after the root has been stored from slot 0.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        // From this point until the first pass clears the flag, hasPendingBindings() returns true.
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
    public static FragmentSelectCityInsuranceBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from any other layout, or one with no tag, throws a RuntimeException
        // that names its tag.
        if ("layout/fragment_select_city_insurance_0".equals(root.getTag())) {
            return new FragmentSelectCityInsuranceBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
