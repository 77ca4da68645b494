/*
 * Binds a five-view layout, a LinearLayout root plus four views in slots 1 to 4, one of them a
 * RecyclerView, to typed public fields. mapBindings() fills a five-element array from the static
 * id table, and the constructor casts each slot into its field. After it registers the binding on
 * the root, the constructor calls invalidateAll(), which sets the dirty flag under the monitor and
 * requests a rebind. executeBindings() only resets that flag, and bind() accepts only a view
 * tagged with this layout's marker.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyBankcardListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 must stay below the size 5 given to mapBindings().
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.bankcard_list, 2);
        sViewsWithIds.put(R.id.bankcard_add, 3);
        sViewsWithIds.put(R.id.phone_hit, 4);
    }
    /**
     * A nonzero start makes hasPendingBindings() return true until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final LinearLayout bankcardAdd;
    @NonNull
    public final RecyclerView bankcardList;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView phoneHit;

    public FragmentYyBankcardListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // Slot 3 is cast to LinearLayout and slot 2 to RecyclerView; a layout with other widget
        // types fails here with ClassCastException.
        this.bankcardAdd = (LinearLayout) bindings[3];
        this.bankcardList = (RecyclerView) bindings[2];
        this.imgBack = (LinearLayout) bindings[1];
        // The root is a LinearLayout in this layout; casting it to another type would throw.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneHit = (TextView) bindings[4];
        // Reached only after all casts succeed, so a failed cast leaves no binding registered.
        setRootTag(view);
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with 1; both count as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, since unsynchronized long access is not guaranteed atomic.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reset in the same locked step as the read, so an invalidation made before this point
            // is cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentYyBankcardListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails the comparison and throws too, because the literal is the receiver.
        if (!"layout/fragment_yy_bankcard_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new com.garviro.plus.FragmentYyBankcardListBinding(bindingComponent, view);
    }
}
