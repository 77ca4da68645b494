/*
 * Binds a city list layout's root, top bar, back image, title text and RecyclerView to fields.
 * bind() checks the root's tag against this layout's name. The constructor fills a five-slot array
 * with mapBindings, casts each slot into its field and stores the binding on the root. It then
 * schedules one binding pass, which clears the dirty flag.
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

public class FragmentSelectCityLastBinding extends android.databinding.ViewDataBinding {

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
     * Initialised to -1, with all bits set, so hasPendingBindings() returns true until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    static {
        // Four IDs plus the root at slot 0 give the size of 5; a new ID would take slot 5 and need
        // a size of 6.
        viewIdMap.put(R.id.re_top, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.contents, 4);
    }

    public FragmentSelectCityLastBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.backImage = (ImageView) bindings[2];
        // Slot 4 holds R.id.contents, which must be a RecyclerView or this cast throws.
        this.cityList = (RecyclerView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    /**
     * Sets the flag to 1 rather than -1, and requestRebind() schedules the pass that resets it to
     * 0.
     */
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
    public static FragmentSelectCityLastBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // An untagged root fails too, so the message then shows "null".
        if ("layout/fragment_select_city_last_0".equals(root.getTag())) {
            return new FragmentSelectCityLastBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
