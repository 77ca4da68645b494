/*
 * Binds the fragment_msg_share_order layout's root and four id'd views (a back image, a progress
 * bar, a second image and a button) to typed fields through the data binding library. bind()
 * checks the root tag, and the constructor casts each slot of a 5-slot mapBindings() array. The
 * dirty flag, locked on the binding itself, is set by invalidateAll() and cleared by
 * executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class FragmentMsgShareOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: no nested layouts are bound.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button btGoOn;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFinishCode;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressbar;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.ivFinishCode, 3);
        // The four ids fill slots 1 to 4, which together with the root give the 5 passed to
        // mapBindings().
        sViewsWithIds.put(R.id.btGoOn, 4);
    }

    @NonNull
    public static FragmentMsgShareOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or one naming any other layout goes to the exception, whose message shows the
        // tag.
        if ("layout/fragment_msg_share_order_0".equals(view.getTag())) {
            return new FragmentMsgShareOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentMsgShareOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so nothing is listened to.
        super(bindingComponent, root, 0);
        // Slots are read by the numbers in the id table; a view of another class makes its cast
        // throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btGoOn = (Button) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.ivFinishCode = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after the check in bind().
        this.rootLayout.setTag(null);
        this.progressbar = (ProgressBar) bindings[2];
        // Makes this binding the root's tag so the library can find it from the view.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings() returns true until executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings(), which will see the flag already at 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flag together under the lock; no view is updated.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
