/*
 * Binds the about-us screen's inflated view tree to typed fields and tracks whether a rebind is
 * pending. The constructor has mapBindings fill an array using the static id-to-slot table, then
 * casts each slot into its field. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the object's monitor: invalidation sets it, the check reads it, and execution
 * clears it. bind accepts a root view only if its tag names this layout.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentAboutUsBinding extends android.databinding.ViewDataBinding {

    // region 定义data
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so the 13 ids here use slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imageLogo, 4);
        sViewsWithIds.put(R.id.tvVersionCode, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.llIntroduce, 7);
        sViewsWithIds.put(R.id.imageLogo1, 8);
        sViewsWithIds.put(R.id.tvLabelIntroduce, 9);
        sViewsWithIds.put(R.id.tvIntroduce, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.tvLabelContact, 12);
        sViewsWithIds.put(R.id.tvContact, 13);
    }

    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ImageView imageLogo1;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout llIntroduce;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvLabelContact;
    @NonNull
    public final TextView tvLabelIntroduce;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersionCode;
    // runtime
    @NonNull
    private final RelativeLayout rootLayout;
    // status
    private long dirtyFlags = -1L;

    public FragmentAboutUsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the highest slot, 13, plus one. It must grow whenever an id with a higher
        // slot is added.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.imageLogo = (ImageView) bindings[4];
        this.imageLogo1 = (ImageView) bindings[8];
        this.line = (View) bindings[6];
        this.line2 = (View) bindings[11];
        this.llIntroduce = (LinearLayout) bindings[7];
        // Slot 0 holds the root view, so a root that is not a RelativeLayout fails this cast with
        // ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the same view bind checked, so clearing its tag makes a second bind call on
        // that view throw.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvContact = (TextView) bindings[13];
        this.tvIntroduce = (TextView) bindings[10];
        this.tvLabelContact = (TextView) bindings[12];
        this.tvLabelIntroduce = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[3];
        this.tvVersionCode = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region init
    public void invalidateAll() {
        // hasPendingBindings() and executeBindings() lock the same monitor, so a reset in executeBindings() cannot interleave with this write.
        synchronized (this) {
            // Only bit 0 is used. Any nonzero value, including the -1L the field starts with,
            // reads as pending.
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
        // With no variables bound, clearing the field is all a pass does; the copied value is not
        // read again.
        long dirtyFlags = 0;
        // The local copy is taken and the field zeroed in one locked step. Afterwards hasPendingBindings() returns
        // false until invalidateAll() runs again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals and reaches the throw, with the tag in
        // the message, for example "view tag isn't correct on view:null".
        if ("layout/fragment_about_us_0".equals(view.getTag())) {
            return new FragmentAboutUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // endregion
}
