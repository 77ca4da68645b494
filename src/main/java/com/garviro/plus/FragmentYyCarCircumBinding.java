/*
 * Binds the accessory-entry form, made up of a back row, a name field, minus and plus buttons
 * around a count field, unit labels, a price field and a next button, to typed fields. mapBindings
 * fills a twelve-slot array from the static table, and the constructor casts each slot, using
 * ClearEditText for the name and price fields. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the object's monitor to mark and clear a pending rebind.
 * bind admits only a view tagged with this layout's name.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentYyCarCircumBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eleven ids take slots 1 to 11, and slot 0 is the root, which gives the size 12 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.layout02, 2);
        sViewsWithIds.put(R.id.circumName, 3);
        sViewsWithIds.put(R.id.checkMinus, 4);
        sViewsWithIds.put(R.id.checkNum, 5);
        sViewsWithIds.put(R.id.checkPlus, 6);
        sViewsWithIds.put(R.id.numUnit, 7);
        sViewsWithIds.put(R.id.circumPrice, 8);
        sViewsWithIds.put(R.id.numUnitTow, 9);
        sViewsWithIds.put(R.id.nextLayout, 10);
        sViewsWithIds.put(R.id.next, 11);
    }

    // views
    @NonNull
    public final TextView checkMinus;
    @NonNull
    public final EditText checkNum;
    @NonNull
    public final TextView checkPlus;
    @NonNull
    public final ClearEditText circumName;
    @NonNull
    public final ClearEditText circumPrice;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final LinearLayout layout02;
    @NonNull
    public final TextView next;
    @NonNull
    public final LinearLayout nextLayout;
    @NonNull
    public final TextView numUnit;
    @NonNull
    public final TextView numUnitTow;
    // runtime
    @NonNull
    public final LinearLayout rootLayout;
    // status
    private long dirtyFlags = -1L;

    public FragmentYyCarCircumBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Keep 12 equal to the highest slot plus one; an id added at slot 12 would need a larger
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.checkMinus = (TextView) bindings[4];
        // Slot 5 is cast to the platform EditText, while slots 3 and 8 are cast to ClearEditText.
        // Each layout widget must match its cast.
        this.checkNum = (EditText) bindings[5];
        this.checkPlus = (TextView) bindings[6];
        // rootLayout is public in this binding, so callers can reach the root LinearLayout
        // directly.
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the view bind checked, so clearing its tag makes a second bind on it throw.
        this.rootLayout.setTag(null);
        this.circumName = (ClearEditText) bindings[3];
        this.circumPrice = (ClearEditText) bindings[8];
        // The back control at slot 1 is a LinearLayout, not an ImageView, so this cast needs that
        // type in the layout.
        this.imgBack = (LinearLayout) bindings[1];
        this.layout02 = (LinearLayout) bindings[2];
        this.next = (TextView) bindings[11];
        this.nextLayout = (LinearLayout) bindings[10];
        this.numUnit = (TextView) bindings[7];
        this.numUnitTow = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The field starts at -1L; this writes 1L, and both values read as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // No variables are declared, so the copied flags are not read again and nothing else
            // is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyCarCircumBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag fails equals and reaches the RuntimeException,
        // whose message includes the tag.
        if ("layout/fragment_yy_car_circum_0".equals(view.getTag())) {
            return new FragmentYyCarCircumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
