/*
 * Exposes the views of the fragment_car_city layout through typed fields, read once from a tagged
 * root. The static table places eight ids in slots 1 to 8. mapBindings returns a 9-slot array, and
 * the constructor casts each slot into its field. No variables are bound, so markDirty,
 * hasPendingBindings and executeBindings only manage dirtyFlags under the object's lock. bind
 * checks the root's tag before constructing.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CarCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText cityEdit;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.view.View back;
    /**
     * Starts nonzero. The constructor's markDirty changes it to 1, and only executeBindings resets
     * it.
     */
    private long dirtyFlags = -1;

    static {
        // Eight ids fill slots 1 to 8. The root takes slot 0 from its layout tag.
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.rlSearch, 4);
        viewsWithIds.put(R.id.imageSearch, 5);
        viewsWithIds.put(R.id.edtCity, 6);
        viewsWithIds.put(R.id.recyclerView, 7);
        viewsWithIds.put(R.id.back, 8);
    }

    public CarCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the highest slot, 8 for R.id.back, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.cityEdit = (EditText) bindings[6];
        this.backImage = (ImageView) bindings[2];
        this.searchImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.searchLayout = (RelativeLayout) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        // back is typed only as View, so this cast succeeds for any widget at R.id.back.
        this.back = (android.view.View) bindings[8];
        setRootTag(root);
        // Marks the binding dirty after all fields are set and schedules the first pass.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // True while dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether 1 from markDirty or the initial -1, reports pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock keeps this reset ordered against markDirty on other
            // threads.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CarCityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root tagged with this layout's name. A null tag fails the check and
        // reaches the exception.
        if ("layout/fragment_car_city_0".equals(view.getTag())) {
            return new CarCityBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
