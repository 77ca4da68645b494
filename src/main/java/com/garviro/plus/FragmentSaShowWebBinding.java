/*
 * Binds the title bar, web container and progress bar of one layout to fields, found in one pass
 * through the slot table and mapBindings. Three extra fields repeat references that are already
 * held under other names, so two names reach the same view. bindView builds the binding only when
 * the root has the expected layout tag. The dirty flag just records whether a rebind is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSaShowWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final LinearLayout llWebView;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Filled from slot 4, which the table assigns to R.id.view.
     */
    @NonNull
    public final View divider;
    /**
     * Has no slot of its own: the constructor copies imageBack into it, so it holds the same
     * ImageView.
     */
    @NonNull
    public final android.view.View back;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.LinearLayout webContainer;

    /**
     * Starts with all bits set. setAllDirty in the constructor narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.rlTitle, 1);
        viewsWithIds.put(com.garviro.plus.R.id.imageBack, 2);
        viewsWithIds.put(com.garviro.plus.R.id.tvTitle, 3);
        viewsWithIds.put(com.garviro.plus.R.id.view, 4);
        viewsWithIds.put(com.garviro.plus.R.id.llWebView, 5);
        viewsWithIds.put(com.garviro.plus.R.id.progressBar, 6);
    }

    public FragmentSaShowWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 covers slots 0 to 6, which are the root and the six ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.llWebView = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[3];
        // The field is declared as plain View, so the cast accepts any widget at slot 4.
        this.divider = (View) bindings[4];
        // WebShowFragment's names for the layout's views.
        this.back = this.imageBack;
        this.title = this.tvTitle;
        this.webContainer = this.llWebView;
        setRootTag(root);
        setAllDirty();
    }

    public void setAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSaShowWebBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from layout's ID and tag defined in layout.
        String tagId = "layout/fragment_sa_show_web_0";
        Object tag = view.getTag();
        // A null tag compares false here and falls through to the throw.
        if (tagId.equals(tag)) {
            return new FragmentSaShowWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
