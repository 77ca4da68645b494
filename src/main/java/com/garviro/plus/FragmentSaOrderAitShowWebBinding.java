/*
 * Exposes the views of the fragment_sa_order_ait_show_web layout as typed fields: a title bar, a
 * back image, a divider, a web-view container and a progress bar. bind() checks the root's tag,
 * and the constructor maps five ids into a six-slot array and casts each slot into its field.
 * invalidateAll(), hasPendingBindings() and executeBindings() share a dirty flag under this
 * object's monitor, and no values are bound to the views.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class FragmentSaOrderAitShowWebBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 hold the listed ids and slot 0 holds the root, which is why the constructor
     * passes 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView imageBack;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final LinearLayout webViewLayout;

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        // R.id.view takes slot 3 and becomes dividerView, which is cast only to View, so any view
        // class is accepted there.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.llWebView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    public FragmentSaOrderAitShowWebBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nonzero, so pending work is reported until executeBindings() clears it. invalidateAll() below sets it
        // to 1.
        this.mDirtyFlags = -1;
        // Each bindings[] index below must match the slot this table gives its id. For example,
        // llWebView at 4 becomes webViewLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dividerView = (View) bindings[3];
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the tag cleared, the root no longer carries the layout string that bind() compares
        // against.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.titleBar = (RelativeLayout) bindings[1];
        this.webViewLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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

    /**
     * Reads and resets the flag while holding the monitor so hasPendingBindings() returns false
     * afterwards; no view is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSaOrderAitShowWebBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_sa_order_ait_show_web_0" is accepted; anything else
        // reaches the exception with the tag it found.
        if ("layout/fragment_sa_order_ait_show_web_0".equals(view.getTag())) {
            return new FragmentSaOrderAitShowWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
