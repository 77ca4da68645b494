/*
 * Binds the views of the fragment_car_vin_select layout to typed fields; the layout has no bound
 * expressions. The static id table tells mapBindings which slot of the returned view array each
 * id's view goes into. The constructor casts those slots into the fields. The dirty-flag methods
 * follow the binding lifecycle even though executeBindings has nothing to update. Callers reach
 * the constructor through bind, which checks the root's layout tag first.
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

public class CarVinSelectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the array from mapBindings. Slot 0 holds the root, so
        // the ids use 1 to 4 and the array size passed below is 5.
        sViewsWithIds.put(R.id.re_vivi, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.contents, 3);
        sViewsWithIds.put(R.id.create_add, 4);
    }

    @NonNull
    public final RecyclerView contents;
    @NonNull
    public final TextView createAdd;
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout reVivi;
    /**
     * -1 sets every bit; the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public CarVinSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // If a view's class differs from the cast type, this throws ClassCastException, so field
        // types must match the layout.
        this.contents = (RecyclerView) os[3];
        this.createAdd = (TextView) os[4];
        this.image = (ImageView) os[2];
        this.root = (RelativeLayout) os[0];
        // Clears the layout tag only after mapBindings has read it. As a result, a second bind on
        // the same root fails the tag check, with "null" in the message.
        this.root.setTag(null);
        this.reVivi = (RelativeLayout) os[1];
        setRootTag(view);
        // Schedules a first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // There are no expressions to apply, so a pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static CarVinSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or another layout's tag, throws here with that tag in the message.
        if (!"layout/fragment_car_vin_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarVinSelectBinding(bindingComponent, view);
    }
}
