/*
 * Wraps the inflated map-screen layout so callers can reach its views as typed fields instead of
 * looking each one up. The static table gives each view id a slot number. The constructor has
 * mapBindings walk the view tree once and fill an array with those slots, then casts each slot
 * into its field. The dirty-flag methods follow the ViewDataBinding rebind cycle, but since the
 * layout has no variables, a rebind only clears the flag. bind() is the entry point and turns away
 * any root whose tag does not name this layout.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

public class FragmentMapBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 belongs to the root view. Each field later reads
        // the slot its id gets here: R.id.am_map goes to 5, and bindings[5] becomes mapView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.am_map, 5);
        sViewsWithIds.put(R.id.am_location, 6);
        sViewsWithIds.put(R.id.am_search, 7);
        sViewsWithIds.put(R.id.am_rv, 8);
    }

    @NonNull
    public final ImageView locationButton;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView saveText;
    /**
     * Every bit is set until invalidateAll() below stores 1. Either way hasPendingBindings() returns true until executeBindings()
     * runs.
     */
    private long dirtyFlags = -1;

    public FragmentMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to watch, which fits a
        // layout with no variables.
        super(bindingComponent, root, 0);
        // The array size is the highest slot, 8, plus one for the root, giving 9. This lets every
        // index from 0 to 8 used below exist.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.locationButton = (ImageView) bindings[6];
        this.mapView = (MapView) bindings[5];
        this.searchResultList= (RecyclerView) bindings[8];
        this.searchButton = (ImageView) bindings[7];
        this.backButton = (ImageView) bindings[2];
        this.searchLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root view. Once its tag is cleared, a second bind() on this same view
        // fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.titleLayout= (RelativeLayout) bindings[1];
        this.saveText= (TextView) bindings[3];
        setRootTag(root);
        // The binding is left dirty, so hasPendingBindings() stays true until the requested
        // executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
        // Set under the instance lock. requestRebind() runs outside it.
        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMapBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals() on the literal tolerates a missing tag: a null tag gives false and
        // reaches the RuntimeException below instead of a NullPointerException.
        if (!"layout/fragment_map_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentMapBinding(bindingComponent, root);
    }
}
