/*
 * Holds typed references to the views of the fragment_check_steel layout. The layout has no
 * expressions to bind. mapBindings fills a view array using the static id table, and the
 * constructor casts each slot into a field. invalidateAll, hasPendingBindings and executeBindings
 * manage a single dirty bit that requestRebind clears through the binding library. bind verifies
 * the root view's layout tag before it builds an instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CheckSteelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are the mapped ids and slot 0 is the root, which is why the array size
        // below is 6. Adding an id means raising that size too.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.contents, 4);
        sViewsWithIds.put(R.id.add, 5);
    }

    @NonNull
    public final TextView add;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView contents;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts with all bits set; the constructor's invalidateAll leaves exactly bit 1.
     */
    private long dirtyFlags = -1L;

    public CheckSteelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        // Each field reads the slot given to its id above, so the assignment order does not
        // matter, except that the root tag is cleared only after mapBindings.
        this.add = (TextView) os[5];
        this.back = (ImageView) os[2];
        this.contents = (RecyclerView) os[4];
        this.root = (RelativeLayout) os[0];
        // After this, the root's tag no longer equals the layout tag, so calling bind again on
        // this view throws.
        this.root.setTag(null);
        this.reTop = (RelativeLayout) os[1];
        this.tvTitle = (TextView) os[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's monitor, so a concurrent executeBindings cannot
        // clear it halfway. requestRebind runs outside the lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static CheckSteelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag from any other layout, or a null tag, fails the check and throws.
        if (!"layout/fragment_check_steel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckSteelBinding(bindingComponent, view);
    }
}
