/*
 * Maps a seven-view layout that contains one EditText into public fields, in a single constructor
 * pass over an 8-slot array. A one-bit dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only state, and no view content is bound. bind guards construction with
 * a layout-tag check.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentCreateaccBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Id-to-slot table. Slot 0 is the root, so registered views use 1 through 7.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull

    public final RelativeLayout centerLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull

    public final TextView startTakePriceText;
    @NonNull

    public final TextView titleText;

    static {
        // Each slot must match the index read in the constructor. For example, R.id.edit_contents
        // at slot 5 becomes contentEdit.
        VIEWS_WITH_IDS.put(R.id.re_top, 1); // re_top
        VIEWS_WITH_IDS.put(R.id.back, 2); // back
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3); // tvTitle
        VIEWS_WITH_IDS.put(R.id.re_center, 4);// re_center
        VIEWS_WITH_IDS.put(R.id.edit_contents, 5); // edit_contents
        VIEWS_WITH_IDS.put(R.id.image, 6); // image
        VIEWS_WITH_IDS.put(R.id.start_take_price, 7);
    }


    /**
     * Nonzero means a rebind is pending. Construction leaves it at 0x1.
     */
    private long dirtyFlags = -1;


    public FragmentCreateaccBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: seven registered ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.centerLayout = (RelativeLayout) bindings[4];
        this.backImage = (ImageView) bindings[2];
        this.contentEdit = (EditText) bindings[5];
        this.image = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Uses up the root's layout marker, so the tag check in bind no longer passes for this
        // view.
        this.rootLayout.setTag(null);
        this.startTakePriceText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[3];
        this.topLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The lock guards the flag against a concurrent executeBindings. The rebind request is made
     * outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reflects only the flag: true until the first executeBindings after construction or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the pending state. There are no expressions, so the views are untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Rejects views whose tag is not this layout's marker, including a null tag, with a
     * RuntimeException that quotes the tag found.
     */
    @NonNull
    public static FragmentCreateaccBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_createacc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreateaccBinding(bindingComponent, view);
    }


}
