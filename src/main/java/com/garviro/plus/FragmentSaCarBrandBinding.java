/*
 * Binds the car-brand list screen, with its title bar, search row, RecyclerView, QuickIndexBar and
 * current-letter label, to typed fields. The constructor has mapBindings fill a nine-slot array
 * from the static table and casts each slot. dirtyFlags records a pending rebind: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under the object's
 * monitor. bind builds the binding only for a view tagged with this layout's name.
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

import com.garviro.plus.project_base_config.widget.QuickIndexBar;

public class FragmentSaCarBrandBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight ids fill slots 1 to 8 and the root takes slot 0, so the array needs nine entries.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlSearch, 4);
        sViewsWithIds.put(R.id.imageSearch, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.quickIndexBar, 7);
        sViewsWithIds.put(R.id.currentLetter, 8);
    }

    // views
    @NonNull
    public final TextView currentLetter;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final QuickIndexBar quickIndexBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    // runtime
    @NonNull
    private final RelativeLayout rootLayout;
    // status
    private long dirtyFlags = -1L;

    public FragmentSaCarBrandBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 here must stay one above the table's highest slot, 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.currentLetter = (TextView) bindings[8];
        this.imageBack = (ImageView) bindings[2];
        this.imageSearch = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the view bind checked, so clearing its tag makes a repeated bind on it
        // throw.
        this.rootLayout.setTag(null);
        // Slot 7 must be a QuickIndexBar in the layout, or the cast throws when the binding is
        // built.
        this.quickIndexBar = (QuickIndexBar) bindings[7];
        this.recyclerView = (RecyclerView) bindings[6];
        this.rlSearch = (RelativeLayout) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Called after every field is set, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for both the initial -1L and the 1L written by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSaCarBrandBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check and reaches the throw below.
        if ("layout/fragment_sa_car_brand_0".equals(view.getTag())) {
            return new FragmentSaCarBrandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
