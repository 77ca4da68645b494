/*
 * Binds the protocol layout to typed public fields: a LinearLayout root plus fourteen views in
 * slots 1 to 14. Eight of them use concrete widget types, and six are typed only as View or
 * TextView. The static id table drives mapBindings(), which returns a 15-element array, and the
 * constructor casts each slot into its field. The constructor then registers the binding on the
 * root and calls invalidateAll(), which sets the shared dirty flag and requests a rebind.
 * executeBindings() only clears that flag, and bind() admits only views carrying this layout's
 * tag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyProtocolBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fourteen ids map to slots 1 to 14, all below the size 15 given to mapBindings(). Each
        // slot must be unique or two fields would read the same view.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.protocol_title, 2);
        sViewsWithIds.put(R.id.img_more, 3);
        sViewsWithIds.put(R.id.protocol_item, 4);
        sViewsWithIds.put(R.id.protocol_item02_title, 5);
        sViewsWithIds.put(R.id.protocoll_content, 6);
        sViewsWithIds.put(R.id.protocoll_no, 7);
        sViewsWithIds.put(R.id.protocoll_yes, 8);
        // Slots 9 to 14 are cast to View or TextView only, so any widget of a compatible class
        // under these ids is accepted.
        sViewsWithIds.put(R.id.agreeButton, 9);
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(R.id.contentText, 11);
        sViewsWithIds.put(R.id.disagreeButton, 12);
        sViewsWithIds.put(R.id.rightButton, 13);
        sViewsWithIds.put(R.id.titleText, 14);
    }
    /**
     * A nonzero start means hasPendingBindings() is true until executeBindings() clears it.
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
    public final android.widget.TextView protocolContent;
    @NonNull
    public final android.widget.TextView protocolNo;
    @NonNull
    public final android.widget.TextView protocolYes;
    /**
     * Declared as a plain View, so callers get only View methods without casting further.
     */
    @NonNull
    public final android.view.View agreeButton;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.view.View disagreeButton;
    @NonNull
    public final android.view.View rightButton;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Fails with ClassCastException if a view in slots 1 to 8 does not have the exact type cast
     * below.
     */
    public FragmentYyProtocolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.imageMore = (android.widget.ImageView) bindings[3];
        // The root sits in slot 0, outside the id table; its tag is cleared before setRootTag()
        // runs.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.protocolItem = (LinearLayout) bindings[4];
        this.protocolItemTitle = (TextView) bindings[5];
        this.protocolTitle = (TextView) bindings[2];
        this.protocolContent = (android.widget.TextView) bindings[6];
        this.protocolNo = (android.widget.TextView) bindings[7];
        this.protocolYes = (android.widget.TextView) bindings[8];
        // Casting to View cannot fail for any view, so slots 9, 10, 12 and 13 accept any widget.
        this.agreeButton = (android.view.View) bindings[9];
        this.backButton = (android.view.View) bindings[10];
        this.contentText = (android.widget.TextView) bindings[11];
        this.disagreeButton = (android.view.View) bindings[12];
        this.rightButton = (android.view.View) bindings[13];
        this.titleText = (android.widget.TextView) bindings[14];
        // Follows all casts, so a failed cast leaves no binding attached to the view.
        setRootTag(view);
        // Last step, so the rebind request sees every field assigned.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        // The flag write shares its monitor with the read in hasPendingBindings() and the clear in executeBindings().
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind is not requested while the monitor is
        // held.
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked because Java does not guarantee atomic plain access to a long.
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
            // Copy and reset form one locked step, so an invalidation is never lost midway.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentYyProtocolBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With the literal as receiver, a null tag is rejected with the RuntimeException instead
        // of a NullPointerException.
        if (!"layout/fragment_yy_protocol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new com.garviro.plus.FragmentYyProtocolBinding(bindingComponent, view);
    }
}
