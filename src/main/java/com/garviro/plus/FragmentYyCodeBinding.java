/*
 * Binds the code-entry layout, a LinearLayout root plus seven views in slots 1 to 7 including an
 * EditText, to typed public fields. The constructor casts each slot of the array returned by
 * mapBindings() into its field, registers the binding on the root and requests the first rebind
 * through invalidateAll(). One long dirty flag carries the binding's state. invalidateAll() sets
 * it and hasPendingBindings() reads it, while executeBindings() clears it, all under the object's
 * monitor. bind() is the checked way to create an instance from an inflated view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyCodeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 7 must stay unique and below the size 8 passed to mapBindings().
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.phone_title, 2);
        sViewsWithIds.put(R.id.phone_code, 3);
        // Slot 4 is cast to ImageView and slot 3 to EditText, so the layout must use those classes
        // for these ids.
        sViewsWithIds.put(R.id.phone_code_x, 4);
        sViewsWithIds.put(R.id.phone_code_gain, 5);
        sViewsWithIds.put(R.id.phone_code_hint, 6);
        sViewsWithIds.put(R.id.phone_code_next_step, 7);
    }
    /**
     * Starts nonzero, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText phoneCode;
    @NonNull
    public final TextView phoneCodeGain;
    @NonNull
    public final TextView phoneCodeHint;
    @NonNull
    public final TextView phoneCodeNextStep;
    @NonNull
    public final android.widget.ImageView phoneCodeX;
    @NonNull
    public final TextView phoneTitle;

    /**
     * Assumes the view matches this layout; it does not check the tag itself, unlike bind().
     */
    public FragmentYyCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag() is the only thing attached to it afterwards.
        this.rootLayout.setTag(null);
        this.phoneCode = (EditText) bindings[3];
        this.phoneCodeGain = (TextView) bindings[5];
        this.phoneCodeHint = (TextView) bindings[6];
        this.phoneCodeNextStep = (TextView) bindings[7];
        this.phoneCodeX = (android.widget.ImageView) bindings[4];
        this.phoneTitle = (TextView) bindings[2];
        setRootTag(view);
        // Runs after setRootTag(), so the first rebind sees a fully built binding.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so a concurrent executeBindings() cannot clear
        // it halfway through an update.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Outside the synchronized block, so the monitor is released before the rebind is
        // scheduled.
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 from the start or 1 from invalidateAll(), returns
            // true.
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
            dirtyFlags = mDirtyFlags;
            // hasPendingBindings() stays false after this until invalidateAll() is called again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentYyCodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when it is null or differs from the
        // marker.
        if (!"layout/fragment_yy_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        // Each call constructs a new binding; repeated calls give distinct objects.
        return new com.garviro.plus.FragmentYyCodeBinding(bindingComponent, view);
    }
}
