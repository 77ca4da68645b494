/*
 * Binds a protocol layout variant, a LinearLayout root plus nine views in slots 1 to 9, to typed
 * public fields. mapBindings() fills a 10-element array from the static id table, and the
 * constructor casts each slot into its field, registers the binding on the root and calls
 * invalidateAll(). A long dirty flag, guarded by the object's monitor, is set by invalidateAll()
 * and cleared by executeBindings(). No expressions are bound. bind() checks the view's layout tag
 * before building an instance.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyProtocolTowBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 are unique and below the size 10 passed to mapBindings(); a new id needs
        // both a new slot and a larger size.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.protocol_title, 2);
        sViewsWithIds.put(R.id.img_more, 3);
        sViewsWithIds.put(R.id.protocol_item, 4);
        sViewsWithIds.put(R.id.protocol_item02_title, 5);
        sViewsWithIds.put(R.id.protocoll_content, 6);
        // Slot 7 is typed as a plain View, so its widget class is not constrained.
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.contentText, 8);
        sViewsWithIds.put(R.id.titleText, 9);
    }
    /**
     * Nonzero until executeBindings() runs, so hasPendingBindings() starts out true.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final android.widget.ImageView imageMore;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout protocolItem;
    @NonNull
    public final TextView protocolItemTitle;
    @NonNull
    public final TextView protocolTitle;
    @NonNull
    public final TextView protocolContent;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The view must match this layout's structure; unlike bind(), the constructor does not check
     * the tag.
     */
    public FragmentYyProtocolTowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.imageMore = (android.widget.ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 root; setRootTag() then registers the binding on the view.
        this.rootLayout.setTag(null);
        this.protocolItem = (LinearLayout) bindings[4];
        this.protocolItemTitle = (TextView) bindings[5];
        this.protocolTitle = (TextView) bindings[2];
        // Slot 6 must be a TextView or the cast throws ClassCastException.
        this.protocolContent = (TextView) bindings[6];
        this.backButton = (android.view.View) bindings[7];
        this.contentText = (android.widget.TextView) bindings[8];
        this.titleText = (android.widget.TextView) bindings[9];
        // Only reached when every cast has succeeded.
        setRootTag(view);
        // Sets the dirty flag to 1 and requests the first rebind after construction.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        // The same monitor guards the read in hasPendingBindings() and the clear in executeBindings().
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the monitor is released.
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero value; only executeBindings() sets it back to 0.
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
            // Cleared in the same locked block that reads it, so the read and the reset cannot
            // interleave with invalidateAll().
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentYyProtocolTowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException, including the actual tag in the message, for any view not
        // tagged with this marker.
        if (!"layout/fragment_yy_protocol_tow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        // Every call returns a new binding object.
        return new com.garviro.plus.FragmentYyProtocolTowBinding(bindingComponent, view);
    }
}
